/*
 * Fills DescribeActivity's seven annotated view fields from a layout source and later clears them.
 * bind finds each required id and casts it to the field's type, and unbind sets the same fields to
 * null. No click listeners are attached here, so the activity sets up iv_button's listener itself
 * in init.
 */
package ixrovik.qiutiaozhan.ui.me.MyInformation;

import android.view.View;

import butterknife.ButterKnife;

import ixrovik.qiutiaozhan.R;

public class DescribeActivity$$ViewBinder<T extends ixrovik.qiutiaozhan.ui.me.MyInformation.DescribeActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.editor, "field 'mEditor'");
    target.mEditor = finder.castView(view, R.id.editor, "field 'mEditor'");
    view = finder.findRequiredView(source, R.id.iv_button, "field 'action_image'");
    target.action_image = finder.castView(view, R.id.iv_button, "field 'action_image'");
    view = finder.findRequiredView(source, R.id.progress, "field 'progressBar'");
    target.progressBar = finder.castView(view, R.id.progress, "field 'progressBar'");
    view = finder.findRequiredView(source, R.id.tv_baocun, "field 'tvBaocun'");
    target.tvBaocun = finder.castView(view, R.id.tv_baocun, "field 'tvBaocun'");
    view = finder.findRequiredView(source, R.id.iv_title_left, "field 'ivLeft'");
    target.ivLeft = finder.castView(view, R.id.iv_title_left, "field 'ivLeft'");
    // The id myRelativeLayoutRight is stored in the field myRelativeLayout.
    view = finder.findRequiredView(source, R.id.myRelativeLayoutRight, "field 'myRelativeLayout'");
    target.myRelativeLayout = finder.castView(view, R.id.myRelativeLayoutRight, "field 'myRelativeLayout'");
  }

  @Override
  public void unbind(T target) {
    target.tvTitle = null;
    target.mEditor = null;
    target.action_image = null;
    target.progressBar = null;
    target.tvBaocun = null;
    target.ivLeft = null;
    target.myRelativeLayout = null;
  }
}
