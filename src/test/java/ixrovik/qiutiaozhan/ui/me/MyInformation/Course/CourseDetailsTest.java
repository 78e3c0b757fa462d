/*
 * Drives the course pages under Robolectric as a logged-in user 1001, starting from a
 * CourseDetailsActivity for course c1 that setUp builds. Each test taps through the screens the
 * details page starts. The follow helper checks each started Intent's class and builds that
 * activity from it. Tests assert what the screens show and which requests reach api, read per
 * endpoint through count and lastForm. Some tests call ApiStandIn.start on another resource
 * directory partway through and assign the result to api, so later counts are read from the newly
 * started one. Screen.tap idles the main looper after each click, so posted work runs before the
 * next assertion.
 */
package ixrovik.qiutiaozhan.ui.me.MyInformation.Course;

import static ixrovik.qiutiaozhan.ui.me.MyInformation.Course.Screen.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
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
import ixrovik.qiutiaozhan.ui.home.ToPayActivity;
import ixrovik.qiutiaozhan.ui.me.CourseDetailsActivity;
import ixrovik.qiutiaozhan.ui.me.MyInformation.AllCommentActivity;
import ixrovik.qiutiaozhan.ui.me.MyInformation.ApplyCourseActivity;
import ixrovik.qiutiaozhan.utils.InfoUtils;
import ixrovik.qiutiaozhan.utils.WXUtils;

@RunWith(RobolectricTestRunner.class)
public class CourseDetailsTest {
    /**
     * Reassigned by tests that start a second ApiStandIn, so any count read after that point comes
     * from the new object.
     */
    private ApiStandIn api;
    /**
     * The details screen for course c1, fully set up before any test runs; tests start the other
     * screens from it.
     */
    private Activity details;

    @Before
    public void setUp() throws Exception {
        // The login flag and user id are saved before the activity is built, so the screens see
        // user 1001; the coach test overrides the id only after this point, before applying.
        api = ApiStandIn.start(new File("src/test/resources/api/course"));
        InfoUtils.saveLoginSuccess();
        InfoUtils.saveId("1001");
        details = Robolectric.buildActivity(CourseDetailsActivity.class, new Intent().putExtra("ceId", "c1")).setup().get();
        // Setup waits until exactly one details request has been counted and the title shows the
        // course, so every test starts from a loaded page.
        Wait.until(() -> api.count("appCourseDetails") == 1 && text(details, R.id.tv_dt_title).equals("暑期篮球训练营"));
    }

    /**
     * Casts the found view to TextView, so an id that is missing or that belongs to another kind
     * of widget throws instead of giving a blank.
     */
    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /**
     * getNextStartedActivity removes the Intent from the shadow's queue, so each started screen
     * can be followed only once; if nothing was started, next is null and the getComponent call
     * throws.
     */
    private Activity follow(Activity from, Class<?> expected) {
        Intent next = shadowOf(from).getNextStartedActivity();
        assertEquals(expected.getName(), next.getComponent().getClassName());
        // The checked Intent is passed on so the new activity receives the same extras, and setup
        // takes it through create, start and resume.
        return Robolectric.buildActivity(expected.asSubclass(Activity.class), next).setup().get();
    }

    @Test
    public void theDetailsShowTheCourse() {
        // These texts come from the course response loaded in setUp; the deadline label below is
        // expected with nothing after its colon.
        assertEquals("开课时间：2099-06-02至2099-07-02", text(details, R.id.tv_dt_time));
        assertEquals("训练周期    3个月", text(details, R.id.tv_dt_cycle));
        assertEquals("教练很耐心", text(details, R.id.tv_comment_content));
        assertEquals("报名截止：", text(details, R.id.tv_jiezhi));
        // the page that a WeChat share opens
        assertEquals("http://www.share.example/Coursesharing/index.html?ceId=c1", ((CourseDetailsActivity) details).share);
    }

