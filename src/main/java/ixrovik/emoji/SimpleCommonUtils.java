package ixrovik.emoji;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.Spannable;
import android.text.style.ImageSpan;
import android.widget.EditText;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import ixrovik.emoji.filter.DefQqEmoticons;
import sj.keyboard.adpater.PageSetAdapter;
import sj.keyboard.data.EmoticonEntity;
import sj.keyboard.data.PageSetEntity;
import sj.keyboard.interfaces.EmoticonClickListener;
import sj.keyboard.interfaces.EmoticonFilter;
import sj.keyboard.widget.EmoticonsEditText;

/**
 * 表情: the QQ emoticons of DefQqEmoticons as a page set for the emoticon keyboard, their texts
 * ("[微笑]") shown as images in an edit text, and the keyboard's delete key.
 */
public class SimpleCommonUtils {
    /**
     * One "[...]" with at least one character and no bracket inside. In "[[微笑]" it matches "[微笑]",
     * and "[]" never matches.
     */
    private static final Pattern BRACKETS = Pattern.compile("\\[[^\\[\\]]+\\]");

    /**
     * Shows every known emoticon text in the edit text as its image, as it is typed or inserted.
     */
    public static void initEmoticonsEditText(EmoticonsEditText editText) {
        editText.addEmoticonFilter(new QqFilter());
    }

    /**
     * One page set with the QQ emoticons, ordered by their text; a tap reports the EmoticonEntity
     * with Constants.EMOTICON_CLICK_TEXT.
     */
    public static PageSetAdapter getCommonAdapter(Context context, EmoticonClickListener listener) {
        // Sorted so that the page order is fixed by the texts, not by the map's iteration order.
        List<String> names = new ArrayList<>(DefQqEmoticons.sQqEmoticonHashMap.keySet());
        Collections.sort(names);
        List<EmoticonEntity> emoticons = new ArrayList<>();
        for (String name : names) {
            emoticons.add(new EmoticonEntity(DefQqEmoticons.sQqEmoticonHashMap.get(name), name));
        }
        PageSetAdapter adapter = new PageSetAdapter();
        adapter.add(new PageSetEntity<>(R.mipmap.ecf, emoticons, Constants.EMOTICON_CLICK_TEXT, listener));
        return adapter;
    }

    /**
     * The delete key: removes the selection, else the emoticon text ending at the cursor as a
     * whole, else the one character before the cursor.
     */
    public static void delClick(EditText editText) {
        Editable text = editText.getText();
        int start = editText.getSelectionStart();
        int end = editText.getSelectionEnd();
        // A selection start of -1 means the text has no cursor, so there is nothing to delete.
        if (start < 0) {
            return;
        }
        if (start != end) {
            // A selection made backwards has start after end, hence min and max.
            text.delete(Math.min(start, end), Math.max(start, end));
            return;
        }
        if (end == 0) {
            return;
        }
        String before = text.subSequence(0, end).toString();
        start = end - 1;
        // The text from the last "[" to the cursor goes as a whole only if it is a known emoticon.
        // For "ab[微笑]" with the cursor at 6, open is 2 and 2..6 is deleted.
        int open = before.lastIndexOf('[');
        if (before.endsWith("]") && open >= 0
                && DefQqEmoticons.sQqEmoticonHashMap.containsKey(before.substring(open))) {
            start = open;
        } else if (start > 0 && Character.isLowSurrogate(before.charAt(start))) {
            start--;
        }
        text.delete(start, end);
    }

    /**
     * Lays the image spans anew over each known "[name]" of the text, so an emoticon text that an
     * edit has broken shows as text again.
     */
    static class QqFilter extends EmoticonFilter {
        @Override
        public void filter(EditText editText, CharSequence text, int start, int lengthBefore, int lengthAfter) {
            Editable editable = editText.getText();
            // Images are squares as tall as one line.
            int size = editText.getLineHeight();
            // Every ImageSpan in the text is removed first, whoever set it. Otherwise a span would
            // stay over text that no longer reads as an emoticon.
            for (ImageSpan span : editable.getSpans(0, editable.length(), ImageSpan.class)) {
                editable.removeSpan(span);
            }
            Map<String, Integer> map = DefQqEmoticons.sQqEmoticonHashMap;
            Matcher m = BRACKETS.matcher(editable);
            while (m.find()) {
                Integer res = map.get(m.group());
                // Bracketed text that is not a known emoticon stays plain text.
                if (res == null) {
                    continue;
                }
                Drawable drawable = editText.getResources().getDrawable(res);
                drawable.setBounds(0, 0, size, size);
                editable.setSpan(new ImageSpan(drawable), m.start(), m.end(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }
    }
}
