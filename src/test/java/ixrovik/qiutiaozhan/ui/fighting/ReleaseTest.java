/*
 * Tests the release screens for challenges, fights and ball games against replies from the release
 * folder, signed in as user 1001. click and choose idle the main looper after each tap so that
 * popups and dialogs exist before they are used. pickVenue answers the map screen with a fixed
 * PoiItem through receiveResult. Each successful release is checked through the fields of the last
 * form sent, and each refused release through its toast and a request count of zero.
 * releaseFighting builds a fight screen from a Fighting extra, and touch sends real touch events
 * where a click is not enough.
 */
package ixrovik.qiutiaozhan.ui.fighting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;

import java.io.File;
import java.io.IOException;
import java.time.Duration;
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
import ixrovik.qiutiaozhan.mvp.model.FightingList;
import ixrovik.qiutiaozhan.ui.home.ToPayActivity;
import ixrovik.qiutiaozhan.utils.InfoUtils;
import ixrovik.qiutiaozhan.widget.Wheels;
import ixrovik.tools.utils.DateUtils;

@RunWith(RobolectricTestRunner.class)
public class ReleaseTest {
    /**
     * Recreated before each test; lastForm gives the fields each release sent.
     */
    private ApiStandIn api;

    @Before
    public void api() throws IOException {
        api = ApiStandIn.start(new File("src/test/resources/api/release"));
        InfoUtils.saveLoginSuccess();
        InfoUtils.saveId("1001");
    }

