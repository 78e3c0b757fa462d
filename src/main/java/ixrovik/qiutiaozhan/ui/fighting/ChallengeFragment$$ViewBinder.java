/*
 * Connects ChallengeFragment's view fields and its click handler to a layout. bind looks up seven
 * views by id from source and casts each into the matching target field. It also hooks the gender
 * row and the money row to target.click. unbind clears all seven fields again, so bind must run
 * after the layout exists and before the fragment reads these fields.
 */
package ixrovik.qiutiaozhan.ui.fighting;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import ixrovik.qiutiaozhan.R;

public class ChallengeFragment$$ViewBinder<T extends ixrovik.qiutiaozhan.ui.fighting.ChallengeFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each lookup is required. The description string names the field in the error raised when the
    // id is missing, so the layout ids and field types must agree.
    view = finder.findRequiredView(source, R.id.tv_gender, "field 'tvGender'");
    target.tvGender = finder.castView(view, R.id.tv_gender, "field 'tvGender'");
    view = finder.findRequiredView(source, R.id.iv_gender, "field 'ivGender'");
    target.ivGender = finder.castView(view, R.id.iv_gender, "field 'ivGender'");
    view = finder.findRequiredView(source, R.id.rl_gender, "field 'rlGender' and method 'click'");
    target.rlGender = finder.castView(view, R.id.rl_gender, "field 'rlGender'");
    // The debouncing listener ignores repeat clicks that arrive in quick succession, so a double
    // tap opens one popup instead of two.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_money, "field 'tvMoney'");
    target.tvMoney = finder.castView(view, R.id.tv_money, "field 'tvMoney'");
    view = finder.findRequiredView(source, R.id.iv_money, "field 'ivMoney'");
    target.ivMoney = finder.castView(view, R.id.iv_money, "field 'ivMoney'");
    view = finder.findRequiredView(source, R.id.rl_money, "field 'rlMoney' and method 'click'");
    target.rlMoney = finder.castView(view, R.id.rl_money, "field 'rlMoney'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.recyclerView, "field 'recyclerView'");
    target.recyclerView = finder.castView(view, R.id.recyclerView, "field 'recyclerView'");
  }

  @Override
  public void unbind(T target) {
    // Nulls every bound field so the fragment keeps no views once its layout is gone; any code
    // that uses them after this would get null.
    target.tvGender = null;
    target.ivGender = null;
    target.rlGender = null;
    target.tvMoney = null;
    target.ivMoney = null;
    target.rlMoney = null;
    target.recyclerView = null;
  }
}
