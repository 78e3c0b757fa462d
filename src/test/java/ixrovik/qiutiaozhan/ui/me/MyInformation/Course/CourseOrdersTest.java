/*
 * Covers user 1001's course orders screen: the list loaded into recycler_match, its tabs, and the
 * actions that each order row offers. Rows are read by position. The first is an unpaid order b1
 * and the second a finished order b2 for course c2. Row buttons either send a request, checked
 * through api.lastForm, or start another screen, whose Intent extras are asserted. The comment
 * form and the order details page are then built from that Intent so the test can go on.
 */
package ixrovik.qiutiaozhan.ui.me.MyInformation.Course;

import static ixrovik.qiutiaozhan.ui.me.MyInformation.Course.Screen.confirm;
import static ixrovik.qiutiaozhan.ui.me.MyInformation.Course.Screen.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.TextView;

import java.io.File;
import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import ixrovik.qiutiaozhan.ApiStandIn;
import ixrovik.qiutiaozhan.R;
import ixrovik.qiutiaozhan.Wait;
import ixrovik.qiutiaozhan.ui.me.MyInformation.AllCommentActivity;
import ixrovik.qiutiaozhan.ui.me.MyInformation.CourseCommentActivity;
import ixrovik.qiutiaozhan.ui.me.MyInformation.MyCourseActivity;
import ixrovik.qiutiaozhan.ui.home.ToPayActivity;
import ixrovik.qiutiaozhan.utils.InfoUtils;

@RunWith(RobolectricTestRunner.class)
public class CourseOrdersTest {
    private ApiStandIn api;
    private Activity screen;
    /**
     * Bound to the order list in setUp, which waits for its two rows, so tests can take rows by
     * index straight away.
     */
    private RecyclerView orders;

    @Before
    public void setUp() throws Exception {
        api = ApiStandIn.start(new File("src/test/resources/api/course"));
        InfoUtils.saveLoginSuccess();
        InfoUtils.saveId("1001");
        screen = Robolectric.buildActivity(MyCourseActivity.class).setup().get();
        orders = screen.findViewById(R.id.recycler_match);
        Wait.until(() -> orders.getChildCount() == 2);
    }

