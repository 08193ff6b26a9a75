package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static unnamed.Emulator.*;

import java.io.File;

import javax.microedition.lcdui.Image;

import org.junit.Test;

public class StartTest {
    @Test
    public void logoThenMusicPromptThenMenu() throws Exception {
        start();
        assertEquals(0, menu().screenState);
        // The logo's colour, shown at once in state 0.
        assertEquals(0x8b1a1a, pixel(Device.screenWidth / 2, Device.screenHeight / 2));
        waitFor(() -> menu().screenState == 14);
        press(LEFT_SOFT);
        waitFor(() -> menu().screenState == 2);
        assertTrue(Device.soundOn);

        // without the first logo the music prompt comes at once
        File logo = new File(MainMenuScreen.class.getResource("/logo0.png").toURI());
        File hidden = new File(logo.getPath() + ".hidden");
        assertTrue(logo.renameTo(hidden));
        try {
            MainMenuScreen noLogo = new MainMenuScreen(null);
            noLogo.paint(Image.createImage(Device.screenWidth, Device.screenHeight).getGraphics());
            assertEquals(14, noLogo.screenState);
        } finally {
            hidden.renameTo(logo);
        }
    }
}
