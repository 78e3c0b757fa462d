/*
 * Binds the five views of RealNameActivity's identity form to its fields and clears them in
 * unbind. Only ivMajor gets a click listener here, and it forwards to clickMajor. The upload image
 * is bound only as a field; its click listener is set in the activity's init.
 */
package ixrovik.qiutiaozhan.ui.me;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import ixrovik.qiutiaozhan.R;

public class RealNameActivity$$ViewBinder<T extends RealNameActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = (TextView) finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.et_name, "field 'etName'");
    target.etName = (EditText) finder.castView(view, R.id.et_name, "field 'etName'");
    view = finder.findRequiredView(source, R.id.et_carid, "field 'etCarId'");
    target.etCarId = (EditText) finder.castView(view, R.id.et_carid, "field 'etCarId'");
    view = finder.findRequiredView(source, R.id.iv_major, "field 'ivMajor' and method 'clickMajor'");
    target.ivMajor = (ImageView) finder.castView(view, R.id.iv_major, "field 'ivMajor'");
    // The debounced listener makes a rapid double tap on the photo open the chooser once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.clickMajor();
      }
    });
    view = finder.findRequiredView(source, R.id.iv_shangchuan, "field 'ivUpload'");
    target.ivUpload = (ImageView) finder.castView(view, R.id.iv_shangchuan, "field 'ivUpload'");
  }

  /**
   * Only the field references are cleared; the listener on ivMajor still captures target.
   */
  @Override public void unbind(T target) {
    target.tvTitle = null;
    target.etName = null;
    target.etCarId = null;
    target.ivMajor = null;
    target.ivUpload = null;
  }
}
