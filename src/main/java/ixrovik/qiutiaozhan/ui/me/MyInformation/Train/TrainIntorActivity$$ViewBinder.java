/*
 * Binds the views of TrainIntorActivity's layout to its fields and wires three click handlers,
 * following the Butter Knife view binder contract. bind looks up each required view in the source
 * by id, casts it to the field's type and stores it on the target. The rl_undrill, rl_drill and
 * rl_details views also get debounced listeners that call the activity's clickUndrill, clickDrill
 * and clickDetails methods. unbind clears the stored fields so the activity stops holding
 * references to its views.
 */
package ixrovik.qiutiaozhan.ui.me.MyInformation.Train;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import ixrovik.qiutiaozhan.R;

public class TrainIntorActivity$$ViewBinder<T extends TrainIntorActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * findRequiredView fails with an exception when the id is not in the inflated layout, and the
   * description string names the field or method that needed it, so a renamed layout id breaks
   * here at bind time rather than later.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // This one view serves as both a field and a click target, so the listener is attached before
    // the shared local variable is reassigned to the next lookup.
    view = finder.findRequiredView(source, R.id.rl_undrill, "field 'rlUndrill' and method 'clickUndrill'");
    target.rlUndrill = finder.castView(view, R.id.rl_undrill, "field 'rlUndrill'");
    // The debouncing listener collapses rapid repeated taps into one call, so clickUndrill does
    // not run several times in a row.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.clickUndrill();
      }
    });
    view = finder.findRequiredView(source, R.id.tv_undrill, "field 'tvUndrill'");
    target.tvUndrill = finder.castView(view, R.id.tv_undrill, "field 'tvUndrill'");
    view = finder.findRequiredView(source, R.id.rl_drill, "field 'rlDrill' and method 'clickDrill'");
    target.rlDrill = finder.castView(view, R.id.rl_drill, "field 'rlDrill'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.clickDrill();
      }
    });
    view = finder.findRequiredView(source, R.id.tv_drill, "field 'tvDrill'");
    target.tvDrill = finder.castView(view, R.id.tv_drill, "field 'tvDrill'");
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.tv_title_right, "field 'tvTitleRight'");
    target.tvTitleRight = finder.castView(view, R.id.tv_title_right, "field 'tvTitleRight'");
    view = finder.findRequiredView(source, R.id.iv_undrill, "field 'ivUndrill'");
    target.ivUndrill = finder.castView(view, R.id.iv_undrill, "field 'ivUndrill'");
    view = finder.findRequiredView(source, R.id.iv_drill, "field 'ivDrill'");
    target.ivDrill = finder.castView(view, R.id.iv_drill, "field 'ivDrill'");
    view = finder.findRequiredView(source, R.id.iv_type, "field 'ivType'");
    target.ivType = finder.castView(view, R.id.iv_type, "field 'ivType'");
    view = finder.findRequiredView(source, R.id.tv_money, "field 'tvMoney'");
    target.tvMoney = finder.castView(view, R.id.tv_money, "field 'tvMoney'");
    view = finder.findRequiredView(source, R.id.tv_name, "field 'tvName'");
    target.tvName = finder.castView(view, R.id.tv_name, "field 'tvName'");
    // The field name does not follow the id here: the abort_time id feeds tvAbortTime.
    view = finder.findRequiredView(source, R.id.abort_time, "field 'tvAbortTime'");
    target.tvAbortTime = finder.castView(view, R.id.abort_time, "field 'tvAbortTime'");
    view = finder.findRequiredView(source, R.id.tv_create_time, "field 'tvCreateTime'");
    target.tvCreateTime = finder.castView(view, R.id.tv_create_time, "field 'tvCreateTime'");
    view = finder.findRequiredView(source, R.id.tv_cycle, "field 'tvCycle'");
    target.tvCycle = finder.castView(view, R.id.tv_cycle, "field 'tvCycle'");
    view = finder.findRequiredView(source, R.id.tv_arena, "field 'tvArena'");
    target.tvArena = finder.castView(view, R.id.tv_arena, "field 'tvArena'");
    view = finder.findRequiredView(source, R.id.tv_undrill_num, "field 'tvUndrillNum'");
    target.tvUndrillNum = finder.castView(view, R.id.tv_undrill_num, "field 'tvUndrillNum'");
    view = finder.findRequiredView(source, R.id.tv_drill_num, "field 'tvDrillNum'");
    target.tvDrillNum = finder.castView(view, R.id.tv_drill_num, "field 'tvDrillNum'");
    // rl_details is looked up only for its click handler and has no field, which is why unbind has
    // nothing to clear for it.
    view = finder.findRequiredView(source, R.id.rl_details, "method 'clickDetails'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.clickDetails();
      }
    });
  }

  /**
   * Nulls the same seventeen fields that bind assigned; the click listeners set on the views are
   * not removed here.
   */
  @Override public void unbind(T target) {
    target.rlUndrill = null;
    target.tvUndrill = null;
    target.rlDrill = null;
    target.tvDrill = null;
    target.tvTitle = null;
    target.tvTitleRight = null;
    target.ivUndrill = null;
    target.ivDrill = null;
    target.ivType = null;
    target.tvMoney = null;
    target.tvName = null;
    target.tvAbortTime = null;
    target.tvCreateTime = null;
    target.tvCycle = null;
    target.tvArena = null;
    target.tvUndrillNum = null;
    target.tvDrillNum = null;
  }
}
