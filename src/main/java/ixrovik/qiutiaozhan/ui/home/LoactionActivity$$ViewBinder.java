/*
 * Binds four views from the layout onto LoactionActivity's package-private fields and clears them
 * again. bind finds each id with findRequiredView, which reports the quoted field description if
 * the id is absent, and then casts the view to the field's type. unbind sets the same four fields
 * back to null so the activity no longer holds its views.
 */
package ixrovik.qiutiaozhan.ui.home;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import ixrovik.qiutiaozhan.R;
import ixrovik.tools.widget.QuickIndexBar;

public class LoactionActivity$$ViewBinder<T extends LoactionActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_title_left, "field 'ivTitleLeft'");
    target.ivTitleLeft = finder.castView(view, R.id.iv_title_left, "field 'ivTitleLeft'");
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.id_recyclerview, "field 'recyclerview'");
    target.recyclerview = finder.castView(view, R.id.id_recyclerview, "field 'recyclerview'");
    view = finder.findRequiredView(source, R.id.qib, "field 'qib'");
    target.qib = finder.castView(view, R.id.qib, "field 'qib'");
  }

  @Override public void unbind(T target) {
    target.ivTitleLeft = null;
    target.tvTitle = null;
    target.recyclerview = null;
    target.qib = null;
  }
}
