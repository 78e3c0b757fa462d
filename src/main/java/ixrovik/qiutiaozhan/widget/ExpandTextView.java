/*
 * Turns plain text into a spannable in setText, scanning it three times with regular expressions:
 * for topics between hashes, for http or https addresses, and for @-mentions. Each match gets a
 * clickable blue span. The LinkMovementMethod set in the constructor routes taps to those spans.
 * Each span captures its kind and matched value, and it reads the listener only at tap time, so a
 * listener set after the text still receives taps.
 */
package ixrovik.qiutiaozhan.widget;

import android.content.Context;
import android.graphics.Color;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Text of a post or comment in which a topic ("#topic#"), a web address ("http://...") and a
 * user ("@name", up to a colon or space) can be tapped; the taps go to the ClickString listener.
 */
public class ExpandTextView extends TextView {

    public interface ClickString {
        void clickUser(String userName);

        void clickNet(String url);

        void clickTopic(String topic);
    }

    private static final Pattern TOPIC = Pattern.compile("#([^#]+)#");
    private static final Pattern URL = Pattern.compile("https?://[\\w\\-./?%&=:#~+]+");
    private static final Pattern USER = Pattern.compile("@([^\\s:：@]+)");
    private static final int LINK_COLOR = Color.parseColor("#2ba1fe");

    private ClickString listener;

    public ExpandTextView(Context context) {
        this(context, null);
    }

    public ExpandTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setMovementMethod(LinkMovementMethod.getInstance());
    }

    public void setListener(ClickString listener) {
        this.listener = listener;
    }

    @Override
    public void setText(CharSequence text, BufferType type) {
        // Empty text, and text that is already a SpannableString, is passed on as it is, without
        // new spans.
        if (text == null || text.length() == 0 || text instanceof SpannableString) {
            super.setText(text, type);
            return;
        }
        SpannableString spannable = new SpannableString(text);
        // The three passes are independent, so overlapping matches, such as a '#' inside an
        // address, each get their own span.
        mark(spannable, TOPIC, 0);
        mark(spannable, URL, 1);
        mark(spannable, USER, 2);
        super.setText(spannable, BufferType.SPANNABLE);
    }

    private void mark(SpannableString spannable, Pattern pattern, final int kind) {
        Matcher m = pattern.matcher(spannable);
        while (m.find()) {
            // The topic and user patterns have a group, so the value drops the '#' or '@', e.g.
            // "#run#" gives "run" and "@amy: hi" gives "amy". The address pattern has no group, so
            // the whole match is kept.
            final String value = m.groupCount() > 0 ? m.group(1) : m.group();
            spannable.setSpan(new ClickableSpan() {
                @Override
                public void onClick(View widget) {
                    // The listener is read at tap time; with none set, the tap does nothing.
                    if (listener == null) {
                        return;
                    }
                    if (kind == 0) {
                        listener.clickTopic(value);
                    } else if (kind == 1) {
                        listener.clickNet(value);
                    } else {
                        listener.clickUser(value);
                    }
                }

                @Override
                public void updateDrawState(TextPaint ds) {
                    ds.setColor(LINK_COLOR);
                    // Replaces ClickableSpan's default underlined link look with plain blue text.
                    ds.setUnderlineText(false);
                }
            }, m.start(), m.end(), SpannableString.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
    }
}
