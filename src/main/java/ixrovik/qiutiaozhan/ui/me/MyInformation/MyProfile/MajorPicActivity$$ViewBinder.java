/*
 * Wires MajorPicActivity's layout views into its fields and click handlers, and detaches the
 * fields again on unbind. bind looks up each view by resource id through the ButterKnife Finder
 * and casts it to the field's type. For the upload and major image views it also attaches a click
 * listener that calls onClick or clickMajor on the target. unbind nulls the seven fields so the
 * target no longer refers to the views.
 */
package ixrovik.qiutiaozhan.ui.me.MyInformation.MyProfile;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import ixrovik.qiutiaozhan.R;

public class MajorPicActivity$$ViewBinder<T extends MajorPicActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Every lookup uses findRequiredView, so each id must be present in source; a missing one makes
   * bind fail, and the quoted string names the field and method in that error.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.iv_shangchuan, "field 'ivUpload' and method 'onClick'");
    target.ivUpload = finder.castView(view, R.id.iv_shangchuan, "field 'ivUpload'");
    // DebouncingOnClickListener filters repeated clicks that arrive in quick succession before
    // forwarding to doClick, so a fast double tap does not call onClick twice.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onClick();
        }
      });
    // The major image gets the same debounced wiring, forwarding to clickMajor.
    view = finder.findRequiredView(source, R.id.iv_major, "field 'ivMajor' and method 'clickMajor'");
    target.ivMajor = finder.castView(view, R.id.iv_major, "field 'ivMajor'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.clickMajor();
        }
      });
    view = finder.findRequiredView(source, R.id.et_name, "field 'etName'");
    target.etName = finder.castView(view, R.id.et_name, "field 'etName'");
    view = finder.findRequiredView(source, R.id.et_carid, "field 'etCarId'");
    target.etCarId = finder.castView(view, R.id.et_carid, "field 'etCarId'");
    view = finder.findRequiredView(source, R.id.et_context, "field 'etContext'");
    target.etContext = finder.castView(view, R.id.et_context, "field 'etContext'");
    view = finder.findRequiredView(source, R.id.progress, "field 'progressBar'");
    target.progressBar = finder.castView(view, R.id.progress, "field 'progressBar'");
  }

  /**
   * Only the fields are cleared; the listeners set in bind stay attached to the views themselves.
   */
  @Override public void unbind(T target) {
    target.tvTitle = null;
    target.ivUpload = null;
    target.ivMajor = null;
    target.etName = null;
    target.etCarId = null;
    target.etContext = null;
    target.progressBar = null;
  }
}
