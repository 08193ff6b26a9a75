package unnamed;

import java.util.Random;

/**
 * 短信计费配置
 */
public final class PaymentProcessor {

    static {
        new Random();
    }

    /**
     * limitTimes - 1 of the current billing
     */
    public static int remaining = 0;

    /**
     * reset to 0 whenever the limit is set
     */
    public static int counter = 0;
    /**
     * the number of messages to send
     */
    public static int limit = 0;


    /**
     * 1 ： a token was returned
     * 0 ： no token
     */
    public static int mode = 0;


    public static String title = null;


    public static String code = null;


    /**
     * the provider's name
     */
    public static String providerName = null;

    public static String tag = null;
    public static String token = null;
    /**
     * 记录当前使用的运营商编号
     */
    public static int providerType = 0;


    private static PaymentProcessor instance = null;

    private PaymentProcessor() {
        instance = this;
    }

    public static PaymentProcessor getInstance() {
        if (instance == null) {
            return new PaymentProcessor();
        }
        return instance;
    }

    /**
     * 初始化短信类中与限制相关内容
     */
    private static void setLimit(int limit) {
        if (limit <= 0) {
            throw new NumberFormatException("Thông điệp được gửi phải lớn hơn hoặc bằng 1");
        }
        PaymentProcessor.limit = limit;
        counter = 0;
    }

    /**
     * 初始化账单相关对象属性
     *
     * @param allowedPayments
     * @return
     */
    public final boolean processPayment(int allowedPayments) {
        String paymentStr = allowedPayments + "";
        String modelStr = "102";
        String providerStr = "01";
        String techStr = "009";
        String supplierStr = "574";
        if ((supplierStr != null) && (techStr != null) && (supplierStr.length() == 3) && (techStr.length() == 3) && (StringUtil.isDigits(supplierStr) && StringUtil.isDigits(techStr))) {
            if ((providerStr != null) && ((providerStr.length() != 2) || (!StringUtil.isDigits(providerStr)))) {
                throw new IllegalArgumentException("ID Không hợp lệ！");
            }
            if ((modelStr != null) && ((modelStr.length() != 3) || (!StringUtil.isDigits(modelStr)))) {
                throw new IllegalArgumentException("ID mô hình không hợp lệ！");
            }
            if ((paymentStr == null) || (paymentStr.length() > 2) || !StringUtil.isDigits(paymentStr)) {
                throw new IllegalArgumentException("Tỷ lệ thanh toán không hợp lệ！");
            }
            int times = Integer.parseInt(paymentStr);
            if (times % 2 != 0) {
                throw new IllegalArgumentException("Tỷ lệ thanh toán không hợp lệ！");
            }
            BillingInfo billing = new BillingInfo();
            times = Integer.parseInt(paymentStr);
            String[] results = StringUtil.loadBillingInfo(supplierStr, techStr, providerStr, modelStr);
            int limitTimes = Integer.parseInt(results[2]);
            billing.code = results[0];
            billing.title = results[1];
            billing.limitTimes = limitTimes;
            billing.providerName = results[3];
            boolean isTokenSafe = results[4].equals("true");
            if (isTokenSafe) {
                results = StringUtil.loadTokenInfo(supplierStr, techStr, providerStr, modelStr, paymentStr);
                billing.token = results[0];
                billing.tag = results[1];
            }
            providerName = billing.providerName;
            token = billing.token;
            limitTimes = billing.limitTimes;
            //set up the limit value
            if (token == null) {
                mode = 0;
                setLimit(allowedPayments / limitTimes);
            } else {
                tag = billing.tag;
                mode = 1;
                setLimit(allowedPayments / limitTimes + 1);
            }

            code = billing.code.trim();
            title = billing.title.trim();
            remaining = limitTimes - 1;

            providerType = findProviderIndex(providerName);
            return true;
        }
        throw new IllegalArgumentException("Nhà cung cấp、không hợp lệ ID！ ");
    }

    /**
     * 根据运营商名称确定运营商类型
     *
     * @param operatorName
     * @return 唯一编号
     */
    private static int findProviderIndex(String operatorName) {
        String[] names = new String[]{
                "  ",
                "Diễn đàn di động việt vo24",
                "Wap vietonl24h.com",
                "Tin tức Tổng công ty, Trường Sa cọ"
        };
        for (int i = 1; i < names.length; i++) {
            if (operatorName.indexOf(names[i]) != -1) {
                return i;
            }
        }
        return 2;
    }
}
