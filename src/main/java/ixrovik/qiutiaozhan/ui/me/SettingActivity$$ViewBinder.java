/*
 * Binds the two text fields of SettingActivity and wires five clickable views to its click
 * methods. Each listener is a ButterKnife DebouncingOnClickListener, which drops clicks that come
 * in quick succession, so a fast double tap does not open two dialogs or screens. The tv_cache
 * view serves both as the field TvCache and as the trigger for clickCache.
 */
package ixrovik.qiutiaozhan.ui.me;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import ixrovik.qiutiaozhan.R;

public class SettingActivity$$ViewBinder<T extends SettingActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = (View) finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = (TextView) finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = (View) finder.findRequiredView(source, R.id.tv_cache, "field 'TvCache' and method 'clickCache'");
    target.TvCache = (TextView) finder.castView(view, R.id.tv_cache, "field 'TvCache'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.clickCache();
      }
    });
    // These four views get no field; they are looked up only to attach a listener, so the
    // description names just the method.
    view = (View) finder.findRequiredView(source, R.id.setting_opinion, "method 'clickOpinion'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.clickOpinion();
      }
    });
    view = (View) finder.findRequiredView(source, R.id.setting_replace, "method 'clickReplace'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.clickReplace();
      }
    });
    view = (View) finder.findRequiredView(source, R.id.sign_out, "method 'clickSignOut'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.clickSignOut();
      }
    });
    view = (View) finder.findRequiredView(source, R.id.setting_share, "method 'clickShare'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.clickShare();
      }
    });
  }

  /**
   * Only the two fields are cleared; the click listeners set in bind are not removed here.
   */
  @Override public void unbind(T target) {
    target.tvTitle = null;
    target.TvCache = null;
  }
}
