package ixrovik.qiutiaozhan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import java.io.File;
import java.io.IOException;
import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import ixrovik.qiutiaozhan.ui.login.LoginActivity;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Before
    public void api() throws IOException {
        // Started before every test so any request the screens make is answered from stubs/data.
        ApiStandIn.start(new File("stubs/data"));
    }

    private static Intent splashThen() {
        Activity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // Advancing the main looper by three seconds lets the splash's delayed step run, so the
        // returned intent is where it led, or null if nothing was started.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        return shadowOf(splash).getNextStartedActivity();
    }

    @Test
    public void theFirstRunShowsTheGuideAndLaterRunsGoStraightToTheHomeTab() {
        Intent first = splashThen();
        assertEquals(SplashActivity2.class.getName(), first.getComponent().getClassName());
        Activity guide = Robolectric.buildActivity(SplashActivity2.class, first).setup().get();
        guide.findViewById(R.id.btn_enter).performClick();
        assertEquals(LoginActivity.class.getName(), shadowOf(guide).getNextStartedActivity().getComponent().getClassName());

        // The second splash runs in the same test after the guide was tapped, so the state written
        // by the first run decides the route to MainActivity.
        Intent later = splashThen();
        assertEquals(MainActivity.class.getName(), later.getComponent().getClassName());
        Activity main = Robolectric.buildActivity(MainActivity.class, later).setup().get();
        RecyclerView entries = main.findViewById(R.id.recyclerView);
        // The list fills from replies arriving off the main thread, so Wait polls until six
        // entries are laid out.
        Wait.until(() -> entries.getChildCount() == 6);
        assertEquals("全部教练", ((TextView) entries.getChildAt(0).findViewById(R.id.tv_name)).getText().toString());
    }

    @Test
    public void theChatAndMeTabsAskForALoginFirst() {
        Activity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        for (int tab : new int[]{R.id.rl_chat, R.id.rl_me}) {
            main.findViewById(tab).performClick();
            shadowOf(android.os.Looper.getMainLooper()).idle();
            Intent login = shadowOf(main).getNextStartedActivity();
            assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
            // The default passed is true, so the check only passes when the intent carries toMain
            // as false.
            assertFalse(login.getBooleanExtra("toMain", true));
        }
    }
}
