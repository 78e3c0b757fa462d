/*
 * Exercises the coach screens against ApiStandIn started on the coach resource directory. It
 * covers the paged, searchable coach list and the two coach pages, CoachDetailActivity2 and
 * CoachInfoActivity, each checked for follow and unfollow, the share dialog and the jump to chat.
 * Each test builds its activity with Robolectric, waits for the asynchronous loads through
 * Wait.until, then clicks views and inspects the intents started and the forms sent. The @After
 * idle and the explicit idles between clicks keep consecutive clicks on one screen from being
 * dropped. pullUp is package-visible so PlayerTest can page its search list the same way.
 */
package ixrovik.qiutiaozhan.ui.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.Field;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import ixrovik.qiutiaozhan.ApiStandIn;
import ixrovik.qiutiaozhan.R;
import ixrovik.qiutiaozhan.Wait;
import ixrovik.qiutiaozhan.ui.chat.ChatActivity;
import ixrovik.qiutiaozhan.ui.login.LoginActivity;
import ixrovik.qiutiaozhan.utils.InfoUtils;
import ixrovik.qiutiaozhan.utils.WXUtils;
import ixrovik.tools.widget.ShareDialog;

@RunWith(RobolectricTestRunner.class)
public class CoachTest {
    /**
     * Recreated before each test; lastForm and count read back the requests the screens made.
     */
    private ApiStandIn api;

    /** Lets Butterknife's click debounce re-arm: its flag is static and outlives this test's looper. */
    @After
    public void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Before
    public void api() throws IOException {
        api = ApiStandIn.start(new File("src/test/resources/api/coach"));
    }

    private static void signIn() {
        // Stores the signed-in flag and user id 1001, which the follow request sends as
        // customerId.
        InfoUtils.saveLoginSuccess();
        InfoUtils.saveId("1001");
    }

