package unnamed;

/**
 * 奖励：category 0 消耗品，1 装备，2 宝石，3 任务物品
 *
 */
public final class RewardEntry {
    public int category;
    /**
     * Index into the table that category picks.
     */
    public int itemIndex;
    public int amount;
}
