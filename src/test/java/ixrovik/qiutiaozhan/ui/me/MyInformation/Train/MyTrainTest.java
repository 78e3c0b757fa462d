/*
 * Tests the coach's course screens against the train replies. It covers the course list in
 * MyTrainActivity (delisting and closing), the AddTrainActivity form (picture, package and upload)
 * and the TrainIntorActivity screen (activating, checking in and rating students). The static
 * helpers are shared with BallGameTabsTest, and confirm and click idle the main looper after
 * clicking so the next step sees the result. Robolectric does not run the activities that a screen
 * starts, so their results are handed back with receiveResult or by pausing and resuming
 * controllers.
 */
package ixrovik.qiutiaozhan.ui.me.MyInformation.Train;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWindowManagerImpl;

import ixrovik.qiutiaozhan.ApiStandIn;
import ixrovik.qiutiaozhan.ChoicePicActivity;
import ixrovik.qiutiaozhan.R;
import ixrovik.qiutiaozhan.Wait;
import ixrovik.qiutiaozhan.ui.fighting.CircleFragmentTest;
import ixrovik.qiutiaozhan.ui.me.MyInformation.DescribeActivity;
import ixrovik.qiutiaozhan.utils.InfoUtils;

@RunWith(RobolectricTestRunner.class)
public class MyTrainTest {
    private ApiStandIn api;

    @Before
    public void api() throws IOException {
        api = ApiStandIn.start(new File("src/test/resources/api/train"));
        InfoUtils.saveLoginSuccess();
        InfoUtils.saveId("1001");
    }

    static Intent next(Activity activity, Class<?> expected) {
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(expected.getName(), intent.getComponent().getClassName());
        return intent;
    }

