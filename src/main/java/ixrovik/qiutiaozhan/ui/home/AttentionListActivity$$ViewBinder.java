/*
 * Attaches AttentionListActivity to its layout. bind finds each required view by id, casts it to
 * its field's type and assigns it, and unbind sets the same seven fields back to null. No click
 * handlers are bound here.
 */
package ixrovik.qiutiaozhan.ui.home;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import ixrovik.qiutiaozhan.R;

public class AttentionListActivity$$ViewBinder<T extends AttentionListActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // A layout missing any of these ids throws at that lookup, with the quoted field name in the
    // message.
    view = finder.findRequiredView(source, R.id.iv_title_left, "field 'ivTitleLeft'");
    target.ivTitleLeft = finder.castView(view, R.id.iv_title_left, "field 'ivTitleLeft'");
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    // titleBg is cast to RelativeLayout, so the view with that id must be of that class.
    view = finder.findRequiredView(source, R.id.title_bg, "field 'titleBg'");
    target.titleBg = finder.castView(view, R.id.title_bg, "field 'titleBg'");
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
    target.ivTitleLeft = null;
    target.tvTitle = null;
    target.titleBg = null;
    target.recyclerView = null;
    target.iv = null;
    target.tv = null;
    target.rlEmpty = null;
  }
}
