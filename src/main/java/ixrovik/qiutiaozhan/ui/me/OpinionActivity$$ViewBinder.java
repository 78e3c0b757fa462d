/*
 * Wires the four views of the feedback screen into an OpinionActivity's fields, and clears them
 * again. bind looks up each id in the source view tree, casts the view to the field's type and
 * stores it. unbind sets the same four fields back to null.
 */
package ixrovik.qiutiaozhan.ui.me;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;

import ixrovik.qiutiaozhan.R;

public class OpinionActivity$$ViewBinder<T extends OpinionActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each lookup goes through findRequiredView, so a layout without one of these ids raises an
   * error here instead of leaving a field null.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = (TextView) finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.tv_title_right, "field 'tvRight'");
    target.tvRight = (TextView) finder.castView(view, R.id.tv_title_right, "field 'tvRight'");
    view = finder.findRequiredView(source, R.id.edit_opinion, "field 'editText'");
    target.editText = (EditText) finder.castView(view, R.id.edit_opinion, "field 'editText'");
    view = finder.findRequiredView(source, R.id.tv_opinion, "field 'textView'");
    target.textView = (TextView) finder.castView(view, R.id.tv_opinion, "field 'textView'");
  }

  @Override public void unbind(T target) {
    target.tvTitle = null;
    target.tvRight = null;
    target.editText = null;
    target.textView = null;
  }
}
