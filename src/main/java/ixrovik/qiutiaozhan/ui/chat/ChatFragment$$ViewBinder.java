/*
 * Binds the chat fragment's title-left image, title text and recycler view. bind looks up each
 * view by resource id in the source, casts it to the field's type and stores it on the target.
 * unbind clears the same three fields.
 */
package ixrovik.qiutiaozhan.ui.chat;

import android.view.View;

import butterknife.ButterKnife;

import ixrovik.qiutiaozhan.R;

// Generated code from Butter Knife. Do not modify!
public class ChatFragment$$ViewBinder<T extends ChatFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_title_left, "field 'ivTitleLeft'");
    target.ivTitleLeft = finder.castView(view, R.id.iv_title_left, "field 'ivTitleLeft'");
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.recyclerView, "field 'recyclerView'");
    target.recyclerView = finder.castView(view, R.id.recyclerView, "field 'recyclerView'");
  }

  /**
   * Clears every field that bind set, so the target holds no views afterwards.
   */
  @Override public void unbind(T target) {
    target.ivTitleLeft = null;
    target.tvTitle = null;
    target.recyclerView = null;
  }
}
