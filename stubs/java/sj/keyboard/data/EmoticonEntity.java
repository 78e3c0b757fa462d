// Stand-in for sj.keyboard (XhsEmoticonsKeyboard 0.2.x): not served by any registry here.
// One emoticon: its image resource and the text it stands for (e.g. "[微笑]").
package sj.keyboard.data;

public class EmoticonEntity {
    private final int icon;
    private final String content;

    public EmoticonEntity(int icon, String content) {
        this.icon = icon;
        this.content = content;
    }

    public int getIcon() {
        return icon;
    }

    public String getContent() {
        return content;
    }
}
