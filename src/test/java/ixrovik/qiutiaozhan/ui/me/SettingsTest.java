/*
 * Robolectric tests for the settings screen: sending feedback, replacing the login phone, clearing
 * the cache, the share dialog and logging out. Setup signs in as 1001 against ApiStandIn on the
 * settings directory and opens SettingActivity. Each flow clicks a setting, then either builds the
 * started activity with next or answers a dialog with confirmDialog. Both helpers idle the main
 * looper so queued UI work runs before assertions.
 */
package ixrovik.qiutiaozhan.ui.me;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import cn.jpush.android.api.JPushInterface;

import com.hyphenate.EMCallBack;
import com.hyphenate.chat.EMClient;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.Field;
import java.nio.file.Files;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import ixrovik.qiutiaozhan.ApiStandIn;
import ixrovik.qiutiaozhan.MainActivity;
import ixrovik.qiutiaozhan.R;
import ixrovik.qiutiaozhan.Wait;
import ixrovik.qiutiaozhan.ui.login.LoginActivity;
import ixrovik.qiutiaozhan.utils.InfoUtils;

@RunWith(RobolectricTestRunner.class)
public class SettingsTest {
    private ApiStandIn api;
    /**
     * Rebuilt by the cache test so the size is read after its file exists.
     */
    private Activity settings;

    @Before
    public void signedIn() throws IOException {
        api = ApiStandIn.start(new File("src/test/resources/api/settings"));
        InfoUtils.saveLoginSuccess();
        InfoUtils.saveId("1001");
        settings = Robolectric.buildActivity(SettingActivity.class).setup().get();
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    private void click(Activity a, int id) {
        a.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private <T extends Activity> ActivityController<T> next(Class<T> cls) {
        // getNextStartedActivity takes the latest Intent started by the settings screen, so each
        // call moves past it.
        return Robolectric.buildActivity(cls, shadowOf(settings).getNextStartedActivity()).setup();
    }

    private static void confirmDialog() {
        // Confirms through the SweetAlert confirm button of whichever dialog was shown last.
        ShadowDialog.getLatestDialog().findViewById(cn.pedant.SweetAlert.R.id.confirm_button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void feedbackIsSentAndAnEmptyTextIsRefused() {
        click(settings, R.id.setting_opinion);
        Activity opinion = next(OpinionActivity.class).get();
        // An empty text is refused with a toast, and the screen stays open.
        click(opinion, R.id.tv_title_right);
        assertEquals("请给一点反馈啦！", ShadowToast.getTextOfLatestToast());
        assertFalse(opinion.isFinishing());

        ((EditText) opinion.findViewById(R.id.edit_opinion)).setText(" 球场太少 ");
        // The counter counts the untrimmed text: a space, four characters and a space make 6 of
        // 100. The text is sent trimmed.
        assertEquals("6/100", text(opinion, R.id.tv_opinion));
        click(opinion, R.id.tv_title_right);
        assertTrue(opinion.isFinishing());
        Wait.until(() -> api.count("appCustomerFeedback") == 1);
        assertEquals("球场太少", api.lastForm("appCustomerFeedback").get("releaseNews"));
        assertEquals("1001", api.lastForm("appCustomerFeedback").get("customerId"));
    }

    @Test
    public void thePhoneIsReplacedWithTheCodeSentToTheNewNumber() {
        click(settings, R.id.setting_replace);
        ActivityController<ReplaceActivity> controller = next(ReplaceActivity.class);
        Activity replace = controller.get();
        Wait.until(() -> "13800000000".equals(text(replace, R.id.tv_old_phone)));

        ((EditText) replace.findViewById(R.id.edit_new_phone)).setText("13900000000");
        // A new number without a code is refused before any request is sent.
        click(replace, R.id.tv_title_right);
        assertEquals("请输入验证码", ShadowToast.getTextOfLatestToast());
        click(replace, R.id.rl_button);
        Wait.until(() -> "验证码已发送".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("13900000000", api.lastForm("getSmsCode").get("phone"));
        assertEquals("4", api.lastForm("getSmsCode").get("sendType"));

        ((EditText) replace.findViewById(R.id.edit_code)).setText("1234");
        click(replace, R.id.tv_title_right);
        Wait.until(replace::isFinishing);
        assertEquals("1234", api.lastForm("appChangeLoginPhone").get("checkCode"));
        // After the change, the new number is stored locally and the main screen is opened.
        assertEquals("13900000000", InfoUtils.getUserPhone());
        assertEquals(MainActivity.class.getName(), shadowOf(replace).getNextStartedActivity().getComponent().getClassName());
        controller.pause();
    }

    @Test
    public void clearingTheCacheEmptiesItAfterAConfirmation() throws IOException {
        // Writes 1024 × 1024 bytes, then rebuilds the screen, which shows exactly 1.00MB, so the
        // size is read when the screen is set up.
        Files.write(new File(settings.getCacheDir(), "img").toPath(), new byte[1024 * 1024]);
        settings = Robolectric.buildActivity(SettingActivity.class).setup().get();
        assertEquals("1.00MB", text(settings, R.id.tv_cache));
        click(settings, R.id.tv_cache);
        confirmDialog();
        assertEquals("0.00MB", text(settings, R.id.tv_cache));
        // Confirming both resets the label and empties the cache directory.
        assertEquals(0, settings.getCacheDir().list().length);
    }

    @Test
    public void sharingOffersWeChatFriendsAndMoments() {
        click(settings, R.id.setting_share);
        Dialog share = ShadowDialog.getLatestDialog();
        assertTrue(share.isShowing());
        assertEquals("微信朋友圈", ((TextView) share.findViewById(R.id.tv_1)).getText().toString());
        assertEquals("微信好友", ((TextView) share.findViewById(R.id.tv_2)).getText().toString());
        // Tapping the WeChat entry only has to run without throwing.
        share.findViewById(R.id.ibtn_wechat).performClick();
    }

    @Test
    public void loggingOutClearsTheUserAndTheChatAndPushSessionsAndOpensLogin() throws Exception {
        // Logs the chat client in first so that logging out has a current user to clear; the
        // callbacks are left empty.
        EMClient.getInstance().login("1001", "pw", new EMCallBack() {
            public void onSuccess() {
            }

            public void onError(int code, String message) {
            }

            public void onProgress(int progress, String status) {
            }
        });
        click(settings, R.id.sign_out);
        confirmDialog();
        assertFalse(InfoUtils.isLogin());
        assertEquals("", InfoUtils.getID());
        // currentUser is private, so it is read through reflection to prove the chat session was
        // cleared.
        Field user = EMClient.class.getDeclaredField("currentUser");
        user.setAccessible(true);
        assertNull(user.get(EMClient.getInstance()));
        assertTrue(JPushInterface.isPushStopped(settings));
        assertEquals(LoginActivity.class.getName(), shadowOf(settings).getNextStartedActivity().getComponent().getClassName());
        assertEquals("退出成功，请重新登录", ShadowToast.getTextOfLatestToast());
    }
}
