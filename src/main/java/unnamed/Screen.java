/*
 * A screen the main loop updates and then paints on each frame.
 */
package unnamed;

import javax.microedition.lcdui.Graphics;

/**
 * 界面：每帧 update，再 paint
 *
 */
public interface Screen {
    void update();

    void paint(Graphics g);
}
