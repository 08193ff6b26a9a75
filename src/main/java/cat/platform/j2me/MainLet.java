/*
 * Starts the game once: a full-screen canvas hands painting and keys to MainCanvas, Device learns
 * the screen size, and a new thread runs the main loop. That loop stops when instance is cleared.
 */
package cat.platform.j2me;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Graphics;
import javax.microedition.midlet.MIDlet;

import unnamed.Device;
import unnamed.Drawable;
import unnamed.MainCanvas;

/**
 * MIDlet：全屏画布，交给游戏绘制与按键，并启动主循环
 *
 */
public class MainLet extends MIDlet {
    public static MainLet instance;
    public static Display display;
    public Canvas canvas;
    private Drawable game;

    protected void startApp() {
        // A second startApp call, as on resume after pauseApp, keeps the existing canvas and loop
        // thread.
        if (canvas != null) {
            return;
        }
        instance = this;
        display = Display.getDisplay(this);
        canvas = new Canvas() {
            protected void paint(Graphics g) {
                game.paint(g);
            }

            protected void keyPressed(int keyCode) {
                game.pressKey(keyCode);
            }

            protected void keyReleased(int keyCode) {
                game.releaseKey(keyCode);
            }
        };
        canvas.setFullScreenMode(true);
        Device.init(canvas.getWidth(), canvas.getHeight());
        MainCanvas main = new MainCanvas();
        // game is set before the canvas is shown, because paint and the key handlers use it
        // without a null check.
        game = main;
        display.setCurrent(canvas);
        new Thread(main).start();
    }

    protected void pauseApp() {
    }

    protected void destroyApp(boolean unconditional) {
    }
}
