package unnamed;

import javax.microedition.lcdui.Graphics;

public final class HudPanel implements UiComponent {
    private Region[]
                  hudRegions;
    private Sprite              iconOne;
    private Sprite              iconTwo;
    private Sprite              iconThree;
    private boolean                  mainSet;
    private boolean                  subSet;
    private int                      mainIndex;
    private int                      subIndex;
    private GameScreen               screen;
    private int                      activeSlots;

    public HudPanel(GameScreen screen) {
        this.screen = screen;
    }

    public final void paint(Graphics g) {
        iconOne.getFrame(0).draw(g, Game.viewWidth >> 1, Game.viewHeight >> 1);
        g.setClip(hudRegions[2].x + (Game.viewWidth / 2), hudRegions[2].y + (Game.viewHeight / 2), (Game.player.hp * hudRegions[2].width) / Game.player.getStat(1), hudRegions[2].height);
        iconOne.getFrame(1).draw(g, Game.viewWidth >> 1, Game.viewHeight >> 1);
        g.setClip(0, 0, Game.viewWidth, Game.viewHeight);
        g.setClip(hudRegions[3].x + (Game.viewWidth / 2), hudRegions[3].y + (Game.viewHeight / 2), ((Game.player.charge % 100) * hudRegions[2].width) / 100, hudRegions[2].height);
        iconOne.getFrame(2).draw(g, Game.viewWidth >> 1, Game.viewHeight >> 1);
        g.setClip(0, 0, Game.viewWidth, Game.viewHeight);
        // the icon sheet holds 21 icons side by side
        int boxWidth = UiAssets.itemIcons.getWidth() / 21;
        int boxHeight = UiAssets.itemIcons.getHeight();
        int slot1Index = 0;
        int slot2Index = 0;
        int slot3Index = 0;
        if (mainSet) {
            slot1Index = Game.consumables[mainIndex].iconIndex * boxWidth;
            DrawUtil.drawImageRegion(g, UiAssets.itemIcons, (Game.viewWidth / 2) + hudRegions[0].x + 1, (Game.viewHeight / 2) + hudRegions[0].y + 1, slot1Index, slot2Index, boxWidth,
                                boxHeight);
            UiAssets.drawNumber(g, Game.consumables[mainIndex].getCount(), (Game.viewWidth / 2) + hudRegions[0].x + 1 + hudRegions[0].width, (Game.viewHeight / 2) + hudRegions[0].y + 1 + hudRegions[0].height, 1);
        }
        if (subSet) {
            slot2Index = Game.consumables[subIndex].iconIndex * boxWidth;
            DrawUtil.drawImageRegion(g, UiAssets.itemIcons, (Game.viewWidth / 2) + hudRegions[1].x + 1, (Game.viewHeight / 2) + hudRegions[1].y + 1, slot2Index, slot3Index, boxWidth,
                                boxHeight);
            UiAssets.drawNumber(g, Game.consumables[subIndex].getCount(), (Game.viewWidth / 2) + hudRegions[1].x + 1 + hudRegions[1].width, (Game.viewHeight / 2) + hudRegions[1].y + 1 + hudRegions[1].height, 1);
        }
        int i = 0;
        while (i < activeSlots) {
            slot3Index = (Game.viewWidth / 2) + hudRegions[i + 6].x;
            int slot4Index = (Game.viewHeight / 2) + hudRegions[i + 6].y;
            iconTwo.draw(g, slot3Index, slot4Index);
            i++;
        }
        if (activeSlots > 0) {
            slot3Index = (Game.viewWidth / 2) + hudRegions[5].x;
            int slot4Index = (Game.viewHeight / 2) + hudRegions[5].y;
            iconThree.draw(g, slot3Index, slot4Index);
        }
        slot1Index = Game.player.experience - (Game.player.levelInfo == null ? 0 : Game.player.levelInfo.experienceBase);
        slot2Index = Game.player.experienceCap - (Game.player.levelInfo == null ? 0 : Game.player.levelInfo.experienceBase);
        g.setClip(hudRegions[4].x + (Game.viewWidth / 2), hudRegions[4].y + (Game.viewHeight / 2), (slot1Index * hudRegions[4].width) / slot2Index, hudRegions[4].height);
        iconOne.draw(g, Game.viewWidth >> 1, Game.viewHeight >> 1);
        g.setClip(0, 0, Game.viewWidth, Game.viewHeight);
    }

    public final void update() {
        iconOne.animate(0, -1);
        if (activeSlots > 0) {
            iconTwo.animate(0, -1);
            iconThree.animate(0, -1);
        }
        activeSlots = Game.player.charge / 100;
        if (Game.consumables[mainIndex].getCount() <= 0) {
            mainSet = false;
        }
        if (Game.consumables[subIndex].getCount() <= 0) {
            subSet = false;
        }
        if (!mainSet) {
            int bestVal = 0;
            int bestIndex = 0;
            int i = 0;
            while (i < Game.consumables.length) {
                if (Game.consumables[i].getCount() > 0 && bestVal < Game.consumables[i].primaryValue) {
                    bestVal = Game.consumables[i].primaryValue;
                    bestIndex = Game.consumables[i].id;
                }
                i++;
            }
            if (bestVal > 0) {
                mainSet = true;
                mainIndex = bestIndex;
            }
        }
        if (!subSet) {
            int bestVal = 0;
            int bestIndex = 0;
            int i = 0;
            while (i < Game.consumables.length) {
                if (Game.consumables[i].getCount() > 0 && bestVal < Game.consumables[i].secondaryValue) {
                    bestVal = Game.consumables[i].secondaryValue;
                    bestIndex = Game.consumables[i].id;
                }
                i++;
            }
            if (bestVal > 0) {
                subSet = true;
                subIndex = bestIndex;
            }
        }
        if (Game.isMainSlotKeyPressed()) {
            if (mainSet) {
                Game.player.useItem(Game.consumables[mainIndex]);
                GameScreen.refresh();
            }
        } else {
            if (Game.isSubSlotKeyPressed() && subSet) {
                Game.player.useItem(Game.consumables[subIndex]);
                GameScreen.refresh();
            }
        }
    }

    public final void load() {
        iconOne = new Sprite("/U_Icon01");
        iconTwo = new Sprite("/U_Icon03");
        iconThree = new Sprite("/U_Icon04");
        hudRegions = iconOne.getFrame(0).getRegions();
        UiAssets.load();
    }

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
