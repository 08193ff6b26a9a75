package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static unnamed.Emulator.*;

import org.junit.Test;

public class StartTest {
    @Test
    public void logoThenMusicPromptThenMenu() {
        start();
        assertEquals(0, menu().screenState);
        assertEquals(0x8b1a1a, pixel(Device.screenWidth / 2, Device.screenHeight / 2));
        waitFor(() -> menu().screenState == 14);
        press(LEFT_SOFT);
        waitFor(() -> menu().screenState == 2);
        assertTrue(Device.soundOn);
    }
}
