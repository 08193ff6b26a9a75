package unnamed;

import java.io.DataInputStream;
import java.io.IOException;
import java.util.Vector;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Font;

/**
 * 全局：屏幕、按键、物品与存档
 *
 */
public final class Device {

    public static int screenWidth;
    public static int screenHeight;
    public static int viewWidth;
    public static int viewHeight;
    public static Font font;
    public static int lineHeight;
    public static int charWidth;

    public static int currentKey;
    /**
     * While true, a pressed key is stored in capturedKey and nothing else acts on it.
     */
    public static boolean captureKey;
    public static int capturedKey;

    public static boolean soundOn;
    public static int gold;
    public static Hero hero;
    // dialogs shown in play, the first one on top
    public static Vector notices = new Vector();

    public static Item[] consumables;
    public static Item[] equips;
    public static Item[] gems;
    public static Item[] keyItems;

    // save slots: whether each holds a save, and its row in the load dialog
    public static boolean[] hasSave = new boolean[3];
    public static String[] menuItems = new String[3];
    /**
     * Slot 0 to 2 that loadSlot sets and the in-game save writes to.
     */
    public static int slot;

    public static void init(int width, int height) {
        screenWidth = width;
        screenHeight = height;
        font = Font.getDefaultFont();
        lineHeight = font.getHeight();
        // Width of 'M', one of the widest glyphs, taken as the width of one character.
        charWidth = font.charWidth('M');
        loadItems();
        SaveLoader.loadSlots();
    }

    /**
     * 读取物品表 /items.dat：四个表（消耗品、装备、宝石、任务物品），每表一个字节的数量，再逐条 Item.readFrom
     */
    public static void loadItems() {
        try {
            DataInputStream in = new DataInputStream(Device.class.getResourceAsStream("/items.dat"));
            consumables = readTable(in, 0);
            equips = readTable(in, 1);
            gems = readTable(in, 2);
            keyItems = readTable(in, 3);
            in.close();
        } catch (IOException e) {
            // On a read error the tables read so far stay set; the rest keep their old value, null
            // on first load.
            System.out.println("Can't load items");
        }
    }

    private static Item[] readTable(DataInputStream in, int type) throws IOException {
        // The count is a signed byte, so a table holds at most 127 items.
        Item[] table = new Item[in.readByte()];
        for (int i = 0; i < table.length; i++) {
            // Equipment (type 1) gets an EquipItem; i is the item's index in its own table.
            table[i] = type == 1 ? new EquipItem(i) : new Item(i);
            table[i].type = type;
            table[i].readFrom(in);
        }
        return table;
    }

    public static boolean isUpPressed() {
        // Raw key codes: -1 up, -2 down, -5 fire, matching the test's Emulator constants.
        return currentKey == -1;
    }

    public static boolean isUpAltPressed() {
        return currentKey == Canvas.KEY_NUM2;
    }

    public static boolean isDownPressed() {
        return currentKey == -2;
    }

    public static boolean isDownAltPressed() {
        return currentKey == Canvas.KEY_NUM8;
    }

    public static boolean isConfirmPressed() {
        // The fire key and key 5 both confirm.
        return currentKey == -5 || currentKey == Canvas.KEY_NUM5;
    }

    // left soft key
    public static boolean isConfirmAltPressed() {
        return currentKey == -6;
    }

    // right soft key
    public static boolean isBackPressed() {
        return currentKey == -7;
    }

    public static boolean isMainSlotKeyPressed() {
        return currentKey == Canvas.KEY_STAR;
    }

    public static boolean isSubSlotKeyPressed() {
        return currentKey == Canvas.KEY_POUND;
    }
}
