/*
 * Takes the canvas's paint calls and raw key codes on press and release.
 */
package unnamed;

import javax.microedition.lcdui.Graphics;

/**
 * 画布交给游戏的绘制与按键
 *
 */
public interface Drawable {
    void paint(Graphics g);

    void pressKey(int keyCode);

    void releaseKey(int keyCode);
}
