/*
 * Binds SelectMatchActivity's title-bar back icon, title text and match list to its fields. Each
 * is looked up as a required view, so a missing id fails during bind with the quoted field name,
 * and each is cast to its field's type. unbind nulls the same three fields.
 */
package ixrovik.qiutiaozhan.ui.home;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import ixrovik.qiutiaozhan.R;

public class SelectMatchActivity$$ViewBinder<T extends ixrovik.qiutiaozhan.ui.home.SelectMatchActivity> implements ButterKnife.ViewBinder<T> {

  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_title_left, "field 'ivTitleLeft'");
    target.ivTitleLeft = finder.castView(view, R.id.iv_title_left, "field 'ivTitleLeft'");
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.recyclerView, "field 'recyclerView'");
    target.recyclerView = finder.castView(view, R.id.recyclerView, "field 'recyclerView'");
  }

  @Override
  public void unbind(T target) {
    // Clears every field that bind assigned.
    target.ivTitleLeft = null;
    target.tvTitle = null;
    target.recyclerView = null;
  }
}
