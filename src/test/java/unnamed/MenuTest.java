package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static unnamed.Emulator.*;

import java.util.Arrays;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;

public class MenuTest {
    @BeforeClass
    public static void startSilent() {
        // Right soft declines the music, so every test runs silent.
        startToMenu(RIGHT_SOFT);
        assertFalse(Device.soundOn);
    }

    @Before
    public void entries() {
        // Every test starts on the first menu entry, state 2.
        MainCanvas.instance.switchScreen(1, -1);
    }

    private static void pressTo(int key, int state) {
        press(key);
        waitFor(() -> menu().screenState == state);
    }

    @Test
    public void sixEntriesCycleAndTheStripShowsTheChosenRow() {
        // Sample in the highlight strip; it must change once the selection moves.
        int row0 = pixel(50, 185);
        // Entries are states 2 to 7 and wrap; key 8 and key 2 move like down and up.
        pressTo(UP, 7);
        pressTo(KEY_8, 2);
        pressTo(KEY_2, 7);
        pressTo(DOWN, 2);
        pressTo(DOWN, 3);
        assertTrue(row0 != pixel(50, 185));
        pressTo(FIRE, 8);
    }

    @Test
    public void soundToggles() {
        pressTo(DOWN, 3);
        pressTo(DOWN, 4);
        pressTo(KEY_5, 9);
        press(FIRE);
        waitFor(() -> Device.soundOn);
        press(LEFT_SOFT);
        waitFor(() -> !Device.soundOn);
        pressTo(RIGHT_SOFT, 4);
    }

    @Test
    public void helpTurnsPages() {
        // Setting the state jumps to an entry without key presses.
        menu().screenState = 5;
        pressTo(FIRE, 10);
        MainMenuScreen.pageCount = 2; // the count follows the machine's font: some fit all on one page
        press(DOWN);
        waitFor(() -> menu().page == 1);
        press(KEY_2);
        waitFor(() -> menu().page == 0);
        pressTo(LEFT_SOFT, 5);
    }

    @Test
    public void aboutScrollsUntilBack() {
        menu().screenState = 6;
        pressTo(FIRE, 11);
        int[] before = screen();
        sleep(300);
        // Two frames 300 ms apart differ while the text scrolls.
        assertFalse(Arrays.equals(before, screen()));
        pressTo(RIGHT_SOFT, 6);
    }

    @Test
    public void loadWithNoSaveSaysSoAndReturnsToTheSlots() {
        menu().screenState = 3;
        pressTo(FIRE, 8);
        // Key 5 on an empty slot shows state 17, which returns to the slot list by itself.
        pressTo(KEY_5, 17);
        waitFor(() -> menu().screenState == 8);
        pressTo(RIGHT_SOFT, 3);
    }
}
