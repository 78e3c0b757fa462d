/*
 * Binds the baseball screen's join, tissue and back icons from a layout source into the activity's
 * fields. Clicks on the join and tissue icons go to clickJoin and clickTissue through debouncing
 * listeners, which drop rapid repeat taps. bind must run before those fields are read, and unbind
 * clears them so the activity stops holding the views.
 */
package ixrovik.qiutiaozhan.ui.me.MyInformation;

import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import ixrovik.qiutiaozhan.R;

public class BaseBallActivity$$ViewBinder<T extends BaseBallActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted description when the id is absent, so a layout
    // without iv_join stops binding here.
    view = finder.findRequiredView(source, R.id.iv_join, "field 'ivJoin' and method 'clickJoin'");
    target.ivJoin = finder.castView(view, R.id.iv_join, "field 'ivJoin'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickJoin();
      }
    });
    view = finder.findRequiredView(source, R.id.iv_tissue, "field 'ivTissue' and method 'clickTissue'");
    target.ivTissue = finder.castView(view, R.id.iv_tissue, "field 'ivTissue'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickTissue();
      }
    });
    view = finder.findRequiredView(source, R.id.iv_back, "field 'ivBack'");
    target.ivBack = finder.castView(view, R.id.iv_back, "field 'ivBack'");
  }

  @Override public void unbind(T target) {
    target.ivJoin = null;
    target.ivTissue = null;
    target.ivBack = null;
  }
}
