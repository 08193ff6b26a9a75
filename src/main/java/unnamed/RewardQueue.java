/*
 * Holds a batch of rewards and applies them. For each RewardEntry, processRewards adds the amount
 * to an item in one of four inventory tables and queues a notice. Asset changes and pending tasks
 * only print one console message per entry. All three arrays must be non-null before
 * processRewards runs.
 */
package unnamed;

public final class RewardQueue {
    public RewardEntry[] rewards;
    public AssetChange[] assetChanges;
    public PendingTask[] pendingTasks;
    public int tickCount;

    public final void processRewards() {
        for (int i = 0; i < this.rewards.length; i++) {
            RewardEntry entry = rewards[i];
            // the category picks the inventory table the reward is added to
            switch (entry.category) {
                // Category 0 is consumables, 1 is equips, 2 is gems and 3 is key items. Any other
                // category is skipped without a notice. itemIndex must be in range for the chosen
                // table.
                case 0:
                    Device.consumables[entry.itemIndex].addCount(entry.amount);
                    Device.notices.addElement(new Notice("Nhận mục" + Device.consumables[entry.itemIndex].name + " x " + entry.amount));
                    break;
                case 1:
                    Device.equips[entry.itemIndex].addCount(entry.amount);
                    Device.notices.addElement(new Notice("Nhận mục" + Device.equips[entry.itemIndex].name + " x " + entry.amount));
                    break;
                case 2:
                    Device.gems[entry.itemIndex].addCount(entry.amount);
                    Device.notices.addElement(new Notice("Nhận mục" + Device.gems[entry.itemIndex].name + " x " + entry.amount));
                    break;
                case 3:
                    Device.keyItems[entry.itemIndex].addCount(entry.amount);
                    Device.notices.addElement(new Notice("Nhận mục" + Device.keyItems[entry.itemIndex].name + " x " + entry.amount));
                    break;
            }
        }
        // Nothing is applied here: the same message is printed once for each entry.
        for (int i = 0; i < this.assetChanges.length; i++) {
            System.out.println("Không hỗ trợ thay đổi tài sản。");
        }
        for (int i = 0; i < this.pendingTasks.length; i++) {
            System.out.println("TODO chưa được chuẩn bị");
        }
    }
}
