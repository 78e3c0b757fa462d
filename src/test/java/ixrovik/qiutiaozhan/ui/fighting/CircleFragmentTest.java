package ixrovik.qiutiaozhan.ui.fighting;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import java.io.File;
import java.io.IOException;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import ixrovik.qiutiaozhan.ApiStandIn;
import ixrovik.qiutiaozhan.MainActivity;
import ixrovik.qiutiaozhan.R;
import ixrovik.qiutiaozhan.Wait;

@RunWith(RobolectricTestRunner.class)
public class CircleFragmentTest {
    private ApiStandIn api;

    @Before
    public void api() throws IOException {
        api = ApiStandIn.start(new File("src/test/resources/api/circle"));
    }

    /** Opens the circle tab of MainActivity and waits for the first page of the feed. */
    static View circleTab() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.rl_fighting).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        View tab = null;
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof CircleFragment) {
                tab = f.getView();
            }
        }
        RecyclerView list = tab.findViewById(R.id.recyclerView);
        Wait.until(() -> list.getChildCount() == 2);
        return tab;
    }

    private static void drag(View view, float fromY, float toY) {
        long t = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 50, fromY, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_MOVE, 50, (fromY + toY) / 2, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_MOVE, 50, toY, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 30, MotionEvent.ACTION_UP, 50, toY, 0));
    }

    @Test
    public void theFeedShowsItsFirstPageAndPullingUpAddsTheNext() {
        View tab = circleTab();
        RecyclerView list = tab.findViewById(R.id.recyclerView);
        assertEquals("张三", ((TextView) list.getChildAt(0).findViewById(R.id.tv_nick)).getText().toString());
        assertEquals("1", api.lastForm("appCircleNewsList").get("page"));

        View refresh = tab.findViewById(R.id.xRefreshView);
        drag(refresh, 300, 100); // scrolls the list to its end
        drag(refresh, 300, 100); // pulls up there: the next page
        Wait.until(() -> list.getChildCount() == 4);
        assertEquals("2", api.lastForm("appCircleNewsList").get("page"));
    }
}
