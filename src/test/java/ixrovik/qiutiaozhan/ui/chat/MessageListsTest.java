/*
 * Drives the system-message, comment and fight-message list screens against replies from the chat
 * folder, signed in as user 1001. Each test waits for the first asynchronous load to fill one row,
 * then drags the refresh view down and waits for its header to hide. The system and comment tests
 * then delete through the title's right button. pullDown and refreshing work through the shared
 * xRefreshView id, and list and text read rows by index from the shared recyclerView id.
 */
package ixrovik.qiutiaozhan.ui.chat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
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
import ixrovik.qiutiaozhan.utils.InfoUtils;

/** The system-message, comment and fight-message screens the chat tab opens. */
@RunWith(RobolectricTestRunner.class)
public class MessageListsTest {
    /**
     * Recreated before each test; count and lastForm show what each screen sent.
     */
    private ApiStandIn api;

    @Before
    public void signedIn() throws IOException {
        api = ApiStandIn.start(new File("src/test/resources/api/chat"));
        InfoUtils.saveLoginSuccess();
        InfoUtils.saveId("1001");
    }

    /**
     * A press at y 10, then five moves 80 px and 50 ms apart, then a release at y 410 make a 400
     * px downward drag, which the tests expect to start a refresh.
     */
    private static void pullDown(Activity activity) {
        View view = activity.findViewById(R.id.xRefreshView);
        long t = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10, 10, 0));
        for (int i = 1; i <= 5; i++) {
            view.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 50, MotionEvent.ACTION_MOVE, 10, 10 + i * 80, 0));
        }
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 300, MotionEvent.ACTION_UP, 10, 410, 0));
    }

    /** The refresh header shows until the screen has its reply. */
    private static boolean refreshing(Activity activity) {
        // Reads the visibility of child 0 of the refresh view, which the tests treat as the
        // header.
        return ((ViewGroup) activity.findViewById(R.id.xRefreshView)).getChildAt(0).getVisibility() == View.VISIBLE;
    }

    private static RecyclerView list(Activity activity) {
        return activity.findViewById(R.id.recyclerView);
    }

    private static String text(Activity activity, int row, int id) {
        return ((TextView) list(activity).getChildAt(row).findViewById(id)).getText().toString();
    }

    @Test
    public void systemMessagesAreListedRefreshedAndDeleted() {
        Activity screen = Robolectric.buildActivity(SystemMessageActivity.class).setup().get();
        // The first load is asynchronous, so the test polls for the single row before reading it.
        Wait.until(() -> list(screen).getChildCount() == 1);
        assertEquals("欢迎来到球跳站", text(screen, 0, R.id.tv_content));
        assertEquals("2017-05-01 10:20:30", text(screen, 0, R.id.chat_time));
        assertTrue(list(screen).getChildAt(0).findViewById(R.id.chat_time).isShown());
        assertEquals("1001", api.lastForm("appSysMessageList").get("customerId"));

        pullDown(screen);
        // The header must be showing right after the drag, before the reply has been handled.
        assertTrue(refreshing(screen));
        Wait.until(() -> !refreshing(screen));
        // Two requests, the first load plus the refresh, and page "1" means the refresh reloads
        // the first page instead of appending.
        assertEquals(2, api.count("appSysMessageList"));
        assertEquals("1", api.lastForm("appSysMessageList").get("page"));
        assertEquals(1, list(screen).getChildCount());

        // The system screen deletes on this click alone, while the comment screen below first asks
        // for a confirmation.
        screen.findViewById(R.id.iv_title_right).performClick();
        Wait.until(() -> list(screen).getChildCount() == 0);
        assertEquals("1001", api.lastForm("appDelSysMessageList").get("customerId"));
        assertEquals("删除成功", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void commentsOnMeAreListedRefreshedAndDeletedAfterConfirming() {
        Activity screen = Robolectric.buildActivity(CommentOnMeActivity.class).setup().get();
        Wait.until(() -> list(screen).getChildCount() == 1);
        assertEquals("小红", text(screen, 0, R.id.tv_nick));
        assertEquals("好球", text(screen, 0, R.id.tv_content));

        pullDown(screen);
        assertTrue(refreshing(screen));
        Wait.until(() -> !refreshing(screen));
        assertEquals(2, api.count("appRelatedMessageList"));
        assertEquals(1, list(screen).getChildCount());

        screen.findViewById(R.id.iv_title_right).performClick();
        // Nothing is sent until the SweetAlert dialog's confirm button is tapped.
        assertEquals(0, api.count("appDelRelated"));
        ShadowDialog.getLatestDialog().findViewById(cn.pedant.SweetAlert.R.id.confirm_button).performClick();
        Wait.until(() -> list(screen).getChildCount() == 0);
        // The delete request for comments carries no relatedId field, so it is not tied to one
        // row.
        assertFalse(api.lastForm("appDelRelated").containsKey("relatedId"));
    }

    @Test
    public void fightMessagesAreListedAndRefreshed() {
        Activity screen = Robolectric.buildActivity(WarListMessageActivity.class).setup().get();
        Wait.until(() -> list(screen).getChildCount() == 1);
        assertEquals("周六约球", text(screen, 0, R.id.tv_title));
        assertEquals("小刚", text(screen, 0, R.id.tv_nick));
        // The rate matches 3 wins out of 4 games, written with two decimals as 75.00%.
        assertEquals("总场数： 4  胜数： 3  胜率：  75.00%", text(screen, 0, R.id.tv_describe));

        pullDown(screen);
        assertTrue(refreshing(screen));
        Wait.until(() -> !refreshing(screen));
        assertEquals(2, api.count("appInvitedMessageList"));
        assertEquals(1, list(screen).getChildCount());
        assertEquals("1", api.lastForm("appInvitedMessageList").get("page"));
    }
}
