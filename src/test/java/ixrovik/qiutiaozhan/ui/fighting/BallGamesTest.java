/*
 * Drives the ball-game screens under Robolectric with ApiStandIn started on the api/ball folder of
 * replies, or on api/ball_settled where a test restarts it, asserting what each screen shows and
 * which form each request carried, through ApiStandIn's call counts and last recorded forms. The
 * helpers build the conditions the screens depend on: a signed-in user 1001, granted permissions,
 * a location fix, and extras passed through a Parcel as the system delivers them to the next
 * activity. Clicks idle the main looper so the work a click posts runs before the asserts. The
 * tests follow a user through listing, detail, sign-up, payment, refund and cancellation.
 */
package ixrovik.qiutiaozhan.ui.fighting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Looper;
import android.os.Parcel;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import java.io.File;
import java.io.IOException;
import java.time.Duration;
import java.util.Calendar;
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
import ixrovik.qiutiaozhan.ui.login.LoginActivity;
import ixrovik.qiutiaozhan.utils.InfoUtils;
import ixrovik.tools.utils.DateUtils;

@RunWith(RobolectricTestRunner.class)
public class BallGamesTest {
    private ApiStandIn api;

    @Before
    public void api() throws IOException {
        api = ApiStandIn.start(new File("src/test/resources/api/ball"));
    }

    /**
     * Marks the user signed in as 1001; that id reappears as customerId in the refund request.
     */
    private static void signIn() {
        InfoUtils.saveLoginSuccess();
        InfoUtils.saveId("1001");
    }

    /** Location permitted; the device gets its fix when located() runs. */
    static void permitted() {
        // Grants location, storage and phone-state permissions but supplies no fix; located does
        // that separately, so a test can observe the screen before and after a fix.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.READ_PHONE_STATE);
    }

    /** The device knows where it is. */
    static void located() {
        // A GPS fix at 30.51, 114.31 stamped with the current time, pushed through the shadowed
        // LocationManager to the listeners registered on it.
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(30.51);
        fix.setLongitude(114.31);
        fix.setTime(System.currentTimeMillis());
        LocationManager manager = (LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE);
        shadowOf(manager).simulateLocation(fix);
    }

    /** Extras travel parcelled between screens, as the system hands them on. */
    static Intent handedOn(Intent intent) {
        // Writing the extras to a Parcel and reading them back hands the next activity a copy, so
        // a value that does not survive parcelling fails here as it would on a device;
        // setDataPosition(0) rewinds the parcel before the read.
        Parcel parcel = Parcel.obtain();
        parcel.writeBundle(intent.getExtras());
        parcel.setDataPosition(0);
        Bundle extras = parcel.readBundle(BallGamesTest.class.getClassLoader());
        parcel.recycle();
        return new Intent(intent).replaceExtras(extras);
    }

