/*
 * Exercises the circle feed tab of MainActivity and the screens it opens, with ApiStandIn started
 * on the api/circle replies before each test. circleTab opens the tab and waits for the feed;
 * firstPost goes on to open the first post's detail, and the last MainActivity is kept in a static
 * field so tests can read what it started. drag synthesises a short vertical gesture used both to
 * scroll the list and to pull the refresh view up or down. Assertions check what is shown and the
 * form each request carried, such as page numbers and ids.
 */
package ixrovik.qiutiaozhan.ui.fighting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.app.Fragment;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import java.io.File;
import java.io.IOException;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import ixrovik.qiutiaozhan.ApiStandIn;
import ixrovik.qiutiaozhan.MainActivity;
import ixrovik.qiutiaozhan.R;
import ixrovik.qiutiaozhan.Wait;
import ixrovik.qiutiaozhan.ui.home.CircleDetailActivity;
import ixrovik.qiutiaozhan.ui.home.CircleListActivity;
import ixrovik.qiutiaozhan.ui.home.ReleaseTopicActivity;
import ixrovik.qiutiaozhan.ui.home.MatchCircleActivity;
import ixrovik.qiutiaozhan.utils.InfoUtils;
import ixrovik.qiutiaozhan.utils.WXUtils;
import ixrovik.tools.widget.ShareDialog;

@RunWith(RobolectricTestRunner.class)
public class CircleFragmentTest {
    private ApiStandIn api;
    /**
     * Replaced on every circleTab call; firstPost and the tests read the activities started from
     * it.
     */
    private static MainActivity main;

    @Before
    public void api() throws IOException {
        api = ApiStandIn.start(new File("src/test/resources/api/circle"));
    }

    /** Opens the circle tab of MainActivity and waits for the first page of the feed. */
    static View circleTab() {
        return circleTab(2);
    }

