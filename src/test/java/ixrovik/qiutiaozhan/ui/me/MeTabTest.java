/*
 * Opens the main screen, switches to the me tab and checks what appears once the appMyCustomerInfo
 * answer from the me folder is bound: name, signature, following and fan counts, level,
 * certification state and labels. It also checks that the name is stored through InfoUtils and
 * that the avatar and its frame sit at the same screen position. Finally, it checks that the
 * profile row and the title's right icon start ProfileActivity and SettingActivity.
 */
package ixrovik.qiutiaozhan.ui.me;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.io.File;
import java.io.IOException;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import ixrovik.qiutiaozhan.ApiStandIn;
import ixrovik.qiutiaozhan.MainActivity;
import ixrovik.qiutiaozhan.R;
import ixrovik.qiutiaozhan.Wait;
import ixrovik.qiutiaozhan.ui.me.MyInformation.ProfileActivity;
import ixrovik.qiutiaozhan.utils.InfoUtils;

@RunWith(RobolectricTestRunner.class)
public class MeTabTest {
    private ApiStandIn api;

    @Before
    public void signedIn() throws IOException {
        api = ApiStandIn.start(new File("src/test/resources/api/me"));
        InfoUtils.saveLoginSuccess();
        InfoUtils.saveId("1001");
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    @Test
    public void theMeTabShowsTheUsersDataCountersAndShortcuts() {
        Activity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.rl_me).performClick();
        // The name appearing is the sign that the answer has been bound to the tab.
        Wait.until(() -> "小明".equals(text(main, R.id.tv_myname)));
        assertEquals("1001", api.lastForm("appMyCustomerInfo").get("customerId"));
        assertEquals("爱打球", text(main, R.id.tv_gexing));
        assertEquals("7", text(main, R.id.tv_myguanzhu));
        assertEquals("3", text(main, R.id.tv_myfans));
        assertEquals("LV.5", text(main, R.id.tv_mylevel));
        assertEquals("认证中", text(main, R.id.tv_approve));
        // Two labels are built from the answer.
        assertEquals(2, ((LinearLayout) main.findViewById(R.id.ll_label)).getChildCount());
        // The record row stays hidden for this user.
        assertEquals(View.GONE, main.findViewById(R.id.rl_record).getVisibility());
        // The loaded name is also saved locally.
        assertEquals("小明", InfoUtils.getcustomerName());
        int[] head = new int[2], frame = new int[2];
        main.findViewById(R.id.me_photo).getLocationOnScreen(head);
        main.findViewById(R.id.iv_me_frame).getLocationOnScreen(frame);
        // Both positions are compared as "x,y" strings, so a failed check reports both points at
        // once.
        assertEquals(head[0] + "," + head[1], frame[0] + "," + frame[1]);

        main.findViewById(R.id.rl_myprofile).performClick();
        // Getting the next started activity removes it, so the check after the second click sees
        // only the settings start.
        assertEquals(ProfileActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        shadowOf(Looper.getMainLooper()).idle();
        main.findViewById(R.id.iv_title_right).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(SettingActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }
}
