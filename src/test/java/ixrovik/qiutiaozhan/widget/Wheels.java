package ixrovik.qiutiaozhan.widget;

import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import ixrovik.qiutiaozhan.widget.wheel.WheelView;

/** Turns a picker wheel as a user does: from its top, one item at a time, until the middle row reads the text. */
public final class Wheels {
    private Wheels() {
    }

    public static void turnTo(WheelView wheel, String text) {
        // The middle child is the row that shows the current item.
        TextView middle = (TextView) wheel.getChildAt(wheel.getChildCount() / 2);
        wheel.setCurrentItem(0);
        while (!text.equals(middle.getText().toString())) {
            int at = wheel.getCurrentItem();
            wheel.setCurrentItem(at + 1);
            // A past-the-end index leaves a non-cyclic wheel where it is and wraps a cyclic one to
            // 0. Either way the item stops rising, so the text is not on the wheel.
            assertTrue(text + " is not on the wheel", wheel.getCurrentItem() > at);
        }
    }
}
