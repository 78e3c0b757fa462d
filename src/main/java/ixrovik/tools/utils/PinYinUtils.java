package ixrovik.tools.utils;

import java.nio.charset.Charset;

import net.sourceforge.pinyin4j.PinyinHelper;

/**
 * 拼音首字母 for sorting and indexing names: each Chinese character becomes the upper-case first
 * letter of its pinyin, e.g. "北京" gives "BJ"; Latin letters are upper-cased; anything else
 * becomes "#". The letter comes from the character's GB2312 code: the first-level characters are
 * ordered by pinyin (a character with several readings under its common one, e.g. 长沙 C, 厦门 X),
 * so each letter covers one range of codes. Other characters (GB2312's second level, ordered by
 * radical, e.g. 漯 泸 亳) take the first letter of their first reading in pinyin4j.
 */
public class PinYinUtils {
    private static final Charset GB2312 = Charset.forName("GB2312");
    // first area-position code of each letter's range (I, U, V start no pinyin); the last ends Z
    private static final int[] STARTS = {1601, 1637, 1833, 2078, 2274, 2302, 2433, 2594, 2787, 3106, 3212,
            3472, 3635, 3722, 3730, 3858, 4027, 4086, 4390, 4558, 4684, 4925, 5249, 5590};
    private static final char[] LETTERS = "ABCDEFGHJKLMNOPQRSTWXYZ".toCharArray();

    public static String getPinYin(String name) {
        StringBuilder sb = new StringBuilder();
        if (name == null) {
            return "";
        }
        for (char c : name.toCharArray()) {
            sb.append(letterOf(c));
        }
        return sb.toString();
    }

    private static char letterOf(char c) {
        // For ASCII, letters are upper-cased and digits and signs become '#'.
        if (c < 128) {
            return Character.isLetter(c) ? Character.toUpperCase(c) : '#';
        }
        byte[] bytes = String.valueOf(c).getBytes(GB2312);
        // A character GB2312 can't encode comes out as one replacement byte and goes on to
        // pinyin4j.
        if (bytes.length == 2) {
            // Bytes 0xB0 0xA1 give (176 - 160) * 100 + (161 - 160) = 1601, the first start.
            int code = ((bytes[0] & 0xff) - 160) * 100 + ((bytes[1] & 0xff) - 160);
            for (int i = 0; i < LETTERS.length; i++) {
                // STARTS has one entry more than LETTERS, so STARTS[i + 1] stays in range.
                if (code >= STARTS[i] && code < STARTS[i + 1]) {
                    return LETTERS[i];
                }
            }
        }
        String[] readings = PinyinHelper.toHanyuPinyinStringArray(c);
        // Characters pinyin4j doesn't know give null and become '#'.
        return readings == null || readings.length == 0 ? '#' : Character.toUpperCase(readings[0].charAt(0));
    }
}
