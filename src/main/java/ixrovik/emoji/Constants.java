/*
 * Two public int codes, 1 for text-emoticon clicks and 2 for big-image clicks.
 */
package ixrovik.emoji;

public class Constants {
    // 文本表情
    public static int EMOTICON_CLICK_TEXT = 1;
    // 大图
    public static int EMOTICON_CLICK_BIGIMAGE = 2;
}
