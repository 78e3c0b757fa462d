/*
 * Robolectric tests for the profile editor. They cover name, signature, sex, age, region, head
 * picture and photo wall, and a single save that sends all of them to appEditMyInfo. Setup signs
 * in as 1001 with a stored head picture URL, opens ProfileActivity and waits for the loaded name
 * and the photo wall. Sub-screens started for a result are built from the Intent the profile
 * started, and their result is handed back with receiveResult. The head picture and photo chooser
 * results are given to the profile the same way.
 */
package ixrovik.qiutiaozhan.ui.me;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.TextView;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowToast;

import com.zfdang.multiple_images_selector.ImagesSelectorActivity;

import ixrovik.qiutiaozhan.ApiStandIn;
import ixrovik.qiutiaozhan.ChoicePicActivity;
import ixrovik.qiutiaozhan.R;
import ixrovik.qiutiaozhan.Wait;
import ixrovik.qiutiaozhan.ui.me.MyInformation.ProfileActivity;
import ixrovik.qiutiaozhan.ui.me.MyInformation.MyProfile.ProNameActivity;
import ixrovik.qiutiaozhan.ui.me.MyInformation.MyProfile.ProSignaActivity;
import ixrovik.qiutiaozhan.utils.InfoUtils;
import ixrovik.qiutiaozhan.widget.Wheels;
import ixrovik.qiutiaozhan.widget.wheel.WheelView;

@RunWith(RobolectricTestRunner.class)
public class ProfileTest {
    private ApiStandIn api;
    private Activity profile;
    /**
     * Holds two items once loaded: the served photo and an add slot. The second test deletes the
     * photo, adds two, and ends with three items.
     */
    private RecyclerView photos;

