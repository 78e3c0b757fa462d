/*
 * Fills CoachListActivity's search bar, list and empty-state fields from its layout, and clears
 * them again. bind looks up each view by id through the finder, casts it and stores it on target.
 * unbind sets the same eight fields to null. No listeners are set here; the activity wires its own
 * clicks and text watcher in init.
 */
package ixrovik.qiutiaozhan.ui.home;

import android.view.View;

import butterknife.ButterKnife;

import ixrovik.qiutiaozhan.R;

public class CoachListActivity$$ViewBinder<T extends CoachListActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // A missing id makes findRequiredView fail with the quoted field name instead of leaving the
    // field null.
    view = finder.findRequiredView(source, R.id.iv_back, "field 'ivBack'");
    target.ivBack = finder.castView(view, R.id.iv_back, "field 'ivBack'");
    view = finder.findRequiredView(source, R.id.et_search, "field 'etSearch'");
    target.etSearch = finder.castView(view, R.id.et_search, "field 'etSearch'");
    view = finder.findRequiredView(source, R.id.iv_del, "field 'ivDel'");
    target.ivDel = finder.castView(view, R.id.iv_del, "field 'ivDel'");
    view = finder.findRequiredView(source, R.id.tv_cancel, "field 'tvCancel'");
    target.tvCancel = finder.castView(view, R.id.tv_cancel, "field 'tvCancel'");
    view = finder.findRequiredView(source, R.id.recyclerView, "field 'recyclerView'");
    target.recyclerView = finder.castView(view, R.id.recyclerView, "field 'recyclerView'");
    view = finder.findRequiredView(source, R.id.iv, "field 'iv'");
    target.iv = finder.castView(view, R.id.iv, "field 'iv'");
    view = finder.findRequiredView(source, R.id.tv, "field 'tv'");
    target.tv = finder.castView(view, R.id.tv, "field 'tv'");
    view = finder.findRequiredView(source, R.id.rl_empty, "field 'rlEmpty'");
    target.rlEmpty = finder.castView(view, R.id.rl_empty, "field 'rlEmpty'");
  }

  @Override
  public void unbind(T target) {
    target.ivBack = null;
    target.etSearch = null;
    target.ivDel = null;
    target.tvCancel = null;
    target.recyclerView = null;
    target.iv = null;
    target.tv = null;
    target.rlEmpty = null;
  }
}
