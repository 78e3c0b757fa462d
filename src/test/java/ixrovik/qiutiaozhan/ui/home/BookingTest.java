/*
 * Drives the coach-booking flow through Robolectric. SubscribeActivity is built with a theme, the
 * coach's arena list and friendId 21. The tests then follow each picker it launches, feed the
 * picker's result back, and check what SubscribeActivity shows and which forms reach ApiStandIn.
 * For each picker, pick and back must run in that order: pick consumes the start and builds the
 * picker, and back delivers the picker's result to the booking screen.
 */
package ixrovik.qiutiaozhan.ui.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.google.gson.Gson;

import java.io.File;
import java.io.IOException;
import java.util.Calendar;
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
import ixrovik.qiutiaozhan.mvp.model.Theme;
import ixrovik.qiutiaozhan.mvp.model.User;
import ixrovik.qiutiaozhan.utils.InfoUtils;
import ixrovik.qiutiaozhan.utils.WXUtils;
import ixrovik.tools.utils.DateUtils;

@RunWith(RobolectricTestRunner.class)
public class BookingTest {
    /**
     * Started afresh before each test on the subscribe resource directory. lastForm(name) gives
     * the fields of the latest request to an endpoint, and count(name) gives how many such
     * requests were made.
     */
    private ApiStandIn api;
    /**
     * The booking screen under test, built once per test and shared by the helpers, which read the
     * intents it starts.
     */
    private Activity subscribe;

    /** A signed-in user books coach 21's theme at 100 an hour, as the coach's page hands it on. */
    @Before
    public void setUp() throws IOException {
        api = ApiStandIn.start(new File("src/test/resources/api/subscribe"));
        // The login flag and user id 1001 are stored before the activity is built, so the screen
        // starts signed in.
        InfoUtils.saveLoginSuccess();
        InfoUtils.saveId("1001");
        Gson gson = new Gson();
        Intent intent = new Intent()
                .putExtra("theme", gson.fromJson("{\"id\":\"t1\",\"themeName\":\"步法训练\",\"themeMsg\":\"一对一\",\"coMoney\":\"100\"}", Theme.class))
                .putExtra("user", gson.fromJson("{\"arenaList\":[{\"id\":\"a1\",\"coArena\":\"光谷体育馆\"}]}", User.info.class))
                .putExtra("friendId", "21");
        // setup() runs create, start and resume, so whatever the screen does on start has already
        // happened when a test body begins.
        subscribe = Robolectric.buildActivity(SubscribeActivity.class, intent).setup().get();
    }

