package ixrovik.qiutiaozhan.widget;

import android.content.Context;
import android.text.Html;
import android.text.Spanned;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.EditText;

/**
 * An editor of rich text kept as HTML: text typed in, pictures inserted by address (kept as
 * &lt;img src="..."&gt;), read and written with getHtml / setHtml.
 */
public class RichEditor extends EditText {

    public RichEditor(Context context) {
        this(context, null);
    }

    public RichEditor(Context context, AttributeSet attrs) {
        super(context, attrs, android.R.attr.editTextStyle);
    }

    public String getHtml() {
        return Html.toHtml(getText());
    }

    public void setHtml(String html) {
        setText(html == null ? "" : Html.fromHtml(html));
        // After loading, the cursor sits at the end.
        setSelection(getText().length());
    }

    /**
     * Inserts the picture at the cursor (or replaces the selection), followed by a new line.
     */
    public void insertImage(String url, String alt) {
        // url and alt are HTML-escaped so a quote in them cannot end the attribute. A null alt
        // becomes empty.
        Spanned image = Html.fromHtml("<img src=\"" + TextUtils.htmlEncode(url) + "\" alt=\""
                + TextUtils.htmlEncode(alt == null ? "" : alt) + "\"><br>");
        // The ends are ordered and floored at 0: start may lie after end, and both are -1 without
        // a selection.
        int start = Math.max(0, Math.min(getSelectionStart(), getSelectionEnd()));
        int end = Math.max(0, Math.max(getSelectionStart(), getSelectionEnd()));
        getText().replace(start, end, image);
    }

    /**
     * Puts the cursor at the end of the text and the focus on the editor.
     */
    public void focusEditor() {
        requestFocus();
        setSelection(getText().length());
    }
}
