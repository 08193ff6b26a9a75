package unnamed;

import java.util.Vector;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

/**
 * 精灵帧：图片上的一块，画在绘制点的偏移处，及其区域
 *
 */
public final class Frame {
    private Image image;
    private int[] piece;
    Vector regions = new Vector();

    // piece: x, y, width, height on the image, then the offset from the drawing point
    Frame(Image image, int[] piece) {
        this.image = image;
        this.piece = piece;
    }

    public final void draw(Graphics g, int x, int y) {
        g.drawRegion(image, piece[0], piece[1], piece[2], piece[3], 0, x + piece[4], y + piece[5], Graphics.TOP | Graphics.LEFT);
    }

    public final Region[] getRegions() {
        Region[] result = new Region[regions.size()];
        regions.copyInto(result);
        return result;
    }
}
