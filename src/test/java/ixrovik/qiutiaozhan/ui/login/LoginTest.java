/*
 * Checks the phone login screen: sending an SMS code with its 60-second lock, the local checks on
 * phone, agreement and code, and a login the server refuses. It also checks where a login leads
 * for a known user and for a new user. A LoginActivity is built before each test against an
 * ApiStandIn started from the login folder, and some tests start one from another folder.
 * Assertions read the form recorded for each API name, the latest toast, the user stored through
 * InfoUtils and the next started activity.
 */
package ixrovik.qiutiaozhan.ui.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import java.io.File;
import java.io.IOException;
import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import ixrovik.qiutiaozhan.ApiStandIn;
import ixrovik.qiutiaozhan.MainActivity;
import ixrovik.qiutiaozhan.R;
import ixrovik.qiutiaozhan.Wait;
import ixrovik.qiutiaozhan.utils.InfoUtils;

@RunWith(RobolectricTestRunner.class)
public class LoginTest {
    private ApiStandIn api;
    private Activity login;

    @Before
    public void start() throws IOException {
        api = ApiStandIn.start(new File("src/test/resources/api/login"));
        // Built after the API is started, so its requests are recorded by that API.
        login = Robolectric.buildActivity(LoginActivity.class).setup().get();
    }

    private void type(int id, String text) {
        ((EditText) login.findViewById(id)).setText(text);
    }

    private void click(int id) {
        login.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private Intent nextStarted() {
        // Login replies arrive later, so the start is waited for and only then taken. Reading it
        // at once could return null.
        Wait.until(() -> shadowOf(login).peekNextStartedActivity() != null);
        return shadowOf(login).getNextStartedActivity();
    }

    @Test
    public void theCodeIsSentForTheTypedPhoneAndALoginStoresTheUserAndOpensTheHomeScreen() {
        type(R.id.et_phone, "13800000000");
        click(R.id.rl_verification_code);
        Wait.until(() -> "验证码已发送".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("13800000000", api.lastForm("getSmsCode").get("phone"));
        TextView countdown = login.findViewById(R.id.tv_time);
        // The countdown reaching 59 shows that the timer is running. A second tap inside that
        // window is refused on the device, and getSmsCode stays at one request.
        Wait.until(() -> "59".equals(countdown.getText().toString()));
        click(R.id.rl_verification_code);
        assertEquals("60秒内不能重复发送", ShadowToast.getTextOfLatestToast());
        assertEquals(1, api.count("getSmsCode"));

        type(R.id.et_verification, "4321");
        click(R.id.bt_login);
        // A known user goes straight to MainActivity, and the id, name and phone from the reply
        // are stored.
        assertEquals(MainActivity.class.getName(), nextStarted().getComponent().getClassName());
        Map<String, String> form = api.lastForm("appNewPhoneLogin");
        assertEquals("13800000000", form.get("loginPhone"));
        assertEquals("4321", form.get("sysCode"));
        assertTrue(InfoUtils.isLogin());
        assertEquals("1001", InfoUtils.getID());
        assertEquals("小明", InfoUtils.getcustomerName());
        assertEquals("13800000000", InfoUtils.getUserPhone());
    }

    @Test
    public void anEmptyOrWrongPhoneIsRefusedWithItsMessageAndNothingIsSent() {
        // An empty phone is refused when asking for a code. The ten-digit number starting with 2
        // then fails the format check on login.
        click(R.id.rl_verification_code);
        assertEquals("手机号不能为空", ShadowToast.getTextOfLatestToast());
        type(R.id.et_phone, "2380000000");
        click(R.id.bt_login);
        assertEquals("手机号格式不正确", ShadowToast.getTextOfLatestToast());
        assertEquals(0, api.count("getSmsCode") + api.count("appNewPhoneLogin"));
    }

    @Test
    public void withoutTheAgreementTickedNoLoginIsTried() {
        type(R.id.et_phone, "13800000000");
        type(R.id.et_verification, "4321");
        // The other tests log in without touching the checkbox, so this single click is what
        // leaves it unticked.
        click(R.id.iv_agreement_check);
        click(R.id.bt_login);
        assertEquals("请您阅读并同意发球吧协议", ShadowToast.getTextOfLatestToast());
        assertEquals(0, api.count("appNewPhoneLogin"));
    }

    @Test
    public void aNewUserGoesOnToFillInTheProfile() throws IOException {
        // With the newuser folder, the reply sends the user on to RegisterDataActivity with the
        // customer id and phone as extras, and no login is stored.
        api = ApiStandIn.start(new File("src/test/resources/api/newuser"));
        type(R.id.et_phone, "13800000000");
        type(R.id.et_verification, "4321");
        click(R.id.bt_login);
        Intent next = nextStarted();
        assertEquals(RegisterDataActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("2002", next.getStringExtra("customerId"));
        assertEquals("13800000000", next.getStringExtra("phone"));
        assertFalse(InfoUtils.isLogin());
    }

    @Test
    public void aLoginTheServerRefusesShowsItsMessageAndStoresNothing() throws IOException {
        // With the refused folder, the server's message is toasted, no login is stored and no
        // screen opens.
        ApiStandIn.start(new File("src/test/resources/api/refused"));
        type(R.id.et_phone, "13800000000");
        type(R.id.et_verification, "1111");
        click(R.id.bt_login);
        Wait.until(() -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(InfoUtils.isLogin());
        assertNull(shadowOf(login).getNextStartedActivity());
    }

    @Test
    public void theAgreementOpensFromTheLoginScreen() {
        click(R.id.tv_agreement);
        Intent next = shadowOf(login).getNextStartedActivity();
        Activity agreement = Robolectric.buildActivity(RegisterAgreementActivity.class, next).setup().get();
        TextView content = agreement.findViewById(R.id.tv_content);
        // Only checks that the agreement screen shows some text.
        assertTrue(content.getText().length() > 0);
    }
}
