/*
 * Looks up the title text view, tab layout and view pager of a MyCoachListActivity in the given
 * source by id and stores each into the target's package-visible fields; unbind sets those same
 * three fields back to null.
 */
package ixrovik.qiutiaozhan.ui.me;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import ixrovik.qiutiaozhan.R;

public class MyCoachListActivity$$ViewBinder<T extends MyCoachListActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails when the id is absent, and castView converts the view to the field's
    // declared type; the quoted string names the field in that failure message.
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.tablayout, "field 'tablayout'");
    target.tablayout = finder.castView(view, R.id.tablayout, "field 'tablayout'");
    view = finder.findRequiredView(source, R.id.viewpager, "field 'viewpager'");
    target.viewpager = finder.castView(view, R.id.viewpager, "field 'viewpager'");
  }

  @Override
  public void unbind(T target) {
    target.tvTitle = null;
    target.tablayout = null;
    target.viewpager = null;
  }
}
