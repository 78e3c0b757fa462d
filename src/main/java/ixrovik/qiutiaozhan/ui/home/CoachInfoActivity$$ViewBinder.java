/*
 * Connects CoachInfoActivity's view fields to the views in its layout and sends four clicks to its
 * onViewClicked. bind looks up each view by id in source through the finder, casts it to the
 * field's type and stores it on target. unbind sets those same fields back to null. bind must run
 * before the activity touches its fields, because it is the only code here that fills them.
 */
package ixrovik.qiutiaozhan.ui.home;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import ixrovik.qiutiaozhan.R;

public class CoachInfoActivity$$ViewBinder<T extends CoachInfoActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails instead of returning null when the id is absent, and the quoted text
    // names the field or method in that failure message.
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.iv_header, "field 'ivHeader' and method 'onViewClicked'");
    target.ivHeader = finder.castView(view, R.id.iv_header, "field 'ivHeader'");
    // The same view then gets a debouncing listener, so a quick second tap is dropped before it
    // reaches onViewClicked, which tells the views apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_name, "field 'tvName'");
    target.tvName = finder.castView(view, R.id.tv_name, "field 'tvName'");
    view = finder.findRequiredView(source, R.id.ll_star, "field 'llStar'");
    target.llStar = finder.castView(view, R.id.ll_star, "field 'llStar'");
    view = finder.findRequiredView(source, R.id.ll_status, "field 'llStatus'");
    target.llStatus = finder.castView(view, R.id.ll_status, "field 'llStatus'");
    view = finder.findRequiredView(source, R.id.tv_content, "field 'tvContent'");
    target.tvContent = finder.castView(view, R.id.tv_content, "field 'tvContent'");
    view = finder.findRequiredView(source, R.id.tv_attention, "field 'tvAttention' and method 'onViewClicked'");
    target.tvAttention = finder.castView(view, R.id.tv_attention, "field 'tvAttention'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_chat, "field 'rlChat' and method 'onViewClicked'");
    target.rlChat = finder.castView(view, R.id.rl_chat, "field 'rlChat'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onViewClicked(p0);
      }
    });
    // Only the field is set here; the activity puts its own share listener on this view in init.
    view = finder.findRequiredView(source, R.id.iv_title_right, "field 'ivTitleRight'");
    target.ivTitleRight = finder.castView(view, R.id.iv_title_right, "field 'ivTitleRight'");
    // This view has no field, only a click route, so unbind has nothing to clear for it.
    view = finder.findRequiredView(source, R.id.iv_title_left, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    // The click listeners set in bind stay on the views; only the references held by target are
    // released.
    target.tvTitle = null;
    target.ivHeader = null;
    target.tvName = null;
    target.llStar = null;
    target.llStatus = null;
    target.tvContent = null;
    target.tvAttention = null;
    target.rlChat = null;
    target.ivTitleRight = null;
  }
}
