/*
 * Binds the appointment screen's title text, RecyclerView, title-right icon, back view and
 * MyRelativeLayout container into an AppointActivity by id. Any missing id makes findRequiredView
 * throw. No click listeners are attached here; the activity sets its own in init.
 */
package ixrovik.qiutiaozhan.ui.me;

import android.view.View;

import butterknife.ButterKnife;

import ixrovik.qiutiaozhan.R;

public class AppointActivity$$ViewBinder<T extends ixrovik.qiutiaozhan.ui.me.AppointActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.recyclerView, "field 'recyclerView'");
    target.recyclerView = finder.castView(view, R.id.recyclerView, "field 'recyclerView'");
    view = finder.findRequiredView(source, R.id.iv_title_right, "field 'ivTitleRight'");
    target.ivTitleRight = finder.castView(view, R.id.iv_title_right, "field 'ivTitleRight'");
    view = finder.findRequiredView(source, R.id.back_view, "field 'backView'");
    target.backView = finder.castView(view, R.id.back_view, "field 'backView'");
    view = finder.findRequiredView(source, R.id.rl, "field 'rl'");
    target.rl = finder.castView(view, R.id.rl, "field 'rl'");
  }

  @Override
  public void unbind(T target) {
    // Clears every field that bind set.
    target.tvTitle = null;
    target.recyclerView = null;
    target.ivTitleRight = null;
    target.backView = null;
    target.rl = null;
  }
}
