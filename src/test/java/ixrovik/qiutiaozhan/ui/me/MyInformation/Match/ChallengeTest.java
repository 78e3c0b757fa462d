/*
 * Drives ChallengeActivity under Robolectric against the replies in the matches folder, with a
 * logged-in user id stored before each test. The test waits for the first tab's list to fill, then
 * clicks row buttons to start, break and rate matches. After each click it waits on api.count for
 * the endpoint and checks the fields that api.lastForm reports for the last request. LiveTest
 * reuses the static helpers pullDown, eachTabAsksForItsStatus and confirm, so changing their
 * signatures or behaviour affects both test classes.
 */
package ixrovik.qiutiaozhan.ui.me.MyInformation.Match;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.os.SystemClock;
import android.support.design.widget.TabLayout;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.RatingBar;

import java.io.File;
import java.io.IOException;
import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import ixrovik.qiutiaozhan.ApiStandIn;
import ixrovik.qiutiaozhan.R;
import ixrovik.qiutiaozhan.Wait;
import ixrovik.qiutiaozhan.ui.me.MyInformation.ChallengeActivity;
import ixrovik.qiutiaozhan.utils.InfoUtils;

@RunWith(RobolectricTestRunner.class)
public class ChallengeTest {
    private ApiStandIn api;

    @Before
    public void api() throws IOException {
        // A new folder of replies is started for each test, and the login flag and id 1001 are
        // saved before any test builds a screen.
        api = ApiStandIn.start(new File("src/test/resources/api/matches"));
        InfoUtils.saveLoginSuccess();
        InfoUtils.saveId("1001");
    }

    /** Pulls the list of a tab down past the refresh distance. */
    static void pullDown(View page) {
        View view = page.findViewById(R.id.xRefreshView);
        // Every event shares t as its down time, and event times grow by 50 ms per step, so the
        // sequence reads as one continuous drag.
        long t = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10, 10, 0));
        for (int i = 1; i <= 5; i++) {
            // The five moves step y by 80 px: 90, 170, 250, 330, 410. The up event lands at 410,
            // which is 400 px below the down point.
            view.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 50, MotionEvent.ACTION_MOVE, 10, 10 + i * 80, 0));
        }
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 300, MotionEvent.ACTION_UP, 10, 410, 0));
    }

    /** Each tab pulled down asks for its own status; the answer is given to every tab. */
    static void eachTabAsksForItsStatus(ApiStandIn api, ViewPager pager, String endpoint, String field, String... statuses) {
        FragmentPagerAdapter pages = (FragmentPagerAdapter) pager.getAdapter();
        for (int i = 0; i < statuses.length; i++) {
            pager.setCurrentItem(i);
            // Counting first lets the wait look for exactly one new request from this tab, not
            // just any request.
            int before = api.count(endpoint);
            pullDown(pages.getItem(i).getView());
            Wait.until(() -> api.count(endpoint) == before + 1);
            // statuses[i] is checked against the latest request, so callers must list the statuses
            // in tab order.
            assertEquals(statuses[i], api.lastForm(endpoint).get(field));
        }
    }

    static void confirm() {
        // The latest dialog must be one that holds the SweetAlert confirm button; the click goes
        // to whichever dialog was shown last.
        ShadowDialog.getLatestDialog().findViewById(cn.pedant.SweetAlert.R.id.confirm_button).performClick();
    }

    @Test
    public void theTabsListTheMatchesByStatusWithTheirActions() {
        ChallengeActivity screen = Robolectric.buildActivity(ChallengeActivity.class).setup().get();
        ViewPager pager = screen.findViewById(R.id.viewpager_live);
        TabLayout tabs = screen.findViewById(R.id.tablayout);
        assertEquals("投诉", tabs.getTabAt(4).getText().toString());
        RecyclerView all = ((FragmentPagerAdapter) pager.getAdapter()).getItem(0).getView().findViewById(R.id.recycler_match);
        // The first tab shows all four rows of the reply before any row is clicked.
        Wait.until(() -> all.getChildCount() == 4);
        Wait.until(() -> api.count("appMyMatchList") == 5); // every tab has asked
        // This screen sends matchType 2, while LiveActivity sends an empty matchType.
        assertEquals("2", api.lastForm("appMyMatchList").get("matchType"));

        // a match under way, joined by this user: break the deal or report it done
        View started = all.getChildAt(1);
        assertEquals(View.VISIBLE, started.findViewById(R.id.iv_match_one).getVisibility());
        // The second button of row 1 asks for confirmation first; only after confirm does the
        // request carry the match id under dekaronMatchId.
        started.findViewById(R.id.iv_match_two).performClick();
        confirm();
        Wait.until(() -> api.count("appStartMatch") == 1);
        assertEquals("m1", api.lastForm("appStartMatch").get("dekaronMatchId"));
        // The row is looked up again through the list rather than through started before its first
        // button is clicked.
        all.getChildAt(1).findViewById(R.id.iv_match_one).performClick();
        confirm();
        Wait.until(() -> api.count("appBrokeMatch") == 1);
        assertEquals("m1", api.lastForm("appBrokeMatch").get("dekaronMatchId"));

        // a finished match not yet rated: rate the other side
        all.getChildAt(3).findViewById(R.id.iv_match_one).performClick();
        // Clicking the first button of row 3 opens the rating dialog, which is then the latest
        // dialog.
        Dialog rating = ShadowDialog.getLatestDialog();
        ((RatingBar) rating.findViewById(R.id.rating_qiuji)).setRating(4);
        ((RatingBar) rating.findViewById(R.id.rating_qiupin)).setRating(5);
        rating.findViewById(R.id.iv_pingjia).performClick();
        Wait.until(() -> api.count("appMatchComm") == 1);
        Map<String, String> form = api.lastForm("appMatchComm");
        assertEquals("2002", form.get("reCustomerId"));
        // The ratings reach the form as float text, so a rating of 4 is sent as 4.0.
        assertEquals("4.0", form.get("evaluateOne"));
        assertEquals("5.0", form.get("evaluateTwo"));
        Wait.until(() -> "评价成功".equals(ShadowToast.getTextOfLatestToast()));
        // Runs what is queued on the main looper, so the tab checks start from an idle screen.
        shadowOf(Looper.getMainLooper()).idle();

        // The five tabs expect the statuses empty, 1, 2, 4 and 5, in that order; LiveTest expects
        // a different list for its last two tabs.
        eachTabAsksForItsStatus(api, pager, "appMyMatchList", "matchStatus", "", "1", "2", "4", "5");
    }
}
