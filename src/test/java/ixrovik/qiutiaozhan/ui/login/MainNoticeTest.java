/*
 * Tests notices that MainActivity raises on its own: the update dialog that follows the
 * appAndroidEdition reply, and the sign-out prompt after a pushed notification. Dialogs are found
 * in Robolectric's list of shown dialogs and matched by content text and by the screen that owns
 * them. A push is simulated by a JPush broadcast to the app's own package, carrying the extra as
 * JSON.
 */
package ixrovik.qiutiaozhan.ui.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.ContextWrapper;
import android.content.Intent;
import android.os.Looper;

import cn.jpush.android.api.JPushInterface;
import cn.pedant.SweetAlert.SweetAlertDialog;

import java.io.File;
import java.io.IOException;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import ixrovik.qiutiaozhan.ApiStandIn;
import ixrovik.qiutiaozhan.MainActivity;
import ixrovik.qiutiaozhan.Wait;
import ixrovik.qiutiaozhan.utils.InfoUtils;
import ixrovik.tools.widget.LoadingDialog;

/** What MainActivity tells the user on its own: a login elsewhere (pushed) and a newer edition. */
@RunWith(RobolectricTestRunner.class)
public class MainNoticeTest {

    /** The alert the given screen shows (screens of earlier tests still listen to the event bus). */
    private static SweetAlertDialog alert(Activity screen, String text) {
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            // A dialog matches only if it is a showing SweetAlertDialog whose wrapped base context
            // is the given screen and whose content text equals the text. The first match is
            // returned, or null.
            if (dialog instanceof SweetAlertDialog && dialog.isShowing() && ((ContextWrapper) dialog.getContext()).getBaseContext() == screen
                    && text.equals(((SweetAlertDialog) dialog).getContentText())) {
                return (SweetAlertDialog) dialog;
            }
        }
        return null;
    }

    private static Activity mainWithEdition(String folder) throws IOException {
        ApiStandIn api = ApiStandIn.start(new File("src/test/resources/api/" + folder));
        Activity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Waits until exactly one edition request was made and no LoadingDialog is still showing.
        // By then the edition reply has been handled, and the caller can look for a dialog.
        Wait.until(() -> api.count("appAndroidEdition") == 1 && ShadowDialog.getShownDialogs().stream()
                .noneMatch(d -> d instanceof LoadingDialog && d.isShowing()));
        return main;
    }

    @Test
    public void aNewerEditionShowsTheUpdateDialog() throws IOException {
        // The edition-newer folder leads to an alert titled 提示 that shows the new edition's note.
        assertEquals("提示", alert(mainWithEdition("edition-newer"), "新版本：修复问题").getTitleText());
    }

    @Test
    public void theSameEditionShowsNoDialog() throws IOException {
        // The edition-same folder leads to no alert with that text.
        assertNull(alert(mainWithEdition("edition-same"), "已是最新版本"));
    }

    @Test
    public void aPushedLoginElsewhereAsksToConfirmThenSignsOutAndOpensTheLogin() throws IOException {
        // A push of type 52 brings the alert telling the user the account signed in elsewhere.
        Activity main = signedInMainAfterPush("{\"type\":\"52\"}");
        SweetAlertDialog notice = alert(main, "您的账号在其他位置登录");
        // Confirming the alert clears the login and the id and starts LoginActivity. The idle runs
        // the work the click posted.
        notice.findViewById(cn.pedant.SweetAlert.R.id.confirm_button).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        assertFalse(InfoUtils.isLogin());
        assertEquals("", InfoUtils.getID());
        assertEquals(LoginActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aPushWithAnEmptyTypeIsIgnored() throws IOException {
        Activity main = signedInMainAfterPush("{\"type\":\"\"}");

        // A push with an empty type starts no screen.
        assertNull(shadowOf(main).getNextStartedActivity());
    }

    /** Signs in as 1001, opens the main screen and delivers a push with the given extra. */
    private static Activity signedInMainAfterPush(String extra) throws IOException {
        ApiStandIn.start(new File("src/test/resources/api/edition-same"));
        InfoUtils.saveLoginSuccess();
        InfoUtils.saveId("1001");
        Activity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        Application app = RuntimeEnvironment.getApplication();
        // setPackage limits the broadcast to this app's receivers. The idle that follows delivers
        // it before the screen is returned.
        app.sendBroadcast(new Intent(JPushInterface.ACTION_NOTIFICATION_RECEIVED).setPackage(app.getPackageName())
                .putExtra(JPushInterface.EXTRA_EXTRA, extra));
        shadowOf(Looper.getMainLooper()).idle();
        return main;
    }
}
