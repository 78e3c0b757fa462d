/*
 * Shows a tabbed set of five match-list fragments. init builds the fragment list, attaches
 * MyAdapter to the ViewPager and links the TabLayout to it, so each tab's label comes from title
 * at the same index as its fragment.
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
import ixrovik.qiutiaozhan.ui.me.MyInformation.Match.LiveFragment;
import ixrovik.qiutiaozhan.ui.me.MyInformation.Match.LiveFragment1;
import ixrovik.qiutiaozhan.ui.me.MyInformation.Match.LiveFragment2;
import ixrovik.qiutiaozhan.ui.me.MyInformation.Match.LiveFragment3;
import ixrovik.qiutiaozhan.ui.me.MyInformation.Match.LiveFragment4;
import ixrovik.tools.eventbus.EventCenter;

/**
 * 赛事信息界面
 */
public class LiveActivity extends BaseActivity {

    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.viewpager_live)
    ViewPager viewPager;
    @Bind(R.id.tablayout)
    TabLayout tabLayout;
    private List<Fragment>list;
    private MyAdapter myAdapter;
    /**
     * Labels line up by index with list. getPageTitle indexes this array up to getCount() - 1, so
     * both must hold the same number of entries.
     */
    private String[]title={"全部","待战中","未开始","进行中","已完成"};
    @Override
    protected void init() {
        tvTitle.setText("球约赛事");
        list=new ArrayList<>();
        // Each fragment gets a fixed string, empty for the first tab and "1" through "4" for the
        // rest, in tab order.
        list.add(new LiveFragment(""));
        list.add(new LiveFragment1("1"));
        list.add(new LiveFragment2("2"));
        list.add(new LiveFragment3("3"));
        list.add(new LiveFragment4("4"));
        myAdapter=new MyAdapter(getSupportFragmentManager());
        viewPager.setAdapter(myAdapter);
        tabLayout.setTabMode(TabLayout.MODE_FIXED);
        // setupWithViewPager runs after setAdapter so the tabs are built from the adapter's page
        // titles.
        tabLayout.setupWithViewPager(viewPager);
        // A limit of 5 covers the other four pages, so no tab's fragment view is torn down when
        // swiping.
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
    /**
     * Serves fragments from list and labels from title; as an inner class it reads both from the
     * activity.
     */
    class MyAdapter extends FragmentPagerAdapter{

        public MyAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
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
