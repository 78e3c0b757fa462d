/*
 * Binds WarFragment's views: each id is looked up in source as a required view and cast into the
 * matching field on target. The date row, gender row and banner also get click listeners, and all
 * three send the tapped view to target.click, which picks the action by id. unbind clears the
 * fields again, so the fragment must not touch them after unbinding.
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

public class WarFragment$$ViewBinder<T extends WarFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_date, "field 'tvDate'");
    target.tvDate = finder.castView(view, R.id.tv_date, "field 'tvDate'");
    view = finder.findRequiredView(source, R.id.iv_date, "field 'ivDate'");
    target.ivDate = finder.castView(view, R.id.iv_date, "field 'ivDate'");
    // The description names both the field and the click method, so an error for a missing rl_date
    // view covers both uses of that view.
    view = finder.findRequiredView(source, R.id.rl_date, "field 'rlDate' and method 'click'");
    target.rlDate = finder.castView(view, R.id.rl_date, "field 'rlDate'");
    // ButterKnife's debouncing listener drops rapid repeat taps, so a double tap does not open the
    // popup twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_gender, "field 'tvGender'");
    target.tvGender = finder.castView(view, R.id.tv_gender, "field 'tvGender'");
    view = finder.findRequiredView(source, R.id.iv_gender, "field 'ivGender'");
    target.ivGender = finder.castView(view, R.id.iv_gender, "field 'ivGender'");
    view = finder.findRequiredView(source, R.id.rl_gender, "field 'rlGender' and method 'click'");
    target.rlGender = finder.castView(view, R.id.rl_gender, "field 'rlGender'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.recyclerView, "field 'recyclerView'");
    target.recyclerView = finder.castView(view, R.id.recyclerView, "field 'recyclerView'");
    // The banner only gets a click listener and is stored in no field, which is why unbind has
    // nothing to clear for it.
    view = finder.findRequiredView(source, R.id.iv_banner, "method 'click'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.click(p0);
      }
    });
  }

  /**
   * Nulls every field bound above so the fragment holds no views after unbinding.
   */
  @Override public void unbind(T target) {
    target.tvDate = null;
    target.ivDate = null;
    target.rlDate = null;
    target.tvGender = null;
    target.ivGender = null;
    target.rlGender = null;
    target.recyclerView = null;
  }
}