    /**
     * Idles after the click so that a popup, dialog or posted work it causes is in place for the
     * next step.
     */
    private static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Taps a button of the time / place chooser popup. */
    private static void choose(int button) {
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The place chooser's second button opens the map; it answers with the venue tapped. */
    private static void pickVenue(Activity activity) {
        click(activity, R.id.rl_address);
        choose(R.id.bt_2);
        // The second place button must open MapActivity; the venue is then delivered as that
        // screen's OK result.
        Intent map = shadowOf(activity).getNextStartedActivity();
        assertEquals(MapActivity.class.getName(), map.getComponent().getClassName());
        Intent venue = new Intent().putExtra("poiItem",
                new PoiItem(new LatLonPoint(30.5, 114.3), "光谷球场", "珞喻路", "湖北省", "武汉市", "洪山区"));
        shadowOf(activity).receiveResult(map, Activity.RESULT_OK, venue);
    }

    @Test
    public void releaseChallengeSendsTheDatePickedAndTheVenue() {
        Activity release = Robolectric.buildActivity(ReleaseChallengeActicity.class).setup().get();
        click(release, R.id.rl_time);
        choose(R.id.bt_2);
        // The second time button followed by iv_ok fills tv_time with today's date as yyyy-MM-dd
        // (an offset of 0 days).
        click(release, R.id.iv_ok);
        String today = DateUtils.getCurrentDateByOffset("yyyy-MM-dd", java.util.Calendar.DAY_OF_MONTH, 0);
        assertEquals(today, ((TextView) release.findViewById(R.id.tv_time)).getText().toString());
        pickVenue(release);
        click(release, R.id.bt_ok);
        // The request is asynchronous, and the screen finishes once it is answered, so finishing
        // marks the end.
        Wait.until(release::isFinishing);

        Map<String, String> form = api.lastForm("appAddInvitedMatch");
        assertEquals(today, form.get("matchTime"));
        assertEquals("光谷球场", form.get("matchArena"));
        assertEquals("武汉", form.get("matchCity"));
        assertEquals("30.5", form.get("matchArenaLat"));
        // Challenges go out with matchType "1".
        assertEquals("1", form.get("matchType"));
        assertEquals("创建成功", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aReleaseWithoutAPlaceIsRefused() {
        Activity release = Robolectric.buildActivity(ReleaseChallengeActicity.class).setup().get();
        click(release, R.id.bt_ok);
        // Without a venue the screen stops at the toast and sends nothing.
        assertEquals("地址不能为空", ShadowToast.getTextOfLatestToast());
        assertEquals(0, api.count("appAddInvitedMatch"));
    }

    private static Activity releaseFighting() {
        // Fighting is an inner class, so it needs an enclosing FightingList instance.
        FightingList.Fighting fighting = new FightingList().new Fighting();
        fighting.customerId = "2002";
        fighting.customerName = "老王";
        // This worth comes back as matchMoney "200" in the fight release form.
        fighting.customerWorth = "200";
        Bundle extras = new Bundle();
        extras.putSerializable("fighting", fighting);
        extras.putString("explainNews", "规则");
        return Robolectric.buildActivity(ReleaseFightingActivity.class, new Intent().putExtras(extras)).setup().get();
    }

    /** A finger on the middle of a view, sent through the screen as a real touch goes. */
    private static void touch(Activity activity, View view) {
        // Advancing the looper clock 100 ms lets delayed posts, such as layout or showing the
        // panel, run before the view's position is read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        int[] at = new int[2];
        view.getLocationInWindow(at);
        // Aims at the middle of the view: a view at (100, 200) that is 80 by 40 is touched at
        // (140, 220).
        float x = at[0] + view.getWidth() / 2f, y = at[1] + view.getHeight() / 2f;
        long t = SystemClock.uptimeMillis();
        View screen = activity.getWindow().getDecorView();
        // Sending the press and release through the decor view lets every parent see them as a
        // real finger's touch, which performClick would skip.
        screen.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        screen.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0));
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void theAgreedCityIsFixedByTheWordOkAndTheWordCancelClosesThePanel() {
        Activity release = releaseFighting();
        View panel = release.findViewById(R.id.ll_main);
        click(release, R.id.rl_address);
        choose(R.id.bt_1);
        // The wheels are turned to a province and a city before the panel's ok label is touched.
        Wheels.turnTo(release.findViewById(R.id.wheelView_province), "四川省");
        Wheels.turnTo(release.findViewById(R.id.wheelView_city), "成都市");
        touch(release, release.findViewById(R.id.tv_ok));
        assertEquals("约定城市(成都市)", ((TextView) release.findViewById(R.id.tv_address)).getText().toString());
        // Ok writes the chosen city into the address label and hides the panel.
        assertEquals(View.INVISIBLE, panel.getVisibility());

        click(release, R.id.rl_address);
        choose(R.id.bt_1);
        // Cancel hides the panel as well.
        touch(release, release.findViewById(R.id.tv_cancel));
        assertEquals(View.INVISIBLE, panel.getVisibility());
    }

    @Test
    public void releaseFightingSendsTheAgreedTimeAndTheVenueThenOpensThePayment() {
        Activity release = releaseFighting();
        click(release, R.id.rl_time);
        choose(R.id.bt_1);
        pickVenue(release);
        click(release, R.id.bt_ok);
        // Waits for the payment screen to start, since the release reply comes in asynchronously.
        Wait.until(() -> shadowOf(release).peekNextStartedActivity() != null);

        Map<String, String> form = api.lastForm("appAddDekaronMatch");
        assertEquals("2002", form.get("joinCustomerId"));
        assertEquals("200", form.get("matchMoney"));
        assertEquals("光谷球场", form.get("matchArena"));
        assertTrue(!form.containsKey("matchTime"));
        Intent pay = shadowOf(release).getNextStartedActivity();
        assertEquals(ToPayActivity.class.getName(), pay.getComponent().getClassName());
        // The payment intent carries the match id "d7".
        assertEquals("d7", pay.getStringExtra("dekaronMatchId"));

        // The release folder has no appMyBalance, so the balance is unknown and counts as too low.
        Activity toPay = Robolectric.buildActivity(ToPayActivity.class, pay).setup().get();
        click(toPay, R.id.rl_change);
        // Paying is refused with a toast and no appBalancePay request is made.
        click(toPay, R.id.bt_to_pay);
        assertEquals("金额不足、请改换支付方式", ShadowToast.getTextOfLatestToast());
        assertEquals(0, api.count("appBalancePay"));
    }

    private static void tap(android.view.View root, String text) {
        java.util.ArrayList<android.view.View> found = new java.util.ArrayList<>();
        root.findViewsWithText(found, text, android.view.View.FIND_VIEWS_WITH_TEXT);
        // Clicks the first view whose text matches; if none matches, get(0) throws.
        found.get(0).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Sets the EditText's text directly, without key events.
     */
    private static void type(Activity activity, int id, String text) {
        ((android.widget.EditText) activity.findViewById(id)).setText(text);
    }

    @Test
    public void releaseBallGamesSendsTheStartTheLengthAndTheVenue() {
        Activity release = Robolectric.buildActivity(ReleaseBallGamesActivity.class).setup().get();
        type(release, R.id.et_title, "周六篮球局");
        click(release, R.id.tv_start_time);
        // Confirms the start-time dialog by its "确定" label.
        tap(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定");
        // The start is read back from the screen because the picker's default time is not fixed by
        // the test.
        String start = ((TextView) release.findViewById(R.id.tv_start_time)).getText().toString();
        click(release, R.id.tv_end_time);
        // Confirming the length chooser without changes gives "1小时".
        click(release, R.id.tv_ok);
        assertEquals("1小时", ((TextView) release.findViewById(R.id.tv_end_time)).getText().toString());
        release.findViewById(R.id.tv_address).performClick();
        // performClick here does no idling; the map intent is read from the started activities
        // right away.
        Intent map = shadowOf(release).getNextStartedActivity();
        shadowOf(release).receiveResult(map, Activity.RESULT_OK, new Intent().putExtra("poiItem",
                new PoiItem(new LatLonPoint(30.5, 114.3), "光谷球场", "珞喻路", "湖北省", "武汉市", "洪山区")));
        type(release, R.id.et_address_number, "2号场");
        type(release, R.id.et_people, "10");
        type(release, R.id.et_money, "30");
        type(release, R.id.et_describe, "来打球");
        // Runs work posted while typing before the release button is tapped.
        shadowOf(Looper.getMainLooper()).idle();
        click(release, R.id.bt_release);
        Wait.until(release::isFinishing);

        Map<String, String> form = api.lastForm("appAddBureau");
        // The screen shows minutes only, so ":00" is added for seconds; a start showing 10:00 is
        // sent as 10:00:00 and, one hour (3,600,000 ms) later, ends at 11:00:00.
        assertEquals(start + ":00", form.get("buStartTime"));
        assertEquals(DateUtils.convertMillis2DateStr(DateUtils.convertDateStr2Millis(start + ":00") + 3600_000L), form.get("buEndTime"));
        assertEquals("光谷球场", form.get("buArena"));
        assertEquals("武汉市", form.get("buCity"));
        // The release is sent with canRefund "N".
        assertEquals("N", form.get("canRefund"));
        assertEquals("成功", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aBallGameWithoutAStartTimeIsRefused() {
        Activity release = Robolectric.buildActivity(ReleaseBallGamesActivity.class).setup().get();
        type(release, R.id.et_title, "周六篮球局");
        click(release, R.id.bt_release);
        // Without a start time the screen stops at the toast and sends nothing.
        assertEquals("开始时间不能为空", ShadowToast.getTextOfLatestToast());
        assertEquals(0, api.count("appAddBureau"));
    }
}
