/*
 * Tests the coach screens against an ApiStandIn started from the coach folder, with user 1001
 * signed in before each test. The screens covered are the personal page with its arenas and
 * training themes, adding a project, releasing a theme, editing the worth and description,
 * choosing assistants, and arenas on the appoint screen. Screens that start others for a result
 * are followed through getNextStartedActivityForResult, and the answer is replayed with
 * receiveResult. Each send is checked through the form recorded under its API name.
 */
package ixrovik.qiutiaozhan.ui.me;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import ixrovik.qiutiaozhan.ApiStandIn;
import ixrovik.qiutiaozhan.R;
import ixrovik.qiutiaozhan.Wait;
import ixrovik.qiutiaozhan.mvp.model.Address;
import ixrovik.qiutiaozhan.mvp.model.CoachInfo;
import ixrovik.qiutiaozhan.mvp.model.User;
import ixrovik.qiutiaozhan.ui.fighting.MapActivity;
import ixrovik.qiutiaozhan.ui.home.SearchUserActivity;
import ixrovik.qiutiaozhan.utils.InfoUtils;

@RunWith(RobolectricTestRunner.class)
public class BecomeCoachTest {
    private ApiStandIn api;

    @Before
    public void api() throws IOException {
        api = ApiStandIn.start(new File("src/test/resources/api/coach"));
        InfoUtils.saveLoginSuccess();
        InfoUtils.saveId("1001");
    }

    private static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    private static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    private static ShadowActivity.IntentForResult next(Activity activity, Class<?> expected) {
        // The next activity started for a result is taken and its class asserted. The returned
        // record holds the intent that receiveResult later needs.
        ShadowActivity.IntentForResult started = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(expected.getName(), started.intent.getComponent().getClassName());
        return started;
    }

    private PersonalActivity personal() {
        PersonalActivity personal = Robolectric.buildActivity(PersonalActivity.class).setup().get();
        RecyclerView themes = personal.findViewById(R.id.recyclerView_theme);
        // The coach folder serves one theme, so a single row means the page has loaded before the
        // caller goes on.
        Wait.until(() -> themes.getChildCount() == 1);
        return personal;
    }

    @Test
    public void aUserWithoutACoachProfileOpensThePersonalPageWithNoArenasOrThemes() throws IOException {
        // coach-noprofile gives a user with no coach profile.
        api = ApiStandIn.start(new File("src/test/resources/api/coach-noprofile"));
        PersonalActivity personal = Robolectric.buildActivity(PersonalActivity.class).setup().get();
        RecyclerView arenas = personal.findViewById(R.id.recyclerView_address);
        RecyclerView themes = personal.findViewById(R.id.recyclerView_theme);
        // The theme adapter being set shows the reply was handled, so the empty counts that follow
        // are final.
        Wait.until(() -> themes.getAdapter() != null);
        assertEquals(0, arenas.getAdapter().getItemCount());
        assertEquals(0, themes.getAdapter().getItemCount());
    }

    @Test
    public void aCoachAddsATrainingProjectToHisThemes() {
        PersonalActivity personal = personal();
        RecyclerView themes = personal.findViewById(R.id.recyclerView_theme);
        // The served theme shows its time as 全天 and its price as ￥100.
        assertEquals("全天", text(themes.getChildAt(0), R.id.tv_time));
        assertEquals("￥100", text(themes.getChildAt(0), R.id.tv_money));

        click(personal, R.id.bt_theme);
        ShadowActivity.IntentForResult started = next(personal, AddProjectActivity.class);
        AddProjectActivity add = Robolectric.buildActivity(AddProjectActivity.class, started.intent).setup().get();
        type(add, R.id.et_name, "九球");
        type(add, R.id.et_price, "80");
        // Tapping tv_night is sent as coTime 13.
        click(add, R.id.tv_night);
        type(add, R.id.et_context, "入门");
        click(add, R.id.bt_submit);
        Wait.until(add::isFinishing);
        Map<String, String> form = api.lastForm("appAddTheme");
        assertEquals("九球", form.get("themeName"));
        assertEquals("80", form.get("coMoney"));
        assertEquals("13", form.get("coTime"));
        assertEquals("入门", form.get("themeMsg"));

        // The add screen's result is replayed with RESULT_OK. The page then reloads, and the new
        // project shows as the first row.
        shadowOf(personal).receiveResult(started.intent, Activity.RESULT_OK, shadowOf(add).getResultIntent());
        Wait.until(() -> themes.getChildCount() == 2);
        assertEquals("九球", text(themes.getChildAt(0), R.id.tv_name));
    }

