/*
 * Robolectric tests for the personal pages: level and experience bar, experience records, match
 * totals, fans, followed users, and the user's own feed with delete and share. Each test signs in
 * as 1001 against ApiStandIn on the mine directory, opens one activity and waits for its data
 * before asserting. The helpers share one pattern: click performs the click and then idles the
 * main looper so work posted by the click runs, and image reads the resource id an ImageView's
 * drawable was loaded from so icons can be compared with R.mipmap ids.
 */
package ixrovik.qiutiaozhan.ui.me;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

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
import ixrovik.qiutiaozhan.adapter.UserView;
import ixrovik.qiutiaozhan.ui.home.UserDetailActivity;
import ixrovik.qiutiaozhan.ui.me.MyInformation.AttentionActivity;
import ixrovik.qiutiaozhan.ui.me.MyInformation.FeedActivity;
import ixrovik.qiutiaozhan.ui.me.MyInformation.IntotalActivity;
import ixrovik.qiutiaozhan.ui.me.MyInformation.MyFansActivity;
import ixrovik.qiutiaozhan.ui.me.MyInformation.MyLevleActivity;
import ixrovik.qiutiaozhan.ui.me.MyInformation.RankActivity;
import ixrovik.qiutiaozhan.utils.InfoUtils;
import ixrovik.tools.widget.ShareDialog;

@RunWith(RobolectricTestRunner.class)
public class MyPagesTest {
    private ApiStandIn api;

    @Before
    public void signedIn() throws IOException {
        api = ApiStandIn.start(new File("src/test/resources/api/mine"));
        InfoUtils.saveLoginSuccess();
        InfoUtils.saveId("1001");
    }

    private static String text(View v, int id) {
        return ((TextView) v.findViewById(id)).getText().toString();
    }

    private static void click(View v) {
        v.performClick();
        // Idling runs the main-looper tasks posted by the click, so their view changes are visible
        // to the next assertion.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static int image(View row, int id) {
        // getCreatedFromResId gives the resource the drawable was created from; a drawable not
        // loaded from a resource gives no matching id.
        return shadowOf(((ImageView) row.findViewById(id)).getDrawable()).getCreatedFromResId();
    }

    private static RecyclerView list(Activity a, int id) {
        RecyclerView list = a.findViewById(id);
        // This returns as soon as one row exists; callers check the exact count themselves.
        Wait.until(() -> list.getChildCount() > 0);
        return list;
    }

    @Test
    public void theLevelShowsTheExperienceBar() {
        // The bar and the text agree: max 500 minus progress 380 leaves the 120 shown as still
        // needed for level 5.
        Activity level = Robolectric.buildActivity(MyLevleActivity.class).setup().get();
        View root = level.getWindow().getDecorView();
        Wait.until(() -> "LV.5".equals(text(root, R.id.tv_level)));
        assertEquals("距离升级还差：120", text(root, R.id.tv_integar));
        UserView bar = level.findViewById(R.id.uv);
        assertEquals(500f, bar.max, 0);
        assertEquals(380f, bar.progress, 0);

    }

    @Test
    public void theExperienceRecordsAreListed() {
        Activity rank = Robolectric.buildActivity(RankActivity.class).setup().get();
        ListView records = rank.findViewById(R.id.list_rank);
        // The adapter is set only once the records load. getView(1) builds the second row
        // directly, so no layout pass is needed.
        Wait.until(() -> records.getAdapter() != null);
        ListAdapter adapter = records.getAdapter();
        assertEquals(2, adapter.getCount());
        View row = adapter.getView(1, null, records);
        assertEquals("每日登录 +1", text(row, R.id.tv_myrank_content));
        assertEquals("2026-12-02", text(row, R.id.tv_myrank_time));
    }

    @Test
    public void theTotalsShowGamesWinsAndLosses() {
        Activity totals = Robolectric.buildActivity(IntotalActivity.class).setup().get();
        View root = totals.getWindow().getDecorView();
        Wait.until(() -> "12".equals(text(root, R.id.tv_num)));
        assertEquals("7", text(root, R.id.tv_win));
        assertEquals("5", text(root, R.id.tv_lose));
        assertEquals("1001", api.lastForm("appMatchStatistics").get("customerId"));
    }

