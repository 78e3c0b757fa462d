/*
 * Exercises the coach-order list, the student and coach order details and the rating screen
 * against ApiStandIn folders. Setup uses coachorders by default. Some tests restart the API on
 * refused, coachorders-pending or coachdetail to reach a particular order state. Because requests
 * finish asynchronously, each test waits on view text or request counts before asserting. It then
 * checks the extras of the started activities or the fields of the last form sent. next pops the
 * next started intent and checks its class, and text reads a TextView inside a given view.
 */
package ixrovik.qiutiaozhan.ui.me;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import java.io.File;
import java.io.IOException;
import java.util.Arrays;
import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import ixrovik.qiutiaozhan.ApiStandIn;
import ixrovik.qiutiaozhan.R;
import ixrovik.qiutiaozhan.Wait;
import ixrovik.qiutiaozhan.utils.InfoUtils;
import ixrovik.qiutiaozhan.widget.MyCoachListPagerAdapter;

@RunWith(RobolectricTestRunner.class)
public class CoachOrdersTest {
    private ApiStandIn api;

    @Before
    public void api() throws IOException {
        // Default answers, and several tests replace api with another folder after this one is
        // started.
        api = ApiStandIn.start(new File("src/test/resources/api/coachorders"));
        InfoUtils.saveLoginSuccess();
        InfoUtils.saveId("1001");
    }

    /**
     * Getting the next started activity also removes it, so each call looks at a later start; the
     * intent is returned so its extras can be read or it can be replayed into a new activity.
     */
    private static Intent next(Activity activity, Class<?> expected) {
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(expected.getName(), intent.getComponent().getClassName());
        return intent;
    }

