/*
 * Feeds a ViewPager one MyCoachListFragment per title, passing the page index as the "status"
 * argument. The fragments array caches them: getFragment creates a fragment on first use.
 * instantiateItem overwrites the slot with whatever FragmentPagerAdapter returns, which may be a
 * fragment the FragmentManager already held rather than one made here. This keeps getFragment
 * pointing at the fragment actually shown.
 */
package ixrovik.qiutiaozhan.widget;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.view.ViewGroup;

import ixrovik.qiutiaozhan.ui.me.MyCoachListFragment;

/**
 * The pages of the coach-order list: one MyCoachListFragment per title, page i listing the orders
 * of status i (0 is all). Each page's fragment is made once and kept, so getFragment(i) reaches it.
 */
public class MyCoachListPagerAdapter extends FragmentPagerAdapter {

    private final String[] titles;
    private final MyCoachListFragment[] fragments;

    public MyCoachListPagerAdapter(FragmentManager fm, String[] titles) {
        super(fm);
        this.titles = titles;
        // One slot per title, all null until a page is asked for.
        this.fragments = new MyCoachListFragment[titles.length];
    }

    public MyCoachListFragment getFragment(int position) {
        // A position outside the titles throws ArrayIndexOutOfBoundsException here.
        if (fragments[position] == null) {
            MyCoachListFragment fragment = new MyCoachListFragment();
            Bundle args = new Bundle();
            args.putInt("status", position);
            fragment.setArguments(args);
            fragments[position] = fragment;
        }
        return fragments[position];
    }

    @Override
    public Fragment getItem(int position) {
        return getFragment(position);
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        MyCoachListFragment fragment = (MyCoachListFragment) super.instantiateItem(container, position);
        fragments[position] = fragment;
        return fragment;
    }

    @Override
    public int getCount() {
        return titles.length;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return titles[position];
    }
}
