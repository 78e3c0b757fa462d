/*
 * Connects RegisterDataActivity's widget fields and click handlers to the inflated layout through
 * ButterKnife's Finder. bind looks up each view by its resource id and casts it into the matching
 * field of target. For five of the views it also installs a DebouncingOnClickListener that
 * forwards to one of the target's click methods. unbind nulls the eleven stored fields again. The
 * text passed with each lookup names the field or method that needed the view, so a missing view
 * fails with a message that points at it.
 */
package ixrovik.qiutiaozhan.ui.login;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import ixrovik.qiutiaozhan.R;

public class RegisterDataActivity$$ViewBinder<T extends RegisterDataActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup, so each listener is attached right after its own
    // findRequiredView and before the next lookup overwrites the variable.
    View view;
    view = finder.findRequiredView(source, R.id.et_nickname, "field 'etNickname'");
    target.etNickname = finder.castView(view, R.id.et_nickname, "field 'etNickname'");
    view = finder.findRequiredView(source, R.id.rl_nickname, "field 'rlNickname'");
    target.rlNickname = finder.castView(view, R.id.rl_nickname, "field 'rlNickname'");
    view = finder.findRequiredView(source, R.id.iv_man, "field 'ivMan'");
    target.ivMan = finder.castView(view, R.id.iv_man, "field 'ivMan'");
    view = finder.findRequiredView(source, R.id.iv_woman, "field 'ivWoman'");
    target.ivWoman = finder.castView(view, R.id.iv_woman, "field 'ivWoman'");
    view = finder.findRequiredView(source, R.id.tv_age, "field 'tvAge'");
    target.tvAge = finder.castView(view, R.id.tv_age, "field 'tvAge'");
    // The description names both the field and the method, because this one view is stored as
    // rlAge and is also the trigger for clickAge.
    view = finder.findRequiredView(source, R.id.rl_age, "field 'rlAge' and method 'clickAge'");
    target.rlAge = finder.castView(view, R.id.rl_age, "field 'rlAge'");
    // ButterKnife's debouncing listener ignores a repeat click that arrives before the main thread
    // has run again, so a fast double tap calls clickAge only once.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View p0
        ) {
          target.clickAge();
        }
      });
    view = finder.findRequiredView(source, R.id.tv_address, "field 'tvAddress'");
    target.tvAddress = finder.castView(view, R.id.tv_address, "field 'tvAddress'");
    view = finder.findRequiredView(source, R.id.rl_address, "field 'rlAddress' and method 'clickAddress'");
    target.rlAddress = finder.castView(view, R.id.rl_address, "field 'rlAddress'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View p0
        ) {
          target.clickAddress();
        }
      });
    view = finder.findRequiredView(source, R.id.ll_bottom, "field 'llBottom'");
    target.llBottom = finder.castView(view, R.id.ll_bottom, "field 'llBottom'");
    view = finder.findRequiredView(source, R.id.iv_cancel, "field 'ivCancel'");
    target.ivCancel = finder.castView(view, R.id.iv_cancel, "field 'ivCancel'");
    // The submit button is both stored in btCommit and wired to clickRegister, so the activity can
    // enable or disable it while a picker is open.
    view = finder.findRequiredView(source, R.id.bt_commit, "field 'btCommit' and method 'clickRegister'");
    target.btCommit = finder.castView(view, R.id.bt_commit, "field 'btCommit'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View p0
        ) {
          target.clickRegister();
        }
      });
    // rl_man and rl_woman have no fields in the activity; they are looked up only to attach their
    // gender click handlers.
    view = finder.findRequiredView(source, R.id.rl_man, "method 'clickMan'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View p0
        ) {
          target.clickMan();
        }
      });
    view = finder.findRequiredView(source, R.id.rl_woman, "method 'clickWoMan'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View p0
        ) {
          target.clickWoMan();
        }
      });
  }

  /**
   * Only the stored fields are cleared. The listeners set in bind stay on their views and still
   * hold target through the anonymous classes.
   */
  @Override
  public void unbind(T target) {
    target.etNickname = null;
    target.rlNickname = null;
    target.ivMan = null;
    target.ivWoman = null;
    target.tvAge = null;
    target.rlAge = null;
    target.tvAddress = null;
    target.rlAddress = null;
    target.llBottom = null;
    target.ivCancel = null;
    target.btCommit = null;
  }
}
