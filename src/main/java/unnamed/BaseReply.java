/*
 * Abstract item base whose constructor keeps only shopName, as label, and ignores its other
 * arguments.
 */
package unnamed;

/**
 * 回复类物品
 *
 */
public abstract class BaseReply {
    public int kind;
    public int price;
    public String label;

    public BaseReply(int level, String shopName, String description, int requiredLevel) {
        label = shopName;
    }
}
