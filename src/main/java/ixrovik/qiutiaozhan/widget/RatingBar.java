/*
 * Draws five ImageViews with the platform's on and off star drawables and keeps one whole-star
 * rating in star. setStar does all the drawing, and setRating is the same call. Touch handling
 * maps the finger's x position to a star count, calls setStar, and tells the listener only when
 * the count differs.
 */
package ixrovik.qiutiaozhan.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ImageView;
import android.widget.LinearLayout;

/**
 * Five stars, of which the first getStar() are lit. While clickable, touching the bar lights the
 * stars up to the finger (at least one) and tells the listener; setClickable(false) makes it
 * display only.
 */
public class RatingBar extends LinearLayout {

    public static final int MAX = 5;

    public interface OnRatingChangeListener {
        void onRatingChange(float ratingCount);
    }

    private float star;
    private OnRatingChangeListener onRatingChangeListener;

    public RatingBar(Context context) {
        this(context, null);
    }

    public RatingBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        for (int i = 0; i < MAX; i++) {
            addView(new ImageView(context));
        }
        setClickable(true);
        // Draws all five stars off so the bar is not blank before a rating is set.
        setStar(0);
    }

    public void setOnRatingChangeListener(OnRatingChangeListener onRatingChangeListener) {
        this.onRatingChangeListener = onRatingChangeListener;
    }

    /**
     * Shows rating whole stars, kept within 0 and 5.
     */
    public void setStar(float rating) {
        // Rounded, then clamped: 3.5 gives 4, 7 gives 5 and -2 gives 0.
        star = Math.max(0, Math.min(MAX, Math.round(rating)));
        for (int i = 0; i < MAX; i++) {
            ((ImageView) getChildAt(i)).setImageResource(i < star
                    ? android.R.drawable.btn_star_big_on : android.R.drawable.btn_star_big_off);
        }
    }

    public void setRating(float rating) {
        setStar(rating);
    }

    public float getStar() {
        return star;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // When not clickable or not yet laid out, the touch is not taken, which also avoids
        // dividing by a zero width.
        if (!isClickable() || getWidth() == 0) {
            return false;
        }
        int action = event.getAction();
        if (action == MotionEvent.ACTION_DOWN || action == MotionEvent.ACTION_MOVE || action == MotionEvent.ACTION_UP) {
            // The width is split into five equal parts and the result is rounded up: with width
            // 500, x 220 gives ceil(2.2) = 3 stars. x 0 gives 0, which is lifted to 1 below.
            float touched = (float) Math.ceil(event.getX() * MAX / getWidth());
            touched = Math.max(1, Math.min(MAX, touched));
            // Dragging within one star sends no repeated callbacks.
            if (touched != star) {
                setStar(touched);
                if (onRatingChangeListener != null) {
                    onRatingChangeListener.onRatingChange(star);
                }
            }
        }
        // Every event is consumed, so the view keeps receiving the move and up events of the
        // gesture.
        return true;
    }
}
