/*
 * Builds a five-tab pager of the games the user joined. initView keeps the root view, and init
 * later searches it, so initView must run first. init fills list with one page per state and pairs
 * it by index with the title array. The inner adapter serves both, so list and title must keep the
 * same length and order.
 */
package ixrovik.qiutiaozhan.ui.me.MyInformation;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

import ixrovik.qiutiaozhan.R;
import ixrovik.qiutiaozhan.ui.base.BaseFragment;
import ixrovik.qiutiaozhan.ui.me.MyInformation.Match.PartFragment1;
import ixrovik.qiutiaozhan.ui.me.MyInformation.Match.PartFragment2;
import ixrovik.qiutiaozhan.ui.me.MyInformation.Match.PartFragment3;
import ixrovik.qiutiaozhan.ui.me.MyInformation.Match.PartFragment4;
import ixrovik.tools.eventbus.EventCenter;

/**
 * The "joined" tab of BaseBallActivity: the ball games the user joined, one page per state
 * (all, then the states "0" to "3" that PartFragment1 to PartFragment4 ask for).
 */
public class JoinFragment extends BaseFragment {

    /**
     * The host's "type" extra; the pages are the same for every type.
     */
    private String customerType;
    /**
     * Rebuilt on every init; MyAdapter reads it by position.
     */
    private List<Fragment> list;
    private View rootView;
    /**
     * Position 0 "全部" goes with PartFragment(""), and each later title goes with the next
     * fragment, ending with "投诉/退款" paired with PartFragment4("3").
     */
    private String[] title = {"全部", "待支付", "未完成", "已完成", "投诉/退款"};

    public JoinFragment() {
    }

    public JoinFragment(String customerType) {
        this.customerType = customerType;
    }

    @Override
    protected void initView(View view) {
        rootView = view;
    }

    @Override
    protected void init() {
        list = new ArrayList<>();
        list.add(new PartFragment(""));
        list.add(new PartFragment1("0"));
        list.add(new PartFragment2("1"));
        list.add(new PartFragment3("2"));
        list.add(new PartFragment4("3"));
        // Both views are looked up in the root view that initView stored.
        ViewPager viewPager = (ViewPager) rootView.findViewById(R.id.viewpager);
        TabLayout tabLayout = (TabLayout) rootView.findViewById(R.id.tablayout);
        // Uses the child fragment manager because the pages live inside this fragment, not
        // directly in the activity.
        viewPager.setAdapter(new MyAdapter(getChildFragmentManager()));
        // Fixed mode spreads all five tabs across the width instead of letting the tab strip
        // scroll.
        tabLayout.setTabMode(TabLayout.MODE_FIXED);
        tabLayout.setupWithViewPager(viewPager);
        // A limit of title.length (5) keeps every other page alive while one page is shown, so
        // switching tabs does not rebuild pages.
        viewPager.setOffscreenPageLimit(title.length);
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.fragment_join;
    }

    @Override
    protected int getChildLayoutId() {
        return 0;
    }

    @Override
    protected void getBundle(Bundle bundle) {

    }

    @Override
    protected boolean isBindEventBus() {
        return false;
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
            // FragmentPagerAdapter asks for a position only when it holds no fragment for it; the
            // prebuilt instance is returned each time.
            return list.get(position);
        }

        @Override
        public int getCount() {
            // The count comes from list while the titles come from the array, so a longer list
            // would index past title in getPageTitle.
            return list.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return title[position];
        }
    }
}
