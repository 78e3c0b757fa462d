/*
 * Checks the finished-match record of player 2003 as seen by signed-in user 1001, with ApiStandIn
 * started on the record resource directory. The list's two rows are opened in turn, and each tap
 * must start a different screen.
 */
package ixrovik.qiutiaozhan.ui.home;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import java.io.File;
import java.io.IOException;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import ixrovik.qiutiaozhan.ApiStandIn;
import ixrovik.qiutiaozhan.R;
import ixrovik.qiutiaozhan.Wait;
import ixrovik.qiutiaozhan.utils.InfoUtils;

@RunWith(RobolectricTestRunner.class)
public class FightingRecordTest {

    @Test
    public void theRecordListsFinishedMatchesAndOpensOwnOnesAsDetailOthersInTheCircle() throws IOException {
        ApiStandIn api = ApiStandIn.start(new File("src/test/resources/api/record"));
        InfoUtils.saveLoginSuccess();
        InfoUtils.saveId("1001");
        // Built with setup(), so the list request has been sent by the time the activity is
        // returned.
        Activity record = Robolectric.buildActivity(FightingRecordActivity.class,
                new Intent().putExtra("customerId", "2003")).setup().get();
        RecyclerView list = record.findViewById(R.id.recyclerView);
        Wait.until(() -> list.getChildCount() == 2);
        // The list request asks for the customerId extra, not the signed-in id.
        assertEquals("2003", api.lastForm("appCustomerDetailsEndMatchList").get("customerId"));
        assertEquals("小李", ((TextView) list.getChildAt(0).findViewById(R.id.tv_right_nick)).getText().toString());

        // The first row leads to MatchDetailActivity, and the second leads to MatchCircleActivity
        // with its match id m2.
        list.getChildAt(0).performClick();
        assertEquals(MatchDetailActivity.class.getName(), shadowOf(record).getNextStartedActivity().getComponent().getClassName());
        // Idling between the two taps lets the click debounce re-arm so the second tap is not
        // dropped.
        shadowOf(Looper.getMainLooper()).idle();
        list.getChildAt(1).performClick();
        Intent other = shadowOf(record).getNextStartedActivity();
        assertEquals(MatchCircleActivity.class.getName(), other.getComponent().getClassName());
        assertEquals("m2", other.getStringExtra("matchId"));
    }
}
