/*
 * Binds a FightingFragment's annotated view fields and click handler to the views of an inflated
 * layout, and clears those fields again. bind looks up each required view by id, casts it to the
 * type of the matching field and stores it on the target. For the add button and five container
 * views it also installs a click listener, and each of those listeners forwards to target.click
 * with the tapped view. unbind nulls the same thirteen fields but leaves the listeners attached,
 * so it belongs after the fragment's views are torn down.
 */
package ixrovik.qiutiaozhan.ui.fighting;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import ixrovik.qiutiaozhan.R;

public class FightingFragment$$ViewBinder<T extends ixrovik.qiutiaozhan.ui.fighting.FightingFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The quoted description is only used in the error raised when the id is absent from the
    // layout, so a missing view fails fast with the field name instead of leaving a null field.
    view = finder.findRequiredView(source, R.id.tv_address, "field 'tvAddress'");
    // castView casts to the field's declared type inferred from the assignment; a view of the
    // wrong class fails with the same field description.
    target.tvAddress = finder.castView(view, R.id.tv_address, "field 'tvAddress'");
    view = finder.findRequiredView(source, R.id.tv_war, "field 'tvWar'");
    target.tvWar = finder.castView(view, R.id.tv_war, "field 'tvWar'");
    view = finder.findRequiredView(source, R.id.iv_war, "field 'ivWar'");
    target.ivWar = finder.castView(view, R.id.iv_war, "field 'ivWar'");
    view = finder.findRequiredView(source, R.id.tv_challenge, "field 'tvChallenge'");
    target.tvChallenge = finder.castView(view, R.id.tv_challenge, "field 'tvChallenge'");
    view = finder.findRequiredView(source, R.id.iv_challenge, "field 'ivChallenge'");
    target.ivChallenge = finder.castView(view, R.id.iv_challenge, "field 'ivChallenge'");
    // iv_add is both a bound field and a click target, so the same looked-up view receives the
    // listener below.
    view = finder.findRequiredView(source, R.id.iv_add, "field 'ivAdd' and method 'click'");
    target.ivAdd = finder.castView(view, R.id.iv_add, "field 'ivAdd'");
    // The debouncing listener drops a tap that arrives while an earlier one is still being
    // handled, so a quick double tap does not open two popups or screens.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_match_type, "field 'tvMatchType'");
    target.tvMatchType = finder.castView(view, R.id.tv_match_type, "field 'tvMatchType'");
    view = finder.findRequiredView(source, R.id.iv_match_type, "field 'ivMatchType'");
    target.ivMatchType = finder.castView(view, R.id.iv_match_type, "field 'ivMatchType'");
    view = finder.findRequiredView(source, R.id.tv_gender, "field 'tvGender'");
    target.tvGender = finder.castView(view, R.id.tv_gender, "field 'tvGender'");
    view = finder.findRequiredView(source, R.id.iv_gender, "field 'ivGender'");
    target.ivGender = finder.castView(view, R.id.iv_gender, "field 'ivGender'");
    view = finder.findRequiredView(source, R.id.tv_money, "field 'tvMoney'");
    target.tvMoney = finder.castView(view, R.id.tv_money, "field 'tvMoney'");
    view = finder.findRequiredView(source, R.id.iv_money, "field 'ivMoney'");
    target.ivMoney = finder.castView(view, R.id.iv_money, "field 'ivMoney'");
    view = finder.findRequiredView(source, R.id.recyclerView, "field 'recyclerView'");
    target.recyclerView = finder.castView(view, R.id.recyclerView, "field 'recyclerView'");
    // These containers have no field and exist only as click targets; FightingFragment.click tells
    // them apart by view.getId().
    view = finder.findRequiredView(source, R.id.rl_match_type, "method 'click'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_gender, "method 'click'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_money, "method 'click'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_war, "method 'click'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_challenge, "method 'click'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Only the field references are released; the views keep their click listeners, which still
    // point at the target.
    target.tvAddress = null;
    target.tvWar = null;
    target.ivWar = null;
    target.tvChallenge = null;
    target.ivChallenge = null;
    target.ivAdd = null;
    target.tvMatchType = null;
    target.ivMatchType = null;
    target.tvGender = null;
    target.ivGender = null;
    target.tvMoney = null;
    target.ivMoney = null;
    target.recyclerView = null;
  }
}