    @Test
    public void applyingPicksAQuantityAndTheWeChatPaymentLeavesTheOrderUnpaid() {
        tap(details.findViewById(R.id.iv_apply));
        Activity apply = follow(details, ApplyCourseActivity.class);
        Wait.until(() -> text(apply, R.id.tv_course_name).equals("暑期篮球训练营"));
        ViewGroup counter = apply.findViewById(R.id.counter);
        // One tap on the counter's third child raises the quantity to the 2 that is later sent as
        // buyNum, and the total reads 600.0, which fits 300.0 per place.
        tap(counter.getChildAt(2));
        assertEquals("600.0", text(apply, R.id.tv_money));

        // Paying while the name field is empty shows the name prompt toast; the order is sent only
        // after all three fields are filled.
        tap(apply.findViewById(R.id.iv_pay));
        assertEquals("请填写您的名字", ShadowToast.getTextOfLatestToast());
        ((EditText) apply.findViewById(R.id.etname)).setText("王芳");
        ((EditText) apply.findViewById(R.id.etcarid)).setText("110101200001010011");
        ((EditText) apply.findViewById(R.id.etphone)).setText("13800000000");
        tap(apply.findViewById(R.id.iv_pay));
        // peekNextStartedActivity leaves the Intent queued, so follow can still take it below;
        // waiting for it gives the order request time to go out before its form is read.
        Wait.until(() -> shadowOf(apply).peekNextStartedActivity() != null);
        // lastForm gives the fields of the latest order request: quantity 2, the typed name and id
        // card, and the same 600.0 total shown on screen.
        Map<String, String> order = api.lastForm("appBuyCourse");
        assertEquals("2", order.get("buyNum"));
        assertEquals("王芳", order.get("buyName"));
        assertEquals("110101200001010011", order.get("idCard"));
        assertEquals("600.0", order.get("totalMoney"));

        Activity pay = follow(apply, ToPayActivity.class);
        assertEquals("600.0", text(pay, R.id.tv_money));
        // WeChat is chosen before paying, and the test expects one appCoursePay request while the
        // balance endpoint stays at zero requests.
        tap(pay.findViewById(R.id.rl_wechat));
        tap(pay.findViewById(R.id.bt_to_pay));
        Wait.until(() -> api.count("appCoursePay") == 1);
        // N009 appears nowhere in what is typed here; the test expects the pay request to carry it
        // along with the 600.0 price.
        assertEquals("N009", api.lastForm("appCoursePay").get("orderNum"));
        assertEquals("600.0", api.lastForm("appCoursePay").get("currentPrice"));
        // Under Robolectric the WeChat client is not reported as installed, and the test expects
        // the pay screen to stay open with the order left unpaid.
        assertFalse(WXUtils.getWXAPI().isWXAppInstalled());
        assertFalse(pay.isFinishing());
        assertEquals(0, api.count("appCeBalancePay"));
    }

    @Test
    public void anOrderTheServerRefusesOpensNoPayment() throws Exception {
        tap(details.findViewById(R.id.iv_apply));
        Activity apply = follow(details, ApplyCourseActivity.class);
        Wait.until(() -> text(apply, R.id.tv_course_name).equals("暑期篮球训练营"));
        // The new start is assigned to api before the order is sent, so the buy request below is
        // counted on it and the wait expects exactly one.
        api = ApiStandIn.start(new File("src/test/resources/api/course-soldout"));
        ((EditText) apply.findViewById(R.id.etname)).setText("王芳");
        ((EditText) apply.findViewById(R.id.etcarid)).setText("110101200001010011");
        ((EditText) apply.findViewById(R.id.etphone)).setText("13800000000");
        tap(apply.findViewById(R.id.iv_pay));
        Wait.until(() -> api.count("appBuyCourse") == 1);
        // A null peek means the refused order started no payment screen.
        assertNull(shadowOf(apply).peekNextStartedActivity());
    }

    @Test
    public void theCounterAndThePayButtonWaitForTheCourseToLoad() throws Exception {
        // Here even the details request goes to the course-refused directory, and
        // ApplyCourseActivity is built directly with ceId c1 instead of being reached from the
        // details page.
        api = ApiStandIn.start(new File("src/test/resources/api/course-refused"));
        Activity apply = Robolectric.buildActivity(ApplyCourseActivity.class, new Intent().putExtra("ceId", "c1")).setup().get();
        Wait.until(() -> api.count("appCourseDetails") == 1);
        // With the course not loaded, neither the counter tap nor the pay tap may send an order,
        // so the buy count stays at zero.
        tap(((ViewGroup) apply.findViewById(R.id.counter)).getChildAt(2));
        tap(apply.findViewById(R.id.iv_pay));
        assertEquals(0, api.count("appBuyCourse"));
    }

    @Test
    public void aCoachCannotApplyForTheirOwnCourse() {
        // Changing the saved id after setUp still applies because the apply screen is built
        // afterwards; 3003 is also the customerId that the coach's comment list is requested with.
        InfoUtils.saveId("3003");
        tap(details.findViewById(R.id.iv_apply));
        Activity apply = follow(details, ApplyCourseActivity.class);
        Wait.until(() -> text(apply, R.id.tv_course_name).equals("暑期篮球训练营"));
        tap(apply.findViewById(R.id.iv_pay));
        // The name fields are still empty, yet the test expects the own-course toast rather than
        // the name prompt, and no buy request.
        assertEquals("不能报名自己发布的课程", ShadowToast.getTextOfLatestToast());
        assertEquals(0, api.count("appBuyCourse"));
    }

    @Test
    public void theCommentArrowListsAllTheCoachsComments() {
        tap(details.findViewById(R.id.iv_comment));
        Activity all = follow(details, AllCommentActivity.class);
        RecyclerView comments = all.findViewById(R.id.recyclerView);
        // The wait is for two bound rows; the list request must carry the coach's id 3003, and the
        // second row's comment text is checked.
        Wait.until(() -> comments.getChildCount() == 2);
        assertEquals("3003", api.lastForm("appCourseCuCommentList").get("customerId"));
        assertEquals("学到很多", ((TextView) comments.getChildAt(1).findViewById(R.id.tv_comment)).getText().toString());
    }
}
