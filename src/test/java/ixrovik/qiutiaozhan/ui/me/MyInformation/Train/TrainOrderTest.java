/*
 * Robolectric tests for the training-course screens. They cover the course details page with its
 * comments and package sign-up, going through the apply form to payment. They also cover the order
 * list with refund, delete, rebuy and rating, the order details page with its check-ins, and the
 * cases of the coach and of a signed-out visitor. Each test drives activities by clicks and checks
 * two things: what the screens show, and the form fields that reached each endpoint, read back
 * through api.lastForm or api.count. When a screen starts another activity, next returns the
 * started Intent, and the test builds that activity from the Intent when the flow goes on.
 */
package ixrovik.qiutiaozhan.ui.me.MyInformation.Train;

import static ixrovik.qiutiaozhan.ui.me.MyInformation.Train.MyTrainTest.click;
import static ixrovik.qiutiaozhan.ui.me.MyInformation.Train.MyTrainTest.confirm;
import static ixrovik.qiutiaozhan.ui.me.MyInformation.Train.MyTrainTest.next;
import static ixrovik.qiutiaozhan.ui.me.MyInformation.Train.MyTrainTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ListView;

import java.io.File;
import java.io.IOException;
import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import ixrovik.qiutiaozhan.ApiStandIn;
import ixrovik.qiutiaozhan.R;
import ixrovik.qiutiaozhan.Wait;
import ixrovik.qiutiaozhan.ui.home.ToPayActivity;
import ixrovik.qiutiaozhan.ui.home.UserDetailActivity;
import ixrovik.qiutiaozhan.ui.login.LoginActivity;
import ixrovik.qiutiaozhan.utils.InfoUtils;

@RunWith(RobolectricTestRunner.class)
public class TrainOrderTest {
    /**
     * Recreated before every test, so lastForm and count only see requests from the current test.
     */
    private ApiStandIn api;

    @Before
    public void api() throws IOException {
        // The user id 1001 saved below is the signed-in customer for every test except
        // theCoachCannotSignUpForHisOwnCourse, which replaces it with 2002 after this runs.
        api = ApiStandIn.start(new File("src/test/resources/api/train"));
        InfoUtils.saveLoginSuccess();
        InfoUtils.saveId("1001");
    }

