/*
 * Finds the three views of a MyCourseActivity screen by resource id and stores them in its
 * tvTitle, viewPager and tabLayout fields. unbind later clears those same fields.
 */
package ixrovik.qiutiaozhan.ui.me.MyInformation;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import ixrovik.qiutiaozhan.R;

public class MyCourseActivity$$ViewBinder<T extends ixrovik.qiutiaozhan.ui.me.MyInformation.MyCourseActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws with the quoted field description when the id is absent from the
    // source, so every listed view must exist in the bound layout.
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.viewpager_course, "field 'viewPager'");
    target.viewPager = finder.castView(view, R.id.viewpager_course, "field 'viewPager'");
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
