package ixrovik.qiutiaozhan.ui.me;

import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import ixrovik.qiutiaozhan.R;

/**
 * bind finds seven views by id and assigns them to fields, attaching two click listeners along the
 * way.
 */
public class ReplaceActivity$$ViewBinder<T extends ReplaceActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each required lookup fails with an exception naming its quoted description if the id is
    // missing or has the wrong type.
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    // The title-bar right text is stored in tvRight, and a click on it calls clickChangePhone.
    view = finder.findRequiredView(source, R.id.tv_title_right, "field 'tvRight' and method 'clickChangePhone'");
    target.tvRight = finder.castView(view, R.id.tv_title_right, "field 'tvRight'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickChangePhone();
      }
    });
    view = finder.findRequiredView(source, R.id.edit_new_phone, "field 'editPhone'");
    target.editPhone = finder.castView(view, R.id.edit_new_phone, "field 'editPhone'");
    view = finder.findRequiredView(source, R.id.tv_old_phone, "field 'tvOldPhonew'");
    target.tvOldPhonew = finder.castView(view, R.id.tv_old_phone, "field 'tvOldPhonew'");
    view = finder.findRequiredView(source, R.id.edit_code, "field 'editCode'");
    target.editCode = finder.castView(view, R.id.edit_code, "field 'editCode'");
    view = finder.findRequiredView(source, R.id.tv_time, "field 'tvTime'");
    target.tvTime = finder.castView(view, R.id.tv_time, "field 'tvTime'");
    // rlButton's listener calls the no-argument ChangePhone, which requests a code; it does not
    // call the ChangePhone(ChangePhone) result callback.
    view = finder.findRequiredView(source, R.id.rl_button, "field 'rlButton' and method 'ChangePhone'");
    target.rlButton = finder.castView(view, R.id.rl_button, "field 'rlButton'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ChangePhone();
      }
    });
  }

  /**
   * Clears the same seven fields; the listeners stay on their views.
   */
  @Override
  public void unbind(T target) {
    target.tvTitle = null;
    target.tvRight = null;
    target.editPhone = null;
    target.tvOldPhonew = null;
    target.editCode = null;
    target.tvTime = null;
    target.rlButton = null;
  }
}