    @Test
    public void fansAreListedFollowedBackAndOpened() {
        // Two fans are listed, so the empty hint is hidden. The second fan is not followed back,
        // shown by the nullattention icon, and the first carries the coach badge.
        Activity fans = Robolectric.buildActivity(MyFansActivity.class).setup().get();
        RecyclerView rows = list(fans, R.id.recyclerview);
        assertEquals(2, rows.getChildCount());
        assertEquals(View.GONE, fans.findViewById(R.id.tv).getVisibility());
        View second = rows.getChildAt(1);
        assertEquals("小红", text(second, R.id.tv_attention_name));
        assertEquals(R.mipmap.nullattention, image(second, R.id.iv_attentionpic));
        assertEquals(R.mipmap.iv_coach_attestation_bg, image(rows.getChildAt(0), R.id.iv_attestation));

        click(second.findViewById(R.id.iv_attentionpic));
        // Following back must both send one appCustomerFans request for 2002 and switch that row's
        // icon to attention, so the wait checks both.
        Wait.until(() -> api.count("appCustomerFans") == 1 && image(rows.getChildAt(1), R.id.iv_attentionpic) == R.mipmap.attention);
        assertEquals("2002", api.lastForm("appCustomerFans").get("reCustomerId"));

        // A tap on the row itself, not the icon, opens the fan's profile.
        click(rows.getChildAt(1));
        Intent detail = shadowOf(fans).getNextStartedActivity();
        assertEquals(UserDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("2002", detail.getStringExtra("customerId"));
    }

    @Test
    public void followedUsersAreListedAndEachUnfollowed() {
        // The first followed user carries the name badge and the followed icon.
        Activity attention = Robolectric.buildActivity(AttentionActivity.class).setup().get();
        RecyclerView rows = list(attention, R.id.recyclerview);
        View row = rows.getChildAt(0);
        assertEquals("老李", text(row, R.id.tv_attention_name));
        assertEquals(R.mipmap.iv_name_attestation_bg, image(row, R.id.iv_attestation));
        assertEquals(R.mipmap.attention, image(row, R.id.iv_attentionpic));

        click(row.findViewById(R.id.iv_attentionpic));
        Wait.until(() -> image(rows.getChildAt(0), R.id.iv_attentionpic) == R.mipmap.nullattention);
        assertEquals("3001", api.lastForm("appCustomerFans").get("reCustomerId"));
        // each row keeps its own state: unfollowing a second user shows it unfollowed too
        click(rows.getChildAt(1).findViewById(R.id.iv_attentionpic));
        View progress = attention.findViewById(R.id.progress);
        // The second unfollow is checked only after its request, the second one in total, has been
        // sent and the progress view is hidden again, so the icon is read after the response.
        Wait.until(() -> api.count("appCustomerFans") == 2 && progress.getVisibility() == View.GONE);
        assertEquals(R.mipmap.nullattention, image(rows.getChildAt(1), R.id.iv_attentionpic));
    }

    @Test
    public void theOwnFeedIsListedAPostDeletedAndAnotherShared() {
        // The feed request uses the signed-in id as friendId, so it lists the user's own posts.
        Activity feed = Robolectric.buildActivity(FeedActivity.class).setup().get();
        RecyclerView rows = list(feed, R.id.recycler_feed);
        assertEquals(2, rows.getChildCount());
        assertEquals("1001", api.lastForm("appCircleNewsList").get("friendId"));
        assertEquals("今天赢球了", text(rows.getChildAt(0), R.id.expandTextView));

        click(rows.getChildAt(0).findViewById(R.id.ll_feed_delete));
        // Deleting needs the SweetAlert confirm. It sends circleId 9 for the first post and
        // removes that row, leaving the post with circleId 8 at the top.
        ShadowDialog.getLatestDialog().findViewById(cn.pedant.SweetAlert.R.id.confirm_button).performClick();
        Wait.until(() -> rows.getChildCount() == 1);
        assertEquals("9", api.lastForm("appDelCircle").get("circleId"));
        assertEquals("删除成功", ShadowToast.getTextOfLatestToast());
        assertEquals("周末约球", text(rows.getChildAt(0), R.id.expandTextView));

        click(rows.getChildAt(0).findViewById(R.id.ll_feed_fenxiang));
        // Sharing records the share for the post and then opens the ShareDialog; the test waits
        // for the dialog because it appears after the request.
        Wait.until(() -> ShadowDialog.getLatestDialog() instanceof ShareDialog);
        assertEquals("8", api.lastForm("appCuCircleShare").get("circleId"));
        assertEquals("微信朋友圈", text(ShadowDialog.getLatestDialog().getWindow().getDecorView(), R.id.tv_1));
    }
}
