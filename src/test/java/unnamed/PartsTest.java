package unnamed;

import static org.junit.Assert.assertEquals;
import static unnamed.Emulator.*;

import java.util.Vector;

import org.junit.BeforeClass;
import org.junit.Test;

public class PartsTest {
    /**
     * Fill colour of a shown notice panel.
     */
    private static final int PANEL = 0x391511;

    @BeforeClass
    public static void startSilent() {
        startToMenu(RIGHT_SOFT);
    }

    @Test
    public void rewardsAreAddedToTheirTablesAndAnnounced() {
        newGame();
        Item[][] tables = { Device.consumables, Device.equips, Device.gems, Device.keyItems };
        RewardQueue queue = new RewardQueue();
        queue.rewards = new RewardEntry[4];
        for (int i = 0; i < 4; i++) {
            queue.rewards[i] = new RewardEntry();
            queue.rewards[i].category = i;
            queue.rewards[i].itemIndex = 1;
            queue.rewards[i].amount = 2;
        }
        queue.assetChanges = new AssetChange[1];
        queue.pendingTasks = new PendingTask[1];
        // Consumables start with a count in a new game, so only the increase is checked; the
        // others start at 0.
        int first = Device.consumables[1].getCount();
        queue.processRewards();
        assertEquals(first + 2, Device.consumables[1].getCount());
        for (int i = 1; i < 4; i++) {
            assertEquals(2, tables[i][1].getCount());
        }
        // One notice per reward.
        assertEquals(4, Device.notices.size());
        waitFor(() -> pixel(150, 110) == PANEL);
        // Cleared so the notices don't carry into later tests.
        Device.notices.removeAllElements();
    }

    @Test
    public void itemCountPanelsWaitForKey5() {
        newGame();
        Vector names = new Vector();
        Vector counts = new Vector();
        names.addElement("Bình HP");
        counts.addElement(new Integer(2));
        Device.notices.addElement(new ItemCountPanel(names, counts, 0, false));
        // Even an empty panel stays up until key 5.
        Device.notices.addElement(new ItemCountPanel(new Vector(), new Vector(), 0, false));
        for (int left = 1; left >= 0; left--) {
            sleep(300);
            assertEquals(PANEL, pixel(40, 110));
            press(KEY_5);
            int size = left;
            waitFor(() -> Device.notices.size() == size);
        }
    }

    @Test
    public void aCapturedKeyIsKeptAndDoesNothingElse() {
        MainCanvas.instance.switchScreen(1, -1);
        Device.captureKey = true;
        press(DOWN);
        // Reset at once so the following presses act normally.
        Device.captureKey = false;
        assertEquals(DOWN, Device.capturedKey);
        sleep(200);
        // Down was not acted on: the menu stays on its first entry.
        assertEquals(2, menu().screenState);
    }
}
