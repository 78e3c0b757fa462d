/*
 * Looks up seven views in the given source by resource id and stores each one, cast to its field's
 * type, into the matching field of a LocationActivity. unbind clears the same seven fields to
 * null. The activity's view fields hold views only between a bind call and the next unbind call.
 */
package ixrovik.qiutiaozhan.ui.fighting;

import android.view.View;

import butterknife.ButterKnife;

// Generated code from Butter Knife. Do not modify!
public class LocationActivity$$ViewBinder<T extends LocationActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted field description if the id is not in the layout
    // being bound, so every id looked up here must exist there.
    view = finder.findRequiredView(source, ixrovik.qiutiaozhan.R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, ixrovik.qiutiaozhan.R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, ixrovik.qiutiaozhan.R.id.recyclerView, "field 'recyclerView'");
    target.recyclerView = finder.castView(view, ixrovik.qiutiaozhan.R.id.recyclerView, "field 'recyclerView'");
    view = finder.findRequiredView(source, ixrovik.qiutiaozhan.R.id.indexBar, "field 'indexBar'");
    target.indexBar = finder.castView(view, ixrovik.qiutiaozhan.R.id.indexBar, "field 'indexBar'");
    view = finder.findRequiredView(source, ixrovik.qiutiaozhan.R.id.tvSideBarHint, "field 'tvSideBarHint'");
    target.tvSideBarHint = finder.castView(view, ixrovik.qiutiaozhan.R.id.tvSideBarHint, "field 'tvSideBarHint'");
    view = finder.findRequiredView(source, ixrovik.qiutiaozhan.R.id.et_search, "field 'etSearch'");
    target.etSearch = finder.castView(view, ixrovik.qiutiaozhan.R.id.et_search, "field 'etSearch'");
    view = finder.findRequiredView(source, ixrovik.qiutiaozhan.R.id.rl_search, "field 'rlSearch'");
    target.rlSearch = finder.castView(view, ixrovik.qiutiaozhan.R.id.rl_search, "field 'rlSearch'");
    view = finder.findRequiredView(source, ixrovik.qiutiaozhan.R.id.rl, "field 'rl'");
    target.rl = finder.castView(view, ixrovik.qiutiaozhan.R.id.rl, "field 'rl'");
  }

  /**
   * Nulling the fields drops the activity's references to its views, so any field read after this
   * call gives null.
   */
  @Override public void unbind(T target) {
    target.tvTitle = null;
    target.recyclerView = null;
    target.indexBar = null;
    target.tvSideBarHint = null;
    target.etSearch = null;
    target.rlSearch = null;
    target.rl = null;
  }
}
