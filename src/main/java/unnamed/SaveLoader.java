package unnamed;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;

import javax.microedition.rms.RecordStore;

/**
 * 存档：三个槽，各存于记录 "save0".."save2"
 *
 */
public final class SaveLoader {

    public static void loadSlots() {
        String[] names = RecordStore.listRecordStores();
        for (int i = 0; i < 3; i++) {
            Device.hasSave[i] = false;
            // listRecordStores gives null when the program has no record stores; every slot then
            // reads empty.
            for (int j = 0; names != null && j < names.length; j++) {
                Device.hasSave[i] |= names[j].equals("save" + i);
            }
            Device.menuItems[i] = Device.hasSave[i] ? "Lưu " + (i + 1) : "Trống";
        }
    }

    /**
     * the hero, the gold and the count of every item
     */
    public static void saveSlot(int slot) {
        try {
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            DataOutputStream out = new DataOutputStream(bytes);
            // Layout, read back in this order by loadSlot: hp, charge, experience and gold as
            // ints, then one short per item of the four tables in turn. A table whose length
            // changes makes older records misread.
            out.writeInt(Device.hero.hp);
            out.writeInt(Device.hero.charge);
            out.writeInt(Device.hero.experience);
            out.writeInt(Device.gold);
            Item[][] tables = { Device.consumables, Device.equips, Device.gems, Device.keyItems };
            for (int t = 0; t < tables.length; t++) {
                for (int i = 0; i < tables[t].length; i++) {
                    // Each count is kept in 16 bits; a count above 32767 would come back negative.
                    out.writeShort(tables[t][i].getCount());
                }
            }
            byte[] data = bytes.toByteArray();
            RecordStore rs = RecordStore.openRecordStore("save" + slot, true);
            try {
                // Record ids start at 1, so the save is always record 1: overwritten once it
                // exists, else added as the first.
                if (rs.getNumRecords() > 0) {
                    rs.setRecord(1, data, 0, data.length);
                } else {
                    rs.addRecord(data, 0, data.length);
                }
            } finally {
                rs.closeRecordStore();
            }
            // Refreshes hasSave and the labels so the slot shows as saved.
            loadSlots();
        } catch (Exception e) {
            // A failed save is only printed; the flags still show the slot as before.
            System.out.println("Can't save slot " + slot);
        }
    }

    public static void loadSlot(GameMain game, int slot) {
        try {
            // Without create, a slot never saved throws here and nothing changes.
            RecordStore rs = RecordStore.openRecordStore("save" + slot, false);
            byte[] record;
            try {
                record = rs.getRecord(1);
            } finally {
                rs.closeRecordStore();
            }
            DataInputStream in = new DataInputStream(new ByteArrayInputStream(record));
            // read the whole record before anything of the game is replaced
            Hero hero = new Hero();
            hero.hp = in.readInt();
            hero.charge = in.readInt();
            hero.experience = in.readInt();
            int gold = in.readInt();
            Item[][] tables = { Device.consumables, Device.equips, Device.gems, Device.keyItems };
            // A record too short for the current tables throws EOFException before any count
            // changes.
            short[][] counts = new short[tables.length][];
            for (int t = 0; t < tables.length; t++) {
                counts[t] = new short[tables[t].length];
                for (int i = 0; i < tables[t].length; i++) {
                    counts[t][i] = in.readShort();
                }
            }
            for (int t = 0; t < tables.length; t++) {
                for (int i = 0; i < tables[t].length; i++) {
                    tables[t][i].setCount(counts[t][i]);
                }
            }
            Device.hero = hero;
            Device.gold = gold;
            Device.slot = slot;
            MainCanvas.instance.closeScreen(-1);
        } catch (Exception e) {
            System.out.println("Can't load slot " + slot);
        }
    }
}
