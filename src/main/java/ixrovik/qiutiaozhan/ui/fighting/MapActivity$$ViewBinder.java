/*
 * Finds the back button, search field, clear button and list of a MapActivity by resource id and
 * casts each view into its field; unbind nulls those four fields. Every lookup is required, so if
 * the layout lacks any of these ids, bind fails with the quoted field name.
 */
package ixrovik.qiutiaozhan.ui.fighting;

import android.view.View;

import butterknife.ButterKnife;

// Generated code from Butter Knife. Do not modify!
public class MapActivity$$ViewBinder<T extends MapActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, ixrovik.qiutiaozhan.R.id.iv_back, "field 'ivBack'");
    target.ivBack = finder.castView(view, ixrovik.qiutiaozhan.R.id.iv_back, "field 'ivBack'");
    view = finder.findRequiredView(source, ixrovik.qiutiaozhan.R.id.et_search, "field 'etSearch'");
    target.etSearch = finder.castView(view, ixrovik.qiutiaozhan.R.id.et_search, "field 'etSearch'");
    view = finder.findRequiredView(source, ixrovik.qiutiaozhan.R.id.iv_del, "field 'ivDel'");
    target.ivDel = finder.castView(view, ixrovik.qiutiaozhan.R.id.iv_del, "field 'ivDel'");
    view = finder.findRequiredView(source, ixrovik.qiutiaozhan.R.id.recyclerView, "field 'recyclerView'");
    target.recyclerView = finder.castView(view, ixrovik.qiutiaozhan.R.id.recyclerView, "field 'recyclerView'");
  }

  /**
   * After this call the four fields are null and must not be used.
   */
  @Override public void unbind(T target) {
    target.ivBack = null;
    target.etSearch = null;
    target.ivDel = null;
    target.recyclerView = null;
  }
}
