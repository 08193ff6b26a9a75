/*
 * A dialog that shows one line of white text on a dark panel for 2000 ms.
 */
package unnamed;

import javax.microedition.lcdui.Graphics;

/**
 * 提示：一行文字
 *
 */
public final class Notice extends Dialog {
    private String text;

    public Notice(String text) {
        this.text = text;
        setDuration(2000);
    }

    public final void paint(Graphics g) {
        // The panel is two lines tall and centred vertically. The text starts half a line below
        // its top, so the text sits in the middle.
        int top = (Device.screenHeight - 2 * Device.lineHeight) >> 1;
        Draw.drawPanel(g, Draw.cornerImage, Draw.edgeImage, 0, top, Device.screenWidth, 2 * Device.lineHeight, 0x391511);
        g.setColor(0xffffff);
        Draw.drawText(g, text, Device.screenWidth >> 1, top + (Device.lineHeight >> 1), Graphics.TOP | Graphics.HCENTER);
    }
}
