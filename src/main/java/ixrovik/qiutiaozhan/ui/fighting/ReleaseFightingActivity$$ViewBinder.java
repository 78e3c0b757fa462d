/*
 * Connects ReleaseFightingActivity to its layout: bind looks up sixteen views by resource id,
 * casts each to its field's declared type and stores it on the target, then attaches a click
 * listener to six other views, each forwarding to target.click. unbind undoes only the field half
 * by setting the same sixteen fields back to null. The target's layout must already be in place
 * when bind runs, since every lookup is required.
 */
package ixrovik.qiutiaozhan.ui.fighting;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import ixrovik.qiutiaozhan.R;

/**
 * T is bounded by ReleaseFightingActivity so its package-private bound fields and click method can
 * be reached directly, which works because the binder sits in the same package.
 */
public class ReleaseFightingActivity$$ViewBinder<T extends ReleaseFightingActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each pair of calls works the same way: findRequiredView fails with the quoted description if
   * source has no view with that id, and castView fails with it if the view is not of the field's
   * type, so a mismatch between layout and fields shows up here rather than as a later null or
   * cast error. The view variable is reused for every lookup.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = (TextView) finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.iv_title_right, "field 'ivTitleRight'");
    target.ivTitleRight = (ImageView) finder.castView(view, R.id.iv_title_right, "field 'ivTitleRight'");
    view = finder.findRequiredView(source, R.id.iv_header_left, "field 'ivHeaderLeft'");
    target.ivHeaderLeft = (ImageView) finder.castView(view, R.id.iv_header_left, "field 'ivHeaderLeft'");
    view = finder.findRequiredView(source, R.id.tv_left_nick, "field 'tvLeftNick'");
    target.tvLeftNick = (TextView) finder.castView(view, R.id.tv_left_nick, "field 'tvLeftNick'");
    view = finder.findRequiredView(source, R.id.iv_header_right, "field 'ivHeaderRight'");
    target.ivHeaderRight = (ImageView) finder.castView(view, R.id.iv_header_right, "field 'ivHeaderRight'");
    view = finder.findRequiredView(source, R.id.tv_right_nick, "field 'tvRightNick'");
    target.tvRightNick = (TextView) finder.castView(view, R.id.tv_right_nick, "field 'tvRightNick'");
    view = finder.findRequiredView(source, R.id.tv_time, "field 'tvTime'");
    target.tvTime = (TextView) finder.castView(view, R.id.tv_time, "field 'tvTime'");
    view = finder.findRequiredView(source, R.id.tv_address, "field 'tvAddress'");
    target.tvAddress = (TextView) finder.castView(view, R.id.tv_address, "field 'tvAddress'");
    view = finder.findRequiredView(source, R.id.et_money, "field 'etMoney'");
    target.etMoney = (EditText) finder.castView(view, R.id.et_money, "field 'etMoney'");
    view = finder.findRequiredView(source, R.id.et_msg, "field 'etMsg'");
    target.etMsg = (EditText) finder.castView(view, R.id.et_msg, "field 'etMsg'");
    view = finder.findRequiredView(source, R.id.ll_main, "field 'llMain'");
    target.llMain = (LinearLayout) finder.castView(view, R.id.ll_main, "field 'llMain'");
    view = finder.findRequiredView(source, R.id.iv_money_1, "field 'ivMoney1'");
    target.ivMoney1 = (ImageView) finder.castView(view, R.id.iv_money_1, "field 'ivMoney1'");
    view = finder.findRequiredView(source, R.id.iv_money_2, "field 'ivMoney2'");
    target.ivMoney2 = (ImageView) finder.castView(view, R.id.iv_money_2, "field 'ivMoney2'");
    view = finder.findRequiredView(source, R.id.iv_money_3, "field 'ivMoney3'");
    target.ivMoney3 = (ImageView) finder.castView(view, R.id.iv_money_3, "field 'ivMoney3'");
    view = finder.findRequiredView(source, R.id.tv_money, "field 'tvMoney'");
    target.tvMoney = (TextView) finder.castView(view, R.id.tv_money, "field 'tvMoney'");
    view = finder.findRequiredView(source, R.id.tv_describe, "field 'tvDescribe'");
    target.tvDescribe = (TextView) finder.castView(view, R.id.tv_describe, "field 'tvDescribe'");
    // rl_time, rl_1, rl_2, rl_3, bt_ok and rl_address all call the same target.click, which tells
    // them apart by view id; DebouncingOnClickListener ignores clicks that arrive before it
    // re-enables itself after the first, so a quick double tap reaches click once.
    view = finder.findRequiredView(source, R.id.rl_time, "method 'click'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.click(view);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_1, "method 'click'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.click(view);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_2, "method 'click'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.click(view);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_3, "method 'click'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.click(view);
      }
    });
    view = finder.findRequiredView(source, R.id.bt_ok, "method 'click'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.click(view);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_address, "method 'click'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.click(view);
      }
    });
  }

  /**
   * Clears the sixteen view fields so the activity no longer holds them; the click listeners
   * attached in bind stay on their views.
   */
  @Override public void unbind(T target) {
    target.tvTitle = null;
    target.ivTitleRight = null;
    target.ivHeaderLeft = null;
    target.tvLeftNick = null;
    target.ivHeaderRight = null;
    target.tvRightNick = null;
    target.tvTime = null;
    target.tvAddress = null;
    target.etMoney = null;
    target.etMsg = null;
    target.llMain = null;
    target.ivMoney1 = null;
    target.ivMoney2 = null;
    target.ivMoney3 = null;
    target.tvMoney = null;
    target.tvDescribe = null;
  }
}
