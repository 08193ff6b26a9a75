package unnamed;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.game.Sprite;

/**
 * 绘制：面板与文字
 *
 */
public final class Draw {
    // the panel's top left corner and its top edge; the other sides are drawn turned
    public static Image cornerImage = Utils.loadImage("/panel0.png");
    public static Image edgeImage = Utils.loadImage("/panel1.png");

    /**
     * Fills the rectangle, tiles the edge between the corners on each side, then draws the corners
     * over the tile ends. Width or height under twice the corner size leaves no edge and the
     * corners overlap.
     */
    public static void drawPanel(Graphics g, Image corner, Image edge, int x, int y, int width, int height, int fill) {
        g.setColor(fill);
        g.fillRect(x, y, width, height);
        // The corner is taken as square: its width serves for both sides.
        int c = corner.getWidth();
        int e = edge.getHeight();
        for (int i = x + c; i < x + width - c; i += edge.getWidth()) {
            // The last tile is cut to the gap before the far corner. Width 100, corner 8, edge 16:
            // tiles start at 8 to 88, the last one 4 wide.
            int w = Math.min(edge.getWidth(), x + width - c - i);
            g.drawRegion(edge, 0, 0, w, e, 0, i, y, Graphics.TOP | Graphics.LEFT);
            g.drawRegion(edge, 0, 0, w, e, Sprite.TRANS_MIRROR_ROT180, i, y + height - e, Graphics.TOP | Graphics.LEFT);
        }
        for (int i = y + c; i < y + height - c; i += edge.getWidth()) {
            int h = Math.min(edge.getWidth(), y + height - c - i);
            // The source region is h by e; rotated, it lands e wide and h tall along the side.
            g.drawRegion(edge, 0, 0, h, e, Sprite.TRANS_MIRROR_ROT270, x, i, Graphics.TOP | Graphics.LEFT);
            g.drawRegion(edge, 0, 0, h, e, Sprite.TRANS_ROT90, x + width - e, i, Graphics.TOP | Graphics.LEFT);
        }
        g.drawImage(corner, x, y, Graphics.TOP | Graphics.LEFT);
        g.drawRegion(corner, 0, 0, c, c, Sprite.TRANS_MIRROR, x + width - c, y, Graphics.TOP | Graphics.LEFT);
        g.drawRegion(corner, 0, 0, c, c, Sprite.TRANS_MIRROR_ROT180, x, y + height - c, Graphics.TOP | Graphics.LEFT);
        g.drawRegion(corner, 0, 0, c, c, Sprite.TRANS_ROT180, x + width - c, y + height - c, Graphics.TOP | Graphics.LEFT);
    }

    public static void drawText(Graphics g, String text, int x, int y, int anchor) {
        g.setFont(Device.font);
        g.drawString(text, x, y, anchor);
    }

    /**
     * text centred on x, over its shadow in shadowColor moved by (dx, dy)
     */
    public static void drawCenteredText(Graphics g, String text, int x, int y, int shadowColor, int dx, int dy) {
        // Kept so the text is drawn in the caller's colour after the shadow, which goes
        // underneath.
        int color = g.getColor();
        g.setColor(shadowColor);
        drawText(g, text, x + dx, y + dy, Graphics.TOP | Graphics.HCENTER);
        g.setColor(color);
        drawText(g, text, x, y, Graphics.TOP | Graphics.HCENTER);
    }

    public static void drawImageRegion(Graphics g, Image image, int x, int y, int sourceX, int sourceY, int width, int height) {
        g.drawRegion(image, sourceX, sourceY, width, height, 0, x, y, Graphics.TOP | Graphics.LEFT);
    }
}
