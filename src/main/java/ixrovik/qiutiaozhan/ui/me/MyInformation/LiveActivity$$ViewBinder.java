/*
 * Binds LiveActivity's title TextView, ViewPager and TabLayout to their ids. bind finds each
 * required view in source, failing with the quoted field name if it is missing, and castView
 * assigns it; unbind nulls the three fields.
 */
package ixrovik.qiutiaozhan.ui.me.MyInformation;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import ixrovik.qiutiaozhan.R;

public class LiveActivity$$ViewBinder<T extends LiveActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {

        View view;
        view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
        target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
        // viewpager_live fills viewPager, which init later gives the fragment adapter.
        view = finder.findRequiredView(source, R.id.viewpager_live, "field 'viewPager'");
        target.viewPager = finder.castView(view, R.id.viewpager_live, "field 'viewPager'");
        view = finder.findRequiredView(source, R.id.tablayout, "field 'tabLayout'");
        target.tabLayout = finder.castView(view, R.id.tablayout, "field 'tabLayout'");
    }

    @Override
    public void unbind(T target) {
        target.tvTitle = null;
        target.viewPager = null;
        target.tabLayout = null;
    }
}
