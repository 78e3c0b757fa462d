/*
 * Connects the release-game screen's layout views to the activity's fields and to its click
 * handler. bind looks up each required view by id and casts it into the matching field. For the
 * start-time, end-time, refund-policy, address and release views it also attaches a debouncing
 * listener that forwards to the activity's one click method, which tells them apart by view id.
 * unbind clears the thirteen view fields so the activity no longer holds them, but the click
 * listeners stay on the views.
 */
package ixrovik.qiutiaozhan.ui.fighting;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import ixrovik.qiutiaozhan.R;

public class ReleaseBallGamesActivity$$ViewBinder<T extends ReleaseBallGamesActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView raises an error naming the quoted field when the id is absent from the
    // layout. castView does the same when the view is not of the field's type, so a layout
    // mismatch shows up at bind time rather than on first use.
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.iv_title_right, "field 'ivTitleRight'");
    target.ivTitleRight = finder.castView(view, R.id.iv_title_right, "field 'ivTitleRight'");
    view = finder.findRequiredView(source, R.id.et_title, "field 'etTitle'");
    target.etTitle = finder.castView(view, R.id.et_title, "field 'etTitle'");
    view = finder.findRequiredView(source, R.id.tv_start_time, "field 'tvStartTime' and method 'click'");
    target.tvStartTime = finder.castView(view, R.id.tv_start_time, "field 'tvStartTime'");
    // DebouncingOnClickListener drops rapid repeat taps. Every listener in this method forwards to
    // the same target.click, so adding a clickable view also needs a matching case in that switch.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.click(view);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_end_time, "field 'tvEndTime' and method 'click'");
    target.tvEndTime = finder.castView(view, R.id.tv_end_time, "field 'tvEndTime'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.click(view);
      }
    });
    view = finder.findRequiredView(source, R.id.et_address_number, "field 'etAddressNumber'");
    target.etAddressNumber = finder.castView(view, R.id.et_address_number, "field 'etAddressNumber'");
    view = finder.findRequiredView(source, R.id.et_people, "field 'etPeople'");
    target.etPeople = finder.castView(view, R.id.et_people, "field 'etPeople'");
    view = finder.findRequiredView(source, R.id.et_money, "field 'etMoney'");
    target.etMoney = finder.castView(view, R.id.et_money, "field 'etMoney'");
    view = finder.findRequiredView(source, R.id.tv_policy, "field 'tvPolicy' and method 'click'");
    target.tvPolicy = finder.castView(view, R.id.tv_policy, "field 'tvPolicy'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.click(view);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_phone, "field 'tvPhone'");
    target.tvPhone = finder.castView(view, R.id.tv_phone, "field 'tvPhone'");
    view = finder.findRequiredView(source, R.id.et_describe, "field 'etDescribe'");
    target.etDescribe = finder.castView(view, R.id.et_describe, "field 'etDescribe'");
    view = finder.findRequiredView(source, R.id.ll_bottom, "field 'llBottom'");
    target.llBottom = finder.castView(view, R.id.ll_bottom, "field 'llBottom'");
    view = finder.findRequiredView(source, R.id.tv_address, "field 'tvAddress' and method 'click'");
    target.tvAddress = finder.castView(view, R.id.tv_address, "field 'tvAddress'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.click(view);
      }
    });
    // The release button has no field; it is looked up only so that its click listener can be
    // attached.
    view = finder.findRequiredView(source, R.id.bt_release, "method 'click'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.click(view);
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Only the fields are nulled. Listeners set in bind still reference the target through their
    // closures until the views themselves are released.
    target.tvTitle = null;
    target.ivTitleRight = null;
    target.etTitle = null;
    target.tvStartTime = null;
    target.tvEndTime = null;
    target.etAddressNumber = null;
    target.etPeople = null;
    target.etMoney = null;
    target.tvPolicy = null;
    target.tvPhone = null;
    target.etDescribe = null;
    target.llBottom = null;
    target.tvAddress = null;
  }
}