    /**
     * Clicking rl_fighting switches MainActivity to the tab; the last CircleFragment among the
     * attached fragments supplies the view, and the wait ends once the feed shows exactly rows
     * items.
     */
    static View circleTab(int rows) {
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.rl_fighting).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        View tab = null;
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof CircleFragment) {
                tab = f.getView();
            }
        }
        RecyclerView list = tab.findViewById(R.id.recyclerView);
        Wait.until(() -> list.getChildCount() == rows);
        return tab;
    }

    /**
     * Down, two moves through the midpoint, then up, 10 ms apart at x 50; a fromY below toY on
     * screen drags upward, a pull up, and the reverse drags downward, a pull down.
     */
    public static void drag(View view, float fromY, float toY) {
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
        // Drags until the list cannot scroll further down, so the next drag lands at the end,
        // where pulling up asks for more.
        while (list.canScrollVertically(1)) {
            drag(refresh, 300, 100); // scrolls the list to its end
        }
        drag(refresh, 300, 100); // pulls up there: the next page
        // The second page adds two rows, four in all, requested as page 2.
        Wait.until(() -> list.getChildCount() == 4);
        assertEquals("2", api.lastForm("appCircleNewsList").get("page"));
    }

    private static void signIn() {
        InfoUtils.saveLoginSuccess();
        InfoUtils.saveId("1001");
        InfoUtils.savecustomerName("我");
    }

    private static void click(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Opens the first post of the feed and waits for its comments. */
    private static Activity firstPost() {
        View tab = circleTab();
        RecyclerView feed = tab.findViewById(R.id.recyclerView);
        // Tapping the first row starts CircleDetailActivity; the test builds that activity itself
        // from the captured intent.
        click(feed.getChildAt(0));
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(CircleDetailActivity.class.getName(), intent.getComponent().getClassName());
        Activity detail = Robolectric.buildActivity(CircleDetailActivity.class, intent).setup().get();
        RecyclerView list = detail.findViewById(R.id.recyclerView);
        // The list is checked for an adapter before its rows, and two laid-out rows mark the
        // comments as loaded.
        Wait.until(() -> list.getAdapter() != null && list.getChildCount() == 2);
        return detail;
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void anEmptyFeedShowsItsPlaceholderWhichOpensNothing() throws IOException {
        // Restarts on circleempty, whose feed yields one placeholder row instead of posts.
        ApiStandIn.start(new File("src/test/resources/api/circleempty"));
        View row = ((RecyclerView) circleTab(1).findViewById(R.id.recyclerView)).getChildAt(0);
        assertEquals("该用户暂时没有动态", ((TextView) row.findViewById(R.id.tv)).getText().toString());
        click(row);
        // The placeholder row must start no activity.
        assertNull(shadowOf(main).getNextStartedActivity());
    }

    @Test
    public void aPostShowsItsCommentsAndTheUserLikesAndComments() {
        signIn();
        Activity detail = firstPost();
        RecyclerView list = detail.findViewById(R.id.recyclerView);
        assertEquals("加油", text(detail, R.id.tv_content));
        assertEquals("c1", api.lastForm("appCircleCommentList").get("circleId"));

        click(detail.findViewById(R.id.ll_zan));
        // A like from 1001 raises the shown count to 4.
        Wait.until(() -> "4".equals(text(detail, R.id.tv_zan_num)));
        assertEquals("1001", api.lastForm("appCircleLikes").get("customerId"));

        click(detail.findViewById(R.id.ll_pinglun));
        // Sending with the input empty toasts and sends no request.
        click(detail.findViewById(R.id.tv_send));
        assertEquals("评论内容不能为空", ShadowToast.getTextOfLatestToast());
        assertEquals(0, api.count("appCircleComment"));

        EditText input = detail.findViewById(R.id.circleEt);
        input.setText("好球");
        shadowOf(detail).setCurrentFocus(input); // Robolectric's activity reports focus only as told
        // With text in circleEt, sending posts the comment, the count becomes 1 and the list gains
        // a third row.
        click(detail.findViewById(R.id.tv_send));
        Wait.until(() -> "1".equals(text(detail, R.id.tv_comment_num)));
        assertEquals("好球", api.lastForm("appCircleComment").get("circleComment"));
        assertEquals(3, list.getChildCount());
    }

    @Test
    public void theLikesTabPagesItsOwnListFromTheFirstPage() {
        signIn();
        Activity detail = firstPost();
        RecyclerView list = detail.findViewById(R.id.recyclerView);
        View refresh = detail.findViewById(R.id.xRefreshView);
        // Pulling up loads the comments' second page, so the comments have moved past page 1.
        drag(refresh, 300, 100); // the comments' next page
        Wait.until(() -> "2".equals(api.lastForm("appCircleCommentList").get("page")));

        // Switching to likes through rl_zan requests likes from page 1, regardless of the
        // comments' page.
        click(list.getChildAt(0).findViewById(R.id.rl_zan));
        Wait.until(() -> "王五".equals(((TextView) list.getChildAt(1).findViewById(R.id.tv_nick)).getText().toString()));
        assertEquals("1", api.lastForm("appCircleLikesList").get("page"));
        // The number of comment requests so far, to show that the pull-down below sends none.
        int comments = api.count("appCircleCommentList");
        drag(refresh, 100, 300); // pulls down on the likes: they reload, and the spinner ends
        // The first child of the refresh view is taken as its spinner; GONE means the refresh
        // finished.
        View spinner = ((ViewGroup) refresh).getChildAt(0);
        Wait.until(() -> api.count("appCircleLikesList") == 2 && spinner.getVisibility() == View.GONE);
        // Pulling down refreshed only the likes tab that was showing.
        assertEquals(comments, api.count("appCircleCommentList"));
        assertEquals("赞了这条动态", ((TextView) list.getChildAt(1).findViewById(R.id.tv_content)).getText().toString());
    }

    @Test
    public void sharingAPostThroughWeChatFindsNoWeChat() {
        signIn();
        Activity detail = firstPost();
        click(detail.findViewById(R.id.ll_share));
        // Opening share sends appCuCircleShare for c1 and shows a ShareDialog.
        Wait.until(() -> ShadowDialog.getLatestDialog() instanceof ShareDialog);
        Dialog share = ShadowDialog.getLatestDialog();
        assertEquals("c1", api.lastForm("appCuCircleShare").get("circleId"));
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true); // as a device without WeChat
        click(share.findViewById(R.id.ibtn_wechat));
        // The WeChat button must start nothing when the WeChat app is not reported installed.
        assertFalse(WXUtils.getWXAPI().isWXAppInstalled());
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    @Test
    public void aMatchInTheFeedOpensTheMatchCircleForOthers() {
        signIn();
        RecyclerView feed = circleTab().findViewById(R.id.recyclerView);
        // The match block on the second feed row opens MatchCircleActivity.
        click(feed.getChildAt(1).findViewById(R.id.rl_matchInfo_bg));
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(MatchCircleActivity.class.getName(), intent.getComponent().getClassName());
        Activity circle = Robolectric.buildActivity(MatchCircleActivity.class, intent).setup().get();
        RecyclerView list = circle.findViewById(R.id.recyclerView);
        Wait.until(() -> list.getChildCount() == 2);
        View header = list.getChildAt(0);
        // The match header spans the full list width.
        assertEquals(list.getWidth(), header.getWidth());
        assertEquals("李四", ((TextView) header.findViewById(R.id.tv_left_nick)).getText().toString());
        assertEquals("5", ((TextView) header.findViewById(R.id.tv_right_moral)).getText().toString());
        assertEquals("王五", ((TextView) list.getChildAt(1).findViewById(R.id.tv_nick)).getText().toString());
        // The posts are requested by the match id m2.
        assertEquals("m2", api.lastForm("appMatchCircleNewsList").get("matchId"));
    }

    @Test
    public void aTopicInAPostOpensTheTopicsListWhichReleasesUnderIt() {
        RecyclerView feed = circleTab().findViewById(R.id.recyclerView);
        TextView post = feed.getChildAt(0).findViewById(R.id.expandTextView);
        assertEquals("#篮球#今天打球", post.getText().toString());
        ((Spanned) post.getText()).getSpans(0, 4, ClickableSpan.class)[0].onClick(post);
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(CircleListActivity.class.getName(), intent.getComponent().getClassName());
        Activity list = Robolectric.buildActivity(CircleListActivity.class, intent).setup().get();
        RecyclerView posts = list.findViewById(R.id.recyclerView);
        Wait.until(() -> posts.getChildCount() == 2);
        assertEquals("#篮球#", ((TextView) list.findViewById(R.id.tv_title)).getText().toString());
        // The topic list is titled with the hashes and requests its posts by topicId t1.
        assertEquals("t1", api.lastForm("appCircleNewsList").get("topicId"));

        // Releasing from the topic list fills in the topic without its hashes.
        click(list.findViewById(R.id.iv_release));
        intent = shadowOf(list).getNextStartedActivity();
        Activity release = Robolectric.buildActivity(ReleaseTopicActivity.class, intent).setup().get();
        assertEquals("篮球", ((TextView) release.findViewById(R.id.tv_topic)).getText().toString());
    }
}
