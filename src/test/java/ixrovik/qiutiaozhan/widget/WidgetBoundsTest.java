/*
 * Checks the range rules of two picker widgets under Robolectric. WheelView must clamp or wrap its
 * current item and report each change. CounterView must keep its count between 1 and the set
 * maximum and call back only on real changes. Wheel moves are made both by synthetic drags through
 * dispatchTouchEvent and by setCurrentItem. A change listener records every old>new pair, so the
 * test can tell which moves took effect.
 */
package ixrovik.qiutiaozhan.widget;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import ixrovik.qiutiaozhan.mvp.view.IChangeCoutCallback;
import ixrovik.qiutiaozhan.widget.wheel.NumericWheelAdapter;
import ixrovik.qiutiaozhan.widget.wheel.OnWheelChangedListener;
import ixrovik.qiutiaozhan.widget.wheel.WheelView;

/**
 * The bounds the pickers rest on: the wheel's current item stays within its items (a date picker
 * reads the item text of the new index), and the quantity counter stays between 1 and its maximum.
 */
@RunWith(RobolectricTestRunner.class)
public class WidgetBoundsTest {

    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

    /**
     * Sends a down, ten evenly spaced moves 100 ms apart, and an up 1100 ms after the down, all at
     * x 10. For a drag from 2000 to 0, each move steps y by 200: 1800, 1600 and so on down to 0.
     */
    private void drag(View view, float fromY, float toY) {
        long t = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10, fromY, 0));
        for (int i = 1; i <= 10; i++) {
            view.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 100, MotionEvent.ACTION_MOVE, 10, fromY + (toY - fromY) * i / 10, 0));
        }
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 1100, MotionEvent.ACTION_UP, 10, toY, 0));
    }

    @Test
    public void wheelKeepsItsCurrentItemWithinTheItems() {
        WheelView wheel = new WheelView(activity, null);
        // Three items, 2024 to 2026, so the valid indexes run 0 to 2.
        NumericWheelAdapter years = new NumericWheelAdapter(activity, 2024, 2026);
        years.setLabel("年");
        wheel.setViewAdapter(years);
        final List<String> told = new ArrayList<>();
        wheel.addChangingListener(new OnWheelChangedListener() {
            @Override
            public void onChanged(WheelView w, int oldValue, int newValue) {
                told.add(oldValue + ">" + newValue);
            }
        });

        drag(wheel, 2000, 0);              // far up: stops at the last item
        assertEquals(2, wheel.getCurrentItem());
        drag(wheel, 0, 2000);              // far down: stops at the first
        assertEquals(0, wheel.getCurrentItem());

        wheel.setCurrentItem(5);          // past the end: ignored
        assertEquals(0, wheel.getCurrentItem());
        wheel.setCurrentItem(2);
        assertEquals("2026", years.getItemText(wheel.getCurrentItem()).toString());
        // the middle row shows the current item with its label
        assertEquals("2026年", ((TextView) wheel.getChildAt(2)).getText().toString());
        // Only the three accepted changes are recorded: the two drags and the set to 2. The
        // ignored set to 5 reports nothing.
        assertEquals("[0>2, 2>0, 0>2]", told.toString());

        wheel.setCyclic(true);
        wheel.setCurrentItem(3);          // cyclic: wraps round to the first
        assertEquals(0, wheel.getCurrentItem());
    }

    @Test
    public void counterStaysBetweenOneAndItsMaximum() {
        CounterView counter = new CounterView(activity, null);
        final List<Integer> counts = new ArrayList<>();
        // Maximum 3, with the count starting at 1, as the silent first minus shows.
        counter.setMaxValue(3);
        counter.setCallback(new IChangeCoutCallback() {
            @Override
            public void change(int count) {
                counts.add(count);
            }
        });
        View minus = counter.getChildAt(0);
        TextView shown = (TextView) counter.getChildAt(1);
        View plus = counter.getChildAt(2);

        minus.performClick();              // already 1: nothing
        for (int i = 0; i < 5; i++) {
            plus.performClick();
        }
        assertEquals("3", shown.getText().toString());
        for (int i = 0; i < 5; i++) {
            minus.performClick();
        }
        assertEquals("1", shown.getText().toString());
        // Callbacks come only when the count moves. Plus goes 1 to 2 to 3 and its other three
        // clicks do nothing. Minus goes 3 to 2 to 1 and its other three clicks do nothing.
        assertEquals("[2, 3, 2, 1]", counts.toString());
    }
}
