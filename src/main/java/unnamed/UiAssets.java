/*
 * Holds the item icon image, which is loaded and dropped on demand, and draws numbers as white
 * text.
 */
package unnamed;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

/**
 * 界面资源：物品图标
 *
 */
public final class UiAssets {
    // 21 icons side by side
    public static Image itemIcons;

    public static void load() {
        itemIcons = Utils.loadImage("/item.png");
    }

    public static void unload() {
        itemIcons = null;
    }

    public static void drawNumber(Graphics g, int number, int x, int y, int anchor) {
        g.setColor(0xffffff);
        // BOTTOM is always added, so callers pass only the horizontal anchor.
        Draw.drawText(g, String.valueOf(number), x, y, anchor | Graphics.BOTTOM);
    }
}