    /**
     * Takes any View so it works on list rows and on a window's decor view alike.
     */
    private String text(android.view.View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    @Test
    public void theOrdersTabsListTheOrdersAndAnUnpaidOneCanBeCancelled() {
        TabLayout tabs = screen.findViewById(R.id.tablayout);
        // Five tabs, the last being the complaint and refund tab at index 4.
        assertEquals(5, tabs.getTabCount());
        assertEquals("投诉/退款", tabs.getTabAt(4).getText().toString());
        // The time cell joins the city and the start and end dates with a slash and a hyphen.
        assertEquals("北京市/2020-06-02-2020-07-02", text(orders.getChildAt(0), R.id.tv_time));
        assertEquals("待支付", text(orders.getChildAt(0), R.id.tv_satus));
        assertEquals("已完成", text(orders.getChildAt(1), R.id.tv_satus));

        // iv_two on the unpaid row cancels it after the confirm dialog; the wait polls the latest
        // toast until the success text appears, and the cancel form names the order as ceBuyInfoId
        // b1.
        tap(orders.getChildAt(0).findViewById(R.id.iv_two));
        confirm();
        Wait.until(() -> "取消成功".equals(String.valueOf(ShadowToast.getTextOfLatestToast())));
        assertEquals("b1", api.lastForm("appCancelCeOrder").get("ceBuyInfoId"));
    }

    @Test
    public void anUnpaidOrderGoesOnToPaymentAndAFinishedOneIsCommented() {
        // On the unpaid row iv_one leads to payment, with the order number and a forCourse flag
        // set to true in the extras.
        tap(orders.getChildAt(0).findViewById(R.id.iv_one));
        Intent pay = shadowOf(screen).getNextStartedActivity();
        assertEquals(ToPayActivity.class.getName(), pay.getComponent().getClassName());
        assertEquals("N001", pay.getStringExtra("orderNum"));
        assertTrue(pay.getBooleanExtra("forCourse", false));

        // On the finished row the same iv_one button opens the comment form instead, carrying the
        // order id and the coach's id 3003 as reCustomerId.
        tap(orders.getChildAt(1).findViewById(R.id.iv_one));
        Intent comment = shadowOf(screen).getNextStartedActivity();
        assertEquals(CourseCommentActivity.class.getName(), comment.getComponent().getClassName());
        assertEquals("b2", comment.getStringExtra("ceBuyInfoId"));
        assertEquals("3003", comment.getStringExtra("reCustomerId"));

        // The form is built from the started Intent so it gets those extras; the course name is
        // read through the decor view because the helper takes a View.
        Activity form = Robolectric.buildActivity(CourseCommentActivity.class, comment).setup().get();
        assertEquals("羽毛球入门", text(form.getWindow().getDecorView(), R.id.tv_name));
        ((EditText) form.findViewById(R.id.edit_comment)).setText(" 教练很耐心 ");
        // The typed comment has a space at each end, and the sent ceComment is expected without
        // them.
        tap(form.findViewById(R.id.tv_title_right));
        // Waiting on isFinishing means the form closed after the send.
        Wait.until(form::isFinishing);
        Map<String, String> sent = api.lastForm("appCourseComment");
        assertEquals("教练很耐心", sent.get("ceComment"));
        assertEquals("b2", sent.get("ceBuyInfoId"));
        assertEquals("c2", sent.get("ceId"));
        // commCustomerId is the id saved in setUp, and ceId c2 is expected even though only the
        // order id and the coach id were asserted among the extras.
        assertEquals("1001", sent.get("commCustomerId"));
        assertEquals("评价成功", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aRefusedCommentKeepsTheFormOpen() throws Exception {
        tap(orders.getChildAt(1).findViewById(R.id.iv_one));
        Activity form = Robolectric.buildActivity(CourseCommentActivity.class, shadowOf(screen).getNextStartedActivity()).setup().get();
        // The returned object is not kept; the test expects the comment sent after this start to
        // get the failure toast while the form stays open.
        ApiStandIn.start(new File("src/test/resources/api/course-refused"));
        tap(form.findViewById(R.id.tv_title_right));
        Wait.until(() -> "评价失败".equals(String.valueOf(ShadowToast.getTextOfLatestToast())));
        assertFalse(form.isFinishing());
    }

    @Test
    public void allTheCommentsOfACourseAreListed() {
        // Built directly with ceId c2; the list request must carry that ceId, and the first row
        // shows the commenter's name.
        Activity all = Robolectric.buildActivity(AllCommentActivity.class, new Intent().putExtra("ceId", "c2")).setup().get();
        RecyclerView comments = all.findViewById(R.id.recyclerView);
        Wait.until(() -> comments.getChildCount() == 2);
        assertEquals("c2", api.lastForm("appCourseCommentList").get("ceId"));
        assertEquals("小明", text(comments.getChildAt(0), R.id.tv_comment_name));
    }

    @Test
    public void anOrderOpensItsDetails() {
        // Tapping the row itself, not one of its buttons, opens the order details; the started
        // Intent is passed straight to CourseOrderDtActivity.
        tap(orders.getChildAt(0));
        Intent open = shadowOf(screen).getNextStartedActivity();
        Activity details = Robolectric.buildActivity(CourseOrderDtActivity.class, open).setup().get();
        RecyclerView steps = details.findViewById(R.id.recyclerView);
        // One progress row is expected, and the details request must carry the order id b1.
        Wait.until(() -> steps.getChildCount() == 1);
        assertEquals("b1", api.lastForm("appMyBuyCourseDetailsInfo").get("ceBuyInfoId"));
        assertEquals("待支付", text(details.getWindow().getDecorView(), R.id.tv_status));
        // The start time here includes hours and minutes, unlike the dates in the list row.
        assertEquals("开课时间：2020-06-02 08:00至2020-07-02 08:00", text(details.getWindow().getDecorView(), R.id.tv_starting_time));
        // Only the ending of the description is compared, so the text before it is not checked.
        assertTrue(text(details.getWindow().getDecorView(), R.id.tv_describe).endsWith("后订单将自动关闭"));
        assertEquals("报名时间:2020-05-20 09:30:00", text(steps.getChildAt(0), R.id.tv_time));

        tap(details.findViewById(R.id.bt_pay));
        Intent pay = shadowOf(details).getNextStartedActivity();
        assertEquals(ToPayActivity.class.getName(), pay.getComponent().getClassName());
        // currentPrice is passed as "600" with no decimal part, unlike the 600.0 totals on the
        // apply screens.
        assertEquals("600", pay.getStringExtra("currentPrice"));
    }
}
