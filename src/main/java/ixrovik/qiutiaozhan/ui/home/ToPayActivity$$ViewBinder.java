/*
 * Binds the ToPayActivity screen to its layout views through ButterKnife's generated-binder
 * contract. bind looks up six required views by id, casts each one to its field's type and stores
 * it on the target. It then attaches click listeners to three more views, and all three forward to
 * target.click, which tells them apart by view id. unbind clears only the six view fields; the
 * listeners stay on their views.
 */
package ixrovik.qiutiaozhan.ui.home;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import ixrovik.qiutiaozhan.R;

public class ToPayActivity$$ViewBinder<T extends ToPayActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails when the id is absent from the source view, and the quoted text names
    // the field in that error, so the layout must contain every id used here.
    view = finder.findRequiredView(source, R.id.iv_back, "field 'ivBack'");
    target.ivBack = finder.castView(view, R.id.iv_back, "field 'ivBack'");
    view = finder.findRequiredView(source, R.id.tv_pay_fail, "field 'tvPayFail'");
    target.tvPayFail = finder.castView(view, R.id.tv_pay_fail, "field 'tvPayFail'");
    view = finder.findRequiredView(source, R.id.tv_money, "field 'tvMoney'");
    target.tvMoney = finder.castView(view, R.id.tv_money, "field 'tvMoney'");
    view = finder.findRequiredView(source, R.id.iv_change_choose, "field 'ivChangeChoose'");
    target.ivChangeChoose = finder.castView(view, R.id.iv_change_choose, "field 'ivChangeChoose'");
    view = finder.findRequiredView(source, R.id.iv_wechat_choose, "field 'ivWechatChoose'");
    target.ivWechatChoose = finder.castView(view, R.id.iv_wechat_choose, "field 'ivWechatChoose'");
    view = finder.findRequiredView(source, R.id.tv_change_money, "field 'tvChangeMoney'");
    target.tvChangeMoney = finder.castView(view, R.id.tv_change_money, "field 'tvChangeMoney'");
    // DebouncingOnClickListener suppresses rapid repeated clicks, so a quick double tap on the pay
    // button does not call click twice.
    view = finder.findRequiredView(source, R.id.rl_wechat, "method 'click'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_change, "method 'click'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.bt_to_pay, "method 'click'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Nulling the fields drops the activity's references to the views after unbinding; calling
    // target.click after this would still reach a live object but not these fields.
    target.ivBack = null;
    target.tvPayFail = null;
    target.tvMoney = null;
    target.ivChangeChoose = null;
    target.ivWechatChoose = null;
    target.tvChangeMoney = null;
  }
}
