/*
 * Binds the comment screen's title, right-hand title action, comment box and course name view from
 * the given source into the activity. It fails with the quoted description if any id is missing,
 * and unbind sets all four fields back to null.
 */
package ixrovik.qiutiaozhan.ui.me.MyInformation;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;

import ixrovik.qiutiaozhan.R;

public class CourseCommentActivity$$ViewBinder<T extends CourseCommentActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.tv_title_right, "field 'tvTitleRight'");
    target.tvTitleRight = finder.castView(view, R.id.tv_title_right, "field 'tvTitleRight'");
    // The EditText id is edit_comment while the field is etComment; the id, not the field name,
    // decides which view is found.
    view = finder.findRequiredView(source, R.id.edit_comment, "field 'etComment'");
    target.etComment = finder.castView(view, R.id.edit_comment, "field 'etComment'");
    view = finder.findRequiredView(source, R.id.tv_name, "field 'tvName'");
    target.tvName = finder.castView(view, R.id.tv_name, "field 'tvName'");
  }

  @Override public void unbind(T target) {
    target.tvTitle = null;
    target.tvTitleRight = null;
    target.etComment = null;
    target.tvName = null;
  }
}