    private static void tap(Activity activity, int id) {
        activity.findViewById(id).performClick();
        // Idling the main looper runs the work the click posted, so callers can assert on its
        // effects straight away.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** Follows the picker the tap on {@code id} starts and hands back what it returns. */
    private Activity pick(int id, Class<? extends Activity> picker) {
        tap(subscribe, id);
        // getNextStartedActivity removes the intent from the shadow's queue, so each tap is
        // matched by exactly one read.
        Intent started = shadowOf(subscribe).getNextStartedActivity();
        assertEquals(picker.getName(), started.getComponent().getClassName());
        return Robolectric.buildActivity(picker, started).setup().get();
    }

    private void back(Activity picker) {
        // Hands the picker's result code and intent to the booking screen, keyed by the intent it
        // started for a result. This needs pick to have run first and the picker to have set a
        // result, as tapping its submit does.
        shadowOf(subscribe).receiveResult(shadowOf(subscribe).getNextStartedActivityForResult().intent,
                shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
    }

    private Activity chooseTime() {
        Activity choose = pick(R.id.rl_time, ChooseTimeActivity.class);
        RecyclerView slots = choose.findViewById(R.id.recyclerView_time);
        // The appCoachTime response yields three slot rows, and the tests address them by index 0
        // to 2.
        Wait.until(() -> slots.getChildCount() == 3);
        return choose;
    }

    @Test
    public void bookingPicksASlotAndAnArenaShowsThePriceAndWeChatPayLeavesTheOrderUnpaid() {
        Activity choose = chooseTime();
        assertEquals("21", api.lastForm("appCoachTime").get("customerId"));
        assertEquals("t1", api.lastForm("appCoachTime").get("coCoachThemeId"));
        RecyclerView slots = choose.findViewById(R.id.recyclerView_time);
        // Rows 0 and 1 are two adjacent slots. Together they show as 09:00~11:00, and at coMoney
        // 100 the total is 2 × 100 = ￥200.0.
        slots.getChildAt(0).performClick();
        slots.getChildAt(1).performClick();
        tap(choose, R.id.bt_submit);
        back(choose);
        // The slots fall on the day after today, so the expected text is built from the current
        // date rather than fixed.
        String tomorrow = DateUtils.getCurrentDateByOffset("yyyy-MM-dd", Calendar.DAY_OF_MONTH, 1);
        assertEquals(tomorrow + " 09:00~11:00", text(subscribe, R.id.tv_time));
        assertEquals("￥200.0", text(subscribe, R.id.tv_to_pay));

        Activity arenas = pick(R.id.rl_address, ChooseAddressActivity.class);
        ((RecyclerView) arenas.findViewById(R.id.recyclerView)).getChildAt(0).performClick();
        back(arenas);
        assertEquals("光谷体育馆", text(subscribe, R.id.tv_address));

        // Submitting is asynchronous: the wait ends once the pay screen has been started, which
        // comes after the appJoinCoach request.
        tap(subscribe, R.id.bt_submit);
        Wait.until(() -> shadowOf(subscribe).peekNextStartedActivity() != null);
        Map<String, String> order = api.lastForm("appJoinCoach");
        assertEquals("21", order.get("reCustomerId"));
        // The order form sends the chosen span as full timestamps with seconds appended.
        assertEquals(tomorrow + " 09:00:00", order.get("coStartTime"));
        assertEquals(tomorrow + " 11:00:00", order.get("coEndTime"));
        assertEquals("a1", order.get("coCoachArenaId"));

        Intent next = shadowOf(subscribe).getNextStartedActivity();
        assertEquals(ToPayActivity.class.getName(), next.getComponent().getClassName());
        Activity pay = Robolectric.buildActivity(ToPayActivity.class, next).setup().get();
        assertEquals("200.0", text(pay, R.id.tv_money));
        // The balance text arrives from a later request, so the test waits for it instead of
        // reading it straight after setup.
        Wait.until(() -> text(pay, R.id.tv_change_money).equals("剩余:50"));
        tap(pay, R.id.rl_wechat);
        tap(pay, R.id.bt_to_pay);
        Wait.until(() -> api.count("appCoachPay") == 1);
        assertEquals("C007", api.lastForm("appCoachPay").get("orderNum"));
        assertEquals("200.0", api.lastForm("appCoachPay").get("currentPrice"));
        // No WeChat app exists under Robolectric, so the pay screen stays open and the order is
        // left unpaid. No balance payment request is sent either.
        assertFalse(WXUtils.getWXAPI().isWXAppInstalled());
        assertFalse(pay.isFinishing());
        assertEquals(0, api.count("appCoBalancePay"));
    }

    @Test
    public void theSlotPickerRefusesATakenSlotAndAnEmptyChoice() {
        Activity choose = chooseTime();
        ((RecyclerView) choose.findViewById(R.id.recyclerView_time)).getChildAt(2).performClick();
        assertEquals("已有其他人选择", ShadowToast.getTextOfLatestToast());
        tap(choose, R.id.bt_submit);
        assertEquals("请选择时间", ShadowToast.getTextOfLatestToast());
        assertFalse(choose.isFinishing());
    }

    @Test
    public void submittingNeedsATimeThenAnArena() {
        // Submit is checked before any picker has run, and the time is validated first.
        tap(subscribe, R.id.bt_submit);
        assertEquals("时间未选择", ShadowToast.getTextOfLatestToast());
        Activity choose = chooseTime();
        ((RecyclerView) choose.findViewById(R.id.recyclerView_time)).getChildAt(0).performClick();
        tap(choose, R.id.bt_submit);
        back(choose);
        tap(subscribe, R.id.bt_submit);
        assertEquals("地点未选择", ShadowToast.getTextOfLatestToast());
        // Neither refused submit reached the order endpoint.
        assertEquals(0, api.count("appJoinCoach"));
    }
}
