// Stand-in for com.sj.emoji (the emoji data of XhsEmoticonsKeyboard): not served by any registry here.
// One emoji: its image and the text it puts into the edit text.
package com.sj.emoji;

public class EmojiBean {
    public int icon;
    public String emoji;

    public EmojiBean(int icon, String emoji) {
        this.icon = icon;
        this.emoji = emoji;
    }
}