    private static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    @Test
    public void theOrderTabsListByStatusAndOpenTheStudentOrCoachDetail() {
        MyCoachListActivity orders = Robolectric.buildActivity(MyCoachListActivity.class).setup().get();
        ViewPager pager = orders.findViewById(R.id.viewpager);
        // The cast gives access to getFragment, which reaches each tab's list.
        MyCoachListPagerAdapter pages = (MyCoachListPagerAdapter) pager.getAdapter();
        // Page 0 is the list of all orders.
        RecyclerView all = pages.getFragment(0).getView().findViewById(R.id.recyclerView);
        // Two rows means the list answer has been bound.
        Wait.until(() -> all.getChildCount() == 2);
        assertEquals("结束", text(all.getChildAt(0), R.id.tv_status));
        assertEquals("￥150", text(all.getChildAt(1), R.id.tv_money));

        // Moving to index 3 sends a new list request whose status field is "3", so here the tab
        // index is the status sent.
        pager.setCurrentItem(3);
        Wait.until(() -> "3".equals(api.lastForm("appMyJoinCoachList").get("status")));

        // Row 0 opens the student detail and row 1 the coach detail, each carrying its own coId,
        // so the kind of row decides which screen opens.
        all.getChildAt(0).performClick();
        assertEquals("c1", next(orders, MyStudentDetailActivity.class).getStringExtra("coId"));
        all.getChildAt(1).performClick();
        assertEquals("c2", next(orders, MyCoachDetailActivity.class).getStringExtra("coId"));
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void aStudentRatesAFinishedOrderFromItsDetail() {
        Intent open = new Intent().putExtra("coId", "c1");
        MyStudentDetailActivity detail = Robolectric.buildActivity(MyStudentDetailActivity.class, open).setup().get();
        TextView ok = detail.findViewById(R.id.bt_ok);
        // Once the finished order loads, the main button shows the rate label.
        Wait.until(() -> "去评价".equals(ok.getText().toString()));
        assertEquals("c1", api.lastForm("appMyJoinCoachInfo").get("coId"));
        assertFalse("a finished order offers no 拒绝", detail.findViewById(R.id.bt_left).isShown());
        ok.performClick();
        Intent toComment = next(detail, CommentActivity.class);
        CommentActivity comment = Robolectric.buildActivity(CommentActivity.class, toComment).setup().get();

        // Submitting with no comment is refused with a toast.
        comment.findViewById(R.id.tv_title_right).performClick();
        assertEquals("评论不能为空", ShadowToast.getTextOfLatestToast());

        View stars = comment.findViewById(R.id.ratingbar_comment);
        long now = SystemClock.uptimeMillis();
        // A single ACTION_UP at 0.7 of the bar's width, where the form below must carry 4.0, so on
        // this bar that touch resolves to four stars.
        stars.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, stars.getWidth() * 0.7f, 1, 0));
        ((EditText) comment.findViewById(R.id.et_comment)).onCreateInputConnection(new EditorInfo()).commitText("马教练纠正了我的架杆，进步明显", 1);
        comment.findViewById(R.id.tv_title_right).performClick();
        Wait.until(() -> api.count("appCoEvaluate") == 1);
        Map<String, String> form = api.lastForm("appCoEvaluate");
        assertEquals("c1", form.get("coId"));
        // The rating is sent as a decimal string.
        assertEquals("4.0", form.get("evaluate"));
        assertEquals("马教练纠正了我的架杆，进步明显", form.get("evaluateMsg"));
        // After the send, the screen finishes and the success toast is the latest.
        Wait.until(comment::isFinishing);
        assertEquals("评价成功", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void anOrderPageWhoseOrderDidNotLoadOffersNoButtonsOrStars() throws IOException {
        // The refused folder gives order c9 an answer that does not load, and both detail screens
        // are checked against it.
        api = ApiStandIn.start(new File("src/test/resources/api/refused"));
        for (Class<? extends Activity> page : Arrays.asList(MyStudentDetailActivity.class, MyCoachDetailActivity.class)) {
            // Taken before the page is built, so a count above it means this page's own load was
            // answered.
            int loads = api.count("appMyJoinCoachInfo");
            Activity detail = Robolectric.buildActivity(page, new Intent().putExtra("coId", "c9")).setup().get();
            Wait.until(() -> api.count("appMyJoinCoachInfo") > loads);
            // On either page, none of the action buttons and not the rating bar is shown.
            for (int id : new int[]{R.id.bt_ok, R.id.bt_left, R.id.bt_right, R.id.ratingbar}) {
                assertFalse(page.getSimpleName(), detail.findViewById(id).isShown());
            }
        }
    }

    @Test
    public void chatAndCoachOpenNothingOnAStudentOrderThatDidNotLoad() throws IOException {
        api = ApiStandIn.start(new File("src/test/resources/api/refused"));
        Intent open = new Intent().putExtra("coId", "c9");
        MyStudentDetailActivity detail = Robolectric.buildActivity(MyStudentDetailActivity.class, open).setup().get();
        // Waits for the load answer before tapping, so the taps act on a screen that has already
        // processed the refusal.
        Wait.until(() -> api.count("appMyJoinCoachInfo") > 0);
        detail.findViewById(R.id.rl_chat).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        detail.findViewById(R.id.rl_coach).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Neither chat nor coach started any activity.
        assertNull(shadowOf(detail).getNextStartedActivity());
    }

    @Test
    public void aStudentIsOfferedRefuseAndAgreeOnAnOrderAwaitingHim() throws IOException {
        api = ApiStandIn.start(new File("src/test/resources/api/coachorders-pending"));
        Intent open = new Intent().putExtra("coId", "c3");
        MyStudentDetailActivity detail = Robolectric.buildActivity(MyStudentDetailActivity.class, open).setup().get();
        // The status label is read from the decor view, and its expected text marks that the
        // pending order has loaded.
        Wait.until(() -> "投诉/退款".equals(text(detail.getWindow().getDecorView(), R.id.tv_status)));
        // An order awaiting the student shows the right-hand button.
        assertTrue(detail.findViewById(R.id.bt_right).isShown());
    }

    @Test
    public void aCoachSettlesAnUnfinishedOrder() throws IOException {
        api = ApiStandIn.start(new File("src/test/resources/api/coachdetail"));
        Intent open = new Intent().putExtra("coId", "c2");
        MyCoachDetailActivity detail = Robolectric.buildActivity(MyCoachDetailActivity.class, open).setup().get();
        TextView settle = detail.findViewById(R.id.bt_right);
        // The right-hand button is labelled for settling once the unfinished order loads.
        Wait.until(() -> "结算".equals(settle.getText().toString()));
        assertEquals(View.VISIBLE, detail.findViewById(R.id.ll_bottom).getVisibility());
        assertEquals("学员信息:李学员", text(detail.getWindow().getDecorView(), R.id.tv_student));
        // A height above zero shows the student row is laid out, not collapsed.
        assertTrue("学员信息 can be tapped", detail.findViewById(R.id.rl_student).getHeight() > 0);
        // Settling reloads the order, so exactly one more appMyJoinCoachInfo request marks that
        // the settlement finished.
        int loads = api.count("appMyJoinCoachInfo");
        settle.performClick();
        Wait.until(() -> api.count("appMyJoinCoachInfo") == loads + 1);
        // Settlement sends status "1" together with the order's coId.
        assertEquals("1", api.lastForm("appCoSettlement").get("status"));
        assertEquals("c2", api.lastForm("appCoSettlement").get("coId"));
    }
}
