package unnamed;

/**
 * 计费信息
 *
 */
public final class BillingInfo {
    public String code;
    public String title;
    public int limitTimes;
    public String providerName;
    public String token;
    public String tag;
}
