/*
 * Covers the match detail screen against two sets of responses. From the match resource directory,
 * an invitation reached from LiveActivity is shown and agreed to. From matchopen, an open match is
 * joined with a message. signedIn starts ApiStandIn and signs in as 1001, and detail builds
 * MatchDetailActivity and waits until its list shows two rows.
 */
package ixrovik.qiutiaozhan.ui.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import java.io.File;
import java.io.IOException;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import ixrovik.qiutiaozhan.ApiStandIn;
import ixrovik.qiutiaozhan.R;
import ixrovik.qiutiaozhan.Wait;
import ixrovik.qiutiaozhan.ui.me.MyInformation.LiveActivity;
import ixrovik.qiutiaozhan.utils.InfoUtils;

@RunWith(RobolectricTestRunner.class)
public class MatchTest {

    private static ApiStandIn signedIn(String fixtures) throws IOException {
        ApiStandIn api = ApiStandIn.start(new File("src/test/resources/api/" + fixtures));
        InfoUtils.saveLoginSuccess();
        InfoUtils.saveId("1001");
        return api;
    }

    private static void click(View view) {
        view.performClick();
        // Runs the work the click posted and lets the click debounce re-arm before the next click.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** Opens the match detail and waits for its header and the match's posts. */
    private static Activity detail(Intent intent) {
        Activity detail = Robolectric.buildActivity(MatchDetailActivity.class, intent).setup().get();
        RecyclerView list = detail.findViewById(R.id.recyclerView);
        // Row 0 is the header that the tests read fields from.
        Wait.until(() -> list.getChildCount() == 2);
        return detail;
    }

    @Test
    public void aMatchFromLiveActivityShowsItsInformationAndTheInviteeAgrees() throws IOException {
        ApiStandIn api = signedIn("match");
        Activity live = Robolectric.buildActivity(LiveActivity.class).setup().get();
        RecyclerView matches = live.findViewById(R.id.recycler_match);
        Wait.until(() -> matches.getChildCount() == 1);
        assertEquals("张三", text(matches.getChildAt(0), R.id.tv_match_name));
        click(matches.getChildAt(0));

        Activity detail = detail(shadowOf(live).getNextStartedActivity());
        View header = ((RecyclerView) detail.findViewById(R.id.recyclerView)).getChildAt(0);
        assertEquals("周六单挑", text(header, R.id.tv_title));
        // The header row takes the full width of the list that holds it.
        assertEquals(((View) header.getParent()).getWidth(), header.getWidth());
        assertEquals("体育馆", text(header, R.id.tv_address));
        assertEquals("AA", text(header, R.id.tv_address_money));
        // The match id from the tapped row is sent to appMatchDetailsInfo.
        assertEquals("m1", api.lastForm("appMatchDetailsInfo").get("matchId"));

        click(detail.findViewById(R.id.iv_agree_match));
        // Agreeing sends appStartMatch and then reloads the details, so a second
        // appMatchDetailsInfo request marks the step as done.
        Wait.until(() -> api.count("appMatchDetailsInfo") == 2);
        assertEquals("m1", api.lastForm("appStartMatch").get("matchId"));
    }

    @Test
    public void joiningAnOpenMatchNeedsAMessage() throws IOException {
        ApiStandIn api = signedIn("matchopen");
        Activity detail = detail(new Intent().putExtra("matchId", "m1"));
        // bt_match_ok starts the join; the message is then sent with tv_send.
        click(detail.findViewById(R.id.bt_match_ok));
        EditText message = detail.findViewById(R.id.circleEt);
        message.setText("");
        // An empty message is refused with a toast.
        click(detail.findViewById(R.id.tv_send));
        assertEquals("留言内容不能为空", ShadowToast.getTextOfLatestToast());

        message.setText("周六见");
        click(detail.findViewById(R.id.tv_send));
        // A non-empty message is sent as reMatchMsg, and the screen finishes after the success
        // toast.
        Wait.until(detail::isFinishing);
        assertEquals("成功", ShadowToast.getTextOfLatestToast());
        assertEquals("周六见", api.lastForm("appJoinInvitedMatch").get("reMatchMsg"));
    }
}
