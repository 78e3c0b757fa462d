/*
 * Binds the order-detail screen's views to the activity's fields and routes four tappable views to
 * the activity's click method. bind must run before the activity reads any of these fields, and
 * unbind clears them again. Every listener calls the same click method, which tells the views
 * apart by id.
 */
package ixrovik.qiutiaozhan.ui.fighting;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import ixrovik.qiutiaozhan.R;

public class MyJoinBallGamesActivity$$ViewBinder<T extends MyJoinBallGamesActivity> implements ButterKnife.ViewBinder<T> {

  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with an exception when the id is missing from the layout, and the
    // quoted description names the field or method in that error. castView then converts the view
    // to the field's declared type.
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.tv_money, "field 'tvMoney'");
    target.tvMoney = finder.castView(view, R.id.tv_money, "field 'tvMoney'");
    view = finder.findRequiredView(source, R.id.tv_ball_title, "field 'tvBallTitle'");
    target.tvBallTitle = finder.castView(view, R.id.tv_ball_title, "field 'tvBallTitle'");
    view = finder.findRequiredView(source, R.id.tv_use_time, "field 'tvUseTime'");
    target.tvUseTime = finder.castView(view, R.id.tv_use_time, "field 'tvUseTime'");
    view = finder.findRequiredView(source, R.id.tv_order_id, "field 'tvOrderId'");
    target.tvOrderId = finder.castView(view, R.id.tv_order_id, "field 'tvOrderId'");
    view = finder.findRequiredView(source, R.id.tv_num, "field 'tvNum'");
    target.tvNum = finder.castView(view, R.id.tv_num, "field 'tvNum'");
    view = finder.findRequiredView(source, R.id.tv_create_time, "field 'tvCreateTime'");
    target.tvCreateTime = finder.castView(view, R.id.tv_create_time, "field 'tvCreateTime'");
    view = finder.findRequiredView(source, R.id.tv_describe, "field 'tvDescribe'");
    target.tvDescribe = finder.castView(view, R.id.tv_describe, "field 'tvDescribe'");
    view = finder.findRequiredView(source, R.id.tv_type, "field 'tvType'");
    target.tvType = finder.castView(view, R.id.tv_type, "field 'tvType'");
    view = finder.findRequiredView(source, R.id.recyclerView, "field 'recyclerView'");
    target.recyclerView = finder.castView(view, R.id.recyclerView, "field 'recyclerView'");
    // bt_ok is both stored in a field and given a click listener, so its description names both.
    view = finder.findRequiredView(source, R.id.bt_ok, "field 'btOk' and method 'click'");
    target.btOk = finder.castView(view, R.id.bt_ok, "field 'btOk'");
    // ButterKnife's debouncing listener drops a tap that arrives before the previous tap has been
    // handled, so quick double taps reach click only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    // rl_chat, rl_phone and rl_ball are looked up only to attach listeners; no field keeps them.
    view = finder.findRequiredView(source, R.id.rl_chat, "method 'click'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_phone, "method 'click'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_ball, "method 'click'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Only the eleven stored fields are cleared; the three click-only views have no reference on
    // the target to drop.
    target.tvTitle = null;
    target.tvMoney = null;
    target.tvBallTitle = null;
    target.tvUseTime = null;
    target.tvOrderId = null;
    target.tvNum = null;
    target.tvCreateTime = null;
    target.tvDescribe = null;
    target.tvType = null;
    target.recyclerView = null;
    target.btOk = null;
  }
}
