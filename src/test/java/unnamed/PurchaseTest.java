package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static unnamed.Emulator.*;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;

import cat.platform.j2me.MainLet;

public class PurchaseTest {
    @BeforeClass
    public static void startSilent() {
        startToMenu(RIGHT_SOFT);
    }

    @Before
    public void play() {
        newGame();
    }

    private static void pressTo(int key, int state) {
        press(key);
        waitFor(() -> GameScreen.state == state);
    }

    /**
     * Picking an entry opens the order screen; right soft refuses it and returns to the shop,
     * state 27.
     */
    private static void pickAndCancel(int key, int state) {
        pressTo(key, state);
        waitFor(() -> MainLet.display.getCurrent() instanceof OrderCanvas);
        press(RIGHT_SOFT);
        waitFor(() -> GameScreen.state == 27);
    }

    @Test
    public void shopCyclesItsEntriesAndRefusedPurchasesReturnToIt() {
        pressTo(LEFT_SOFT, 27);
        // Entries 1 to 3 wrap: up from 1 gives 3, two downs from 3 give 2. Fire, key 5 and left
        // soft all pick.
        press(UP);
        pickAndCancel(FIRE, 3);
        press(KEY_8);
        press(DOWN);
        pickAndCancel(KEY_5, 2);
        press(KEY_2);
        pickAndCancel(LEFT_SOFT, 1);
        pressTo(RIGHT_SOFT, -1);
    }

    @Test
    public void confirmSendsTheSettingsThroughTheSmsServiceWhichRefuses() {
        pressTo(LEFT_SOFT, 27);
        pressTo(FIRE, 1);
        waitFor(() -> MainLet.display.getCurrent() instanceof OrderCanvas);
        assertEquals(-1, OrderCanvas.resultPhase);
        // Cleared so the assertion shows the send set it.
        PaymentProcessor.code = null;
        press(LEFT_SOFT);
        waitFor(() -> GameScreen.state == 27);
        assertEquals("8x79", PaymentProcessor.code);
        assertEquals(3, OrderCanvas.resultPhase);
        assertSame(MainLet.instance.canvas, MainLet.display.getCurrent());
    }

    private static void paid(int state) {
        // Phase 2 stands for a paid order; closeScreen then grants that state's product.
        OrderCanvas.resultPhase = 2;
        MainCanvas.instance.closeScreen(state);
        waitFor(() -> GameScreen.state == -1);
    }

    @Test
    public void paidPurchasesGiveWhatTheyOffer() {
        int gold = Device.gold;
        paid(1);
        // State 1 gives 20000 gold, 2 one of each listed equip only, 3 gems 12 and 13, 4 full hp;
        // 0 and 5 between them set both flags.
        assertEquals(gold + 20000, Device.gold);
        paid(2);
        int[] vip = { 1, 3, 7, 9, 13, 15, 19, 21 };
        for (int i = 0; i < vip.length; i++) {
            assertEquals(1, Device.equips[vip[i]].getCount());
        }
        assertEquals(0, Device.equips[2].getCount());
        paid(3);
        assertEquals(1, Device.gems[12].getCount());
        assertEquals(1, Device.gems[13].getCount());
        Device.hero.hp = 1;
        paid(4);
        assertEquals(Device.hero.getMaxStat(1), Device.hero.hp);
        GameScreen.goldBought = false;
        GameScreen.equipBought = false;
        paid(0);
        paid(5);
        assertTrue(GameScreen.goldBought && GameScreen.equipBought);
    }

    @Test
    public void refusedActivationOrChapterTwoOpensTheMenu() {
        for (int state = 0; state <= 5; state += 5) {
            newGame();
            // Phase 3 is a refused order; for states 0 and 5 it opens the menu.
            OrderCanvas.resultPhase = 3;
            MainCanvas.instance.closeScreen(state);
            waitFor(() -> pixel(5, 100) == 0x283250);
        }
    }

    @Test
    public void purchaseFlagsAreKeptInTheRecordStore() {
        GameScreen.goldBought = true;
        GameScreen.equipBought = false;
        GameScreen.saveRecords();
        // Flipped before loading to show both values are read back.
        GameScreen.goldBought = false;
        GameScreen.equipBought = true;
        GameScreen.loadRecords();
        assertTrue(GameScreen.goldBought);
        assertFalse(GameScreen.equipBought);
    }
}
