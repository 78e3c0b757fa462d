/*
 * Tests BaseBallActivity's game lists for user 1001. The joined games are shown in a ViewPager of
 * status tabs, and the organised games in the fl_tissue container. Row actions go through act,
 * which records two request counts, clicks, confirms through ChallengeTest.confirm, and waits for
 * both the action request and the list's reload. The first test also hands the pager to
 * ChallengeTest.eachTabAsksForItsStatus with the status values the tabs are expected to send.
 */
package ixrovik.qiutiaozhan.ui.me.MyInformation.Match;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import java.io.File;
import java.io.IOException;
import java.util.function.IntSupplier;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import ixrovik.qiutiaozhan.ApiStandIn;
import ixrovik.qiutiaozhan.R;
import ixrovik.qiutiaozhan.Wait;
import ixrovik.qiutiaozhan.ui.fighting.MyJoinBallGamesActivity;
import ixrovik.qiutiaozhan.ui.fighting.MyReleaseBallGamesDetailActivity;
import ixrovik.qiutiaozhan.ui.home.ToPayActivity;
import ixrovik.qiutiaozhan.ui.me.MyInformation.BaseBallActivity;
import ixrovik.qiutiaozhan.utils.InfoUtils;

@RunWith(RobolectricTestRunner.class)
public class BaseBallTest {
    private ApiStandIn api;

    @Before
    public void api() throws IOException {
        api = ApiStandIn.start(new File("src/test/resources/api/baseball"));
        InfoUtils.saveLoginSuccess();
        InfoUtils.saveId("1001");
    }

    /** Taps a row's button, confirms, and waits for the request and the list's reload. */
    private void act(RecyclerView list, int row, int button, String endpoint, String reload) {
        // Counts are taken before the click, so the wait asks for one more of each; with 0 and 5
        // counted beforehand, it waits for 1 and 6.
        int sent = api.count(endpoint);
        int loads = api.count(reload);
        // Rows are read by index at each call, so after a reload the same index can name a
        // different row.
        list.getChildAt(row).findViewById(button).performClick();
        ChallengeTest.confirm();
        Wait.until(() -> api.count(endpoint) == sent + 1 && api.count(reload) == loads + 1);
    }

    private static String text(RecyclerView list, int row, int id) {
        return ((TextView) list.getChildAt(row).findViewById(id)).getText().toString();
    }

    @Test
    public void theJoinedTabsListByStatusWithTheirActions() {
        BaseBallActivity screen = Robolectric.buildActivity(BaseBallActivity.class).setup().get();
        ViewPager pager = screen.findViewById(R.id.viewpager);
        // The first fragment of the pager's adapter holds the list of all joined games, and its
        // view is searched directly for the list.
        RecyclerView all = ((FragmentPagerAdapter) pager.getAdapter()).getItem(0).getView().findViewById(R.id.recycler_match);
        // Four rows must be bound before they are read by index; the first is unpaid and the last
        // is finished.
        Wait.until(() -> all.getChildCount() == 4);
        Wait.until(() -> api.count("appMyJoinBureau") == 5); // every tab has asked
        assertEquals("待支付", text(all, 0, R.id.tv_satus));
        assertEquals("已完成", text(all, 3, R.id.tv_satus));

        // Paying on the unpaid row asks for confirmation and then starts ToPayActivity with order
        // number o0; no request count is awaited here, so act is not used.
        all.getChildAt(0).findViewById(R.id.iv_one).performClick();
        ChallengeTest.confirm();
        Intent pay = shadowOf(screen).getNextStartedActivity();
        assertEquals(ToPayActivity.class.getName(), pay.getComponent().getClassName());
        assertEquals("o0", pay.getStringExtra("orderNum"));
        // Row 1 asks for a refund through appQuitBureau with its join id j1.
        act(all, 1, R.id.iv_one, "appQuitBureau", "appMyJoinBureau");
        assertEquals("j1", api.lastForm("appQuitBureau").get("buJoinInfoId"));
        assertEquals("退款申请成功,请注意查收", ShadowToast.getTextOfLatestToast());
        // Row 2 files a complaint, and the toast is checked after the reload.
        act(all, 2, R.id.iv_one, "appBuComplaint", "appMyJoinBureau");
        assertEquals("投诉申请已移交至客服", ShadowToast.getTextOfLatestToast());
        // Row 3, the finished one, is hidden with its join id j3.
        act(all, 3, R.id.iv_one, "appMyJoinBureauHide", "appMyJoinBureau");
        assertEquals("j3", api.lastForm("appMyJoinBureauHide").get("buJoinInfoId"));
        Wait.until(() -> all.getAdapter().getItemCount() == 4); // the reload after a row was dropped
        // After the hide, index 0 still names join j0, and its iv_two cancels the unpaid order.
        act(all, 0, R.id.iv_two, "appCancelOrder", "appMyJoinBureau");
        assertEquals("j0", api.lastForm("appCancelOrder").get("buJoinInfoId"));
        Wait.until(() -> all.getAdapter().getItemCount() == 4); // the reload after a row was dropped
        // Tapping row 2 as a whole passes its join id in the joinId extra.
        all.getChildAt(2).performClick();
        assertEquals("j2", shadowOf(screen).getNextStartedActivity().getStringExtra("joinId"));

        // The five status values, empty first, match the five list requests awaited at the start,
        // one for each tab.
        ChallengeTest.eachTabAsksForItsStatus(api, pager, "appMyJoinBureau", "status", "", "0", "1", "2", "3");
    }

    @Test
    public void theOrganisedTabListsTheUsersGamesWithTheirActions() {
        BaseBallActivity screen = Robolectric.buildActivity(BaseBallActivity.class).setup().get();
        // iv_tissue switches to the organised games, whose list is looked up inside fl_tissue.
        screen.findViewById(R.id.iv_tissue).performClick();
        RecyclerView games = screen.findViewById(R.id.fl_tissue).findViewById(R.id.recycler_match);
        Wait.until(() -> games.getChildCount() == 2);
        assertEquals("未结算", text(games, 0, R.id.tv_satus));
        // The end of the time range is shown as four digits without a colon, 2130 and 1200 here.
        assertEquals("使用日期:2020-01-01 10:00~2130", text(games, 0, R.id.tv_time));
        assertEquals("使用日期:2020-01-01 10:00~1200", text(games, 1, R.id.tv_time));
        assertEquals("已关闭", text(games, 1, R.id.tv_message));

        // Settling the first game sends its id b0 as buId and reloads the list through
        // appMyBureau.
        act(games, 0, R.id.iv_two, "appBuSettlement", "appMyBureau");
        assertEquals("b0", api.lastForm("appBuSettlement").get("buId"));
        assertEquals("已结算", ShadowToast.getTextOfLatestToast());
        // The closed second game is hidden through appMyBureauHide.
        act(games, 1, R.id.iv_one, "appMyBureauHide", "appMyBureau");
        Wait.until(() -> games.getAdapter().getItemCount() == 2); // the reload after a row was dropped
        // Cancelling uses the first row again, which is still game b0.
        act(games, 0, R.id.iv_one, "appCancelBureau", "appMyBureau");
        assertEquals("b0", api.lastForm("appCancelBureau").get("buId"));
        Wait.until(() -> games.getAdapter().getItemCount() == 2); // the reload after a row was dropped
        // After the reloads, tapping the second row starts the release detail screen with ballId
        // b2.
        games.getChildAt(1).performClick();
        Intent detail = shadowOf(screen).getNextStartedActivity();
        assertEquals(MyReleaseBallGamesDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("b2", detail.getStringExtra("ballId"));
    }
}
