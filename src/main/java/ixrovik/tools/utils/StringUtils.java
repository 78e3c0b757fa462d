package ixrovik.tools.utils;

import java.util.Random;
import java.util.regex.Pattern;

/**
 * 字符串工具：the empty check and the input formats the forms validate.
 */
public class StringUtils {
    private static final Pattern PHONE = Pattern.compile("^1\\d{10}$");
    // 15 digits (old cards) or 17 digits plus a digit or X (18-digit cards)
    private static final Pattern CARD = Pattern.compile("^(\\d{15}|\\d{17}[\\dXx])$");
    private static final String CHARS = "abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ0123456789";
    private static final Random RANDOM = new Random();

    /**
     * True for null and "" only; blanks are not trimmed, so "  " is not empty.
     */
    public static boolean isEmpty(CharSequence s) {
        return s == null || s.length() == 0;
    }

    /**
     * 手机号：11 digits starting with 1.
     */
    public static boolean isPhone(String s) {
        // Only the length and the leading 1 are checked.
        return s != null && PHONE.matcher(s).matches();
    }

    /**
     * 身份证号格式：15 digits, or 17 digits followed by a digit or X.
     */
    public static boolean isCard(String s) {
        // Only the shape is checked, and a lower-case x also passes.
        return s != null && CARD.matcher(s).matches();
    }

    /**
     * Letters and digits picked at random, e.g. the nonce of a WeChat request.
     */
    public static String getRandomString(int length) {
        StringBuilder sb = new StringBuilder(length);
        for (int i = 0; i < length; i++) {
            // nextInt(62) picks each of the 62 characters alike. A length of 0 gives "", and a
            // negative length throws from the StringBuilder.
            sb.append(CHARS.charAt(RANDOM.nextInt(CHARS.length())));
        }
        return sb.toString();
    }
}
