/*
 * Binds the views of MyCoachDetailActivity's layout to its fields and routes clicks on five views
 * to its single onViewClicked handler. bind looks up each view by id in the source, casts it to
 * the field's declared type and, for clickable views, attaches a debouncing click listener that
 * forwards the tapped View. unbind clears the same view fields afterwards, so the activity stops
 * holding on to them.
 */
package ixrovik.qiutiaozhan.ui.me;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import ixrovik.qiutiaozhan.R;

public class MyCoachDetailActivity$$ViewBinder<T extends MyCoachDetailActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Resolves each id against the source in a fixed order; the first id the layout lacks makes
   * ButterKnife throw with the quoted description, so every listed id must exist in the layout.
   */
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup, so each listener must be set right after its own
    // findRequiredView, before view is reassigned.
    View view;
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    // castView casts to the declared type of the field, so the type in the layout must match it or
    // binding fails on this line.
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.tv_status, "field 'tvStatus'");
    target.tvStatus = finder.castView(view, R.id.tv_status, "field 'tvStatus'");
    view = finder.findRequiredView(source, R.id.tv_money, "field 'tvMoney'");
    target.tvMoney = finder.castView(view, R.id.tv_money, "field 'tvMoney'");
    view = finder.findRequiredView(source, R.id.tv_coach_name, "field 'tvCoachName'");
    target.tvCoachName = finder.castView(view, R.id.tv_coach_name, "field 'tvCoachName'");
    view = finder.findRequiredView(source, R.id.tv_money_for_hour, "field 'tvMoneyForHour'");
    target.tvMoneyForHour = finder.castView(view, R.id.tv_money_for_hour, "field 'tvMoneyForHour'");
    view = finder.findRequiredView(source, R.id.tv_time, "field 'tvTime'");
    target.tvTime = finder.castView(view, R.id.tv_time, "field 'tvTime'");
    view = finder.findRequiredView(source, R.id.tv_address, "field 'tvAddress'");
    target.tvAddress = finder.castView(view, R.id.tv_address, "field 'tvAddress'");
    view = finder.findRequiredView(source, R.id.tv_order, "field 'tvOrder'");
    target.tvOrder = finder.castView(view, R.id.tv_order, "field 'tvOrder'");
    view = finder.findRequiredView(source, R.id.tv_student, "field 'tvStudent'");
    target.tvStudent = finder.castView(view, R.id.tv_student, "field 'tvStudent'");
    view = finder.findRequiredView(source, R.id.recyclerView, "field 'recyclerView'");
    target.recyclerView = finder.castView(view, R.id.recyclerView, "field 'recyclerView'");
    view = finder.findRequiredView(source, R.id.tv_describe, "field 'tvDescribe'");
    target.tvDescribe = finder.castView(view, R.id.tv_describe, "field 'tvDescribe'");
    view = finder.findRequiredView(source, R.id.tv_create_time, "field 'tvCreateTime'");
    target.tvCreateTime = finder.castView(view, R.id.tv_create_time, "field 'tvCreateTime'");
    view = finder.findRequiredView(source, R.id.bt_ok, "field 'btOk'");
    target.btOk = finder.castView(view, R.id.bt_ok, "field 'btOk'");
    // The description names both the field and the handler only so that a failure message shows
    // everything that depends on this id.
    view = finder.findRequiredView(source, R.id.bt_left, "field 'btLeft' and method 'onViewClicked'");
    target.btLeft = finder.castView(view, R.id.bt_left, "field 'btLeft'");
    // DebouncingOnClickListener drops a second click that arrives before the first has been
    // dispatched, so a quick double tap on a button calls onViewClicked only once.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          // The clicked View is passed through so onViewClicked can branch on its id.
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.bt_right, "field 'btRight' and method 'onViewClicked'");
    target.btRight = finder.castView(view, R.id.bt_right, "field 'btRight'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.ll_bottom, "field 'llBottom'");
    target.llBottom = finder.castView(view, R.id.ll_bottom, "field 'llBottom'");
    view = finder.findRequiredView(source, R.id.ratingbar, "field 'ratingbar'");
    target.ratingbar = finder.castView(view, R.id.ratingbar, "field 'ratingbar'");
    view = finder.findRequiredView(source, R.id.tv_comment, "field 'tvComment'");
    target.tvComment = finder.castView(view, R.id.tv_comment, "field 'tvComment'");
    view = finder.findRequiredView(source, R.id.ll_comment, "field 'llComment'");
    target.llComment = finder.castView(view, R.id.ll_comment, "field 'llComment'");
    // rl_coach, rl_chat and rl_student get only a listener and have no field, so unbind has
    // nothing to clear for them.
    view = finder.findRequiredView(source, R.id.rl_coach, "method 'onViewClicked'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.rl_chat, "method 'onViewClicked'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.rl_student, "method 'onViewClicked'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
  }

  /**
   * Clears only the view fields set in bind; the click listeners stay on the views and keep their
   * reference to target.
   */
  @Override
  public void unbind(T target) {
    target.tvTitle = null;
    target.tvStatus = null;
    target.tvMoney = null;
    target.tvCoachName = null;
    target.tvMoneyForHour = null;
    target.tvTime = null;
    target.tvAddress = null;
    target.tvOrder = null;
    target.tvStudent = null;
    target.recyclerView = null;
    target.tvDescribe = null;
    target.tvCreateTime = null;
    target.btOk = null;
    target.btLeft = null;
    target.btRight = null;
    target.llBottom = null;
    target.ratingbar = null;
    target.tvComment = null;
    target.llComment = null;
  }
}
