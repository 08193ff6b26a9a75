package unnamed;

/**
 * 状态回复
 *
 */
public final class ReplyStats extends BaseReply {


    /**
     * 生命回复
     */

    public int lifeReply;

    /**
     * 愤怒反应
     */

    public int angerReaction;

    /**
     * 生命回复百分比
     */

    public int lifeReplyPercent;

    /**
     * 怒反应百分比
     */

    public int angerReactionPercent;

    public ReplyStats(int level, String shopName, String description, int requiredLevel, int lifeReply, int angerReaction, int lifeReplyPercent, int angerReactionPercent, int cost) {
        super(level, shopName, description, requiredLevel);

        // Kind 0 marks this reply type.
        kind = 0;
        this.lifeReply = lifeReply;
        this.angerReaction = angerReaction;
        this.lifeReplyPercent = lifeReplyPercent;
        this.angerReactionPercent = angerReactionPercent;
        this.price = cost;
    }

    public final String toString() {
        StringBuffer sb = new StringBuffer();
        // Zero-valued fields are omitted. Each part ends in "，" and the price ends in "。". For
        // example, lifeReply 50 and price 200 with no label give "Cuộc sống trả lời：50，Giá
        // Mua：200。".
        if (label != null && label.length() > 0) {
            sb.append(label + "，");
        }
        if (lifeReply != 0) {
            sb.append("Cuộc sống trả lời：");
            sb.append(lifeReply);
            sb.append("，");
        }

        if (angerReaction != 0) {
            sb.append("Phản ứng giận dữ：");
            sb.append(angerReaction);
            sb.append("，");
        }
        if (lifeReplyPercent != 0) {
            sb.append("Cuộc sống trả lời：");
            sb.append(lifeReplyPercent);
            sb.append("%，");
        }

        if (angerReactionPercent != 0) {
            sb.append("Phản ứng giận dữ：");
            sb.append(angerReactionPercent);
            sb.append("%，");
        }

        if (price != 0) {
            sb.append("Giá Mua：");
            sb.append(price);
            sb.append("。");
        }
        return sb.toString();
    }
}
