/*
 * Drives LiveActivity against the same matches replies as ChallengeTest and reuses that class's
 * confirm and tab-status helpers. The first test checks the layout of one row. It then walks rows
 * 0 to 3 of the first tab through delete, start, break, result and rating, checking the form of
 * each request. The second test repeats the delete on tabs 1 to 4 and checks that each tab reloads
 * its list afterwards.
 */
package ixrovik.qiutiaozhan.ui.me.MyInformation.Match;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RatingBar;

import java.io.File;
import java.io.IOException;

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
import ixrovik.qiutiaozhan.ui.me.MyInformation.LiveActivity;
import ixrovik.qiutiaozhan.utils.InfoUtils;

@RunWith(RobolectricTestRunner.class)
public class LiveTest {
    private ApiStandIn api;

    @Before
    public void api() throws IOException {
        api = ApiStandIn.start(new File("src/test/resources/api/matches"));
        InfoUtils.saveLoginSuccess();
        InfoUtils.saveId("1001");
    }

    /**
     * Waits for exactly one more request to the endpoint, then idles the main looper, so the
     * reply's toast or reload has finished before the next step.
     */
    private void click(RecyclerView list, int row, int id, String endpoint) {
        int before = api.count(endpoint);
        list.getChildAt(row).findViewById(id).performClick();
        Wait.until(() -> api.count(endpoint) == before + 1);
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void theTabsListTheMatchesByStatusWithTheirActions() {
        LiveActivity screen = Robolectric.buildActivity(LiveActivity.class).setup().get();
        ViewPager pager = screen.findViewById(R.id.viewpager_live);
        RecyclerView all = ((FragmentPagerAdapter) pager.getAdapter()).getItem(0).getView().findViewById(R.id.recycler_match);
        Wait.until(() -> all.getChildCount() == 4);
        Wait.until(() -> api.count("appMyMatchList") == 5); // every tab has asked
        // LiveActivity sends an empty matchType, where ChallengeActivity sends 2.
        assertEquals("", api.lastForm("appMyMatchList").get("matchType"));

        // a real head picture keeps its square: the row's buttons keep their width, an empty head its place
        View row = all.getChildAt(0);
        ImageView head = row.findViewById(R.id.iv_match_initiator);
        // The wait needs both a loaded head image and a finished layout, because widths read
        // before layout are zero.
        Wait.until(() -> head.getDrawable() != null && !row.isLayoutRequested());
        View delete = row.findViewById(R.id.iv_match_one);
        // The delete button must have a width and must end inside the row, so the head image
        // cannot have pushed it off the edge.
        assertTrue(delete.getWidth() > 0 && delete.getRight() <= row.getWidth());
        // The challenger's head must be as wide as the initiator's, even when it has no picture.
        assertEquals(head.getWidth(), row.findViewById(R.id.iv_match_challenger).getWidth());

        // a match nobody joined yet: delete it
        int loads = api.count("appMyMatchList");
        // Counting the loads first lets the later wait see the reload that follows the delete.
        all.getChildAt(0).findViewById(R.id.iv_match_one).performClick();
        ChallengeTest.confirm();
        Wait.until(() -> api.count("appDelMatch") == 1);
        assertEquals("m0", api.lastForm("appDelMatch").get("matchId"));
        Wait.until(() -> api.count("appMyMatchList") == loads + 1);
        // String.valueOf turns a missing toast into the text null, so this check fails only on a
        // toast that starts with error.
        assertNotEquals(true, String.valueOf(ShadowToast.getTextOfLatestToast()).startsWith("error"));

        // about to start: start it, or break the deal
        click(all, 1, R.id.iv_match_two, "appStartMatch");
        // Here the id is sent under matchId, whereas ChallengeActivity sends it under
        // dekaronMatchId.
        assertEquals("m1", api.lastForm("appStartMatch").get("matchId"));
        click(all, 1, R.id.iv_match_one, "appBrokeMatch");
        Wait.until(() -> "您已毁约".equals(ShadowToast.getTextOfLatestToast()));

        // under way: report the result
        click(all, 2, R.id.iv_match_two, "appMatchResult");
        // For the same row, the second button reports customerResult 1 and the first button
        // reports 2.
        assertEquals("1", api.lastForm("appMatchResult").get("customerResult"));
        click(all, 2, R.id.iv_match_one, "appMatchResult");
        assertEquals("2", api.lastForm("appMatchResult").get("customerResult"));

        // finished, not rated: rate the other side
        all.getChildAt(3).findViewById(R.id.iv_match_one).performClick();
        Dialog rating = ShadowDialog.getLatestDialog();
        ((RatingBar) rating.findViewById(R.id.rating_qiuji)).setRating(3);
        // Only one of the ratings is set here; the checks that follow look at the ids sent, not at
        // the scores.
        rating.findViewById(R.id.iv_pingjia).performClick();
        Wait.until(() -> api.count("appMatchComm") == 1);
        assertEquals("m2", api.lastForm("appMatchComm").get("matchId"));
        assertEquals("2002", api.lastForm("appMatchComm").get("reCustomerId"));
        Wait.until(() -> "评价成功".equals(ShadowToast.getTextOfLatestToast()));

        // The tabs here expect the statuses empty, 1, 2, 3 and 4.
        ChallengeTest.eachTabAsksForItsStatus(api, pager, "appMyMatchList", "matchStatus", "", "1", "2", "3", "4");
    }

    @Test
    public void deletingAnOpenMatchOnTheStatusTabsReloadsTheirList() {
        LiveActivity screen = Robolectric.buildActivity(LiveActivity.class).setup().get();
        ViewPager pager = screen.findViewById(R.id.viewpager_live);
        FragmentPagerAdapter pages = (FragmentPagerAdapter) pager.getAdapter();
        Wait.until(() -> api.count("appMyMatchList") == 5); // every tab has asked
        // Tabs 1 to 4 each get the same four-row reply, so row 0 on every one of them is match m0.
        for (int i = 1; i <= 4; i++) {
            pager.setCurrentItem(i);
            RecyclerView list = pages.getItem(i).getView().findViewById(R.id.recycler_match);
            Wait.until(() -> list.getChildCount() == 4);
            int deletes = api.count("appDelMatch");
            int loads = api.count("appMyMatchList");
            // Both counts are taken fresh for each tab, so each pass waits for its own delete and
            // its own reload.
            list.getChildAt(0).findViewById(R.id.iv_match_one).performClick();
            ChallengeTest.confirm();
            Wait.until(() -> api.count("appDelMatch") == deletes + 1);
            assertEquals("m0", api.lastForm("appDelMatch").get("matchId"));
            // A delete on a status tab must be followed by one more list request, the same as on
            // the first tab.
            Wait.until(() -> api.count("appMyMatchList") == loads + 1);
            assertNotEquals(true, String.valueOf(ShadowToast.getTextOfLatestToast()).startsWith("error"));
        }
    }
}