    @Test
    public void aCoachAddsAnArenaFromTheMapAndDeletesAnother() {
        PersonalActivity personal = personal();
        RecyclerView arenas = personal.findViewById(R.id.recyclerView_address);
        click(personal, R.id.bt_address);
        ShadowActivity.IntentForResult started = next(personal, MapActivity.class);
        // The second LatLonPoint argument is the longitude, which arenaLng carries as 121.47.
        PoiItem poi = new PoiItem(new LatLonPoint(31.23, 121.47), "乔氏球馆", "", "上海", "上海市", "黄浦区");
        shadowOf(personal).receiveResult(started.intent, Activity.RESULT_OK, new Intent().putExtra("poiItem", poi));
        Wait.until(() -> arenas.getChildCount() == 2);
        assertEquals("乔氏球馆", api.lastForm("appAddArena").get("coArena"));
        assertEquals("121.47", api.lastForm("appAddArena").get("arenaLng"));
        assertEquals("乔氏球馆", text(arenas.getChildAt(1), R.id.tv_address));

        // Deleting the first arena sends its id a1 as delArenaId. The row count drops to one only
        // after the 删除成功 toast.
        arenas.getChildAt(0).findViewById(R.id.iv_del).performClick();
        Wait.until(() -> api.count("appEditCoachInfo") == 1);
        assertEquals("a1", api.lastForm("appEditCoachInfo").get("delArenaId"));
        Wait.until(() -> "删除成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(1, arenas.getChildCount());
    }

    @Test
    public void theLastArenaStaysWhileThemesExistAndNothingIsSentWithoutTheAgreement() {
        PersonalActivity personal = personal();
        RecyclerView arenas = personal.findViewById(R.id.recyclerView_address);
        // With only one arena and a theme present, the delete is refused on the device.
        arenas.getChildAt(0).findViewById(R.id.iv_del).performClick();
        assertEquals("存在训练项目的情况下至少保留一个约定场地", ShadowToast.getTextOfLatestToast());
        // Tapping iv_rule unticks the agreement, so submit is refused and appEditCoachInfo is
        // never called.
        click(personal, R.id.iv_rule);
        click(personal, R.id.bt_submit);
        assertEquals("请阅读协议并勾选", ShadowToast.getTextOfLatestToast());
        assertEquals(0, api.count("appEditCoachInfo"));

        click(personal, R.id.tv_rule);
        Intent rule = shadowOf(personal).getNextStartedActivity();
        Activity rules = Robolectric.buildActivity(CoachRuleActivity.class, rule).setup().get();
        assertTrue(text(rules.getWindow().getDecorView(), R.id.tv_content).startsWith("教练规则"));
    }

    @Test
    public void aProjectNeedsItsTimeAndDescription() {
        AddProjectActivity add = Robolectric.buildActivity(AddProjectActivity.class).setup().get();
        type(add, R.id.et_name, "九球");
        type(add, R.id.et_price, "80");
        // With only name and price filled in, the description message comes first, so description
        // is checked before time.
        click(add, R.id.bt_submit);
        assertEquals("内容简介不能为空", ShadowToast.getTextOfLatestToast());
        type(add, R.id.et_context, "入门");
        // Even with tv_morning tapped, submit is refused with the time message.
        click(add, R.id.tv_morning);
        click(add, R.id.bt_submit);
        assertEquals("时间不能为空", ShadowToast.getTextOfLatestToast());
        assertEquals(0, api.count("appAddTheme"));
    }

    @Test
    public void aThemeIsReleasedWithItsTypePeopleAndTimes() {
        ReleaseThemeActivity release = Robolectric.buildActivity(ReleaseThemeActivity.class).setup().get();
        RecyclerView types = release.findViewById(R.id.recyclerView_theme);
        // The coach folder serves two theme types; the second is sent as k2.
        Wait.until(() -> types.getChildCount() == 2);
        click(release, R.id.bt_submit);
        assertEquals("训练主题不能为空", ShadowToast.getTextOfLatestToast());

        types.getChildAt(1).performClick();
        type(release, R.id.et_money, "120");
        // bt_2 is sent as coPeople 2, and it leaves bt_night labelled 晚上.
        click(release, R.id.bt_2);
        assertEquals("晚上", text(release.getWindow().getDecorView(), R.id.bt_night));
        click(release, R.id.bt_night);
        // With bt_night and bt_forenoon both tapped, the form carries coTime 13, the same value
        // that tv_night gives on the project screen.
        click(release, R.id.bt_forenoon);
        click(release, R.id.bt_submit);
        Wait.until(release::isFinishing);
        Map<String, String> form = api.lastForm("appAddTheme");
        assertEquals("k2", form.get("coCoachThemeTypeId"));
        assertEquals("120", form.get("coMoney"));
        assertEquals("2", form.get("coPeople"));
        assertEquals("13", form.get("coTime"));
        assertEquals(Activity.RESULT_OK, shadowOf(release).getResultCode());
    }

    @Test
    public void theDescriptionAndWorthAreSavedWithTheWorthCappedAtTheSystemMaximum() {
        RecordActivity record = Robolectric.buildActivity(RecordActivity.class).setup().get();
        EditText worth = record.findViewById(R.id.et_money);
        // The saved worth of 300 loads from the API, and the description arrives with it.
        Wait.until(() -> "300".equals(worth.getText().toString()));
        assertEquals("认真教学", text(record.getWindow().getDecorView(), R.id.et));
        // A lone dot is kept as typed and not cleared.
        worth.setText(".");
        assertEquals(".", worth.getText().toString());
        // 600 is over the maximum, so a toast fires and the worth is sent as 500.0.
        worth.setText("600");
        assertEquals("您身价已到最大", ShadowToast.getTextOfLatestToast());
        type(record, R.id.et, "认真教学，耐心");
        record.findViewById(R.id.iv_save).performClick();
        Wait.until(() -> api.count("appAddCustomerExplain") == 1);
        Map<String, String> form = api.lastForm("appAddCustomerExplain");
        assertEquals("500.0", form.get("customerWorth"));
        assertEquals("认真教学，耐心", form.get("explainNews"));
        Wait.until(() -> "保存成功".equals(ShadowToast.getTextOfLatestToast()));

        // An emptied worth is refused on the device before any save.
        worth.setText("");
        record.findViewById(R.id.iv_save).performClick();
        assertEquals("身价不能为空", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void theCoachInformationIsEditedAndAnEmptyDescriptionRefused() {
        RecordActivity2 record = Robolectric.buildActivity(RecordActivity2.class).setup().get();
        EditText explain = record.findViewById(R.id.et_explain);
        Wait.until(() -> "十年球龄".equals(explain.getText().toString()));
        // iv_record_check is shown once the coach information has loaded.
        assertEquals(View.VISIBLE, record.findViewById(R.id.iv_record_check).getVisibility());
        explain.setText("");
        click(record, R.id.bt_submit);
        assertEquals("个人简介不能为空", ShadowToast.getTextOfLatestToast());
        explain.setText("十五年球龄");
        click(record, R.id.bt_submit);
        Wait.until(() -> api.count("appEditCoachInfo") == 1);
        assertEquals("十五年球龄", api.lastForm("appEditCoachInfo").get("coExplain"));
        Wait.until(() -> "保存成功".equals(ShadowToast.getTextOfLatestToast()));
    }

    private static User.info user(String id) {
        // info is an inner class of User, so it is created through a User instance.
        User.info info = new User().new info();
        info.customerId = id;
        info.customerName = "用户" + id;
        return info;
    }

    @Test
    public void upToFiveAssistantsAreChosenAndHandedBack() {
        Bundle extras = new Bundle();
        extras.putSerializable("user", new ArrayList<User.info>());
        Activity assistant = Robolectric.buildActivity(AssistantActivity.class, new Intent().putExtras(extras)).setup().get();
        assertEquals(View.VISIBLE, assistant.findViewById(R.id.rl_empty).getVisibility());
        RecyclerView users = assistant.findViewById(R.id.recycler_user);
        // Seven picks. Pick 2 repeats u1 and is refused as a duplicate. Picks 1 and 3 to 6 fill
        // the five places with u1, u3, u4, u5 and u6. Pick 7 (u7) hits the limit and leaves the
        // 最多添加5位助教 toast.
        for (int i = 1; i <= 7; i++) {
            click(assistant, R.id.iv_title_right);
            ShadowActivity.IntentForResult search = next(assistant, SearchUserActivity.class);
            // The search screen is opened with type 1.
            assertEquals("1", search.intent.getStringExtra("type"));
            String id = i == 2 ? "u1" : "u" + i;
            Intent picked = new Intent().putExtra("customerId", id).putExtra("info", user(id));
            shadowOf(assistant).receiveResult(search.intent, Activity.RESULT_OK, picked);
            if (i == 2) {
                assertEquals("已添加此用户", ShadowToast.getTextOfLatestToast());
            }
        }
        assertEquals("最多添加5位助教", ShadowToast.getTextOfLatestToast());
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(5, users.getChildCount());

        View bar = assistant.findViewById(R.id.rl);
        long now = SystemClock.uptimeMillis();
        // A raw down and up touch on the bar rl is dispatched, rather than a click. It finishes
        // the screen with each chosen user as an extra keyed by position, 0 to 4.
        bar.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 1, 1, 0));
        bar.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, 1, 1, 0));
        assertTrue(assistant.isFinishing());
        Intent result = shadowOf(assistant).getResultIntent();
        assertEquals("u1", ((User.info) result.getSerializableExtra("0")).customerId);
        assertEquals("u6", ((User.info) result.getSerializableExtra("4")).customerId);
    }

    @Test
    public void aPickedAssistantIsRemovedWithItsDeleteMark() {
        ArrayList<User.info> picked = new ArrayList<>();
        picked.add(user("u1"));
        Bundle extras = new Bundle();
        extras.putSerializable("user", picked);
        Activity assistant = Robolectric.buildActivity(AssistantActivity.class, new Intent().putExtras(extras)).setup().get();
        RecyclerView users = assistant.findViewById(R.id.recycler_user);
        View delete = users.getChildAt(0).findViewById(R.id.iv_delete);
        // A width above zero shows that the mark is laid out and can be tapped, not merely
        // present.
        assertTrue("the 删除 mark can be tapped", delete.getWidth() > 0);
        delete.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0, users.getChildCount());
    }

    @Test
    public void deletedArenasAreHandedBackFromTheAppointScreen() {
        CoachInfo coach = new CoachInfo();
        coach.arenaList = new ArrayList<>();
        for (String id : new String[]{"a1", "a2"}) {
            // Arena is an inner class of CoachInfo, so each one is created through the coach
            // instance.
            CoachInfo.Arena arena = coach.new Arena();
            arena.id = id;
            arena.coArena = "球馆" + id;
            coach.arenaList.add(arena);
        }
        Activity appoint = Robolectric.buildActivity(AppointActivity.class, new Intent().putExtra("coachInfo", coach)).setup().get();
        RecyclerView arenas = appoint.findViewById(R.id.recyclerView);
        assertEquals(2, arenas.getChildCount());
        arenas.getChildAt(0).findViewById(R.id.iv_del).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, arenas.getChildCount());
        // Going back hands the deleted id over in addressIds. The arenas that remain go in
        // addresses, with each coArena as its address.
        appoint.findViewById(R.id.back_view).performClick();
        Intent result = shadowOf(appoint).getResultIntent();
        assertEquals("a1", result.getStringExtra("addressIds"));
        assertEquals("球馆a2", ((ArrayList<Address>) result.getSerializableExtra("addresses")).get(0).address);
    }
}