    /**
     * Walks one full purchase: course s1 is opened, its comments are read, the second package is
     * picked, the apply form is validated and filled, and the join leads to ToPayActivity with the
     * returned order.
     */
    @Test
    public void aStudentReadsACourseAndItsCommentsAndSignsUpForAPackage() {
        Intent open = new Intent().putExtra("suId", "s1");
        TrainDetailsActivity details = Robolectric.buildActivity(TrainDetailsActivity.class, open).setup().get();
        View screen = details.getWindow().getDecorView();
        // The details arrive after setup, so the test waits on the course name before reading any
        // other field.
        Wait.until(() -> "斯诺克入门".equals(text(screen, R.id.tv_name)));
        assertEquals("王教练", text(screen, R.id.tv_coach_name));
        assertEquals("s1", api.lastForm("appSuDetailsInfo").get("suId"));
        WebView web = details.findViewById(R.id.train_web);
        // The page's WebView must have TrainWebFragment registered as its JavaScript interface
        // under the name App.
        assertTrue(shadowOf(web).getJavascriptInterface("App") instanceof TrainWebFragment);
        // The details tab starts selected: the comment tab's underline is hidden and the web tab's
        // underline has a background.
        assertEquals("详情 starts chosen", View.GONE, details.findViewById(R.id.v_comment).getVisibility());
        assertTrue("its line shows", details.findViewById(R.id.v_web).getBackground() != null);

        click(details, R.id.ll_comment);
        RecyclerView comments = details.findViewById(R.id.comment_recyclerview);
        // The comment list is requested with customerId 2002, the same id the coach test signs in
        // as, and it shows a single comment.
        Wait.until(() -> comments.getChildCount() == 1);
        assertEquals("2002", api.lastForm("appEvaluateList").get("customerId"));
        assertEquals("讲得很清楚", text(comments.getChildAt(0), R.id.tv_comment));
        // The avatar opens the commenter's profile, 3003, not the coach's.
        comments.getChildAt(0).findViewById(R.id.iv_pic).performClick();
        assertEquals("3003", next(details, UserDetailActivity.class).getStringExtra("customerId"));

        click(details, R.id.rl_apply);
        Dialog packages = ShadowDialog.getLatestDialog();
        ListView list = packages.findViewById(R.id.listview);
        // populateItems makes the ListView create its rows so getChildAt(1) exists; position 1 is
        // the package that the join later sends as p2.
        shadowOf(list).populateItems();
        list.performItemClick(list.getChildAt(1), 1, 1);
        packages.findViewById(R.id.tv_ok).performClick();
        Intent toApply = next(details, TrainApplyActivity.class);
        // The apply screen is built from the Intent the details page started, and it shows the
        // chosen package and its total of 300.
        TrainApplyActivity apply = Robolectric.buildActivity(TrainApplyActivity.class, toApply).setup().get();
        View form = apply.getWindow().getDecorView();
        assertEquals("十次:  10次课", text(form, R.id.tv_taocan));
        assertEquals("共计￥300元", text(form, R.id.tv_money));

        // Validation runs in order: an empty name is refused first, then the 5-digit phone 12345
        // is refused as malformed, and only the 11-digit 13800000009 passes.
        click(apply, R.id.iv_pay);
        assertEquals("请输入你的名字", ShadowToast.getTextOfLatestToast());
        ((EditText) apply.findViewById(R.id.et_name)).setText("张三");
        ((EditText) apply.findViewById(R.id.et_phone)).setText("12345");
        click(apply, R.id.iv_pay);
        assertEquals("请输入正确的手机号", ShadowToast.getTextOfLatestToast());
        ((EditText) apply.findViewById(R.id.et_phone)).setText("13800000009");
        click(apply, R.id.iv_pay);
        Wait.until(() -> "进入购买".equals(ShadowToast.getTextOfLatestToast()));
        Map<String, String> join = api.lastForm("appJoinSu");
        assertEquals("s1", join.get("suId"));
        assertEquals("p2", join.get("packageId"));
        assertEquals("张三", join.get("customerName"));
        // The payment screen gets the order number from the join response, the price 300 and the
        // forTrain flag.
        Intent toPay = next(apply, ToPayActivity.class);
        assertEquals("T2018", toPay.getStringExtra("orderNum"));
        assertEquals("300", toPay.getStringExtra("currentPrice"));
        assertTrue(toPay.getBooleanExtra("forTrain", false));
    }

