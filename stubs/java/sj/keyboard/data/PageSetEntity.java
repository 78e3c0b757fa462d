// Stand-in for sj.keyboard (XhsEmoticonsKeyboard 0.2.x): not served by any registry here.
// One set of emoticons (EmojiBean or EmoticonEntity items) shown by EmoticonsFuncView in pages of
// 3 rows x 7 cells, the last cell of each page a delete button; a tap calls the set's listener with
// the item (or null and isDelBtn=true) and the set's action type. The icon marks it in the toolbar.
package sj.keyboard.data;

import java.util.List;
import java.util.UUID;

import sj.keyboard.interfaces.EmoticonClickListener;

public class PageSetEntity<T> {
    public static final int PAGE_SIZE = 20;

    private final String uuid = UUID.randomUUID().toString();
    private final int iconRes;
    private final List<T> emoticons;
    private final int actionType;
    private final EmoticonClickListener listener;

    public PageSetEntity(int iconRes, List<T> emoticons, int actionType, EmoticonClickListener listener) {
        this.iconRes = iconRes;
        this.emoticons = emoticons;
        this.actionType = actionType;
        this.listener = listener;
    }

    public String getUuid() {
        return uuid;
    }

    public int getIconRes() {
        return iconRes;
    }

    public int getPageCount() {
        return Math.max(1, (emoticons.size() + PAGE_SIZE - 1) / PAGE_SIZE);
    }

    /** The emoticons of one page. */
    public List<T> getPage(int page) {
        return emoticons.subList(Math.min(page * PAGE_SIZE, emoticons.size()),
                Math.min((page + 1) * PAGE_SIZE, emoticons.size()));
    }

    public void click(Object emoticon, boolean isDelBtn) {
        if (listener != null) {
            listener.onEmoticonClick(emoticon, actionType, isDelBtn);
        }
    }
}
