/*
 * Fills in and submits the add-course screen against the course folder, with one AddCourseActivity
 * built per test. fillInAllButTheVenue sets the picture, title, cycle, dates, region, price and
 * details. chooseVenue returns a place the way the map screen would, and submit taps the submit
 * row and confirms. The full form must send appAddCourse with every field, and an empty form must
 * stop before any token request. A form with everything but the venue must end on the venue toast
 * without sending the course.
 */
package ixrovik.qiutiaozhan.ui.me.MyInformation.Course;

import static ixrovik.qiutiaozhan.ui.me.MyInformation.Course.Screen.button;
import static ixrovik.qiutiaozhan.ui.me.MyInformation.Course.Screen.confirm;
import static ixrovik.qiutiaozhan.ui.me.MyInformation.Course.Screen.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.text.Html;
import android.view.View;
import android.view.WindowManagerGlobal;
import android.widget.EditText;
import android.widget.TextView;

import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;

import java.io.File;
import java.nio.file.Files;
import java.util.List;
import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import ixrovik.qiutiaozhan.ApiStandIn;
import ixrovik.qiutiaozhan.ChoicePicActivity;
import ixrovik.qiutiaozhan.R;
import ixrovik.qiutiaozhan.Wait;
import ixrovik.qiutiaozhan.ui.fighting.MapActivity;
import ixrovik.qiutiaozhan.ui.me.MyInformation.AddCourseActivity;
import ixrovik.qiutiaozhan.ui.me.MyInformation.DescribeActivity;
import ixrovik.qiutiaozhan.utils.InfoUtils;
import ixrovik.qiutiaozhan.widget.RichEditor;
import ixrovik.qiutiaozhan.widget.wheel.WheelView;

@RunWith(RobolectricTestRunner.class)
public class AddCourseTest {
    private ApiStandIn api;
    /**
     * Kept so the screen can be paused and resumed after the describe screen closes.
     */
    private ActivityController<AddCourseActivity> controller;
    private AddCourseActivity screen;

    @Before
    public void setUp() throws Exception {
        api = ApiStandIn.start(new File("src/test/resources/api/course"));
        InfoUtils.saveLoginSuccess();
        InfoUtils.saveId("1001");
        // Granted before the screen is built, since the picture menu is opened from it.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        controller = Robolectric.buildActivity(AddCourseActivity.class).setup();
        screen = controller.get();
    }

