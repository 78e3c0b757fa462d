/*
 * Draws a fixed column of 27 index labels, each in an equal slice of the view's height, and maps
 * touches to the slice under the finger. touchIndex remembers the last label reported, so a
 * sliding finger reports each label once as it enters it. Lifting or cancelling clears it, so the
 * next touch reports again.
 */
package ixrovik.tools.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * 快速索引条: the letters A-Z and # in a column; touching or sliding over one reports it once,
 * lifting the finger reports a reset.
 */
public class QuickIndexBar extends View {
    static final String[] LETTERS = {"A", "B", "C", "D", "E", "F", "G", "H", "I", "J", "K", "L", "M", "N",
            "O", "P", "Q", "R", "S", "T", "U", "V", "W", "X", "Y", "Z", "#"};
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int touchIndex = -1;
    private OnLetterChangeListener listener;

    public QuickIndexBar(Context context) {
        this(context, null);
    }

    public QuickIndexBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setColor(Color.GRAY);
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setTextSize(12 * getResources().getDisplayMetrics().scaledDensity);
    }

    public void setOnLetterChangeListener(OnLetterChangeListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float cell = cellHeight();
        for (int i = 0; i < LETTERS.length; i++) {
            // With 20-pixel slices, slice 2 centres at 50; subtracting half of ascent plus descent
            // moves the baseline so the glyph is centred on that point instead of resting on it.
            float y = cell * i + cell / 2 - (paint.descent() + paint.ascent()) / 2;
            canvas.drawText(LETTERS[i], getWidth() / 2f, y, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_MOVE:
                // The quotient is truncated: y 45 with 20-pixel slices gives 2, so C. A y just
                // above the top, down to minus one slice, also truncates to 0, while positions
                // below the last slice fail the range check.
                int index = (int) (event.getY() / cellHeight());
                if (index >= 0 && index < LETTERS.length && index != touchIndex) {
                    touchIndex = index;
                    if (listener != null) {
                        listener.onLetterChange(LETTERS[index]);
                    }
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                touchIndex = -1;
                if (listener != null) {
                    listener.onReset();
                }
                break;
        }
        return true;
    }

    private float cellHeight() {
        // Height split into 27 equal slices; before layout the height is 0 and so is every slice.
        return getHeight() / (float) LETTERS.length;
    }

    public interface OnLetterChangeListener {
        void onLetterChange(String letter);

        void onReset();
    }
}
