/*
 * Draws a rounded track across the whole width, a rounded fill over the share, and the share as a
 * whole percentage centred on top. Each setter turns a negative value into 0 and invalidates, so
 * onDraw always reads the current pair.
 */
package ixrovik.qiutiaozhan.adapter;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * The wins-of-all-games bar: a grey track filled in the share progress / max, with the share as
 * a percentage written in the middle. Nothing is filled while max is 0.
 */
public class IntotalPrograbar extends View {

    private int progress;
    private int maxProgress;
    private final Paint trackPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();

    public IntotalPrograbar(Context context) {
        this(context, null);
    }

    public IntotalPrograbar(Context context, AttributeSet attrs) {
        super(context, attrs);
        trackPaint.setColor(Color.parseColor("#e8e8e8"));
        fillPaint.setColor(Color.parseColor("#2ba1fe"));
        textPaint.setColor(Color.parseColor("#333333"));
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setTextSize(12 * getResources().getDisplayMetrics().scaledDensity);
        // The minimum height is 20dp and the text size is 12sp, both converted to pixels from the
        // display metrics.
        setMinimumHeight((int) (20 * getResources().getDisplayMetrics().density));
    }

    public void setProgress(int progress) {
        this.progress = Math.max(0, progress);
        invalidate();
    }

    public void setMaxProgress(int maxProgress) {
        this.maxProgress = Math.max(0, maxProgress);
        invalidate();
    }

    /**
     * Gives a value from 0 to 1: 3 of 4 gives 0.75, a fill three quarters wide and "75%"; 5 of 4
     * is held at 1 and "100%"; a max of 0 gives "0%".
     */
    private float share() {
        return maxProgress == 0 ? 0 : Math.min(1f, (float) progress / maxProgress);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // A radius of half the height makes both ends semicircles.
        float radius = getHeight() / 2f;
        rect.set(0, 0, getWidth(), getHeight());
        canvas.drawRoundRect(rect, radius, radius, trackPaint);
        if (share() > 0) {
            rect.set(0, 0, getWidth() * share(), getHeight());
            canvas.drawRoundRect(rect, radius, radius, fillPaint);
        }
        // Ascent is negative, so subtracting half of descent plus ascent moves the baseline down
        // until the text is centred on half the height.
        float baseline = getHeight() / 2f - (textPaint.descent() + textPaint.ascent()) / 2;
        canvas.drawText(Math.round(share() * 100) + "%", getWidth() / 2f, baseline, textPaint);
    }
}
