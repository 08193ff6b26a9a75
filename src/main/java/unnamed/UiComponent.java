package unnamed;

import javax.microedition.lcdui.Graphics;

/**
 * 界面部件
 *
 */
public interface UiComponent {
    void paint(Graphics g);

    void update();

    void load();

    void unload();
}
