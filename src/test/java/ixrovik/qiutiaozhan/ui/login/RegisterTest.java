/*
 * Walks the register flow: a code request and phone registration on RegistActivity, then the
 * profile on RegisterDataActivity, which signs the user in. The profile screen is built with the
 * extras the register step passes on. Wheels, popups and the picture picker are driven directly,
 * and the picker's answer is replayed with ChoicePicActivity.RESULT_PIC. Each send is checked
 * through the form the ApiStandIn recorded from the register folder and through the login stored
 * by InfoUtils.
 */
package ixrovik.qiutiaozhan.ui.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import ixrovik.qiutiaozhan.ApiStandIn;
import ixrovik.qiutiaozhan.ChoicePicActivity;
import ixrovik.qiutiaozhan.MainActivity;
import ixrovik.qiutiaozhan.R;
import ixrovik.qiutiaozhan.Wait;
import ixrovik.qiutiaozhan.utils.InfoUtils;
import ixrovik.qiutiaozhan.widget.Wheels;
import ixrovik.qiutiaozhan.widget.wheel.WheelView;

@RunWith(RobolectricTestRunner.class)
public class RegisterTest {
    private ApiStandIn api;
    /**
     * Set by each test before the type and click helpers are used, since both look views up on it.
     */
    private Activity screen;

    @Before
    public void start() throws IOException {
        api = ApiStandIn.start(new File("src/test/resources/api/register"));
    }

    private void type(int id, String text) {
        ((EditText) screen.findViewById(id)).setText(text);
    }

    private void click(int id) {
        screen.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private Intent nextStarted() {
        // Register replies arrive later, so the start is waited for before it is taken.
        Wait.until(() -> shadowOf(screen).peekNextStartedActivity() != null);
        return shadowOf(screen).getNextStartedActivity();
    }

    private Activity profile() {
        // The same extras RegistActivity passes on, as checked in the first test: customerId 3003
        // and phone 13900000000.
        Intent intent = new Intent().putExtra("customerId", "3003").putExtra("phone", "13900000000");
        return Robolectric.buildActivity(RegisterDataActivity.class, intent).setup().get();
    }

    @Test
    public void aPhoneRegisteredWithItsCodeGoesOnToTheProfile() {
        screen = Robolectric.buildActivity(RegistActivity.class).setup().get();
        type(R.id.et_phone, "13900000000");
        click(R.id.rl_verification_code);
        Wait.until(() -> "验证码已发送".equals(ShadowToast.getTextOfLatestToast()));
        // sendType is 1 for a code asked on this screen.
        assertEquals("1", api.lastForm("getSmsCode").get("sendType"));

        type(R.id.et_verification, "5679");
        click(R.id.bt_register);
        // 5679 is refused before appRegist is called, so the code is checked on the device. 5678
        // is the code that passes with the register folder's replies.
        assertEquals("验证码不正确", ShadowToast.getTextOfLatestToast());
        assertEquals(0, api.count("appRegist"));

        type(R.id.et_verification, "5678");
        click(R.id.bt_register);
        Intent next = nextStarted();
        assertEquals(RegisterDataActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("3003", next.getStringExtra("customerId"));
        assertEquals("13900000000", next.getStringExtra("phone"));
        Map<String, String> form = api.lastForm("appRegist");
        assertEquals("13900000000", form.get("loginPhone"));
        // registType is 1 for a plain phone registration; the WeChat route sends 2.
        assertEquals("1", form.get("registType"));
    }

    @Test
    public void theProfileWithGenderAgeRegionAndAnUploadedHeadPictureSignsTheUserIn() throws IOException {
        screen = profile();
        type(R.id.et_nickname, "小红");
        // Choosing rl_woman is sent below as customerSex 0.
        click(R.id.rl_woman);

        click(R.id.rl_age);
        ((WheelView) screen.findViewById(R.id.wheelView_age)).setCurrentItem(4);
        click(R.id.tv_ok);
        click(R.id.rl_address);
        Wheels.turnTo(screen.findViewById(R.id.wheelView_province), "浙江省");
        Wheels.turnTo(screen.findViewById(R.id.wheelView_city), "宁波市");
        // The screen has more than one tv_ok, so the address picker's own button is found under
        // ll_bottom.
        screen.findViewById(R.id.ll_bottom).findViewById(R.id.tv_ok).performClick();

        // Both permissions are granted beforehand so that tapping the header goes on to its popup.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        click(R.id.rl_header);
        // bt_2 in the most recent popup starts ChoicePicActivity.
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.bt_2).performClick();
        Intent picker = shadowOf(screen).getNextStartedActivity();
        assertEquals(ChoicePicActivity.class.getName(), picker.getComponent().getClassName());
        File head = new File(screen.getCacheDir(), "head.jpg");
        Files.write(head.toPath(), new byte[]{1, 2, 3});
        // A three-byte file in the cache dir is returned as pic_path, as the picker would return
        // it.
        shadowOf(screen).receiveResult(picker, ChoicePicActivity.RESULT_PIC, new Intent().putExtra("pic_path", head.getPath()));

        click(R.id.bt_commit);
        assertEquals(MainActivity.class.getName(), nextStarted().getComponent().getClassName());
        Map<String, String> form = api.lastForm("appPerfectInfo");
        assertEquals("3003", form.get("customerId"));
        assertEquals("小红", form.get("customerName"));
        assertEquals("0", form.get("customerSex"));
        assertEquals("20", form.get("customerAge"));
        assertEquals("浙江省", form.get("customerProvince"));
        assertEquals("宁波市", form.get("customerCity"));
        // The head picture is sent as an uploaded URL rather than the local path.
        assertEquals("http://images.sports-app.example/head.jpg", form.get("customerHeadimg"));
        assertTrue(InfoUtils.isLogin());
        assertEquals("3003", InfoUtils.getID());
        assertEquals("13900000000", InfoUtils.getUserPhone());
    }

    @Test
    public void aProfileWithoutAnAgeIsRefusedWithItsMessage() {
        screen = profile();
        type(R.id.et_nickname, "小红");
        click(R.id.bt_commit);
        assertEquals("年龄不能为空", ShadowToast.getTextOfLatestToast());
        // lastForm gives null for an API name that was never called, so the refusal happened
        // before any send.
        assertNull(api.lastForm("appPerfectInfo"));
    }
}