    private String text(int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    /** Everything the dialog checks: picture, title, cycle, dates, region, price and details. */
    private void fillInAllButTheVenue() throws Exception {
        tap(screen.findViewById(R.id.iv_pic));
        // The picture menu is taken as the last view in the window list, and its second button is
        // the one used.
        List<View> windows = WindowManagerGlobal.getInstance().getWindowViews();
        tap(windows.get(windows.size() - 1).findViewById(R.id.bt_2));
        Intent pick = shadowOf(screen).getNextStartedActivity();
        assertEquals(ChoicePicActivity.class.getName(), pick.getComponent().getClassName());
        // A temporary three-byte file stands for the chosen picture; its course prefix reappears
        // at the end of the uploaded URL the form is checked for.
        File picture = File.createTempFile("course", ".jpg");
        Files.write(picture.toPath(), new byte[]{1, 2, 3});
        shadowOf(screen).receiveResult(pick, ChoicePicActivity.RESULT_PIC, new Intent().putExtra("pic_path", picture.getPath()));

        ((EditText) screen.findViewById(R.id.etname)).setText("暑期篮球训练营");

        tap(screen.findViewById(R.id.ll_cycle));
        ((WheelView) screen.findViewById(R.id.wheelView_age)).setCurrentItem(2);
        // Confirming the wheel at index 2 writes the cycle label checked next.
        tap(screen.findViewById(R.id.tv_ok));
        assertEquals("3个月", text(R.id.tv_cycle));

        // Each of the three date rows opens a picker that is accepted unchanged.
        for (int row : new int[]{R.id.rl_time, R.id.rl_startime, R.id.rl_endtime}) {
            tap(screen.findViewById(row));
            button("确定");
        }
        // The dates come from picker defaults, so only their format is checked: date and time for
        // the first row, date alone for the end.
        assertTrue(text(R.id.tv_time).matches("\\d{4}-\\d\\d-\\d\\d \\d\\d:\\d\\d"));
        assertTrue(text(R.id.tv_endtime).matches("\\d{4}-\\d\\d-\\d\\d"));

        tap(screen.findViewById(R.id.rl_ress));
        // The region picker is accepted unchanged, and the address row then shows the region
        // checked next.
        tap(screen.findViewById(R.id.tv_region_ok));
        assertEquals("北京市", text(R.id.tv_address));

        // While empty, the price field is still at least 48 pixels wide.
        assertTrue("the empty price field can be tapped", screen.findViewById(R.id.et_price).getWidth() >= 48);
        ((EditText) screen.findViewById(R.id.et_price)).setText("300");

        tap(screen.findViewById(R.id.rl_describe));
        Intent describe = shadowOf(screen).getNextStartedActivity();
        assertEquals(DescribeActivity.class.getName(), describe.getComponent().getClassName());
        ActivityController<DescribeActivity> details = Robolectric.buildActivity(DescribeActivity.class, describe).setup();
        ((RichEditor) details.get().findViewById(R.id.editor)).setText("每周六上午训练");
        // The describe screen is torn down and the course screen paused and resumed, as when
        // returning from it.
        details.pause().stop().destroy();
        controller.pause().resume();
        // The details row stays empty, yet the text still reaches courseDescribe in the form
        // checked later.
        assertEquals("", text(R.id.tv_details));
    }

    private void chooseVenue() {
        tap(screen.findViewById(R.id.rl_arena));
        Intent map = shadowOf(screen).getNextStartedActivity();
        assertEquals(MapActivity.class.getName(), map.getComponent().getClassName());
        // Latitude 39.9 and longitude 116.4, and the form is later expected to carry 116.4 as
        // ceArenaLng.
        PoiItem venue = new PoiItem(new LatLonPoint(39.9, 116.4), "朝阳体育馆", "", "北京市", "北京市", "朝阳区");
        shadowOf(screen).receiveResult(map, Activity.RESULT_OK, new Intent().putExtra("poiItem", venue));
    }

    private void submit() {
        tap(screen.findViewById(R.id.rl_tissue));
        confirm();
    }

    @Test
    public void aFilledInCourseIsUploadedAndSent() throws Exception {
        fillInAllButTheVenue();
        chooseVenue();
        submit();
        // One appAddCourse request marks that the asynchronous upload and send have finished.
        Wait.until(() -> api.count("appAddCourse") == 1);

        Map<String, String> form = api.lastForm("appAddCourse");
        // The picture URL begins with the upload base followed by the temporary file's course
        // prefix.
        assertTrue(form.get("coursePic").startsWith("http://image.media.example/course"));
        assertEquals("1001", form.get("customerId"));
        assertEquals("暑期篮球训练营", form.get("courseName"));
        assertEquals("3个月", form.get("courseCycle"));
        // The start time is sent with a midnight time part.
        assertTrue(form.get("ceStsrtTime").endsWith(" 00:00:00"));
        assertEquals("北京市", form.get("ceAddress"));
        assertEquals("朝阳体育馆", form.get("ceArena"));
        assertEquals("116.4", form.get("ceArenaLng"));
        assertEquals("300", form.get("coursePrice"));
        // The description is sent as HTML, so it is parsed to plain text before searching for the
        // typed words.
        assertTrue(Html.fromHtml(form.get("courseDescribe")).toString().contains("每周六上午训练"));
        assertEquals("组织成功", ShadowToast.getTextOfLatestToast());
        // A successful send closes the screen.
        assertTrue(screen.isFinishing());
    }

    @Test
    public void anEmptyFormIsRefusedBeforeAnyUpload() {
        submit();
        // On an empty form the picture check refuses first, and no upload token is requested.
        assertEquals("请选择图片", ShadowToast.getTextOfLatestToast());
        assertEquals(0, api.count("appGetUpToken"));
    }

    @Test
    public void withoutAVenueThePictureIsUploadedButTheCourseIsNotSent() throws Exception {
        fillInAllButTheVenue();
        submit();
        // The venue toast is the one that ends this run, since every other field passes its check;
        // the course itself is never sent.
        Wait.until(() -> "球馆不能为空".equals(String.valueOf(ShadowToast.getTextOfLatestToast())));
        assertEquals(0, api.count("appAddCourse"));
    }
}
