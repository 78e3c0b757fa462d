/*
 * Fills the challenge screen's title text, view pager and tab strip from the given source, and
 * fails with the quoted description if any id is missing. The pager field is looked up by the
 * viewpager_live id. unbind clears all three fields.
 */
package ixrovik.qiutiaozhan.ui.me.MyInformation;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import ixrovik.qiutiaozhan.R;

public class ChallengeActivity$$ViewBinder<T extends ChallengeActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.viewpager_live, "field 'viewPager'");
    target.viewPager = finder.castView(view, R.id.viewpager_live, "field 'viewPager'");
    view = finder.findRequiredView(source, R.id.tablayout, "field 'tabLayout'");
    target.tabLayout = finder.castView(view, R.id.tablayout, "field 'tabLayout'");
  }

  @Override public void unbind(T target) {
    target.tvTitle = null;
    target.viewPager = null;
    target.tabLayout = null;
  }
}
