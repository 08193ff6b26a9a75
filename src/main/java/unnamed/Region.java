/*
 * A rectangle read from a sprite file's "r" line and attached to a frame.
 */
package unnamed;

/**
 * 精灵帧中的区域，相对于绘制点
 *
 */
public final class Region {
    public int x;
    public int y;
    public int width;
    public int height;
}
