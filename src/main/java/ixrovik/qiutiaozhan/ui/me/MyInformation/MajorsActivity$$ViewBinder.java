/*
 * Binds MajorsActivity's title text view and eight image views from the given source by resource
 * id. It routes taps on each of the eight images to the activity's single click(View) handler.
 * bind must run after a layout holding all nine ids has been inflated, because findRequiredView
 * fails when an id is absent. unbind clears the stored references but leaves the listeners on the
 * views.
 */
package ixrovik.qiutiaozhan.ui.me.MyInformation;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import ixrovik.qiutiaozhan.R;

public class MajorsActivity$$ViewBinder<T extends MajorsActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * The description strings are used only in the error that findRequiredView or castView raises,
   * to name the field or method whose view was missing or had the wrong type.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    // Each image view is both stored on the target and given a debounced listener, so a quick
    // burst of taps reaches click once. The tapped view is passed through so that click can tell
    // the eight images apart by id.
    view = finder.findRequiredView(source, R.id.sportman, "field 'ivSportman' and method 'click'");
    target.ivSportman = finder.castView(view, R.id.sportman, "field 'ivSportman'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.statesport, "field 'ivStatesport' and method 'click'");
    target.ivStatesport = finder.castView(view, R.id.statesport, "field 'ivStatesport'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.intersport, "field 'ivIntersport' and method 'click'");
    target.ivIntersport = finder.castView(view, R.id.intersport, "field 'ivIntersport'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.primary, "field 'ivPrimary' and method 'click'");
    target.ivPrimary = finder.castView(view, R.id.primary, "field 'ivPrimary'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.middle, "field 'ivMiddle' and method 'click'");
    target.ivMiddle = finder.castView(view, R.id.middle, "field 'ivMiddle'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.expert, "field 'ivExpert' and method 'click'");
    target.ivExpert = finder.castView(view, R.id.expert, "field 'ivExpert'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.intercoach, "field 'ivIntercoach' and method 'click'");
    target.ivIntercoach = finder.castView(view, R.id.intercoach, "field 'ivIntercoach'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.statecoach, "field 'ivStatecoach' and method 'click'");
    target.ivStatecoach = finder.castView(view, R.id.statecoach, "field 'ivStatecoach'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.click(p0);
      }
    });
  }

  /**
   * Nulls only the nine field references. The anonymous listeners set in bind stay attached to
   * their views and still capture the target.
   */
  @Override public void unbind(T target) {
    target.tvTitle = null;
    target.ivSportman = null;
    target.ivStatesport = null;
    target.ivIntersport = null;
    target.ivPrimary = null;
    target.ivMiddle = null;
    target.ivExpert = null;
    target.ivIntercoach = null;
    target.ivStatecoach = null;
  }
}