    static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    static void confirm() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(cn.pedant.SweetAlert.R.id.confirm_button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * findViewsWithText matches any view whose text contains the given text, ignoring case, so the
     * loop keeps only an exact match. The first exact match is returned, and null means there was
     * none.
     */
    static TextView find(View root, String text) {
        ArrayList<View> found = new ArrayList<>();
        root.findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
        for (View view : found) {
            // Each view found is cast to TextView, so the search must only reach text views.
            if (((TextView) view).getText().toString().equals(text)) {
                return (TextView) view;
            }
        }
        return null;
    }

    @Test
    public void theCoachDelistsAndClosesHisCoursesAndOpensOne() {
        MyTrainActivity mine = Robolectric.buildActivity(MyTrainActivity.class).setup().get();
        RecyclerView list = mine.findViewById(R.id.course_recycler);
        Wait.until(() -> list.getChildCount() == 2);
        // The course's date range shows its start and end dates joined by a dash.
        assertEquals("2018-01-01-2018-03-01", text(list.getChildAt(0), R.id.tv_time));
        // Row 0 offers delisting and row 1 offers closing, so the same button sends a different
        // request on each row.
        assertEquals("下架", text(list.getChildAt(0), R.id.tv_away));
        assertEquals("关闭", text(list.getChildAt(1), R.id.tv_away));

        list.getChildAt(0).findViewById(R.id.iv_away).performClick();
        confirm();
        Wait.until(() -> "下架成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("s1", api.lastForm("appSuStopSign").get("suId"));
        // Delisting sends suStatus 1 together with the course id.
        assertEquals("1", api.lastForm("appSuStopSign").get("suStatus"));

        list.getChildAt(1).findViewById(R.id.iv_away).performClick();
        confirm();
        Wait.until(() -> "已关闭".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("s2", api.lastForm("appSuCloseDisplay").get("suId"));

        list.getChildAt(0).performClick();
        // Clicking the row itself opens the course page with its suId.
        assertEquals("s1", next(mine, TrainIntorActivity.class).getStringExtra("suId"));
    }

    @Test
    public void theCoachAddsACourseWithAPackageAndAnUploadedPicture() throws IOException {
        ActivityController<AddTrainActivity> controller = Robolectric.buildActivity(AddTrainActivity.class).setup();
        AddTrainActivity add = controller.get();
        click(add, R.id.iv_tissue);
        // Submitting before a picture has been chosen is refused with a toast.
        assertEquals("请选择图片", ShadowToast.getTextOfLatestToast());

        // Camera and storage are granted first, so that clicking the picture button can go on to
        // its popup.
        shadowOf(add.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        click(add, R.id.iv_pic);
        // The popup is its own window, found as the last view added to the window manager; its
        // bt_2 starts ChoicePicActivity for a result.
        List<View> windows = ((ShadowWindowManagerImpl) Shadow.extract(add.getWindowManager())).getViews();
        windows.get(windows.size() - 1).findViewById(R.id.bt_2).performClick();
        ShadowActivity.IntentForResult pick = shadowOf(add).getNextStartedActivityForResult();
        assertEquals(ChoicePicActivity.class.getName(), pick.intent.getComponent().getClassName());
        File picture = File.createTempFile("course", ".jpg");
        // Three bytes are enough to make a file that exists; its name is what the picture URL is
        // checked against later.
        Files.write(picture.toPath(), new byte[]{1, 2, 3});
        // The result uses ChoicePicActivity's own RESULT_PIC code and carries the path under
        // pic_path.
        shadowOf(add).receiveResult(pick.intent, ChoicePicActivity.RESULT_PIC, new Intent().putExtra("pic_path", picture.getPath()));

        ((EditText) add.findViewById(R.id.et_title)).setText("斯诺克入门");
        ((EditText) add.findViewById(R.id.et_time)).setText("每周六");
        click(add, R.id.rl_arena);
        ShadowActivity.IntentForResult map = shadowOf(add).getNextStartedActivityForResult();
        // The PoiItem provides the arena name and the longitude, and the address that is sent
        // later is the district name followed by the snippet.
        PoiItem poi = new PoiItem(new LatLonPoint(31.23, 121.47), "星牌球馆", "南京路1号", "上海", "上海市", "黄浦区");
        shadowOf(add).receiveResult(map.intent, Activity.RESULT_OK, new Intent().putExtra("poiItem", poi));

        click(add, R.id.rl_endtime);
        // The first pick is refused with a toast, and the end time stays empty.
        find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "15").performClick();
        assertEquals("请选择当前时间之后的日期", ShadowToast.getTextOfLatestToast());
        assertEquals("", text(add.getWindow().getDecorView(), R.id.tv_endtime));
        click(add, R.id.rl_endtime);
        View picker = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        // Paging forward until January of next year appears gives a date that is after today,
        // whatever the current date is.
        int year = Calendar.getInstance().get(Calendar.YEAR) + 1;
        // The loop ends only once that month's label is found; if there is no > label, find
        // returns null and the click throws.
        while (find(picker, year + "年1月") == null) {
            find(picker, ">").performClick();
        }
        find(picker, "15").performClick();
        // The chosen date is shown as year-month-day with zero-padded parts.
        assertEquals(year + "-01-15", text(add.getWindow().getDecorView(), R.id.tv_endtime));

        click(add, R.id.rl_describe);
        next(add, DescribeActivity.class);
        // Pausing the form, then building the editor, typing in it and pausing it, and finally
        // resuming the form acts out the round trip to DescribeActivity.
        controller.pause();
        ActivityController<DescribeActivity> describe = Robolectric.buildActivity(DescribeActivity.class).setup();
        ((EditText) describe.get().findViewById(R.id.editor)).setText("每周一练");
        describe.pause();
        controller.resume();
        // When the form resumes, it marks the details as edited.
        assertEquals("已编辑", text(add.getWindow().getDecorView(), R.id.tv_details));

        click(add, R.id.iv_tissue);
        // Submitting without a package is refused with a toast.
        assertEquals("请填写你的套价", ShadowToast.getTextOfLatestToast());
        click(add, R.id.add_meal);
        ShadowActivity.IntentForResult toMeal = shadowOf(add).getNextStartedActivityForResult();
        AddMealActivity meal = Robolectric.buildActivity(AddMealActivity.class, toMeal.intent).setup().get();
        ((EditText) meal.findViewById(R.id.et_name)).setText("十次");
        ((EditText) meal.findViewById(R.id.et_num)).setText("10");
        meal.findViewById(R.id.iv_sure).performClick();
        // A package with no price is refused with a toast.
        assertEquals("请核对你的套餐是否填写有误", ShadowToast.getTextOfLatestToast());
        ((EditText) meal.findViewById(R.id.et_price)).setText("300");
        meal.findViewById(R.id.iv_sure).performClick();
        // The meal screen's result code and intent are passed back by hand, and this adds the
        // package row.
        shadowOf(add).receiveResult(toMeal.intent, shadowOf(meal).getResultCode(), shadowOf(meal).getResultIntent());
        RecyclerView packages = add.findViewById(R.id.tarin_recyclerview);
        // A package count of 10 is shown as 10 followed by the lesson unit.
        assertEquals("10次课", text(packages.getChildAt(0), R.id.tv_num));
        click(add, R.id.rl_more);
        // rl_more only hides the package list; the package is still sent with the form.
        assertEquals(View.GONE, packages.getVisibility());

        click(add, R.id.iv_tissue);
        // The form closes once the upload and the add request have both finished.
        Wait.until(add::isFinishing);
        assertEquals("组织成功", ShadowToast.getTextOfLatestToast());
        Map<String, String> form = api.lastForm("appAddSubject");
        // The picture URL is the media host followed by the name of the temporary file.
        assertEquals("http://image.media.example/" + picture.getName(), form.get("suImg"));
        assertEquals("斯诺克入门", form.get("suTitle"));
        assertEquals("星牌球馆", form.get("suArena"));
        assertEquals("121.47", form.get("suArenaLng"));
        assertEquals("黄浦区南京路1号", form.get("suAddress"));
        // The end date is sent with midnight appended.
        assertEquals(year + "-01-15 00:00:00", form.get("suEndTime"));
        // suDetails is sent as HTML, so it is parsed back to text and trimmed before the
        // comparison.
        assertEquals("每周一练", Html.fromHtml(form.get("suDetails")).toString().trim());
        // Packages are sent as a JSON array in which every value is a string, with the keys in the
        // order name, num, price.
        assertEquals("[{\"packageName\":\"十次\",\"packageNum\":\"10\",\"packagePrice\":\"300\"}]", form.get("suPackage"));
    }

    @Test
    public void theCoachActivatesChecksInAndRatesHisStudents() {
        Intent open = new Intent().putExtra("suId", "s1");
        TrainIntorActivity intro = Robolectric.buildActivity(TrainIntorActivity.class, open).setup().get();
        View screen = intro.getWindow().getDecorView();
        Wait.until(() -> "斯诺克入门".equals(text(screen, R.id.tv_name)));
        // The course reply has an end date that is already past, so the page shows the expired
        // label.
        assertEquals("课程已过期", text(screen, R.id.abort_time));
        assertEquals("(3)", text(screen, R.id.tv_drill_num));
        assertEquals("s1", api.lastForm("appSuInfo").get("suId"));
        // iv_drill stays hidden while the waiting tab is shown.
        assertEquals(View.GONE, intro.findViewById(R.id.iv_drill).getVisibility());

        RecyclerView waiting = intro.findViewById(R.id.recycler_undrill);
        Wait.until(() -> waiting.getChildCount() == 2);
        // The waiting list asks with status 1; the started list asks with 2 later on.
        assertEquals("1", api.lastForm("appSuJoinInfoList").get("status"));
        assertEquals("激活", text(waiting.getChildAt(0), R.id.tv_activate));
        waiting.getChildAt(0).findViewById(R.id.rl_activate).performClick();
        confirm();
        Wait.until(() -> "激活成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("j1", api.lastForm("appSuStart").get("suJoinInfoId"));
        // Activating one student raises the started count from 3 to 4.
        assertEquals("(4)", text(screen, R.id.tv_drill_num));

        click(intro, R.id.rl_drill);
        assertEquals(View.GONE, intro.findViewById(R.id.iv_undrill).getVisibility());
        assertEquals(View.VISIBLE, intro.findViewById(R.id.iv_drill).getVisibility());
        RecyclerView started = intro.findViewById(R.id.recycler_history);
        Wait.until(() -> started.getChildCount() == 2 && "2".equals(api.lastForm("appSuJoinInfoList").get("status")));
        click(intro, R.id.rl_process);
        // Checking in with nobody picked is refused with a toast and sends no request.
        assertEquals("请添加签到学员", ShadowToast.getTextOfLatestToast());
        started.getChildAt(0).findViewById(R.id.iv_desk).performClick();
        // Clicking a started student's desk icon picks that student, and the picked count shows 1.
        assertEquals("1", text(screen, R.id.tv_process_num));
        click(intro, R.id.rl_process);
        Wait.until(() -> "已签到".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("j1", api.lastForm("appSuClock").get("suJoinInfoId"));
        assertEquals("s1", api.lastForm("appSuClock").get("suId"));

        // Row 1 offers a rating instead of activation.
        assertEquals("课堂表现", text(started.getChildAt(1), R.id.tv_activate));
        started.getChildAt(1).findViewById(R.id.rl_activate).performClick();
        Intent toRate = next(intro, TrainCoachAsses.class);
        TrainCoachAsses rate = Robolectric.buildActivity(TrainCoachAsses.class, toRate).setup().get();
        assertEquals("王学员", text(rate.getWindow().getDecorView(), R.id.tv_name));
        View stars = rate.findViewById(R.id.coach_rb);
        long now = SystemClock.uptimeMillis();
        // A single up event at 70% of the bar's width sets the rating; it shows as a label and is
        // later sent as 4.0.
        stars.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, stars.getWidth() * 0.7f, 1, 0));
        assertEquals("满意", text(rate.getWindow().getDecorView(), R.id.tv_rating));
        ((EditText) rate.findViewById(R.id.edit_opinion)).setText("进步很快");
        rate.findViewById(R.id.iv_issue).performClick();
        Wait.until(rate::isFinishing);
        Map<String, String> form = api.lastForm("appSuComment");
        assertEquals("j2", form.get("suJoinInfoId"));
        assertEquals("s1", form.get("suId"));
        assertEquals("4.0", form.get("evaluate"));
        assertEquals("进步很快", form.get("evaluateMsg"));
    }

    @Test
    @Config(qualifiers = "h1000dp") // the whole list shows
    public void theWaitingCountCountsEachStudentOnceAsPagesAreAdded() throws IOException {
        // The replies are copied and then edited so the students are not clocked in, which leaves
        // the shared train folder unchanged.
        File replies = ApiStandIn.copyOf(new File("src/test/resources/api/train"));
        ApiStandIn.edit(replies, "appSuJoinInfoList", "\"isClock\":\"Y\"", "\"isClock\":\"N\"");
        ApiStandIn.start(replies);
        TrainIntorActivity intro = Robolectric.buildActivity(TrainIntorActivity.class, new Intent().putExtra("suId", "s1")).setup().get();
        RecyclerView waiting = intro.findViewById(R.id.recycler_undrill);
        Wait.until(() -> waiting.getChildCount() == 2);
        // With two rows loaded, the waiting count shows 2.
        assertEquals("(2)", text(intro.getWindow().getDecorView(), R.id.tv_undrill_num));
        CircleFragmentTest.drag((View) waiting.getParent(), 300, 100); // the next page
        Wait.until(() -> waiting.getChildCount() == 4);
        // After the next page loads, the count shows 4, so each student is counted once.
        assertEquals("(4)", text(intro.getWindow().getDecorView(), R.id.tv_undrill_num));
    }

    @Test
    public void aStudentTakenOffThePickedListIsNotCheckedIn() {
        Intent open = new Intent().putExtra("suId", "s1");
        TrainIntorActivity intro = Robolectric.buildActivity(TrainIntorActivity.class, open).setup().get();
        click(intro, R.id.rl_drill);
        RecyclerView started = intro.findViewById(R.id.recycler_history);
        Wait.until(() -> started.getChildCount() == 2);
        // Picking a student shows the picked-count badge rl_num.
        started.getChildAt(0).findViewById(R.id.iv_desk).performClick();
        assertEquals(View.VISIBLE, intro.findViewById(R.id.rl_num).getVisibility());

        assertTrue("the picked-students button can be tapped", intro.findViewById(R.id.rl).getWidth() > 0);
        click(intro, R.id.rl);
        List<View> windows = ((ShadowWindowManagerImpl) Shadow.extract(intro.getWindowManager())).getViews();
        // The picked popup is the last window added, and its list holds the picked students.
        RecyclerView picked = windows.get(windows.size() - 1).findViewById(R.id.recyclerview);
        assertTrue("the 已选 popup has its own backdrop", ((View) picked.getParent()).getBackground() != null);
        assertEquals("李学员", text(picked.getChildAt(0), R.id.tv_name));
        picked.getChildAt(0).findViewById(R.id.iv_minus).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Taking off the only picked student hides the badge again.
        assertEquals(View.GONE, intro.findViewById(R.id.rl_num).getVisibility());
        click(intro, R.id.rl_process);
        assertEquals("请添加签到学员", ShadowToast.getTextOfLatestToast());
        // No check-in request is sent for a student who was taken off the picked list.
        assertEquals(0, api.count("appSuClock"));
    }
}
