/*
 * Exercises the fight screens against replies from the fight folder, signed in as user 1001.
 * FightFragment is tested in a bare FragmentActivity host, WarActivity on its own, and the home
 * entries through MainActivity. pick chooses a row in the most recent PopupWindow, and pullUp
 * drags a view upward to load more. After each click the tests either idle the main looper or poll
 * with Wait.until, because list loads and fragment changes finish later. Filters are checked
 * through the fields of the last form sent, and navigation through the next started intent.
 */
package ixrovik.qiutiaozhan.ui.fighting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.FragmentActivity;
import android.widget.FrameLayout;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import java.io.File;
import java.io.IOException;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import ixrovik.qiutiaozhan.ApiStandIn;
import ixrovik.qiutiaozhan.MainActivity;
import ixrovik.qiutiaozhan.R;
import ixrovik.qiutiaozhan.Wait;
import ixrovik.qiutiaozhan.utils.InfoUtils;

@RunWith(RobolectricTestRunner.class)
public class FightTest {
    /**
     * Recreated before each test; its request counts and last forms are what the assertions check.
     */
    private ApiStandIn api;

    @Before
    public void api() throws IOException {
        api = ApiStandIn.start(new File("src/test/resources/api/fight"));
        InfoUtils.saveLoginSuccess();
        InfoUtils.saveId("1001");
    }


    /**
     * A press at y 400, a move to 300 and a release at 200 make a 200 px upward drag in 20 ms,
     * which the war list treats as a request for the next page.
     */
    static void pullUp(View view) {
        long t = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10, 400, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_MOVE, 10, 300, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_UP, 10, 200, 0));
    }

    /**
     * Rows count from 0, and the row index is passed as both position and id. Idling afterwards
     * runs the work the choice posts.
     */
    static void pick(int row) {
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        ListView list = (ListView) popup.getContentView();
        list.performItemClick(list, row, row);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** No screen of the app hosts FightFragment (the main screen's fight tab is CircleFragment): a bare host does. */
    private static FragmentActivity fightFragment() {
        // The container takes the id fl_content because the fragment is added into that id. commit
        // only schedules the transaction, so the looper is idled before the host is used.
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        FrameLayout container = new FrameLayout(host);
        container.setId(R.id.fl_content);
        host.setContentView(container);
        host.getSupportFragmentManager().beginTransaction().add(R.id.fl_content, new FightFragment()).commit();
        shadowOf(Looper.getMainLooper()).idle();
        return host;
    }

    @Test
    public void theChallengeTabFiltersByWorthAndGenderAndTheAddButtonFollowsTheTab() {
        FragmentActivity host = fightFragment();
        host.findViewById(R.id.ll_challenge).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Switching to the challenge tab makes the first appDekaronMatchList request.
        Wait.until(() -> api.count("appDekaronMatchList") == 1);
        // The grandparent of rl_money is the challenge page, and its own recyclerView is looked up
        // inside it so that lists on other tabs are not picked up.
        View challenge = (View) host.findViewById(R.id.rl_money).getParent().getParent();
        RecyclerView list = challenge.findViewById(R.id.recyclerView);
        Wait.until(() -> list.getChildCount() == 1);
        assertEquals("600元/场", ((TextView) list.getChildAt(0).findViewById(R.id.tv_money)).getText().toString());

        host.findViewById(R.id.rl_money).performClick();
        // Choosing row 3 of the worth popup sends customerWorth "3", a third request.
        pick(3);
        Wait.until(() -> api.count("appDekaronMatchList") == 2);
        assertEquals("3", api.lastForm("appDekaronMatchList").get("customerWorth"));
        challenge.findViewById(R.id.rl_gender).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        pick(1);
        Wait.until(() -> api.count("appDekaronMatchList") == 3);
        // The gender choice sends customerSex "1" and keeps customerWorth "3", so the two filters
        // combine.
        assertEquals("1", api.lastForm("appDekaronMatchList").get("customerSex"));
        assertEquals("3", api.lastForm("appDekaronMatchList").get("customerWorth"));

        host.findViewById(R.id.iv_add).performClick();
        // On the challenge tab the add button starts nothing; on the war and ball tabs it opens
        // their release screens.
        assertNull(shadowOf(host).getNextStartedActivity());
        host.findViewById(R.id.ll_war).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        host.findViewById(R.id.iv_add).performClick();
        assertEquals(ReleaseChallengeActicity.class.getName(), shadowOf(host).getNextStartedActivity().getComponent().getClassName());
        host.findViewById(R.id.ll_ball).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        host.findViewById(R.id.iv_add).performClick();
        assertEquals(ReleaseBallGamesActivity.class.getName(), shadowOf(host).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void theWarTabListsFightsLoadsTheNextPageAndFiltersByGender() {
        Activity main = Robolectric.buildActivity(WarActivity.class).setup().get();
        RecyclerView list = main.findViewById(R.id.recyclerView);
        // The first page loads asynchronously and holds one fight.
        Wait.until(() -> list.getChildCount() == 1);
        assertEquals("周末约战", ((TextView) list.getChildAt(0).findViewById(R.id.tv_title)).getText().toString());
        main.findViewById(R.id.iv_banner).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(WarRuleActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());

        // Pulling up appends page 2, so the list grows to two rows and the form's page reads "2".
        pullUp(main.findViewById(R.id.xRefreshView));
        Wait.until(() -> list.getChildCount() == 2);
        assertEquals("2", api.lastForm("appInvitedMatchList").get("page"));

        main.findViewById(R.id.rl_gender).performClick();
        // Gender row 2 shows "女" but sends customerSex "0", so the row index and the value sent
        // differ. The page goes back to "1" and the list holds one row, so a filter change
        // replaces the list instead of appending to it.
        pick(2);
        Wait.until(() -> api.count("appInvitedMatchList") == 4);
        assertEquals("女", ((TextView) main.findViewById(R.id.tv_gender)).getText().toString());
        assertEquals("0", api.lastForm("appInvitedMatchList").get("customerSex"));
        assertEquals("1", api.lastForm("appInvitedMatchList").get("page"));
        assertEquals(1, list.getChildCount());
    }

    @Test
    public void theHomeEntriesForFightsAndBallGamesLeadToTheirReleaseScreens() {
        Activity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Signed in, the chat tab is added (then hidden) before the home tab.
        RecyclerView entries = ((ViewGroup) main.findViewById(R.id.fl_main)).getChildAt(1).findViewById(R.id.recyclerView);
        // The home tab lists two entries: fights first, then ball games.
        Wait.until(() -> entries.getChildCount() == 2);
        Class<?>[][] paths = {{WarActivity.class, ReleaseChallengeActicity.class}, {BallGamesActivity.class, ReleaseBallGamesActivity.class}};
        for (int i = 0; i < 2; i++) {
            entries.getChildAt(i).performClick();
            Intent list = shadowOf(main).getNextStartedActivity();
            assertEquals(paths[i][0].getName(), list.getComponent().getClassName());
            // Each list screen is built from the intent that was really started, so it gets the
            // same extras the entry sent.
            Activity screen = Robolectric.buildActivity(paths[i][0].asSubclass(Activity.class), list).setup().get();
            screen.findViewById(R.id.iv_title_right).performClick();
            assertEquals(paths[i][1].getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
            // Flushes work posted by this round before the next entry is clicked.
            shadowOf(Looper.getMainLooper()).idle();
        }
    }
}
