/*
 * Binds PersonalActivity's coach-setup screen. Seven view fields are looked up by id and cast to
 * their types, and six views get a click listener. Every listener forwards to the single
 * onViewClicked(View), which tells the clicked views apart by their id. unbind clears the seven
 * fields but does not remove the listeners from the views.
 */
package ixrovik.qiutiaozhan.ui.me;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import ixrovik.qiutiaozhan.R;

public class PersonalActivity$$ViewBinder<T extends PersonalActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = (TextView) finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.recyclerView_address, "field 'recyclerViewAddress'");
    target.recyclerViewAddress = (RecyclerView) finder.castView(view, R.id.recyclerView_address, "field 'recyclerViewAddress'");
    // The description string names both the field and the click method; ButterKnife uses it in the
    // error raised when the id is missing from the layout.
    view = finder.findRequiredView(source, R.id.bt_address, "field 'btAddress' and method 'onViewClicked'");
    target.btAddress = (Button) finder.castView(view, R.id.bt_address, "field 'btAddress'");
    // A DebouncingOnClickListener ignores clicks that arrive before it re-enables itself on the
    // main thread, so a fast double tap runs onViewClicked once and does not open a picker twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.recyclerView_theme, "field 'recyclerViewTheme'");
    target.recyclerViewTheme = (RecyclerView) finder.castView(view, R.id.recyclerView_theme, "field 'recyclerViewTheme'");
    view = finder.findRequiredView(source, R.id.bt_theme, "field 'btTheme' and method 'onViewClicked'");
    target.btTheme = (Button) finder.castView(view, R.id.bt_theme, "field 'btTheme'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_rule, "field 'tvRule' and method 'onViewClicked'");
    target.tvRule = (TextView) finder.castView(view, R.id.tv_rule, "field 'tvRule'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_rule, "field 'ivRule' and method 'onViewClicked'");
    target.ivRule = (ImageView) finder.castView(view, R.id.iv_rule, "field 'ivRule'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The back arrow and the submit button are looked up only to attach listeners. They have no
    // field, so unbind has nothing to clear for them.
    view = finder.findRequiredView(source, R.id.iv_title_left, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.bt_submit, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Only the field references are nulled; the listeners set in bind still capture target for as
   * long as the views keep them.
   */
  @Override public void unbind(T target) {
    target.tvTitle = null;
    target.recyclerViewAddress = null;
    target.btAddress = null;
    target.recyclerViewTheme = null;
    target.btTheme = null;
    target.tvRule = null;
    target.ivRule = null;
  }
}
