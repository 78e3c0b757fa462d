/*
 * Binds the seven views SearchUserActivity needs: the back icon, search field and clear icon, the
 * result list, and the image, label and layout of the empty-result panel. bind looks each one up
 * as a required view, so a layout missing any of these ids fails at bind time with the quoted
 * field name. It then casts each view to its field's type. unbind nulls all seven fields so the
 * activity stops holding them.
 */
package ixrovik.qiutiaozhan.ui.home;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import ixrovik.qiutiaozhan.R;

public class SearchUserActivity$$ViewBinder<T extends ixrovik.qiutiaozhan.ui.home.SearchUserActivity> implements ButterKnife.ViewBinder<T> {

  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_back, "field 'ivBack'");
    target.ivBack = finder.castView(view, R.id.iv_back, "field 'ivBack'");
    view = finder.findRequiredView(source, R.id.et_search, "field 'etSearch'");
    target.etSearch = finder.castView(view, R.id.et_search, "field 'etSearch'");
    view = finder.findRequiredView(source, R.id.iv_del, "field 'ivDel'");
    target.ivDel = finder.castView(view, R.id.iv_del, "field 'ivDel'");
    view = finder.findRequiredView(source, R.id.recyclerView, "field 'recyclerView'");
    target.recyclerView = finder.castView(view, R.id.recyclerView, "field 'recyclerView'");
    // These three views form the empty-state panel whose text and image SearchUserActivity sets in
    // init.
    view = finder.findRequiredView(source, R.id.iv, "field 'iv'");
    target.iv = finder.castView(view, R.id.iv, "field 'iv'");
    view = finder.findRequiredView(source, R.id.tv, "field 'tv'");
    target.tv = finder.castView(view, R.id.tv, "field 'tv'");
    view = finder.findRequiredView(source, R.id.rl_empty, "field 'rlEmpty'");
    target.rlEmpty = finder.castView(view, R.id.rl_empty, "field 'rlEmpty'");
  }

  @Override
  public void unbind(T target) {
    // Every field set in bind is cleared here, in the same order.
    target.ivBack = null;
    target.etSearch = null;
    target.ivDel = null;
    target.recyclerView = null;
    target.iv = null;
    target.tv = null;
    target.rlEmpty = null;
  }
}
