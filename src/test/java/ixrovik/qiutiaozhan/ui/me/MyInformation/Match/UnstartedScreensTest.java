/*
 * Starts fragments and activities directly, each against the replies in the unstarted folder.
 * Fragments go into a bare FragmentActivity built by host; activities are built with the extras a
 * caller would pass. Each test waits for its lists to fill, clicks a row or a button, and reads
 * the started activity through next. next checks the activity's class and returns the intent,
 * either for its extras or for building that activity in turn.
 */
package ixrovik.qiutiaozhan.ui.me.MyInformation.Match;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import java.io.File;
import java.io.IOException;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import ixrovik.qiutiaozhan.ApiStandIn;
import ixrovik.qiutiaozhan.R;
import ixrovik.qiutiaozhan.Wait;
import ixrovik.qiutiaozhan.ui.fighting.FightingFragment;
import ixrovik.qiutiaozhan.ui.home.ChooseThemeActivity;
import ixrovik.qiutiaozhan.ui.home.CircleDetailActivity;
import ixrovik.qiutiaozhan.ui.home.CoachDetailActivity;
import ixrovik.qiutiaozhan.ui.home.CoachDetailActivity2;
import ixrovik.qiutiaozhan.ui.home.CommentListActivity;
import ixrovik.qiutiaozhan.ui.home.HomeFragment;
import ixrovik.qiutiaozhan.ui.home.HomeFragment2;
import ixrovik.qiutiaozhan.ui.home.MatchDetailActivity;
import ixrovik.qiutiaozhan.ui.home.SubscribeActivity;
import ixrovik.qiutiaozhan.ui.home.SubscribeActivity2;
import ixrovik.qiutiaozhan.ui.home.UserDetailActivity;
import ixrovik.qiutiaozhan.ui.me.MeFragment;
import ixrovik.qiutiaozhan.ui.me.MyInformation.LiveActivity;
import ixrovik.qiutiaozhan.utils.InfoUtils;

/** Screens no path from the start reaches: each is started here as the host would start it. */
@RunWith(RobolectricTestRunner.class)
public class UnstartedScreensTest {
    private ApiStandIn api;

    @Before
    public void api() throws IOException {
        api = ApiStandIn.start(new File("src/test/resources/api/unstarted"));
        InfoUtils.saveLoginSuccess();
        InfoUtils.saveId("1001");
    }

    /** No screen of the app hosts these fragments: a bare host does. */
    private static FragmentActivity host(Fragment fragment) {
        // A plain FragmentActivity has no layout of its own, so host gives it a FrameLayout with
        // the fl_content id for the transaction to target.
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        FrameLayout container = new FrameLayout(host);
        container.setId(R.id.fl_content);
        host.setContentView(container);
        // commit runs later, not at once; idling the main looper runs it, so the fragment's view
        // exists by the time host returns.
        host.getSupportFragmentManager().beginTransaction().add(R.id.fl_content, fragment).commit();
        shadowOf(Looper.getMainLooper()).idle();
        return host;
    }

    private static Intent next(Activity activity, Class<?> expected) {
        // Takes the next started intent off the shadow's queue, so two calls read two separate
        // starts. If nothing was started, the intent is null and the next line throws before the
        // assert runs.
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(expected.getName(), intent.getComponent().getClassName());
        return intent;
    }

    /**
     * Throws ClassCastException if the view with this id is not a TextView.
     */
    private static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    @Test
    public void theOldHomeListsMastersAndHotCircles() {
        FragmentActivity host = host(new HomeFragment());
        RecyclerView masters = host.findViewById(R.id.recyclerView_master);
        RecyclerView circles = host.findViewById(R.id.recyclerView_hot);
        // Both lists are filled from their own replies, so the wait needs both counts at once.
        Wait.until(() -> masters.getChildCount() == 3 && circles.getChildCount() == 1);
        assertEquals("周末约球", text(circles.getChildAt(0), R.id.tv_title));
        masters.getChildAt(1).performClick();
        // Row 1 of the masters list opens the user page with customerId 22.
        assertEquals("22", next(host, UserDetailActivity.class).getStringExtra("customerId"));
        circles.getChildAt(0).performClick();
        next(host, CircleDetailActivity.class);
    }

