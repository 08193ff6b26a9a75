/*
 * Reads SMS billing settings from the /sms.txt resource, where each line maps a key to values
 * separated by "|". Also checks whether text is all digits.
 */
package unnamed;

/**
 * 字符串与短信计费配置 /sms.txt（每行 "键=值|值|..."）
 *
 */
public final class StringUtil {

    /**
     * Empty text counts as digits, because the loop never runs.
     */
    public static boolean isDigits(String text) {
        for (int i = 0; i < text.length(); i++) {
            if (!Character.isDigit(text.charAt(i))) {
                return false;
            }
        }
        return true;
    }

    /**
     * code, title, limit, provider name, token flag
     */
    public static String[] loadBillingInfo(String supplier, String tech, String provider, String model) {
        // The key is the four arguments joined with nothing between them, so "a", "b", "c", "d"
        // looks up the line that starts with "abcd=".
        return setting(supplier + tech + provider + model);
    }

    /**
     * token, tag
     */
    public static String[] loadTokenInfo(String supplier, String tech, String provider, String model, String payment) {
        return setting(supplier + tech + provider + model + payment);
    }

    private static String[] setting(String key) {
        String[] lines = Utils.split(Utils.readText("/sms.txt"), "\n");
        for (int i = 0; i < lines.length; i++) {
            // The first matching line wins. The "=" stops a shorter key from matching a longer
            // one. A key with no line throws.
            if (lines[i].startsWith(key + "=")) {
                return Utils.split(lines[i].substring(key.length() + 1).trim(), "|");
            }
        }
        throw new IllegalArgumentException("Không có cấu hình " + key);
    }
}
