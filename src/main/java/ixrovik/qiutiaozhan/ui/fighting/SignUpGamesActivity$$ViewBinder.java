/*
 * Connects the order-confirmation screen's layout to SignUpGamesActivity. bind looks up the eight
 * text views and casts them into the activity's fields. It then attaches debouncing click
 * listeners to the two male and two female plus/minus buttons and to the sign-up button, each
 * forwarding to the activity's single click method, which switches on the view id. unbind nulls
 * the eight fields; the buttons have no fields and are reached only through their listeners.
 */
package ixrovik.qiutiaozhan.ui.fighting;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import ixrovik.qiutiaozhan.R;

public class SignUpGamesActivity$$ViewBinder<T extends SignUpGamesActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // An id missing from the layout, or a view of the wrong type, raises an error that names the
    // quoted field.
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.tv_time, "field 'tvTime'");
    target.tvTime = finder.castView(view, R.id.tv_time, "field 'tvTime'");
    view = finder.findRequiredView(source, R.id.tv_ball_title, "field 'tvBallTitle'");
    target.tvBallTitle = finder.castView(view, R.id.tv_ball_title, "field 'tvBallTitle'");
    view = finder.findRequiredView(source, R.id.tv_man_num, "field 'tvManNum'");
    target.tvManNum = finder.castView(view, R.id.tv_man_num, "field 'tvManNum'");
    view = finder.findRequiredView(source, R.id.tv_woman_num, "field 'tvWomanNum'");
    target.tvWomanNum = finder.castView(view, R.id.tv_woman_num, "field 'tvWomanNum'");
    view = finder.findRequiredView(source, R.id.tv_people_num, "field 'tvPeopleNum'");
    target.tvPeopleNum = finder.castView(view, R.id.tv_people_num, "field 'tvPeopleNum'");
    view = finder.findRequiredView(source, R.id.tv_money, "field 'tvMoney'");
    target.tvMoney = finder.castView(view, R.id.tv_money, "field 'tvMoney'");
    view = finder.findRequiredView(source, R.id.tv_money_type, "field 'tvMoneyType'");
    target.tvMoneyType = finder.castView(view, R.id.tv_money_type, "field 'tvMoneyType'");
    // The four counter buttons and the sign-up button have no matching fields; they are looked up
    // only so that listeners can be attached.
    view = finder.findRequiredView(source, R.id.iv_man_minus, "method 'click'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.click(view);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_man_add, "method 'click'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.click(view);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_woman_add, "method 'click'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.click(view);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_woman_minus, "method 'click'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.click(view);
      }
    });
    view = finder.findRequiredView(source, R.id.bt_sign, "method 'click'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.click(view);
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Clears the text-view fields so the activity stops holding them.
    target.tvTitle = null;
    target.tvTime = null;
    target.tvBallTitle = null;
    target.tvManNum = null;
    target.tvWomanNum = null;
    target.tvPeopleNum = null;
    target.tvMoney = null;
    target.tvMoneyType = null;
  }
}
