package unnamed;

import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static unnamed.Emulator.*;

import org.junit.Test;
import org.microemu.MIDletBridge;

import cat.platform.j2me.MainLet;

public class QuitTest {
    @Test
    public void quitAsksThenLeavesTheProgram() {
        startToMenu(RIGHT_SOFT);
        MainLet game = MainLet.instance;
        // Up from the first entry reaches quit (7); fire asks (12); right soft declines; left soft
        // ends the MIDlet.
        press(UP);
        press(FIRE);
        waitFor(() -> menu().screenState == 12);
        press(RIGHT_SOFT);
        waitFor(() -> menu().screenState == 7);
        press(FIRE);
        waitFor(() -> menu().screenState == 12);
        press(LEFT_SOFT);
        waitFor(() -> MainLet.instance == null);
        assertNull(MainLet.instance);
        waitFor(() -> MIDletBridge.getCurrentMIDlet() != game);
        assertNotSame(game, MIDletBridge.getCurrentMIDlet());
    }
}