    @Before
    public void signedIn() throws IOException {
        api = ApiStandIn.start(new File("src/test/resources/api/profile"));
        InfoUtils.saveLoginSuccess();
        InfoUtils.saveId("1001");
        InfoUtils.savecustomerHeadimg("http://127.0.0.1/head0.jpg");
        profile = Robolectric.buildActivity(ProfileActivity.class).setup().get();
        photos = profile.findViewById(R.id.recyclerView);
        Wait.until(() -> "小明".equals(text(profile, R.id.tv_myinfo_name)) && photos.getChildCount() == 2);
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    private static void click(Activity a, int id) {
        a.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Runs the screen the profile started for a result, lets the user type and save, and hands the result back. */
    private void editIn(Class<? extends Activity> cls, int field, String typed, int save) {
        // getNextStartedActivity returns the Intent the profile started, and the test checks which
        // screen it targets before building that screen.
        Intent started = shadowOf(profile).getNextStartedActivity();
        assertEquals(cls.getName(), started.getComponent().getClassName());
        Activity screen = Robolectric.buildActivity(cls, started).setup().get();
        ((EditText) screen.findViewById(field)).setText(typed);
        click(screen, save);
        assertTrue(screen.isFinishing());
        // The result code and data the finished screen set are passed back to the profile as if
        // the system delivered them.
        shadowOf(profile).receiveResult(started, shadowOf(screen).getResultCode(), shadowOf(screen).getResultIntent());
    }

    @Test
    public void nameSignatureSexAgeAndRegionAreEditedAndSaved() {
        // Saving without a region is refused with the city-empty toast, and no request is sent.
        assertEquals("女", text(profile, R.id.tv_myinfo_sex));
        assertEquals("未绑定", text(profile, R.id.tv_wechat));
        click(profile, R.id.rl_baocun);
        assertEquals("城市不能为空", ShadowToast.getTextOfLatestToast());
        assertEquals(0, api.count("appEditMyInfo"));

        click(profile, R.id.rl_profile_name);
        // The name is typed with surrounding spaces and later shown and sent trimmed as 大明.
        editIn(ProNameActivity.class, R.id.et_profile_name, " 大明 ", R.id.iv_profile_baocun);
        click(profile, R.id.rl_profile_gexing);
        // A separate ProSignaActivity, not the one the profile started, shows that an empty
        // signature is refused and the screen stays open. editIn then takes the started Intent,
        // which has not been consumed yet.
        Activity signa = Robolectric.buildActivity(ProSignaActivity.class).setup().get();
        click(signa, R.id.iv_profile_baocun);
        assertEquals("个性签名不能为空哦~", ShadowToast.getTextOfLatestToast());
        assertFalse(signa.isFinishing());
        editIn(ProSignaActivity.class, R.id.et_profile_signa, "周末约球", R.id.iv_profile_baocun);

        click(profile, R.id.rl_profile_sex);
        // Item 1 of the sex dialog shows as 男 and is sent as customerSex 1.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1);
        // Accepting the age wheel untouched gives 16. Item 4 gives 20, so the items count up by
        // one from 16: 16 + 4 = 20.
        click(profile, R.id.rl_profile_age);
        click(profile, R.id.tv_ok);
        assertEquals("16", text(profile, R.id.tv_myinfo_age));
        click(profile, R.id.rl_profile_age);
        ((WheelView) profile.findViewById(R.id.wheelView_age)).setCurrentItem(4);
        click(profile, R.id.tv_ok);
        click(profile, R.id.rl_profile_region);
        // The province wheel is turned before the city wheel, and the saved form sends the city
        // with its province.
        Wheels.turnTo(profile.findViewById(R.id.wheelView_province), "四川省");
        Wheels.turnTo(profile.findViewById(R.id.wheelView_city), "成都市");
        click(profile, R.id.tv_region_ok);
        assertEquals("大明", text(profile, R.id.tv_myinfo_name));
        assertEquals("周末约球", text(profile, R.id.tv_myinfo_gexing));
        assertEquals("男", text(profile, R.id.tv_myinfo_sex));
        assertEquals("20", text(profile, R.id.tv_myinfo_age));
        assertEquals("成都市", text(profile, R.id.tv_myinfo_region));

        // The head picture was never changed here, so the URL stored in setup is sent as it was.
        click(profile, R.id.rl_baocun);
        Wait.until(profile::isFinishing);
        Map<String, String> form = api.lastForm("appEditMyInfo");
        assertEquals("1001", form.get("customerId"));
        assertEquals("大明", form.get("customerName"));
        assertEquals("周末约球", form.get("customerRemark"));
        assertEquals("1", form.get("customerSex"));
        assertEquals("20", form.get("customerAge"));
        assertEquals("成都市", form.get("customerCity"));
        assertEquals("四川省", form.get("customerProvince"));
        assertEquals("http://127.0.0.1/head0.jpg", form.get("customerHeadimg"));
    }

    @Test
    public void aNewHeadPictureAndPhotosAreUploadedAndAnOldPhotoRemoved() throws IOException {
        File dir = RuntimeEnvironment.getApplication().getCacheDir();
        File head = new File(dir, "head1.jpg");
        File a = new File(dir, "a.jpg");
        File b = new File(dir, "b.jpg");
        for (File f : new File[]{head, a, b}) {
            // Each file gets its own name as content, so the files exist for the upload.
            Files.write(f.toPath(), f.getName().getBytes());
        }
        // Accepting the region wheels untouched fills the city, so the later save is not refused
        // as city-empty.
        click(profile, R.id.rl_profile_region);
        click(profile, R.id.tv_region_ok);

        // the head picture: the menu's album entry opens the picture chooser
        ShadowApplication app = shadowOf(RuntimeEnvironment.getApplication());
        app.grantPermissions(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        click(profile, R.id.rl_profile_img);
        // The album entry is bt_2 of the popup. The chooser answers with RESULT_PIC and the picked
        // file's path in pic_path.
        app.getLatestPopupWindow().getContentView().findViewById(R.id.bt_2).performClick();
        Intent chooser = shadowOf(profile).getNextStartedActivity();
        assertEquals(ChoicePicActivity.class.getName(), chooser.getComponent().getClassName());
        shadowOf(profile).receiveResult(chooser, ChoicePicActivity.RESULT_PIC, new Intent().putExtra("pic_path", head.getPath()));

        // the photo wall: remove the server's photo, add two through the selector
        photos.getChildAt(0).findViewById(R.id.iv_delete).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // With the served photo removed, item 0 is the add slot. Its tap opens
        // ImagesSelectorActivity with a limit of 6.
        photos.getChildAt(0).findViewById(R.id.iv).performClick();
        Intent selector = shadowOf(profile).getNextStartedActivity();
        assertEquals(ImagesSelectorActivity.class.getName(), selector.getComponent().getClassName());
        assertEquals(6, selector.getIntExtra("selector_max_image_number", 0));
        shadowOf(profile).receiveResult(selector, Activity.RESULT_OK,
                new Intent().putStringArrayListExtra("selector_results", new ArrayList<>(Arrays.asList(a.getPath(), b.getPath()))));
        shadowOf(Looper.getMainLooper()).idle();
        // Two new photos plus the add slot make three items.
        assertEquals(3, photos.getChildCount());

        click(profile, R.id.rl_baocun);
        Wait.until(profile::isFinishing);
        // The save fetches two upload tokens before sending the form. customerPic joins the
        // uploaded URLs with a comma, in the order they were selected.
        assertEquals(2, api.count("appGetUpToken"));
        Map<String, String> form = api.lastForm("appEditMyInfo");
        assertEquals("http://image.cdn.example/head1.jpg", form.get("customerHeadimg"));
        assertEquals("http://image.cdn.example/a.jpg,http://image.cdn.example/b.jpg", form.get("customerPic"));
        assertEquals("77", form.get("picId"));
    }
}
