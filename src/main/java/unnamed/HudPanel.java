/*
 * Draws and drives the in-game HUD: health, charge and experience bars, two quick-use consumable
 * slots and one pip per full charge unit. load must run before paint or update, because it creates
 * the three sprites and takes hudRegions from the first frame of iconOne. unload releases them
 * again. Every region position is an offset from the centre of the view. update picks which
 * consumable each slot holds, updates the pip count and uses an item when a slot key is pressed.
 * paint only reads that state.
 */
package unnamed;

import javax.microedition.lcdui.Graphics;

public final class HudPanel implements UiComponent {
    /**
     * Index 0 and 1 are the two item slots, 2 to 4 are the HP, charge and experience bars, 5 is
     * drawn once any pip shows, and 6 onward is one per pip.
     */
    private Region[]
                  hudRegions;
    private Sprite              iconOne;
    private Sprite              iconTwo;
    private Sprite              iconThree;
    /**
     * mainSet and subSet mean mainIndex and subIndex point at a consumable that paint and update
     * may use.
     */
    private boolean                  mainSet;
    private boolean                  subSet;
    private int                      mainIndex;
    private int                      subIndex;
    private GameScreen               screen;
    /**
     * Number of full charge units, charge / 100, so a charge of 250 gives 2.
     */
    private int                      activeSlots;

    public HudPanel(GameScreen screen) {
        this.screen = screen;
    }

    public final void paint(Graphics g) {
        iconOne.getFrame(0).draw(g, Device.viewWidth >> 1, Device.viewHeight >> 1);
        // Each bar draws a full-width frame clipped to a width in proportion to its value. For
        // example, hp 30 of a max of 120 on a 60-pixel region is clipped to 15 pixels.
        g.setClip(hudRegions[2].x + (Device.viewWidth / 2), hudRegions[2].y + (Device.viewHeight / 2), (Device.hero.hp * hudRegions[2].width) / Device.hero.getMaxStat(1), hudRegions[2].height);
        iconOne.getFrame(1).draw(g, Device.viewWidth >> 1, Device.viewHeight >> 1);
        g.setClip(0, 0, Device.viewWidth, Device.viewHeight);
        // Only the partial unit fills this bar: charge 250 gives 250 % 100 = 50, so half the
        // width. The full units show as pips.
        g.setClip(hudRegions[3].x + (Device.viewWidth / 2), hudRegions[3].y + (Device.viewHeight / 2), ((Device.hero.charge % 100) * hudRegions[3].width) / 100, hudRegions[3].height);
        iconOne.getFrame(2).draw(g, Device.viewWidth >> 1, Device.viewHeight >> 1);
        g.setClip(0, 0, Device.viewWidth, Device.viewHeight);
        // the icon sheet holds 21 icons side by side
        int boxWidth = UiAssets.itemIcons.getWidth() / 21;
        int boxHeight = UiAssets.itemIcons.getHeight();
        int slot1Index = 0;
        int slot2Index = 0;
        int slot3Index = 0;
        if (mainSet) {
            // Source x in the icon sheet is iconIndex * boxWidth, so icon 3 on a 210-pixel sheet
            // starts at 30. Source y stays 0 because the sheet is one row. The count is drawn at
            // the bottom-right corner of the slot region.
            slot1Index = Device.consumables[mainIndex].iconIndex * boxWidth;
            Draw.drawImageRegion(g, UiAssets.itemIcons, (Device.viewWidth / 2) + hudRegions[0].x + 1, (Device.viewHeight / 2) + hudRegions[0].y + 1, slot1Index, slot2Index, boxWidth,
                                boxHeight);
            UiAssets.drawNumber(g, Device.consumables[mainIndex].getCount(), (Device.viewWidth / 2) + hudRegions[0].x + 1 + hudRegions[0].width, (Device.viewHeight / 2) + hudRegions[0].y + 1 + hudRegions[0].height, 1);
        }
        if (subSet) {
            slot2Index = Device.consumables[subIndex].iconIndex * boxWidth;
            Draw.drawImageRegion(g, UiAssets.itemIcons, (Device.viewWidth / 2) + hudRegions[1].x + 1, (Device.viewHeight / 2) + hudRegions[1].y + 1, slot2Index, slot3Index, boxWidth,
                                boxHeight);
            UiAssets.drawNumber(g, Device.consumables[subIndex].getCount(), (Device.viewWidth / 2) + hudRegions[1].x + 1 + hudRegions[1].width, (Device.viewHeight / 2) + hudRegions[1].y + 1 + hudRegions[1].height, 1);
        }
        int i = 0;
        // Draws one pip per full charge unit at regions 6, 7 and onward, so the frame needs at
        // least 6 + activeSlots regions.
        while (i < activeSlots) {
            slot3Index = (Device.viewWidth / 2) + hudRegions[i + 6].x;
            int slot4Index = (Device.viewHeight / 2) + hudRegions[i + 6].y;
            iconTwo.draw(g, slot3Index, slot4Index);
            i++;
        }
        if (activeSlots > 0) {
            slot3Index = (Device.viewWidth / 2) + hudRegions[5].x;
            int slot4Index = (Device.viewHeight / 2) + hudRegions[5].y;
            iconThree.draw(g, slot3Index, slot4Index);
        }
        // Experience progress is measured within the current level. For example, experience 150
        // with base 100 and cap 300 gives 50 / 200, so a quarter of the bar. A null levelInfo
        // counts as base 0.
        slot1Index = Device.hero.experience - (Device.hero.levelInfo == null ? 0 : Device.hero.levelInfo.experienceBase);
        slot2Index = Device.hero.experienceCap - (Device.hero.levelInfo == null ? 0 : Device.hero.levelInfo.experienceBase);
        g.setClip(hudRegions[4].x + (Device.viewWidth / 2), hudRegions[4].y + (Device.viewHeight / 2), (slot1Index * hudRegions[4].width) / slot2Index, hudRegions[4].height);
        iconOne.draw(g, Device.viewWidth >> 1, Device.viewHeight >> 1);
        g.setClip(0, 0, Device.viewWidth, Device.viewHeight);
    }

