/*
 * Connects DepositActivity's annotated view fields and click handlers to views found in a layout
 * source, and later releases the fields. bind looks up each required id, casts it into the
 * matching field, and gives three of the views a debouncing click listener that calls back into
 * the activity. unbind sets the seven fields back to null. bind has to run before the activity
 * touches any of these fields.
 */
package ixrovik.qiutiaozhan.ui.me.MyInformation;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import ixrovik.qiutiaozhan.R;

public class DepositActivity$$ViewBinder<T extends ixrovik.qiutiaozhan.ui.me.MyInformation.DepositActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails when the id is missing from the source, and the quoted description
    // names the field or method in that error.
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.tv_money, "field 'textView'");
    target.textView = finder.castView(view, R.id.tv_money, "field 'textView'");
    view = finder.findRequiredView(source, R.id.tv_lock_money, "field 'tvLock'");
    target.tvLock = finder.castView(view, R.id.tv_lock_money, "field 'tvLock'");
    view = finder.findRequiredView(source, R.id.iv_wechat, "field 'ivWechat'");
    target.ivWechat = finder.castView(view, R.id.iv_wechat, "field 'ivWechat'");
    // The description names both a field and a method because tv_wechat_bind is stored in
    // tvWechatBind and also gets a click listener.
    view = finder.findRequiredView(source, R.id.tv_wechat_bind, "field 'tvWechatBind' and method 'clickWechat'");
    target.tvWechatBind = finder.castView(view, R.id.tv_wechat_bind, "field 'tvWechatBind'");
    // DebouncingOnClickListener drops repeat taps that arrive before it re-enables, so a quick
    // double tap does not start two binding flows.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickWechat();
      }
    });
    view = finder.findRequiredView(source, R.id.tv_name, "field 'tvName'");
    target.tvName = finder.castView(view, R.id.tv_name, "field 'tvName'");
    view = finder.findRequiredView(source, R.id.et_money, "field 'etMoney'");
    target.etMoney = finder.castView(view, R.id.et_money, "field 'etMoney'");
    // iv_deposit and tv_rule only get listeners and no field keeps them, so unbind has nothing to
    // clear for them.
    view = finder.findRequiredView(source, R.id.iv_deposit, "method 'clickDeposit'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickDeposit();
      }
    });
    view = finder.findRequiredView(source, R.id.tv_rule, "method 'clickRule'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickRule();
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Only the fields are cleared here; the listeners set in bind stay on the views.
    target.tvTitle = null;
    target.textView = null;
    target.tvLock = null;
    target.ivWechat = null;
    target.tvWechatBind = null;
    target.tvName = null;
    target.etMoney = null;
  }
}
