/*
 * Shows the coach order screen as a tab strip over a view pager whose pages, one per entry in
 * titleStrings, are MyCoachListFragment instances supplied by MyCoachListPagerAdapter. init reads
 * tvTitle, tablayout and viewpager, so it relies on those views already being bound. Selecting a
 * tab or swiping to a page asks that page's fragment to reload from its first page. Event code
 * 134217728 hands an order id to the fragment of every page.
 */
package ixrovik.qiutiaozhan.ui.me;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.widget.TextView;

import butterknife.Bind;

import ixrovik.qiutiaozhan.R;
import ixrovik.qiutiaozhan.ui.base.BaseActivity;
import ixrovik.qiutiaozhan.widget.MyCoachListPagerAdapter;
import ixrovik.tools.eventbus.EventCenter;

public class MyCoachListActivity extends BaseActivity {

    @Bind(R.id.tv_title)
    TextView tvTitle;

    private MyCoachListPagerAdapter myCoachListPagerAdapter;
    /**
     * Passed to the pager adapter and also used as the loop bound in onEventComming, so its length
     * must match the number of fragments the adapter can return.
     */
    private String[] titleStrings = new String[]{"全部", "待支付", "待应答", "未完成", "结束", "投诉/退款"};
    @Bind(R.id.tablayout)
    TabLayout tablayout;
    @Bind(R.id.viewpager)
    ViewPager viewpager;

    @Override
    protected void init() {
        tvTitle.setText("私教订单");
        myCoachListPagerAdapter = new MyCoachListPagerAdapter(getSupportFragmentManager(), titleStrings);
        viewpager.setAdapter(myCoachListPagerAdapter);
        // Links the tabs to the pager so tab titles come from the adapter and tab and page
        // selection stay in step.
        tablayout.setupWithViewPager(viewpager);
        // With six pages, a limit of 5 keeps every page retained rather than destroyed when it
        // goes off screen.
        viewpager.setOffscreenPageLimit(5);
        tablayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                int position = tab.getPosition();
                // This listener and onPageSelected both refresh the chosen page, so a tab tap and
                // a swipe each reload that list starting at page 1.
                MyCoachListFragment fragment = myCoachListPagerAdapter.getFragment(position);
                fragment.refresh();
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
        viewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                MyCoachListFragment fragment = myCoachListPagerAdapter.getFragment(position);
                fragment.refresh();
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    @Override
    protected boolean isBindEventBus() {
        return true;
    }

    @Override
    protected void getBundle(Bundle bundle) {

    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_my_coach;
    }

    @Override
    protected void onEventComming(EventCenter eventCenter) {
        // For this code the event data is an order id, and it goes to each of the six page
        // fragments, so every list holding that order is updated.
        if (eventCenter.getEventCode() == 134217728) {
            String coId = (String) eventCenter.getData();
            for (int i = 0; i < titleStrings.length; i++) {
                MyCoachListFragment fragment = myCoachListPagerAdapter.getFragment(i);
                fragment.refresh(coId);
            }
        }
    }
}
