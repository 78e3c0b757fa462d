/*
 * Connects RegistActivity's fields and clicks to the layout. bind finds and casts the phone and
 * code inputs, the code area, the countdown label and the cancel and delete icons. It also wires
 * debouncing listeners, so the code area calls getVerificationCode and the register button calls
 * register. The register button is looked up only to attach its listener and is stored in no
 * field, so unbind nulls six fields and never touches it.
 */
package ixrovik.qiutiaozhan.ui.login;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import ixrovik.qiutiaozhan.R;

public class RegistActivity$$ViewBinder<T extends RegistActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each lookup throws, labelled by its quoted description, if the id is not in the layout.
    view = finder.findRequiredView(source, R.id.et_phone, "field 'etPhone'");
    target.etPhone = finder.castView(view, R.id.et_phone, "field 'etPhone'");
    view = finder.findRequiredView(source, R.id.et_verification, "field 'etVerification'");
    target.etVerification = finder.castView(view, R.id.et_verification, "field 'etVerification'");
    view = finder.findRequiredView(source, R.id.rl_verification_code, "field 'rlVerificationCode' and method 'getVerificationCode'");
    target.rlVerificationCode = finder.castView(view, R.id.rl_verification_code, "field 'rlVerificationCode'");
    // Rapid repeated taps are dropped, so a quick double tap asks for one code.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.getVerificationCode();
      }
    });
    view = finder.findRequiredView(source, R.id.tv_time, "field 'tvTime'");
    target.tvTime = finder.castView(view, R.id.tv_time, "field 'tvTime'");
    view = finder.findRequiredView(source, R.id.iv_cancel, "field 'ivCancel'");
    target.ivCancel = finder.castView(view, R.id.iv_cancel, "field 'ivCancel'");
    view = finder.findRequiredView(source, R.id.iv_phone_del, "field 'ivPhoneDel'");
    target.ivPhoneDel = finder.castView(view, R.id.iv_phone_del, "field 'ivPhoneDel'");
    // This description names only the method, because no field keeps the register button.
    view = finder.findRequiredView(source, R.id.bt_register, "method 'register'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.register();
      }
    });
  }

  /**
   * Only the field references are cleared; target and the listeners set in bind stay as they are.
   */
  @Override public void unbind(T target) {
    target.etPhone = null;
    target.etVerification = null;
    target.rlVerificationCode = null;
    target.tvTime = null;
    target.ivCancel = null;
    target.ivPhoneDel = null;
  }
}
