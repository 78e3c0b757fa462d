/*
 * Binds MoneyActivity's title, two amount texts, and two tab labels with their marker images by
 * resource id. It attaches debounced click listeners to iv_tixian, ll_balance and ll_withdraw,
 * which call clickTixian, clickBalance and clickWithdraw. Those three views are looked up only for
 * their listeners and are not stored on the activity.
 */
package ixrovik.qiutiaozhan.ui.me.MyInformation;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import ixrovik.qiutiaozhan.R;

public class MoneyActivity$$ViewBinder<T extends MoneyActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    // tv_money is stored in the field named textView, so the field name and the id differ.
    view = finder.findRequiredView(source, R.id.tv_money, "field 'textView'");
    target.textView = finder.castView(view, R.id.tv_money, "field 'textView'");
    view = finder.findRequiredView(source, R.id.tv_lock_money, "field 'tvLock'");
    target.tvLock = finder.castView(view, R.id.tv_lock_money, "field 'tvLock'");
    view = finder.findRequiredView(source, R.id.tv_balance, "field 'tvBalance'");
    target.tvBalance = finder.castView(view, R.id.tv_balance, "field 'tvBalance'");
    view = finder.findRequiredView(source, R.id.iv_balance, "field 'ivBalance'");
    target.ivBalance = finder.castView(view, R.id.iv_balance, "field 'ivBalance'");
    view = finder.findRequiredView(source, R.id.tv_withdraw, "field 'tvWithdraw'");
    target.tvWithdraw = finder.castView(view, R.id.tv_withdraw, "field 'tvWithdraw'");
    view = finder.findRequiredView(source, R.id.iv_withdraw, "field 'ivWithdraw'");
    target.ivWithdraw = finder.castView(view, R.id.iv_withdraw, "field 'ivWithdraw'");
    // The clicked view is not passed on, because all three handlers take no arguments.
    view = finder.findRequiredView(source, R.id.iv_tixian, "method 'clickTixian'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.clickTixian();
      }
    });
    view = finder.findRequiredView(source, R.id.ll_balance, "method 'clickBalance'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.clickBalance();
      }
    });
    view = finder.findRequiredView(source, R.id.ll_withdraw, "method 'clickWithdraw'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.clickWithdraw();
      }
    });
  }

  /**
   * Clears the seven stored fields. The three listener-only views have no field to clear, and
   * their listeners stay attached.
   */
  @Override public void unbind(T target) {
    target.tvTitle = null;
    target.textView = null;
    target.tvLock = null;
    target.tvBalance = null;
    target.ivBalance = null;
    target.tvWithdraw = null;
    target.ivWithdraw = null;
  }
}