    /**
     * Idling the main looper after the click lets the work the click posted run before the test
     * asserts.
     */
    private static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void theListLoadsWhereTheUserIsFiltersByDayAndOpensAGame() {
        signIn();
        permitted();
        Activity games = Robolectric.buildActivity(BallGamesActivity.class).setup().get();
        RecyclerView list = games.findViewById(R.id.recyclerView);
        // Before any fix arrives the screen must send no list request at all.
        shadowOf(Looper.getMainLooper()).idle(); // no fix yet: the client reports a failure
        assertEquals(0, api.count("appBureauList"));
        located();
        // Once located, the first list request fills the list with one game.
        Wait.until(() -> list.getChildCount() == 1);
        assertEquals("周六篮球局", ((TextView) list.getChildAt(0).findViewById(R.id.tv_name)).getText().toString());

        // Choosing rl_3 sends a second request whose buStartTime is tomorrow, the current date
        // offset by one day in yyyy-MM-dd.
        click(games, R.id.rl_3);
        Wait.until(() -> api.count("appBureauList") == 2);
        assertEquals(DateUtils.getCurrentDateByOffset("yyyy-MM-dd", Calendar.DATE, 1), api.lastForm("appBureauList").get("buStartTime"));

        Wait.until(() -> list.getChildCount() == 1);
        // Tapping the game row starts the detail screen with the game's id b1.
        list.getChildAt(0).performClick();
        Intent detail = shadowOf(games).getNextStartedActivity();
        assertEquals(BallGamesDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("b1", detail.getStringExtra("ballId"));
    }

    @Test
    public void signingUpCountsTheCompanionsWithinTheGameAndOrders() {
        signIn();
        Activity detail = Robolectric.buildActivity(BallGamesDetailActivity.class,
                new Intent().putExtra("ballId", "b1")).setup().get();
        TextView people = detail.findViewById(R.id.tv_people);
        // "1/3" shows the reply has loaded; the request named the game as buId b1.
        Wait.until(() -> "1/3".equals(people.getText().toString()));
        assertEquals("b1", api.lastForm("appBureauDetails").get("buId"));
        click(detail, R.id.bt_sign);
        Intent next = shadowOf(detail).getNextStartedActivity();
        assertEquals(SignUpGamesActivity.class.getName(), next.getComponent().getClassName());

        // The sign-up screen is built from the intent the detail screen started, after its trip
        // through a Parcel.
        Activity sign = Robolectric.buildActivity(SignUpGamesActivity.class, handedOn(next)).setup().get();
        TextView money = sign.findViewById(R.id.tv_money);
        // The price starts at 30.0 for the user alone; adding one man and one woman raises it to
        // 90.0, 30.0 for each person.
        assertEquals("30.0", money.getText().toString());
        click(sign, R.id.iv_man_add);
        click(sign, R.id.iv_woman_add);
        assertEquals("90.0", money.getText().toString());
        // A further man is refused with the toast 参与人数过多 and the price stays at 90.0, so a refused
        // add changes nothing.
        click(sign, R.id.iv_man_add);
        assertEquals("参与人数过多", ShadowToast.getTextOfLatestToast());
        assertEquals("90.0", money.getText().toString());

        click(sign, R.id.bt_sign);
        // The join request answers asynchronously; waiting for a started activity ensures its
        // reply has been handled.
        Wait.until(() -> shadowOf(sign).peekNextStartedActivity() != null);
        // The form carries the companion counts, 1 and 1, and the reply's order o55 reaches
        // ToPayActivity with the same 90.0.
        Map<String, String> form = api.lastForm("appJoinBureau");
        assertEquals("1", form.get("boyNum"));
        assertEquals("1", form.get("girlNum"));
        Intent pay = shadowOf(sign).getNextStartedActivity();
        assertEquals(ToPayActivity.class.getName(), pay.getComponent().getClassName());
        assertEquals("o55", pay.getStringExtra("orderNum"));
        assertEquals("90.0", pay.getStringExtra("currentPrice"));
    }

    @Test
    public void aGuestIsSentToLoginToSignUp() {
        // No signIn here, so the user is a guest.
        Activity detail = Robolectric.buildActivity(BallGamesDetailActivity.class,
                new Intent().putExtra("ballId", "b1")).setup().get();
        TextView title = detail.findViewById(R.id.tv_ball_title);
        // Waiting for the title ensures the detail has loaded before the tap, so the login
        // redirect comes from the sign button itself.
        Wait.until(() -> "周六篮球局".equals(title.getText().toString()));
        click(detail, R.id.bt_sign);
        assertEquals(LoginActivity.class.getName(), shadowOf(detail).getNextStartedActivity().getComponent().getClassName());
    }

    private static void confirm() {
        // Taps the confirm button of the latest SweetAlert dialog and idles so the confirmed
        // action runs.
        ShadowDialog.getLatestDialog().findViewById(cn.pedant.SweetAlert.R.id.confirm_button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void whoJoinedListsEachPlayerWithTheCompanionsBrought() {
        Activity people = Robolectric.buildActivity(PeopleNumberDetailActivity.class,
                new Intent().putExtra("ballId", "b1")).setup().get();
        RecyclerView list = people.findViewById(R.id.recyclerView);
        Wait.until(() -> list.getChildCount() == 1);
        assertEquals("小张", ((TextView) list.getChildAt(0).findViewById(R.id.tv_name)).getText().toString());
        // The single player 小张 is shown as bringing one man, and the screen's man count reads 2.
        assertEquals("携带+1男", ((TextView) list.getChildAt(0).findViewById(R.id.tv_num)).getText().toString());
        assertEquals("2", text(people, R.id.tv_man_num));
        assertEquals("b1", api.lastForm("appBuJoinInfo").get("buId"));
    }

    @Test
    public void aJoinedOrderIsRefundedAfterConfirmingAndReloaded() throws IOException {
        signIn();
        // The replies are copied so the edits below change only this test's copy, and ApiStandIn
        // is restarted on that copy.
        File replies = ApiStandIn.copyOf(new File("src/test/resources/api/ball"));
        ApiStandIn.start(replies);
        Activity order = Robolectric.buildActivity(MyJoinBallGamesActivity.class,
                new Intent().putExtra("joinId", "j1")).setup().get();
        RecyclerView records = order.findViewById(R.id.recyclerView);
        // 退款 on bt_ok shows the order has loaded as one that can be refunded.
        Wait.until(() -> "退款".equals(text(order, R.id.bt_ok)));
        assertEquals("j1", api.lastForm("appMyJoinBureauDetailsInfo").get("buJoinInfoId"));
        // After the refund the server reports the order refunded, with no countdown.
        ApiStandIn.edit(replies, "appMyJoinBureauDetailsInfo", "\"countDownTimeType\":\"2\",", "");
        // The status edit is matched together with the following "list" key, so only that status
        // field changes from 1 to 5 in the reloaded reply.
        ApiStandIn.edit(replies, "appMyJoinBureauDetailsInfo", "\"status\":\"1\",\"list\"", "\"status\":\"5\",\"list\"");
        // Tapping refund and confirming the dialog sends the quit request, after which the order
        // detail is requested a second time.
        click(order, R.id.bt_ok);
        confirm();
        Wait.until(() -> api.count("appMyJoinBureauDetailsInfo") == 2);
        assertEquals("j1", api.lastForm("appQuitBureau").get("buJoinInfoId"));
        assertEquals("1001", api.lastForm("appQuitBureau").get("customerId"));
        // Waits until the reloaded list has its adapter and one laid-out record before reading the
        // status.
        Wait.until(() -> records.getAdapter() != null && records.getAdapter().getItemCount() == 1 && records.getChildCount() == 1);
        assertEquals("已退款", text(order, R.id.tv_type));
        // Two seconds of looper time would let a countdown started by the first load tick and
        // overwrite tv_describe; the refund text must survive it.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2)); // the old countdown would tick here
        assertEquals("订单提示:已将锁定金原路退还您的账户", text(order, R.id.tv_describe));
    }

    @Test
    public void anOrderThatDidNotLoadOpensNothingOnATap() throws IOException {
        signIn();
        // Against the ball_settled replies this order detail ends in a toast; waiting for it puts
        // the taps below after that failed load.
        ApiStandIn.start(new File("src/test/resources/api/ball_settled"));
        Activity order = Robolectric.buildActivity(MyJoinBallGamesActivity.class,
                new Intent().putExtra("joinId", "j1")).setup().get();
        Wait.until(() -> ShadowToast.getTextOfLatestToast() != null);
        click(order, R.id.rl_chat);
        click(order, R.id.bt_ok);
        // Neither the chat row nor the button may start an activity while no order is held.
        assertNull(shadowOf(order).getNextStartedActivity());
    }

    @Test
    public void theOrganiserCancelsAnOpenGameAfterConfirming() {
        signIn();
        Activity mine = Robolectric.buildActivity(MyReleaseBallGamesDetailActivity.class,
                new Intent().putExtra("ballId", "b1")).setup().get();
        // Waiting for 未结算 ensures the game has loaded as unsettled before the cancel tap.
        Wait.until(() -> "未结算".equals(text(mine, R.id.tv_type)));
        click(mine, R.id.bt_cancel);
        confirm();
        // After confirming, the screen sends appCancelBureau for b1, toasts success and finishes
        // itself.
        Wait.until(mine::isFinishing);
        assertEquals("b1", api.lastForm("appCancelBureau").get("buId"));
        assertEquals("球局取消成功", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aSettledGameCountsDownToTheAutomaticDeal() throws IOException {
        // Restarts on the ball_settled replies, where the game reports as settled; no sign-in is
        // needed to view it.
        ApiStandIn.start(new File("src/test/resources/api/ball_settled"));
        Activity mine = Robolectric.buildActivity(MyReleaseBallGamesDetailActivity.class,
                new Intent().putExtra("ballId", "b1")).setup().get();
        Wait.until(() -> "已结算".equals(text(mine, R.id.tv_type)));
        // The sentence is built from the reply's remaining time, formatted as two-digit hours,
        // minutes and seconds.
        assertEquals("00小时01分钟30秒后系统将自动成交,如有投诉将有客服介入", text(mine, R.id.tv_cancel_ball_describe));
    }
}
