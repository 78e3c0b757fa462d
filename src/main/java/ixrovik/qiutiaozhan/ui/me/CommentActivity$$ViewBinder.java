/*
 * Binds the comment screen's five views onto a CommentActivity. bind finds each required view by
 * id, casts it to the field's declared type and assigns it. unbind sets those same five fields
 * back to null. No listeners are attached here; the activity wires its own in init.
 */
package ixrovik.qiutiaozhan.ui.me;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;

import ixrovik.qiutiaozhan.R;
import ixrovik.qiutiaozhan.widget.RatingBar;

public class CommentActivity$$ViewBinder<T extends CommentActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.tv_title_right, "field 'tvTitleRight'");
    target.tvTitleRight = finder.castView(view, R.id.tv_title_right, "field 'tvTitleRight'");
    // The target field uses the app's own RatingBar widget, so castView must produce that type
    // rather than the framework rating bar.
    view = finder.findRequiredView(source, R.id.ratingbar_comment, "field 'ratingbarComment'");
    target.ratingbarComment = finder.castView(view, R.id.ratingbar_comment, "field 'ratingbarComment'");
    view = finder.findRequiredView(source, R.id.tv_num, "field 'tvNum'");
    target.tvNum = finder.castView(view, R.id.tv_num, "field 'tvNum'");
    view = finder.findRequiredView(source, R.id.et_comment, "field 'etComment'");
    target.etComment = finder.castView(view, R.id.et_comment, "field 'etComment'");
  }

  @Override
  public void unbind(T target) {
    target.tvTitle = null;
    target.tvTitleRight = null;
    target.ratingbarComment = null;
    target.tvNum = null;
    target.etComment = null;
  }
}
