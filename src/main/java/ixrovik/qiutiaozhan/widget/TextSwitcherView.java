/*
 * Rotates through a list of strings in a TextSwitcher with fade animations, driven by a runnable
 * that reposts itself on the view's message queue every three seconds. setmReArrayList resets the
 * position and shows the first string at once, without animation. start arms the runnable.
 * Detaching from the window stops it, so start has to be called again after the view is
 * reattached.
 */
package ixrovik.qiutiaozhan.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.TextSwitcher;
import android.widget.TextView;
import android.widget.ViewSwitcher;

import java.util.ArrayList;

/**
 * Shows a list of short texts one after the other, a new one every few seconds, once start()
 * has been called.
 */
public class TextSwitcherView extends TextSwitcher implements ViewSwitcher.ViewFactory {

    private static final long INTERVAL_MS = 3000;

    private ArrayList<String> mReArrayList = new ArrayList<>();
    private int index;
    private boolean running;

    private final Runnable next = new Runnable() {
        @Override
        public void run() {
            // A stop, or a list emptied since posting, ends the loop without reposting.
            if (!running || mReArrayList.isEmpty()) {
                return;
            }
            // Wraps to the first text after the last, e.g. with three texts the order is 0, 1, 2,
            // 0.
            index = (index + 1) % mReArrayList.size();
            setText(mReArrayList.get(index));
            postDelayed(this, INTERVAL_MS);
        }
    };

    public TextSwitcherView(Context context) {
        this(context, null);
    }

    public TextSwitcherView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setFactory(this);
        setInAnimation(AnimationUtils.loadAnimation(context, android.R.anim.fade_in));
        setOutAnimation(AnimationUtils.loadAnimation(context, android.R.anim.fade_out));
    }

    @Override
    public View makeView() {
        TextView tv = new TextView(getContext());
        tv.setSingleLine(true);
        return tv;
    }

    public void setmReArrayList(ArrayList<String> list) {
        mReArrayList = list == null ? new ArrayList<String>() : list;
        index = 0;
        setCurrentText(mReArrayList.isEmpty() ? "" : mReArrayList.get(0));
    }

    /**
     * Starts the turn of texts (a single text just stays).
     */
    public void start() {
        // Clears any pending post first, so calling start twice does not run two loops at double
        // speed.
        removeCallbacks(next);
        running = true;
        if (mReArrayList.size() > 1) {
            postDelayed(next, INTERVAL_MS);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        running = false;
        removeCallbacks(next);
        super.onDetachedFromWindow();
    }
}
