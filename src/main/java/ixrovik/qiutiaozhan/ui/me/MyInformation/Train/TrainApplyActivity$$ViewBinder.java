/*
 * Connects TrainApplyActivity to its layout: bind looks up each view id in the source, casts it to
 * the target field's type and stores it, and wires the tv_rule view so a tap runs target.click().
 * unbind later nulls the same eleven fields, so bind must run before the activity touches any
 * bound view.
 */
package ixrovik.qiutiaozhan.ui.me.MyInformation.Train;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import ixrovik.qiutiaozhan.R;

public class TrainApplyActivity$$ViewBinder<T extends TrainApplyActivity>
    implements ButterKnife.ViewBinder<T> {
  /**
   * findRequiredView throws if an id is absent from the layout, and castView fails when the found
   * view is not of the field's type, so a renamed or retyped layout view breaks here when the
   * screen opens rather than later as a null field.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.tv_name, "field 'tvName'");
    target.tvName = finder.castView(view, R.id.tv_name, "field 'tvName'");
    view = finder.findRequiredView(source, R.id.tv_cycle, "field 'tvCycle'");
    target.tvCycle = finder.castView(view, R.id.tv_cycle, "field 'tvCycle'");
    view = finder.findRequiredView(source, R.id.tv_end_time, "field 'tvEndTime'");
    target.tvEndTime = finder.castView(view, R.id.tv_end_time, "field 'tvEndTime'");
    view = finder.findRequiredView(source, R.id.tv_arena, "field 'tvArena'");
    target.tvArena = finder.castView(view, R.id.tv_arena, "field 'tvArena'");
    view = finder.findRequiredView(source, R.id.tv_taocan, "field 'tvTaocan'");
    target.tvTaocan = finder.castView(view, R.id.tv_taocan, "field 'tvTaocan'");
    view = finder.findRequiredView(source, R.id.tv_money, "field 'tvMoney'");
    target.tvMoney = finder.castView(view, R.id.tv_money, "field 'tvMoney'");
    view = finder.findRequiredView(source, R.id.et_name, "field 'etName'");
    target.etName = finder.castView(view, R.id.et_name, "field 'etName'");
    view = finder.findRequiredView(source, R.id.et_phone, "field 'etPhone'");
    target.etPhone = finder.castView(view, R.id.et_phone, "field 'etPhone'");
    view = finder.findRequiredView(source, R.id.iv_pay, "field 'ivPay'");
    target.ivPay = finder.castView(view, R.id.iv_pay, "field 'ivPay'");
    view = finder.findRequiredView(source, R.id.iv_check, "field 'ivCheck'");
    target.ivCheck = finder.castView(view, R.id.iv_check, "field 'ivCheck'");
    view = finder.findRequiredView(source, R.id.tv_rule, "method 'click'");
    // DebouncingOnClickListener suppresses a second tap that arrives before the first is handled,
    // so a quick double tap on the rule link does not run click() twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
          View p0
      ) {
        target.click();
      }
    });
  }

  /**
   * Clears each field set in bind so the target drops its view references; the listener placed on
   * tv_rule is not removed here.
   */
  @Override public void unbind(T target) {
    target.tvTitle = null;
    target.tvName = null;
    target.tvCycle = null;
    target.tvEndTime = null;
    target.tvArena = null;
    target.tvTaocan = null;
    target.tvMoney = null;
    target.etName = null;
    target.etPhone = null;
    target.ivPay = null;
    target.ivCheck = null;
  }
}