    public final void update() {
        iconOne.animate(0, -1);
        // Uses the activeSlots from the last update, because it is recomputed just below.
        if (activeSlots > 0) {
            iconTwo.animate(0, -1);
            iconThree.animate(0, -1);
        }
        activeSlots = Device.hero.charge / 100;
        // A slot that runs out is cleared here, so the search below can pick a new item in the
        // same update.
        if (Device.consumables[mainIndex].getCount() <= 0) {
            mainSet = false;
        }
        if (Device.consumables[subIndex].getCount() <= 0) {
            subSet = false;
        }
        if (!mainSet) {
            int bestVal = 0;
            int bestIndex = 0;
            int i = 0;
            while (i < Device.consumables.length) {
                // Only items with a count and a value greater than the best so far win, so ties
                // keep the earlier item and zero-value items are never picked. The stored value is
                // the item's id, which is later used as an index into Device.consumables.
                if (Device.consumables[i].getCount() > 0 && bestVal < Device.consumables[i].primaryValue) {
                    bestVal = Device.consumables[i].primaryValue;
                    bestIndex = Device.consumables[i].id;
                }
                i++;
            }
            // If no item has a positive value, the slot stays unset and paint skips it.
            if (bestVal > 0) {
                mainSet = true;
                mainIndex = bestIndex;
            }
        }
        if (!subSet) {
            int bestVal = 0;
            int bestIndex = 0;
            int i = 0;
            while (i < Device.consumables.length) {
                if (Device.consumables[i].getCount() > 0 && bestVal < Device.consumables[i].secondaryValue) {
                    bestVal = Device.consumables[i].secondaryValue;
                    bestIndex = Device.consumables[i].id;
                }
                i++;
            }
            if (bestVal > 0) {
                subSet = true;
                subIndex = bestIndex;
            }
        }
        // The main key wins. The sub key is checked only when the main key is not pressed, so at
        // most one item is used per update.
        if (Device.isMainSlotKeyPressed()) {
            if (mainSet) {
                Device.hero.useItem(Device.consumables[mainIndex]);
                GameScreen.refresh();
            }
        } else {
            if (Device.isSubSlotKeyPressed() && subSet) {
                Device.hero.useItem(Device.consumables[subIndex]);
                GameScreen.refresh();
            }
        }
    }

    public final void load() {
        iconOne = new Sprite("/U_Icon01");
        iconTwo = new Sprite("/U_Icon03");
        iconThree = new Sprite("/U_Icon04");
        // The regions come from the first frame of iconOne, so it must be created first.
        hudRegions = iconOne.getFrame(0).getRegions();
        UiAssets.load();
    }

    /**
     * After this, paint and update must not run until load is called again, since the sprites and
     * regions are null.
     */
    public final void unload() {
        iconOne.release();
        iconOne = null;
        iconTwo.release();
        iconTwo = null;
        iconThree.release();
        iconThree = null;
        hudRegions = null;
        UiAssets.unload();
    }
}
