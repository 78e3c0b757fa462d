/*
 * Opens BaseBallActivity with type 1 and type1 0 against the train replies and checks both of its
 * views. The organised-games list is shown first, and the joined-games tabs appear after iv_join
 * is clicked. It borrows click and text from MyTrainTest.
 */
package ixrovik.qiutiaozhan.ui.me.MyInformation.Train;

import static ixrovik.qiutiaozhan.ui.me.MyInformation.Train.MyTrainTest.click;
import static ixrovik.qiutiaozhan.ui.me.MyInformation.Train.MyTrainTest.text;
import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import java.io.File;
import java.io.IOException;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import ixrovik.qiutiaozhan.ApiStandIn;
import ixrovik.qiutiaozhan.R;
import ixrovik.qiutiaozhan.Wait;
import ixrovik.qiutiaozhan.ui.me.MyInformation.BaseBallActivity;
import ixrovik.qiutiaozhan.utils.InfoUtils;

/** JoinFragment and TissueFragment, the two tabs of BaseBallActivity. */
@RunWith(RobolectricTestRunner.class)
public class BallGameTabsTest {
    private ApiStandIn api;

    @Before
    public void api() throws IOException {
        api = ApiStandIn.start(new File("src/test/resources/api/train"));
        InfoUtils.saveLoginSuccess();
        InfoUtils.saveId("1001");
    }

    @Test
    public void theJoinedGamesPageByStateAndTheOrganisedGamesListByKind() {
        // With these extras, the organised list asks with buType 0.
        Intent open = new Intent().putExtra("type", "1").putExtra("type1", "0");
        BaseBallActivity games = Robolectric.buildActivity(BaseBallActivity.class, open).setup().get();
        View tissue = games.findViewById(R.id.fl_tissue);
        RecyclerView organised = tissue.findViewById(R.id.recycler_match);
        Wait.until(() -> organised.getChildCount() == 1);
        assertEquals("0", api.lastForm("appMyBureau").get("buType"));
        assertEquals("已报名:3/6", text(organised.getChildAt(0), R.id.tv_number));

        click(games, R.id.iv_join);
        // Clicking iv_join hides the organised list and shows the tab bar's parent.
        assertEquals(View.GONE, tissue.getVisibility());
        TabLayout tabs = games.findViewById(R.id.tablayout);
        assertEquals(View.VISIBLE, ((View) tabs.getParent()).getVisibility());
        assertEquals(5, tabs.getTabCount());
        assertEquals("投诉/退款", tabs.getTabAt(4).getText().toString());
        ViewPager pager = games.findViewById(R.id.viewpager);
        FragmentPagerAdapter pages = (FragmentPagerAdapter) pager.getAdapter();
        RecyclerView joined = pages.getItem(0).getView().findViewById(R.id.recycler_match);
        // The wait needs five requests for joined games, one for each of the five tabs, in
        // addition to the first tab's row.
        Wait.until(() -> joined.getChildCount() == 1 && api.count("appMyJoinBureau") == 5);
        assertEquals("周末九球局", text(joined.getChildAt(0), R.id.tv_site));
        tabs.getTabAt(3).select();
        // Selecting a tab moves the pager to the same index.
        assertEquals(3, pager.getCurrentItem());
    }
}