    /**
     * The served order list holds three rows whose status buttons differ: row 0 offers a refund,
     * row 1 offers a rating in its second slot, and row 2 offers deletion.
     */
    @Test
    public void aStudentRefundsDeletesRatesAndRebuysHisOrders() {
        TrainOrderActivity orders = Robolectric.buildActivity(TrainOrderActivity.class).setup().get();
        RecyclerView list = orders.findViewById(R.id.course_recycler);
        Wait.until(() -> list.getChildCount() == 3);
        assertEquals("退款", text(list.getChildAt(0), R.id.tv_status));
        assertEquals("评分", text(list.getChildAt(1), R.id.tv_status2));
        assertEquals("删除订单", text(list.getChildAt(2), R.id.tv_status2));

        // A refund needs the confirm dialog and sends both the course id and the join id of row 0.
        list.getChildAt(0).findViewById(R.id.rl_status).performClick();
        confirm();
        Wait.until(() -> "退款成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("s1", api.lastForm("appQuitSubject").get("suId"));
        assertEquals("j1", api.lastForm("appQuitSubject").get("suJoinInfoId"));

        list.getChildAt(2).findViewById(R.id.rl_status2).performClick();
        confirm();
        Wait.until(() -> "删除成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("j3", api.lastForm("appDelMyJoinInfo").get("suJoinInfoId"));
        // After the delete, the list must again hold three rows before the next taps index into
        // it.
        Wait.until(() -> list.getChildCount() == 3);

        // Row 1's first button, once confirmed, reopens course s2 so it can be bought again.
        list.getChildAt(1).findViewById(R.id.rl_status).performClick();
        confirm();
        assertEquals("s2", next(orders, TrainDetailsActivity.class).getStringExtra("suId"));

        // The rating screen refuses an empty comment. The score field is never set, so the 5 sent
        // with it is the screen's own starting value.
        list.getChildAt(1).findViewById(R.id.rl_status2).performClick();
        Intent toRate = next(orders, TrainStudentAsses.class);
        TrainStudentAsses rate = Robolectric.buildActivity(TrainStudentAsses.class, toRate).setup().get();
        click(rate, R.id.iv_issue);
        assertEquals("请填写评论", ShadowToast.getTextOfLatestToast());
        ((EditText) rate.findViewById(R.id.edit_opinion)).setText("教练很耐心");
        click(rate, R.id.iv_issue);
        Wait.until(rate::isFinishing);
        Map<String, String> form = api.lastForm("appSuEvaluate");
        assertEquals("s2", form.get("suId"));
        assertEquals("j2", form.get("suJoinInfoId"));
        assertEquals("5", form.get("evaluate"));
        assertEquals("教练很耐心", form.get("evaluateMsg"));

        // A tap on the row body, not a button, opens that order's details by join id.
        list.getChildAt(0).performClick();
        assertEquals("j1", next(orders, TrainOrderDetailsActivity.class).getStringExtra("suJoinInfoId"));
    }

    /**
     * The order details show the status, 8 of 10 lessons used and two check-ins. One check-in has
     * a grade of 4 and the other has none, so it shows the no-grade text; the empty view stays
     * hidden.
     */
    @Test
    public void anOrderShowsItsLessonsAndCheckIns() {
        Intent open = new Intent().putExtra("suId", "s1").putExtra("suJoinInfoId", "j1");
        TrainOrderDetailsActivity order = Robolectric.buildActivity(TrainOrderDetailsActivity.class, open).setup().get();
        View screen = order.getWindow().getDecorView();
        Wait.until(() -> "训练中".equals(text(screen, R.id.tv_type)));
        assertEquals("课次：8/10次课", text(screen, R.id.tv_num));
        assertEquals("j1", api.lastForm("appMyJoinSuInfo").get("suJoinInfoId"));
        RecyclerView checkIns = order.findViewById(R.id.recyclerview);
        Wait.until(() -> checkIns.getChildCount() == 2);
        assertEquals("4分", text(checkIns.getChildAt(0), R.id.tv_grade));
        assertEquals("暂无评分", text(checkIns.getChildAt(1), R.id.tv_grade));
        assertEquals("2018-01-20", text(checkIns.getChildAt(1), R.id.tv_create_time));
        assertEquals(View.GONE, order.findViewById(R.id.rl_empty).getVisibility());

        click(order, R.id.rl_details);
        assertEquals("s1", next(order, TrainDetailsActivity.class).getStringExtra("suId"));
    }

    /**
     * Signed in as 2002, the apply tap shows no package list, checked across every shown dialog,
     * and starts no activity.
     */
    @Test
    public void theCoachCannotSignUpForHisOwnCourse() {
        InfoUtils.saveId("2002");
        Intent open = new Intent().putExtra("suId", "s1");
        TrainDetailsActivity details = Robolectric.buildActivity(TrainDetailsActivity.class, open).setup().get();
        Wait.until(() -> "斯诺克入门".equals(text(details.getWindow().getDecorView(), R.id.tv_name)));
        click(details, R.id.rl_apply);
        for (Dialog shown : ShadowDialog.getShownDialogs()) {
            assertNull(shown.findViewById(R.id.listview));
        }
        assertNull(shadowOf(details).getNextStartedActivity());
    }

    @Test
    public void aVisitorIsSentToLogInForTheCommentsAndTheSignUp() {
        // Emptying the user_info preferences signs the user out, so the details request carries
        // customerId 0.
        RuntimeEnvironment.getApplication().getSharedPreferences("user_info", 0).edit().clear().commit();
        Intent open = new Intent().putExtra("suId", "s1");
        TrainDetailsActivity details = Robolectric.buildActivity(TrainDetailsActivity.class, open).setup().get();
        Wait.until(() -> "斯诺克入门".equals(text(details.getWindow().getDecorView(), R.id.tv_name)));
        assertEquals("0", api.lastForm("appSuDetailsInfo").get("customerId"));
        click(details, R.id.ll_comment);
        next(details, LoginActivity.class);
        // The comment tab sends the visitor to login without requesting the comment list.
        assertEquals(0, api.count("appEvaluateList"));
        click(details, R.id.rl_apply);
        next(details, LoginActivity.class);
    }
}
