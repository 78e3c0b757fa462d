/*
 * Binds the fragment's layout views into its fields and sends clicks on four containers to its
 * click method, while unbind clears the fields again. For each id, bind looks the view up in
 * source as a required view, casts it to the field's type and stores it. Clickable containers also
 * get a debouncing listener that calls target.click. A layout missing any of these ids fails
 * during binding rather than later.
 */
package ixrovik.qiutiaozhan.ui.fighting;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import ixrovik.qiutiaozhan.R;

public class FightFragment$$ViewBinder<T extends FightFragment> implements ButterKnife.ViewBinder<T> {
  /**
   * The description strings only name the field or method in the error raised when an id is
   * missing or its view has the wrong type.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_address, "field 'tvAddress'");
    target.tvAddress = finder.castView(view, R.id.tv_address, "field 'tvAddress'");
    view = finder.findRequiredView(source, R.id.tv_war, "field 'tvWar'");
    target.tvWar = finder.castView(view, R.id.tv_war, "field 'tvWar'");
    view = finder.findRequiredView(source, R.id.iv_war, "field 'ivWar'");
    target.ivWar = finder.castView(view, R.id.iv_war, "field 'ivWar'");
    view = finder.findRequiredView(source, R.id.ll_war, "field 'llWar' and method 'click'");
    target.llWar = finder.castView(view, R.id.ll_war, "field 'llWar'");
    // DebouncingOnClickListener collapses rapid repeated taps, so click is not run twice for one
    // burst.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_challenge, "field 'tvChallenge'");
    target.tvChallenge = finder.castView(view, R.id.tv_challenge, "field 'tvChallenge'");
    view = finder.findRequiredView(source, R.id.iv_challenge, "field 'ivChallenge'");
    target.ivChallenge = finder.castView(view, R.id.iv_challenge, "field 'ivChallenge'");
    view = finder.findRequiredView(source, R.id.ll_challenge, "field 'llChallenge' and method 'click'");
    target.llChallenge = finder.castView(view, R.id.ll_challenge, "field 'llChallenge'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_add, "field 'ivAdd'");
    target.ivAdd = finder.castView(view, R.id.iv_add, "field 'ivAdd'");
    view = finder.findRequiredView(source, R.id.tv_ball, "field 'tvBall'");
    target.tvBall = finder.castView(view, R.id.tv_ball, "field 'tvBall'");
    view = finder.findRequiredView(source, R.id.iv_ball, "field 'ivBall'");
    target.ivBall = finder.castView(view, R.id.iv_ball, "field 'ivBall'");
    // ll_ball has no field, only a listener, so the fragment can reach it only through the View
    // passed to click.
    view = finder.findRequiredView(source, R.id.ll_ball, "method 'click'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    // rl_address is bound the same way: listener only, which opens the address picker through
    // click.
    view = finder.findRequiredView(source, R.id.rl_address, "method 'click'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
  }

  /**
   * Only the ten fields are nulled; the click listeners stay attached to their views.
   */
  @Override public void unbind(T target) {
    target.tvAddress = null;
    target.tvWar = null;
    target.ivWar = null;
    target.llWar = null;
    target.tvChallenge = null;
    target.ivChallenge = null;
    target.llChallenge = null;
    target.ivAdd = null;
    target.tvBall = null;
    target.ivBall = null;
  }
}
