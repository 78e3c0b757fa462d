/*
 * Looks up the four views that SearchTopicActivity needs and stores them in its fields, then
 * clears those fields on unbind. Each lookup asks the ButterKnife finder for a required view, so a
 * layout without one of these ids fails during bind with the quoted field name.
 */
package ixrovik.qiutiaozhan.ui.home;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.ButterKnife;

import ixrovik.qiutiaozhan.R;

public class SearchTopicActivity$$ViewBinder<T extends ixrovik.qiutiaozhan.ui.home.SearchTopicActivity> implements ButterKnife.ViewBinder<T> {

  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each lookup is followed by a cast to the field's declared type, so a view of the wrong class
    // also fails here rather than later in the activity.
    view = finder.findRequiredView(source, R.id.iv_back, "field 'ivBack'");
    target.ivBack = finder.castView(view, R.id.iv_back, "field 'ivBack'");
    view = finder.findRequiredView(source, R.id.et_search, "field 'etSearch'");
    target.etSearch = finder.castView(view, R.id.et_search, "field 'etSearch'");
    view = finder.findRequiredView(source, R.id.iv_del, "field 'ivDel'");
    target.ivDel = finder.castView(view, R.id.iv_del, "field 'ivDel'");
    view = finder.findRequiredView(source, R.id.recyclerView, "field 'recyclerView'");
    target.recyclerView = finder.castView(view, R.id.recyclerView, "field 'recyclerView'");
  }

  @Override
  public void unbind(T target) {
    // Nulling every bound field means the activity keeps no references to its views once it is
    // unbound.
    target.ivBack = null;
    target.etSearch = null;
    target.ivDel = null;
    target.recyclerView = null;
  }
}
