/*
 * Holds the game screen, the background music and the exit, reachable through the static instance
 * set on construction. The MIDI player is created on the first play and then reused.
 * Device.soundOn records the choice even when playback fails.
 */
package unnamed;

import javax.microedition.media.Manager;
import javax.microedition.media.Player;

import cat.platform.j2me.MainLet;

/**
 * 游戏：游戏界面、音乐、退出
 *
 */
public final class GameMain {
    public static GameMain instance;
    public GameScreen gameScreen;
    private Player player;

    public GameMain(MainCanvas owner) {
        instance = this;
        gameScreen = new GameScreen(owner);
    }

    /**
     * after the activation purchase: play goes on
     */
    public final void activate() {
        MainCanvas.instance.closeScreen(-1);
    }

    public final void playSound() {
        Device.soundOn = true;
        try {
            if (player == null) {
                player = Manager.createPlayer(getClass().getResourceAsStream("/music.mid"), "audio/midi");
                // A loop count of -1 repeats the tune until it is stopped.
                player.setLoopCount(-1);
            }
            player.start();
        } catch (Exception e) {
            System.out.println("Can't play music");
        }
    }

    public final void stopSound() {
        Device.soundOn = false;
        try {
            if (player != null) {
                player.stop();
            }
        } catch (Exception e) {
            System.out.println("Can't stop music");
        }
    }

    /**
     * leaves the program for the phone's own menu
     */
    public final void returnToMenu() {
        stopSound();
        MainLet midlet = MainLet.instance;
        // Clearing instance before notifyDestroyed ends the loop in MainCanvas.run, which checks
        // it each frame.
        MainLet.instance = null;
        midlet.notifyDestroyed();
    }
}
