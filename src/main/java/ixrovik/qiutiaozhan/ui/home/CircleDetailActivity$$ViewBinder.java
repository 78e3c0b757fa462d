/*
 * Binds the views of CircleDetailActivity's layout to its fields and connects four click targets
 * to its methods. bind looks up each id under source, casts it and stores it in the matching
 * field. unbind later clears those fields again. Two views, tv_send and ll_pinglun, get only a
 * listener and no field.
 */
package ixrovik.qiutiaozhan.ui.home;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import ixrovik.qiutiaozhan.R;

public class CircleDetailActivity$$ViewBinder<T extends CircleDetailActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_title_left, "field 'ivTitleLeft'");
    target.ivTitleLeft = finder.castView(view, R.id.iv_title_left, "field 'ivTitleLeft'");
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.tv_title_right, "field 'tvTitleRight'");
    target.tvTitleRight = finder.castView(view, R.id.tv_title_right, "field 'tvTitleRight'");
    view = finder.findRequiredView(source, R.id.recyclerView, "field 'recyclerView'");
    target.recyclerView = finder.castView(view, R.id.recyclerView, "field 'recyclerView'");
    // ll_zan is both stored and clickable, so its description names the field and the method
    // together for the failure message.
    view = finder.findRequiredView(source, R.id.ll_zan, "field 'llZan' and method 'clickZan'");
    target.llZan = finder.castView(view, R.id.ll_zan, "field 'llZan'");
    // ButterKnife's debouncing listener drops rapid repeat clicks, so a fast double tap on the
    // like bar reaches clickZan only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickZan();
      }
    });
    view = finder.findRequiredView(source, R.id.ll_share, "field 'llShare' and method 'clickShare'");
    target.llShare = finder.castView(view, R.id.ll_share, "field 'llShare'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickShare();
      }
    });
    view = finder.findRequiredView(source, R.id.inc_shear, "field 'incShear'");
    target.incShear = finder.castView(view, R.id.inc_shear, "field 'incShear'");
    view = finder.findRequiredView(source, R.id.circleEt, "field 'circleEt'");
    target.circleEt = finder.castView(view, R.id.circleEt, "field 'circleEt'");
    view = finder.findRequiredView(source, R.id.editTextBodyLl, "field 'editTextBodyLl'");
    target.editTextBodyLl = finder.castView(view, R.id.editTextBodyLl, "field 'editTextBodyLl'");
    view = finder.findRequiredView(source, R.id.ll_main, "field 'llMain'");
    target.llMain = finder.castView(view, R.id.ll_main, "field 'llMain'");
    view = finder.findRequiredView(source, R.id.iv_zan, "field 'ivZan'");
    target.ivZan = finder.castView(view, R.id.iv_zan, "field 'ivZan'");
    // Only a listener is attached here. No field is assigned, so unbind has nothing to clear for
    // this view or for ll_pinglun.
    view = finder.findRequiredView(source, R.id.tv_send, "method 'sendComment'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.sendComment();
      }
    });
    view = finder.findRequiredView(source, R.id.ll_pinglun, "method 'clickComment'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickComment();
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.ivTitleLeft = null;
    target.tvTitle = null;
    target.tvTitleRight = null;
    target.recyclerView = null;
    target.llZan = null;
    target.llShare = null;
    target.incShear = null;
    target.circleEt = null;
    target.editTextBodyLl = null;
    target.llMain = null;
    target.ivZan = null;
  }
}
