/*
 * Keeps the hero's stats, HP, charge and level progress. Using an item raises HP up to stat 1 and
 * charge up to CHARGE_LIMIT, then takes one from the item's count.
 */
package unnamed;

/**
 * 主角
 *
 */
public final class Hero {
    // a filled charge slot is 100; the HUD shows three slots
    public static final int CHARGE_LIMIT = 300;

    /**
     * One stat for each name in StatTable; index 1 holds the maximum HP.
     */
    public int[] stats = new int[StatTable.statNames.length];
    public int hp;
    public int charge;
    public int deadTime;
    public int experience;
    public int experienceCap = 100;
    public LevelInfo levelInfo;

    public Hero() {
        stats[1] = 100;
        hp = stats[1];
    }

    public final int getMaxStat(int index) {
        return stats[index];
    }

    public final void useItem(Item item) {
        hp = Math.min(hp + item.primaryValue, getMaxStat(1));
        charge = Math.min(charge + item.secondaryValue, CHARGE_LIMIT);
        item.addCount(-1);
    }
}
