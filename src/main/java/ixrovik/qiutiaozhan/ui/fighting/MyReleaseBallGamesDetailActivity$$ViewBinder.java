/*
 * Connects each view field of a MyReleaseBallGamesDetailActivity to its view in the layout, wires
 * two views to the activity's click method, and clears those fields again in unbind. bind looks up
 * every id with findRequiredView, which throws with the quoted field description when the id is
 * absent, then casts the view to the field's declared type. The cancel button and the ball row
 * share one handler, and both listeners are DebouncingOnClickListener, so a quick second tap is
 * dropped before it reaches click.
 */
package ixrovik.qiutiaozhan.ui.fighting;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import ixrovik.qiutiaozhan.R;

/**
 * T lets the same binder serve any subclass of the activity, and target is final so the anonymous
 * listeners can capture it.
 */
public class MyReleaseBallGamesDetailActivity$$ViewBinder<T extends MyReleaseBallGamesDetailActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * The single view variable is reused for every lookup, so each cast or listener must be applied
   * before the next lookup overwrites it.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.tv_money, "field 'tvMoney'");
    target.tvMoney = finder.castView(view, R.id.tv_money, "field 'tvMoney'");
    view = finder.findRequiredView(source, R.id.tv_ball_title, "field 'tvBallTitle'");
    target.tvBallTitle = finder.castView(view, R.id.tv_ball_title, "field 'tvBallTitle'");
    view = finder.findRequiredView(source, R.id.tv_use_time, "field 'tvUseTime'");
    target.tvUseTime = finder.castView(view, R.id.tv_use_time, "field 'tvUseTime'");
    view = finder.findRequiredView(source, R.id.tv_rule, "field 'tvRule'");
    target.tvRule = finder.castView(view, R.id.tv_rule, "field 'tvRule'");
    view = finder.findRequiredView(source, R.id.tv_cteate_time, "field 'tvCteateTime'");
    target.tvCteateTime = finder.castView(view, R.id.tv_cteate_time, "field 'tvCteateTime'");
    view = finder.findRequiredView(source, R.id.tv_money_for_people, "field 'tvMoneyForPeople'");
    target.tvMoneyForPeople = finder.castView(view, R.id.tv_money_for_people, "field 'tvMoneyForPeople'");
    view = finder.findRequiredView(source, R.id.tv_number, "field 'tvNumber'");
    target.tvNumber = finder.castView(view, R.id.tv_number, "field 'tvNumber'");
    view = finder.findRequiredView(source, R.id.tv_woman_num, "field 'tvWomanNum'");
    target.tvWomanNum = finder.castView(view, R.id.tv_woman_num, "field 'tvWomanNum'");
    view = finder.findRequiredView(source, R.id.tv_type, "field 'tvType'");
    target.tvType = finder.castView(view, R.id.tv_type, "field 'tvType'");
    view = finder.findRequiredView(source, R.id.tv_man_num, "field 'tvManNum'");
    target.tvManNum = finder.castView(view, R.id.tv_man_num, "field 'tvManNum'");
    view = finder.findRequiredView(source, R.id.tv_cancel_ball_describe, "field 'tvCancelBallDescribe'");
    target.tvCancelBallDescribe = finder.castView(view, R.id.tv_cancel_ball_describe, "field 'tvCancelBallDescribe'");
    view = finder.findRequiredView(source, R.id.recyclerView, "field 'recyclerView'");
    target.recyclerView = finder.castView(view, R.id.recyclerView, "field 'recyclerView'");
    // The description names both the field and the method because this one view feeds btCancel and
    // also gets the click listener set just below.
    view = finder.findRequiredView(source, R.id.bt_cancel, "field 'btCancel' and method 'click'");
    target.btCancel = finder.castView(view, R.id.bt_cancel, "field 'btCancel'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.click(p0);
      }
    });
    // rl_ball is bound only to the click method and has no field, so it is looked up but never
    // stored, and unbind has nothing to clear for it.
    view = finder.findRequiredView(source, R.id.rl_ball, "method 'click'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.click(p0);
      }
    });
  }

  /**
   * Only the fields are cleared here; the listeners set in bind stay attached to their views.
   */
  @Override public void unbind(T target) {
    target.tvTitle = null;
    target.tvMoney = null;
    target.tvBallTitle = null;
    target.tvUseTime = null;
    target.tvRule = null;
    target.tvCteateTime = null;
    target.tvMoneyForPeople = null;
    target.tvNumber = null;
    target.tvWomanNum = null;
    target.tvType = null;
    target.tvManNum = null;
    target.tvCancelBallDescribe = null;
    target.recyclerView = null;
    target.btCancel = null;
  }
}
