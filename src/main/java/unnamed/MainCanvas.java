package unnamed;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Graphics;

import cat.platform.j2me.MainLet;

/**
 * 主画布：当前界面与主循环
 *
 */
public final class MainCanvas extends KeyInputScreen implements Runnable {
    public static MainCanvas instance;
    public GameMain game;
    public MainMenuScreen menu;
    private Screen current;

    public MainCanvas() {
        instance = this;
        game = new GameMain(this);
        GameScreen.loadRecords();
        menu = new MainMenuScreen(game);
        menu.loadImages();
        current = menu;
    }

    /**
     * opens screen 1, the menu: on its entries with -1, on its game-over screen with 0
     */
    public final void switchScreen(int id, int arg) {
        menu.screenState = arg == -1 ? 2 : 13;
        menu.loadImages();
        current = menu;
    }

    /**
     * ends a purchase: the game screen goes on in the given state (-1 is play)
     */
    public final void closeScreen(int state) {
        GameScreen.state = state;
        current = game.gameScreen;
    }

    public final void paintContent(Graphics g) {
        current.paint(g);
    }

    // about 15 frames a second while the program runs
    public final void run() {
        Canvas canvas = MainLet.instance.canvas;
        while (MainLet.instance != null) {
            long start = System.currentTimeMillis();
            current.update();
            canvas.repaint();
            canvas.serviceRepaints();
            try {
                Thread.sleep(Math.max(10, 66 - (System.currentTimeMillis() - start)));
            } catch (InterruptedException e) {
                return;
            }
        }
    }
}
