/*
 * Builds visibleItems TextViews of fixed row height in a vertical column and fills them from the
 * adapter around currentItem, wrapping indexes when cyclic. Touches go to a GestureDetector: a
 * drag adds up its distance and turns whole row heights into moveBy steps, carrying the remainder,
 * and a fling turns its velocity into a larger step. moveBy clamps, or lets setCurrentItem wrap.
 * setCurrentItem redraws and notifies the listeners on a real change. setViewAdapter may also pull
 * the current item back into range, without notifying anyone.
 */
package ixrovik.qiutiaozhan.widget.wheel;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.Gravity;
import android.view.MotionEvent;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * A picker column: a few rows of its adapter's items with the current item in the middle row.
 * Dragging up or down moves one item per row height, a fling moves further; the current item
 * stays within the adapter's items, or wraps round when cyclic. Each change is told to the
 * changing listeners.
 */
public class WheelView extends LinearLayout {

    private static final int ROW_DP = 36;

    private WheelViewAdapter adapter;
    private int currentItem;
    private int visibleItems = 5;
    private boolean cyclic;
    private final List<OnWheelChangedListener> changingListeners = new ArrayList<>();
    private final GestureDetector gestureDetector;
    /**
     * Drag distance not yet turned into whole rows; it is reset on each new touch.
     */
    private float scrolled;

    public WheelView(Context context) {
        this(context, null);
    }

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                // Each gesture starts with no remainder, and returning true lets the detector see
                // the drag that follows.
                scrolled = 0;
                return true;
            }

            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
                scrolled += distanceY;
                // distanceY is positive when the finger moves up, which moves down the list; e.g.
                // with 72px rows and 150px gathered, 2 rows move and 6px carry over. The int cast
                // truncates towards zero, so both directions behave the same.
                int rows = (int) (scrolled / rowHeight());
                if (rows != 0) {
                    scrolled -= rows * rowHeight();
                    moveBy(rows);
                }
                return true;
            }

            // Velocity is in pixels per second; e.g. an upward fling at -3600 with 72px rows gives
            // 3600 / 5 / 72 = 10 items down the list.
            @Override
            public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
                // about a fifth of a second of the fling's travel
                moveBy((int) (-velocityY / 5 / rowHeight()));
                return true;
            }
        });
        buildRows();
    }

    public void setViewAdapter(WheelViewAdapter adapter) {
        this.adapter = adapter;
        int count = getItemsCount();
        // Keeps the current item inside a shorter new adapter, e.g. item 8 with a 5-item adapter
        // becomes 4.
        if (currentItem >= count) {
            currentItem = Math.max(0, count - 1);
        }
        showItems();
    }

    public void setVisibleItems(int count) {
        // At least one row. The rows are rebuilt so the middle row follows the count, e.g. 5 rows
        // put the current item in the third.
        visibleItems = Math.max(1, count);
        buildRows();
    }

    public void setCyclic(boolean cyclic) {
        this.cyclic = cyclic;
        showItems();
    }

    public void addChangingListener(OnWheelChangedListener listener) {
        changingListeners.add(listener);
    }

    public int getCurrentItem() {
        return currentItem;
    }

    /**
     * Makes index the current item. An index outside the items is wrapped round when cyclic and
     * ignored otherwise.
     */
    public void setCurrentItem(int index) {
        int count = getItemsCount();
        if (count == 0) {
            return;
        }
        if (index < 0 || index >= count) {
            if (!cyclic) {
                return;
            }
            // Wraps negative indexes too: with 12 items, -1 gives 11 and 13 gives 1.
            index = ((index % count) + count) % count;
        }
        if (index != currentItem) {
            int old = currentItem;
            currentItem = index;
            showItems();
            // A copy is iterated so a listener can add listeners while being told of a change.
            for (OnWheelChangedListener listener : new ArrayList<>(changingListeners)) {
                listener.onChanged(this, old, currentItem);
            }
        }
    }

    /**
     * Moves the current item by steps (positive is down the list), stopping at the first and last
     * item unless cyclic.
     */
    void moveBy(int steps) {
        int count = getItemsCount();
        if (count == 0 || steps == 0) {
            return;
        }
        int index = currentItem + steps;
        if (!cyclic) {
            // Clamped here so a long drag stops at the last item, because setCurrentItem ignores
            // out-of-range indexes when not cyclic.
            index = Math.max(0, Math.min(count - 1, index));
        }
        setCurrentItem(index);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled()) {
            return false;
        }
        if (event.getAction() == MotionEvent.ACTION_DOWN && getParent() != null) {
            // Stops a scrolling parent from taking the gesture, so vertical drags stay with the
            // wheel.
            getParent().requestDisallowInterceptTouchEvent(true);
        }
        return gestureDetector.onTouchEvent(event) || super.onTouchEvent(event);
    }

    private int getItemsCount() {
        return adapter == null ? 0 : adapter.getItemsCount();
    }

    private float rowHeight() {
        return ROW_DP * getResources().getDisplayMetrics().density;
    }

    private void buildRows() {
        removeAllViews();
        for (int i = 0; i < visibleItems; i++) {
            TextView row = new TextView(getContext());
            row.setGravity(Gravity.CENTER);
            row.setSingleLine(true);
            addView(row, new LayoutParams(LayoutParams.MATCH_PARENT, (int) rowHeight()));
        }
        showItems();
    }

    private void showItems() {
        int count = getItemsCount();
        // With an even count, e.g. 4 rows, the middle index is 2, so two rows show above the
        // current item and one below.
        int middle = visibleItems / 2;
        for (int i = 0; i < visibleItems; i++) {
            TextView row = (TextView) getChildAt(i);
            int index = currentItem + i - middle;
            if (cyclic && count > 0) {
                index = ((index % count) + count) % count;
            }
            // Rows past either end show empty text unless the wheel is cyclic.
            CharSequence text = index >= 0 && index < count ? adapter.getItemText(index) : "";
            if (i == middle && count > 0) {
                // The label goes only on the middle row, appended to the text, e.g. "05" with the
                // label "min" gives "05min".
                row.setText(text + "" + adapter.getLabel());
                row.setTextColor(Color.BLACK);
                // Text sizes are in sp.
                row.setTextSize(18);
            } else {
                row.setText(text);
                row.setTextColor(Color.GRAY);
                row.setTextSize(15);
            }
        }
    }
}