    @Test
    public void theSecondHomeShowsMastersAndCoaches() {
        FragmentActivity host = host(new HomeFragment2());
        RecyclerView coaches = host.findViewById(R.id.recyclerView_coach);
        Wait.until(() -> coaches.getChildCount() == 1);
        assertEquals("张教练", text(coaches.getChildAt(0), R.id.tv_name));
        View cover = coaches.getChildAt(0).findViewById(R.id.iv_header_bg);
        assertTrue(cover.getWidth() >= cover.getHeight()); // a tile, not a strip
        // The third header opens the user page with customerId 23.
        host.findViewById(R.id.iv_header_3).performClick();
        assertEquals("23", next(host, UserDetailActivity.class).getStringExtra("customerId"));
        coaches.getChildAt(0).performClick();
        // The coach row passes its id as friendId, not as customerId.
        assertEquals("21", next(host, CoachDetailActivity2.class).getStringExtra("friendId"));
    }

    @Test
    public void theOldMeTabShowsTheUserAndItsShortcuts() {
        FragmentActivity host = host(new MeFragment());
        // The wait reads the name through the decor view, because the name appears only once the
        // reply has been bound.
        Wait.until(() -> "小明".equals(text(host.getWindow().getDecorView(), R.id.tv_myname)));
        assertEquals("LV.5", text(host.getWindow().getDecorView(), R.id.tv_mylevel));
        host.findViewById(R.id.ll_mylive).performClick();
        next(host, LiveActivity.class);
        shadowOf(Looper.getMainLooper()).idle(); // Butterknife's click debounce ends
    }

    @Test
    public void theOldFightTabListsFightsAndSwitchesToChallenges() {
        FragmentActivity host = host(new FightingFragment());
        RecyclerView list = host.findViewById(R.id.recyclerView);
        Wait.until(() -> list.getChildCount() == 1);
        list.getChildAt(0).performClick();
        assertEquals("m1", next(host, MatchDetailActivity.class).getStringExtra("matchId"));
        // Idling here lets the debounce started by the row click run out, so the next click is not
        // dropped.
        shadowOf(Looper.getMainLooper()).idle();
        host.findViewById(R.id.ll_challenge).performClick();
        // The switch to challenges is checked only by the one request it sends to the challenge
        // list.
        Wait.until(() -> api.count("appDekaronMatchList") == 1);
    }

    @Test
    public void theFirstCoachPageOpensItsCommentsAndThemes() {
        Intent open = new Intent().putExtra("friendId", "21");
        // The coach page is built with friendId 21 in its starting intent, as a caller would pass
        // it.
        Activity coach = Robolectric.buildActivity(CoachDetailActivity.class, open).setup().get();
        Wait.until(() -> api.count("appCoachDetails") == 1);
        assertEquals("21", api.lastForm("appCoachDetails").get("friendId"));
        shadowOf(Looper.getMainLooper()).idle();

        coach.findViewById(R.id.bt_comment).performClick();
        // The intent the coach page started is used to build the comment list, so its extras
        // arrive the same way as in a real start.
        Activity comments = Robolectric.buildActivity(CommentListActivity.class, next(coach, CommentListActivity.class)).setup().get();
        RecyclerView list = comments.findViewById(R.id.recyclerView);
        Wait.until(() -> list.getChildCount() == 1);
        // The coach id reaches the comment request under customerId.
        assertEquals("21", api.lastForm("appEvaluateList").get("customerId"));

        // Idling before and after the order click lets the earlier debounce end and lets the start
        // go through.
        shadowOf(Looper.getMainLooper()).idle();
        coach.findViewById(R.id.rl_order).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Activity themes = Robolectric.buildActivity(ChooseThemeActivity.class, next(coach, ChooseThemeActivity.class)).setup().get();
        RecyclerView rows = themes.findViewById(R.id.recyclerView);
        assertEquals("斯诺克入门", text(rows.getChildAt(0), R.id.tv_name));
        rows.getChildAt(0).performClick();
        // The chosen theme passes the coach id on as friendId.
        assertEquals("21", next(themes, SubscribeActivity.class).getStringExtra("friendId"));
    }

    @Test
    public void theSecondBookingPageOpens() {
        Activity booking = Robolectric.buildActivity(SubscribeActivity2.class).setup().get();
        // Only checks that the page builds with no extras and that its window is visible.
        assertEquals(View.VISIBLE, booking.getWindow().getDecorView().getVisibility());
    }
}
