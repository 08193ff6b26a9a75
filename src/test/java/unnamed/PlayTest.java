package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static unnamed.Emulator.*;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;

import cat.platform.j2me.MainLet;

public class PlayTest {
    private static final int HP_FILL = 0xc81e1e, HUD = 0x323232, PANEL = 0x391511, MENU_BACKDROP = 0x283250;

    @BeforeClass
    public static void startSilent() {
        startToMenu(RIGHT_SOFT);
    }

    @Before
    public void play() {
        newGame();
    }

    @Test
    public void newGameShowsTheHudWithTheBestItemsInTheQuickSlots() {
        Device.hero.hp = 50;
        // With hp 50 the bar is filled at x 60 but not at x 120.
        waitFor(() -> pixel(60, 6) == HP_FILL);
        assertEquals(HUD, pixel(120, 6));
        assertEquals(0x4578c0, pixel(5, 5)); // icon 1: the most HP
        assertEquals(0x4e78b8, pixel(25, 5)); // icon 2: the most charge
    }

    @Test
    public void quickSlotKeysUseTheirItemsWithinTheLimits() {
        Item[] items = Device.consumables;
        Device.hero.hp = 20;
        // Star uses the main slot: first item 1, raising hp 20 to 100 and using the last one; then
        // item 0, 20 + 50 = 70.
        press(STAR);
        waitFor(() -> items[1].getCount() == 0);
        assertEquals(100, Device.hero.hp);
        Device.hero.hp = 20;
        press(STAR);
        waitFor(() -> items[0].getCount() == 2);
        assertEquals(70, Device.hero.hp);
        Device.hero.charge = 250;
        // Pound uses item 2 on charge; 250 is capped at CHARGE_LIMIT.
        press(POUND);
        waitFor(() -> items[2].getCount() == 1);
        assertEquals(Hero.CHARGE_LIMIT, Device.hero.charge);
    }

    @Test
    public void itemTablesAndStartingCountsComeFromTheDataFile() {
        assertEquals(24, Device.equips.length);
        assertTrue(Device.gems.length >= 14 && Device.keyItems.length > 0);
        EquipItem hat = (EquipItem) Device.equips[13];
        assertEquals(2, hat.kind);
        assertTrue(hat.stats[1] > 0);
        // A new game resets the count to the file's 3, whatever it was.
        Device.consumables[0].setCount(9);
        newGame();
        assertEquals(3, Device.consumables[0].getCount());
    }

    @Test
    public void dialogsShowOneAtATimeAndAModalOneWaitsForKey5() {
        Notice modal = new Notice("A");
        modal.modal = true;
        Device.notices.addElement(modal);
        Device.notices.addElement(new Notice("B"));
        // After 2.5 s both remain: the modal one waits for key 5; B then goes by itself.
        sleep(2500);
        assertEquals(2, Device.notices.size());
        assertEquals(PANEL, pixel(150, 110));
        press(KEY_5);
        waitFor(() -> Device.notices.size() == 1);
        waitFor(() -> Device.notices.isEmpty());
        // With no dialog the spot is black.
        assertEquals(0, pixel(150, 110));
    }

    @Test
    public void rightSoftSavesTheSlotThatLoadResumes() {
        int slot = Device.slot;
        Device.gold = 1234;
        Device.hero.hp = 42;
        Device.consumables[3].setCount(7);
        // Right soft saves into Device.slot and returns to the menu, whose backdrop is checked.
        press(RIGHT_SOFT);
        waitFor(() -> Device.hasSave[slot]);
        assertEquals("Lưu " + (slot + 1), Device.menuItems[slot]);
        waitFor(() -> pixel(5, 100) == MENU_BACKDROP);
        newGame();
        MainCanvas.instance.switchScreen(1, -1);
        // Down to the load entry, fire opens the slots (8), then down once per slot; key 5 loads.
        press(DOWN);
        press(FIRE);
        waitFor(() -> menu().screenState == 8);
        for (int i = 0; i < slot; i++) {
            press(DOWN);
        }
        press(KEY_5);
        waitFor(() -> Device.gold == 1234);
        assertEquals(42, Device.hero.hp);
        assertEquals(7, Device.consumables[3].getCount());
        waitFor(() -> pixel(5, 100) == 0);
    }

    @Test
    public void deathOffersTheReviveAndRefusedItIsGameOver() {
        // At hp 0 the revive offer opens (state 4); refusing gives game over (13), and left soft
        // then leads to the menu.
        Device.hero.hp = 0;
        waitFor(() -> MainLet.display.getCurrent() instanceof OrderCanvas);
        assertEquals(4, GameScreen.state);
        press(RIGHT_SOFT);
        waitFor(() -> menu().screenState == 13);
        press(LEFT_SOFT);
        waitFor(() -> menu().screenState == 2);
    }
}
