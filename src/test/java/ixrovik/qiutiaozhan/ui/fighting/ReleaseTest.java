package ixrovik.qiutiaozhan.ui.fighting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.widget.TextView;

import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;

import java.io.File;
import java.io.IOException;
import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import ixrovik.qiutiaozhan.ApiStandIn;
import ixrovik.qiutiaozhan.R;
import ixrovik.qiutiaozhan.Wait;
import ixrovik.qiutiaozhan.mvp.model.FightingList;
import ixrovik.qiutiaozhan.ui.home.ToPayActivity;
import ixrovik.qiutiaozhan.utils.InfoUtils;
import ixrovik.tools.utils.DateUtils;

@RunWith(RobolectricTestRunner.class)
public class ReleaseTest {
    private ApiStandIn api;

    @Before
    public void api() throws IOException {
        api = ApiStandIn.start(new File("src/test/resources/api/release"));
        InfoUtils.saveLoginSuccess();
        InfoUtils.saveId("1001");
    }

    private static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Taps a button of the time / place chooser popup. */
    private static void choose(int button) {
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The place chooser's second button opens the map; it answers with the venue tapped. */
    private static void pickVenue(Activity activity) {
        click(activity, R.id.rl_address);
        choose(R.id.bt_2);
        Intent map = shadowOf(activity).getNextStartedActivity();
        assertEquals(MapActivity.class.getName(), map.getComponent().getClassName());
        Intent venue = new Intent().putExtra("poiItem",
                new PoiItem(new LatLonPoint(30.5, 114.3), "光谷球场", "珞喻路", "湖北省", "武汉市", "洪山区"));
        shadowOf(activity).receiveResult(map, Activity.RESULT_OK, venue);
    }

    @Test
    public void releaseChallengeSendsTheDatePickedAndTheVenue() {
        Activity release = Robolectric.buildActivity(ReleaseChallengeActicity.class).setup().get();
        click(release, R.id.rl_time);
        choose(R.id.bt_2);
        click(release, R.id.iv_ok);
        String today = DateUtils.getCurrentDateByOffset("yyyy-MM-dd", java.util.Calendar.DAY_OF_MONTH, 0);
        assertEquals(today, ((TextView) release.findViewById(R.id.tv_time)).getText().toString());
        pickVenue(release);
        click(release, R.id.bt_ok);
        Wait.until(release::isFinishing);

        Map<String, String> form = api.lastForm("appAddInvitedMatch");
        assertEquals(today, form.get("matchTime"));
        assertEquals("光谷球场", form.get("matchArena"));
        assertEquals("武汉", form.get("matchCity"));
        assertEquals("30.5", form.get("matchArenaLat"));
        assertEquals("1", form.get("matchType"));
        assertEquals("创建成功", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aReleaseWithoutAPlaceIsRefused() {
        Activity release = Robolectric.buildActivity(ReleaseChallengeActicity.class).setup().get();
        click(release, R.id.bt_ok);
        assertEquals("地址不能为空", ShadowToast.getTextOfLatestToast());
        assertEquals(0, api.count("appAddInvitedMatch"));
    }

    @Test
    public void releaseFightingSendsTheAgreedTimeAndTheVenueThenOpensThePayment() {
        FightingList.Fighting fighting = new FightingList().new Fighting();
        fighting.customerId = "2002";
        fighting.customerName = "老王";
        fighting.customerWorth = "200";
        Bundle extras = new Bundle();
        extras.putSerializable("fighting", fighting);
        extras.putString("explainNews", "规则");
        Activity release = Robolectric.buildActivity(ReleaseFightingActivity.class,
                new Intent().putExtras(extras)).setup().get();
        click(release, R.id.rl_time);
        choose(R.id.bt_1);
        pickVenue(release);
        click(release, R.id.bt_ok);
        Wait.until(() -> shadowOf(release).peekNextStartedActivity() != null);

        Map<String, String> form = api.lastForm("appAddDekaronMatch");
        assertEquals("2002", form.get("joinCustomerId"));
        assertEquals("200", form.get("matchMoney"));
        assertEquals("光谷球场", form.get("matchArena"));
        assertTrue(!form.containsKey("matchTime"));
        Intent pay = shadowOf(release).getNextStartedActivity();
        assertEquals(ToPayActivity.class.getName(), pay.getComponent().getClassName());
        assertEquals("d7", pay.getStringExtra("dekaronMatchId"));
    }
}
