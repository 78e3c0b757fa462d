/*
 * Butter Knife binder for CommentOnMeActivity. bind resolves seven views by resource id in the
 * source: the title-left and title-right images, the title text, the recycler view, and the
 * empty-state layout with its image and text. It casts each one to its field type and assigns it
 * to the target. unbind nulls the same seven fields.
 */
package ixrovik.qiutiaozhan.ui.chat;

import android.view.View;

import butterknife.ButterKnife;

import ixrovik.qiutiaozhan.R;

// Generated code from Butter Knife. Do not modify!
public class CommentOnMeActivity$$ViewBinder<T extends CommentOnMeActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // findRequiredView fails with the quoted field description if the id is absent, and castView
    // does the same on a type mismatch. A layout that lacks any of these ids therefore breaks
    // binding.
    View view;
    view = finder.findRequiredView(source, R.id.iv_title_left, "field 'ivTitleLeft'");
    target.ivTitleLeft = finder.castView(view, R.id.iv_title_left, "field 'ivTitleLeft'");
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.recyclerView, "field 'recyclerView'");
    target.recyclerView = finder.castView(view, R.id.recyclerView, "field 'recyclerView'");
    view = finder.findRequiredView(source, R.id.iv_title_right, "field 'ivTitleRight'");
    target.ivTitleRight = finder.castView(view, R.id.iv_title_right, "field 'ivTitleRight'");
    view = finder.findRequiredView(source, R.id.iv, "field 'iv'");
    target.iv = finder.castView(view, R.id.iv, "field 'iv'");
    view = finder.findRequiredView(source, R.id.tv, "field 'tv'");
    target.tv = finder.castView(view, R.id.tv, "field 'tv'");
    view = finder.findRequiredView(source, R.id.rl_empty, "field 'rlEmpty'");
    target.rlEmpty = finder.castView(view, R.id.rl_empty, "field 'rlEmpty'");
  }

  @Override public void unbind(T target) {
    target.ivTitleLeft = null;
    target.tvTitle = null;
    target.recyclerView = null;
    target.ivTitleRight = null;
    target.iv = null;
    target.tv = null;
    target.rlEmpty = null;
  }
}
