/*
 * Attaches the home fragment's layout views to its fields and wires its click handlers, doing the
 * work of the @Bind and @OnClick annotations in HomeFragment2. bind looks up each view by resource
 * id in source, casts it to the target field's type and stores it. It then sets debouncing click
 * listeners that forward to the target's click or onViewClicked. unbind nulls every field that
 * bind set, so bind must run after the layout is inflated and unbind once the views are gone.
 */
package ixrovik.qiutiaozhan.ui.home;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.bigkoo.convenientbanner.ConvenientBanner;

import ixrovik.qiutiaozhan.R;

/**
 * T is bounded to HomeFragment2 so bind and unbind can write its package-private fields directly,
 * which needs the binder in the same package.
 */
public class HomeFragment2$$ViewBinder<T extends HomeFragment2> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup. findRequiredView throws when the layout lacks the id,
    // and the quoted description names the field in that error.
    View view;
    view = finder.findRequiredView(source, R.id.tv_address, "field 'tvAddress'");
    // castView converts the found View to the field's declared type, here TextView, and fails with
    // the same description if the layout holds another widget type.
    target.tvAddress = finder.castView(view, R.id.tv_address, "field 'tvAddress'");
    view = finder.findRequiredView(source, R.id.rl_address, "field 'rlAddress'");
    target.rlAddress = finder.castView(view, R.id.rl_address, "field 'rlAddress'");
    view = finder.findRequiredView(source, R.id.convenientBanner, "field 'convenientBanner'");
    target.convenientBanner = finder.castView(view, R.id.convenientBanner, "field 'convenientBanner'");
    view = finder.findRequiredView(source, R.id.recyclerView_coach, "field 'recyclerViewCoach'");
    target.recyclerViewCoach = finder.castView(view, R.id.recyclerView_coach, "field 'recyclerViewCoach'");
    view = finder.findRequiredView(source, R.id.iv_header_1, "field 'ivHeader1'");
    target.ivHeader1 = finder.castView(view, R.id.iv_header_1, "field 'ivHeader1'");
    view = finder.findRequiredView(source, R.id.iv_one, "field 'ivOne'");
    target.ivOne = finder.castView(view, R.id.iv_one, "field 'ivOne'");
    view = finder.findRequiredView(source, R.id.iv_header_2, "field 'ivHeader2'");
    target.ivHeader2 = finder.castView(view, R.id.iv_header_2, "field 'ivHeader2'");
    view = finder.findRequiredView(source, R.id.iv_two, "field 'ivTwo'");
    target.ivTwo = finder.castView(view, R.id.iv_two, "field 'ivTwo'");
    view = finder.findRequiredView(source, R.id.iv_header_3, "field 'ivHeader3'");
    target.ivHeader3 = finder.castView(view, R.id.iv_header_3, "field 'ivHeader3'");
    view = finder.findRequiredView(source, R.id.iv_three, "field 'ivThree'");
    target.ivThree = finder.castView(view, R.id.iv_three, "field 'ivThree'");
    view = finder.findRequiredView(source, R.id.recyclerView_circle, "field 'recyclerViewCircle'");
    target.recyclerViewCircle = finder.castView(view, R.id.recyclerView_circle, "field 'recyclerViewCircle'");
    view = finder.findRequiredView(source, R.id.recyclerView_course, "field 'recyclerViewCourse'");
    target.recyclerViewCourse = finder.castView(view, R.id.recyclerView_course, "field 'recyclerViewCourse'");
    view = finder.findRequiredView(source, R.id.rl_coach, "field 'rlCoach'");
    target.rlCoach = finder.castView(view, R.id.rl_coach, "field 'rlCoach'");
    view = finder.findRequiredView(source, R.id.rl_course, "field 'rlCourse'");
    target.rlCourse = finder.castView(view, R.id.rl_course, "field 'rlCourse'");
    view = finder.findRequiredView(source, R.id.rl_circle, "field 'rlCircle'");
    target.rlCircle = finder.castView(view, R.id.rl_circle, "field 'rlCircle'");
    // The four tiles rl_1 to rl_4 share one handler, which tells them apart by view id, so each
    // listener passes the clicked view through.
    view = finder.findRequiredView(source, R.id.rl_1, "method 'click'");
    // DebouncingOnClickListener drops repeat clicks that arrive before it re-enables itself, so a
    // quick double tap opens the target screen once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_2, "method 'click'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_3, "method 'click'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_4, "method 'click'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    // ll_more binds only a method, so it has no field and does not appear in unbind.
    view = finder.findRequiredView(source, R.id.ll_more, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Clears the fifteen view fields so the fragment keeps no references into a destroyed layout;
   * the listeners set in bind are not removed here.
   */
  @Override
  public void unbind(T target) {
    target.tvAddress = null;
    target.rlAddress = null;
    target.convenientBanner = null;
    target.recyclerViewCoach = null;
    target.ivHeader1 = null;
    target.ivOne = null;
    target.ivHeader2 = null;
    target.ivTwo = null;
    target.ivHeader3 = null;
    target.ivThree = null;
    target.recyclerViewCircle = null;
    target.recyclerViewCourse = null;
    target.rlCoach = null;
    target.rlCourse = null;
    target.rlCircle = null;
  }
}