    /** A finger drags the list up from its middle and lets go. */
    static void pullUp(View list) {
        long t = SystemClock.uptimeMillis();
        // The gesture starts at the centre so it lands inside the list whatever its size.
        float x = list.getWidth() / 2f, y = list.getHeight() / 2f;
        list.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        // Ten moves, spaced 10 ms and 20 px apart. At i = 10 the finger is 200 px above the start,
        // 100 ms in.
        for (int i = 1; i <= 10; i++) {
            list.dispatchTouchEvent(MotionEvent.obtain(t, t + 10 * i, MotionEvent.ACTION_MOVE, x, y - 20 * i, 0));
        }
        // Lifting at 110 ms and 200 px up ends the drag, and the refresh view then loads the next
        // page, which the tests wait for.
        list.dispatchTouchEvent(MotionEvent.obtain(t, t + 110, MotionEvent.ACTION_UP, x, y - 200, 0));
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    @Test
    public void theCoachListPagesSearchesFromTheFirstPageAndOpensACoach() {
        Activity list = Robolectric.buildActivity(CoachListActivity.class).setup().get();
        RecyclerView coaches = list.findViewById(R.id.recyclerView);
        // The first page holds two coaches.
        Wait.until(() -> coaches.getChildCount() == 2);
        assertEquals("张教练", text(coaches.getChildAt(0), R.id.tv_name));

        pullUp(list.findViewById(R.id.xRefreshView));
        // The second page adds two more rows, and its request carries page 2.
        Wait.until(() -> coaches.getChildCount() == 4);
        assertEquals("2", api.lastForm("appCoachList").get("page"));

        ((EditText) list.findViewById(R.id.et_search)).setText("张");
        // A new keyword replaces the list rather than appending to it. The request restarts at
        // page 1, and only the two matching rows remain.
        Wait.until(() -> coaches.getChildCount() == 2);
        assertEquals("张", api.lastForm("appCoachList").get("customerName"));
        assertEquals("1", api.lastForm("appCoachList").get("page"));

        coaches.getChildAt(0).performClick();
        Intent detail = shadowOf(list).getNextStartedActivity();
        assertEquals(CoachDetailActivity2.class.getName(), detail.getComponent().getClassName());
        // The coach's id reaches the detail screen as friendId.
        assertEquals("21", detail.getStringExtra("friendId"));
    }

    @Test
    public void theCoachDetailFollowsUnfollowsSharesAndChats() {
        Intent intent = new Intent().putExtra("friendId", "21");
        Activity detail = Robolectric.buildActivity(CoachDetailActivity2.class, intent).setup().get();
        TextView follow = detail.findViewById(R.id.bt_attention);
        // The follow button's text is set once the coach's details load, so it marks the page as
        // ready.
        Wait.until(() -> "+关注".equals(follow.getText().toString()));
        assertEquals("张教练", text(detail.getWindow().getDecorView(), R.id.tv_name));
        RecyclerView rows = detail.findViewById(R.id.recyclerView);
        Wait.until(() -> rows.getChildCount() == 2);
        assertEquals("走位训练", text(rows.getChildAt(1), R.id.tv_title));
        // The header row spans the full width of the list.
        assertEquals(rows.getWidth(), rows.getChildAt(0).getWidth()); // the header, with +关注 inside it
        assertEquals("主题训练 starts chosen", 0xff2ba1fe, ((TextView) detail.findViewById(R.id.tv_theme)).getCurrentTextColor());
        assertTrue("by its line too", detail.findViewById(R.id.view_theme).getBackground() instanceof ColorDrawable);

        // The user is not yet signed in, so following opens LoginActivity instead of sending a
        // request.
        follow.performClick();
        assertEquals(LoginActivity.class.getName(), shadowOf(detail).getNextStartedActivity().getComponent().getClassName());

        signIn();
        follow.performClick();
        // Following flips the text to 已关注 and sends the signed-in id as customerId and the coach's
        // id as reCustomerId. A second click flips it back.
        Wait.until(() -> "已关注".equals(follow.getText().toString()));
        assertEquals("1001", api.lastForm("appCustomerFans").get("customerId"));
        assertEquals("21", api.lastForm("appCustomerFans").get("reCustomerId"));
        follow.performClick();
        Wait.until(() -> "+关注".equals(follow.getText().toString()));

        detail.findViewById(R.id.iv_title_right).performClick();
        Dialog share = ShadowDialog.getLatestDialog();
        assertTrue(share instanceof ShareDialog && share.isShowing());
        assertEquals("微信好友", text(share.getWindow().getDecorView(), R.id.tv_2));
        // Clicking the WeChat target must not throw, even with no WeChat app present.
        share.findViewById(R.id.ibtn_wechat).performClick();

        detail.findViewById(R.id.rl_chat).performClick();
        Intent chat = shadowOf(detail).getNextStartedActivity();
        assertEquals(ChatActivity.class.getName(), chat.getComponent().getClassName());
        // Chat is keyed by the coach's id as username, and the coach's nickname is passed along.
        assertEquals("21", chat.getStringExtra("username"));
        assertEquals("老张", chat.getStringExtra("nickName"));
    }

    @Test
    public void theCoachInfoFollowsUnfollowsSharesAndChats() throws Exception {
        signIn();
        // A fresh start: no screen has registered WeChat yet.
        Field wechat = WXUtils.class.getDeclaredField("createWXAPI");
        wechat.setAccessible(true);
        wechat.set(null, null);
        Intent intent = new Intent().putExtra("customerId", "21");
        Activity info = Robolectric.buildActivity(CoachInfoActivity.class, intent).setup().get();
        TextView follow = info.findViewById(R.id.tv_attention);
        Wait.until(() -> "+关注".equals(follow.getText().toString()));
        assertEquals("老张", text(info.getWindow().getDecorView(), R.id.tv_name));
        // The customerId extra is sent to appCoachDetails as friendId.
        assertEquals("21", api.lastForm("appCoachDetails").get("friendId"));

        follow.performClick();
        Wait.until(() -> "已关注".equals(follow.getText().toString()));
        // Idling between clicks lets the debounce re-arm; without it, the second click would be
        // ignored.
        shadowOf(Looper.getMainLooper()).idle();
        follow.performClick();
        Wait.until(() -> "+关注".equals(follow.getText().toString()));
        // One request each for follow and unfollow.
        assertEquals(2, api.count("appCustomerFans"));

        shadowOf(Looper.getMainLooper()).idle();
        info.findViewById(R.id.iv_title_right).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.ibtn_wechat).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        info.findViewById(R.id.rl_chat).performClick();
        Intent chat = shadowOf(info).getNextStartedActivity();
        assertEquals(ChatActivity.class.getName(), chat.getComponent().getClassName());
        assertEquals("21", chat.getStringExtra("username"));
    }
}
