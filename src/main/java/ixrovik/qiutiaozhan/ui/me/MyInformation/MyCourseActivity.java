/*
 * Shows a title above a tab strip and a pager of five CourseFragment pages, each built with a
 * different filter string. init fills the fragment list before it gives the pager its adapter,
 * because the adapter's getItem and getCount read that list. The tab layout is attached only after
 * the pager has its adapter, so the tabs take their labels from the adapter's page titles, which
 * come from the title array.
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
import ixrovik.qiutiaozhan.ui.me.MyInformation.Course.CourseFragment;
import ixrovik.tools.eventbus.EventCenter;

/**
 * 我的课程
 */
public class MyCourseActivity extends BaseActivity {

    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.viewpager_course)
    ViewPager viewPager;
    @Bind(R.id.tablayout)
    TabLayout tabLayout;

    private MyAdapter myAdapter;
    private List<Fragment> list;
    /**
     * Indexed by page position in step with list. Position 0 labels the fragment built with "",
     * and positions 1 to 4 label those built with "0" to "3". Both must keep the same length, or
     * getPageTitle reads past the end of this array.
     */
    private String[] title = new String[]{"全部", "待支付", "未完成", "已完成","投诉/退款"};
    @Override
    protected boolean isBindEventBus() {
        return false;
    }

    @Override
    protected void init() {
        tvTitle.setText("活动订单");
        list = new ArrayList<>();
        list.add(new CourseFragment(""));
        list.add(new CourseFragment("0"));
        list.add(new CourseFragment("1"));
        list.add(new CourseFragment("2"));
        list.add(new CourseFragment("3"));
        myAdapter = new MyAdapter(getSupportFragmentManager());
        viewPager.setAdapter(myAdapter);
        tabLayout.setTabMode(TabLayout.MODE_FIXED);
        tabLayout.setupWithViewPager(viewPager);
        // With five pages, a limit of 5 keeps every page other than the visible one attached, so
        // swiping never destroys and rebuilds a fragment.
        viewPager.setOffscreenPageLimit(5);
    }

    @Override
    protected void getBundle(Bundle extras) {

    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_course;
    }

    @Override
    protected void onEventComming(EventCenter eventCenter) {

    }

    /**
     * Serves the enclosing activity's list and title arrays, so both must be filled before the
     * pager asks for pages.
     */
    class MyAdapter extends FragmentPagerAdapter {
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
