/*
 * Checks that the home tab of MainActivity turns taps into the right screens. A banner item opens
 * AdvertisingActivity on its link, an entry opens the coach list, and a scrolling message opens
 * the coach it names. ApiStandIn is started on the home resource directory before MainActivity is
 * built, so the banner, entries and messages come from the responses found there.
 */
package ixrovik.qiutiaozhan.ui.home;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;
import android.webkit.WebView;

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

@RunWith(RobolectricTestRunner.class)
public class HomeTest {
    private Activity main;

    @Before
    public void homeTab() throws IOException {
        ApiStandIn.start(new File("src/test/resources/api/home"));
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    @Test
    public void aBannerTapOpensItsPage() {
        ViewGroup banner = main.findViewById(R.id.convenientBanner);
        // Both banner items arrive asynchronously, so the test waits for two children before
        // tapping.
        Wait.until(() -> banner.getChildCount() == 2);
        banner.getChildAt(0).performClick();

        Intent page = shadowOf(main).getNextStartedActivity();
        assertEquals(AdvertisingActivity.class.getName(), page.getComponent().getClassName());
        Activity advertising = Robolectric.buildActivity(AdvertisingActivity.class, page).setup().get();
        WebView webView = advertising.findViewById(R.id.webView);
        // The advertising screen loads the URL carried by the banner item into its WebView.
        assertEquals("http://127.0.0.1/match.html", shadowOf(webView).getLastLoadedUrl());
    }

    @Test
    public void anEntryTapOpensItsScreen() {
        RecyclerView entries = main.findViewById(R.id.recyclerView);
        Wait.until(() -> entries.getChildCount() == 2);
        // The second entry is the one that leads to CoachListActivity.
        entries.getChildAt(1).performClick();

        assertEquals(CoachListActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aMessageTapOpensTheCoachItNames() {
        ViewGroup messages = main.findViewById(R.id.messageBanner);
        Wait.until(() -> messages.getChildCount() == 2);
        messages.getChildAt(0).performClick();

        Intent coach = shadowOf(main).getNextStartedActivity();
        assertEquals(CoachInfoActivity.class.getName(), coach.getComponent().getClassName());
        // The message passes the coach's id 21 as customerId.
        assertEquals("21", coach.getStringExtra("customerId"));
    }
}
