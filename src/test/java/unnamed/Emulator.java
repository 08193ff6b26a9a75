package unnamed;

import static org.junit.Assert.assertTrue;

import java.util.function.BooleanSupplier;

import javax.microedition.lcdui.Image;

import org.microemu.DisplayAccess;
import org.microemu.MIDletBridge;
import org.microemu.app.Headless;

/**
 * Starts the real MIDlet headless in the test's JVM and presses keys through the game's canvas.
 */
final class Emulator {
    /**
     * Raw key codes, the same ones Device checks.
     */
    static final int UP = -1, DOWN = -2, FIRE = -5, LEFT_SOFT = -6, RIGHT_SOFT = -7;
    /**
     * These characters equal Canvas.KEY_NUM2, KEY_NUM5, KEY_NUM8, KEY_STAR and KEY_POUND.
     */
    static final int KEY_2 = '2', KEY_5 = '5', KEY_8 = '8', STAR = '*', POUND = '#';

    static void start() {
        // Loads the MIDlet with the test's class loader, so the statics the tests read and set are
        // the game's own.
        Headless.main(new String[] { "--usesystemclassloader", "cat.platform.j2me.MainLet" });
        waitFor(() -> MainCanvas.instance != null);
    }

    /** starts the program and answers the music prompt with the given soft key */
    static void startToMenu(int answer) {
        start();
        waitFor(() -> menu().screenState == 14);
        press(answer);
        waitFor(() -> menu().screenState == 2);
    }

    static MainMenuScreen menu() {
        return MainCanvas.instance.menu;
    }

    static void press(int key) {
        DisplayAccess display = MIDletBridge.getMIDletAccess().getDisplayAccess();
        display.keyPressed(key);
        // The pauses give the game time to see the key held, then released.
        sleep(150);
        display.keyReleased(key);
        sleep(100);
    }

    static void waitFor(BooleanSupplier condition) {
        // Waits at most 5 seconds; then the assertion fails the test.
        long end = System.currentTimeMillis() + 5000;
        while (!condition.getAsBoolean()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            sleep(20);
        }
    }

    static void sleep(long ms) {
        try {
            Thread.sleep(ms);
        } catch (InterruptedException e) {
            throw new RuntimeException(e);
        }
    }

    /** the menu's entries, then a new game: play */
    static void newGame() {
        Hero old = Device.hero;
        MainCanvas.instance.switchScreen(1, -1);
        press(FIRE);
        // A replaced hero marks the new game; state -1 is play.
        waitFor(() -> Device.hero != old && GameScreen.state == -1);
    }

    /** the game's screen as it paints now */
    static int[] screen() {
        Image image = Image.createImage(Device.screenWidth, Device.screenHeight);
        MainCanvas.instance.paint(image.getGraphics());
        int[] rgb = new int[Device.screenWidth * Device.screenHeight];
        image.getRGB(rgb, 0, Device.screenWidth, 0, 0, Device.screenWidth, Device.screenHeight);
        return rgb;
    }

    static int pixel(int x, int y) {
        // Alpha is masked off so colours compare as 0xRRGGBB.
        return screen()[y * Device.screenWidth + x] & 0xffffff;
    }
}
