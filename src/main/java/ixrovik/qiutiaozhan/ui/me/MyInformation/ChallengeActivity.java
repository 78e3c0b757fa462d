/*
 * Shows the challenge list as five swipeable pages under a fixed tab strip. init builds one
 * fragment per page, each with its own status string, and hands them to MyAdapter. MyAdapter
 * serves the fragments by index and names each tab from the title array entry at the same index.
 */
package ixrovik.qiutiaozhan.ui.me.MyInformation;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.widget.TextView;

import butterknife.Bind;

import java.util.ArrayList;
import java.util.List;

import ixrovik.qiutiaozhan.R;
import ixrovik.qiutiaozhan.ui.base.BaseActivity;
import ixrovik.qiutiaozhan.ui.me.MyInformation.Match.ChallengesFragment;
import ixrovik.qiutiaozhan.ui.me.MyInformation.Match.ChallengesFragment1;
import ixrovik.qiutiaozhan.ui.me.MyInformation.Match.ChallengesFragment2;
import ixrovik.qiutiaozhan.ui.me.MyInformation.Match.ChallengesFragment3;
import ixrovik.qiutiaozhan.ui.me.MyInformation.Match.ChallengesFragment4;
import ixrovik.tools.eventbus.EventCenter;

public class ChallengeActivity extends BaseActivity {
    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.tablayout)
    TabLayout tabLayout;
    @Bind(R.id.viewpager_live)
    ViewPager viewPager;
    private MyAdapter myAdapter;
    private List<Fragment> list;
    private String status = "";
    /**
     * Tab titles are kept in step with list: entry n labels the fragment at position n, so both
     * must keep the same length and order.
     */
    private String[] title = {"全部", "待战中", "未开始", "已完成", "投诉"};

    @Override
    protected void init() {
        tvTitle.setText("球教赛事");
        list = new ArrayList<>();
        // Each fragment's status is set here and does not follow the page index: the fourth page
        // gets "4", the fifth gets "5", and no page gets "3".
        list.add(new ChallengesFragment(""));
        list.add(new ChallengesFragment1("1"));
        list.add(new ChallengesFragment2("2"));
        list.add(new ChallengesFragment3("4"));
        list.add(new ChallengesFragment4("5"));

        myAdapter = new MyAdapter(getSupportFragmentManager());
        viewPager.setAdapter(myAdapter);

        tabLayout.setTabMode(TabLayout.MODE_FIXED);
        // setupWithViewPager runs after setAdapter, so the tabs are built from the adapter's five
        // page titles.
        tabLayout.setupWithViewPager(viewPager);
        // A limit of 5 exceeds the four neighbours any of the five pages can have, so every page
        // stays alive while swiping.
        viewPager.setOffscreenPageLimit(5);
    }

    @Override
    protected boolean isBindEventBus() {
        return false;
    }

    @Override
    protected void getBundle(Bundle extras) {

    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_live;
    }

    @Override
    protected void onEventComming(EventCenter eventCenter) {

    }
    class MyAdapter extends FragmentPagerAdapter {
        public MyAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            // Returns the prebuilt instance rather than a new one. FragmentPagerAdapter calls this
            // only when that page's fragment is not already in the fragment manager.
            return list.get(position);
        }

        @Override
        public int getCount() {
            return list.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return title[position];
        }
    }


}
