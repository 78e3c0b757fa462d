/*
 * Binds the title, the count views and the list of PeopleNumberDetailActivity by id and casts each
 * view to its field type, throwing with the quoted field name when an id is absent from the
 * layout. No click listeners are set, and unbind nulls the same five fields that bind fills.
 */
package ixrovik.qiutiaozhan.ui.fighting;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import ixrovik.qiutiaozhan.R;

/**
 * T lets the binder serve any subclass of the activity.
 */
public class PeopleNumberDetailActivity$$ViewBinder<T extends PeopleNumberDetailActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.tv_number, "field 'tvNumber'");
    target.tvNumber = finder.castView(view, R.id.tv_number, "field 'tvNumber'");
    view = finder.findRequiredView(source, R.id.tv_woman_num, "field 'tvWomanNum'");
    target.tvWomanNum = finder.castView(view, R.id.tv_woman_num, "field 'tvWomanNum'");
    view = finder.findRequiredView(source, R.id.tv_man_num, "field 'tvManNum'");
    target.tvManNum = finder.castView(view, R.id.tv_man_num, "field 'tvManNum'");
    view = finder.findRequiredView(source, R.id.recyclerView, "field 'recyclerView'");
    target.recyclerView = finder.castView(view, R.id.recyclerView, "field 'recyclerView'");
  }

  @Override public void unbind(T target) {
    target.tvTitle = null;
    target.tvNumber = null;
    target.tvWomanNum = null;
    target.tvManNum = null;
    target.recyclerView = null;
  }
}
