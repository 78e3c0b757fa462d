/*
 * Connects CourseDetailsActivity's view fields and click handlers to the views of its inflated
 * layout, and releases them again. bind looks up each required view by resource id in source
 * through the Finder, casts it into the matching target field, and on three ids installs a
 * debouncing listener that calls a target method. unbind nulls the same fields. bind has to run
 * once the layout is in place and before the activity reads any of these fields.
 */
package ixrovik.qiutiaozhan.ui.me;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import ixrovik.qiutiaozhan.R;

/**
 * Typed on T, any CourseDetailsActivity or subclass, so the fields and click methods it touches
 * must stay visible to this package.
 */
public class CourseDetailsActivity$$ViewBinder<T extends CourseDetailsActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup. Each pair of lines first finds the view and then casts
    // and stores it, so a missing id fails at the find step with the quoted description naming the
    // field or method that needed it.
    View view;
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    // The share icon is both a stored field and a click target, so its description names both, and
    // the listener goes on the same view that was just stored.
    view = finder.findRequiredView(source, R.id.iv_title_right, "field 'ivTitleRight' and method 'clickShare'");
    target.ivTitleRight = finder.castView(view, R.id.iv_title_right, "field 'ivTitleRight'");
    // DebouncingOnClickListener ignores a click that arrives right after one it has just handled,
    // so a quick double tap calls clickShare only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickShare();
      }
    });
    view = finder.findRequiredView(source, R.id.web, "field 'webView'");
    target.webView = finder.castView(view, R.id.web, "field 'webView'");
    view = finder.findRequiredView(source, R.id.iv_pic, "field 'ivPic'");
    target.ivPic = finder.castView(view, R.id.iv_pic, "field 'ivPic'");
    view = finder.findRequiredView(source, R.id.tv_dt_title, "field 'tvDtTitle'");
    target.tvDtTitle = finder.castView(view, R.id.tv_dt_title, "field 'tvDtTitle'");
    view = finder.findRequiredView(source, R.id.tv_dt_price, "field 'tvDtPrice'");
    target.tvDtPrice = finder.castView(view, R.id.tv_dt_price, "field 'tvDtPrice'");
    view = finder.findRequiredView(source, R.id.tv_dt_cycle, "field 'tvDtCycle'");
    target.tvDtCycle = finder.castView(view, R.id.tv_dt_cycle, "field 'tvDtCycle'");
    view = finder.findRequiredView(source, R.id.tv_dt_time, "field 'tvDtTime'");
    target.tvDtTime = finder.castView(view, R.id.tv_dt_time, "field 'tvDtTime'");
    view = finder.findRequiredView(source, R.id.tv_dt_ress, "field 'tvDtRess'");
    target.tvDtRess = finder.castView(view, R.id.tv_dt_ress, "field 'tvDtRess'");
    view = finder.findRequiredView(source, R.id.tv_arena, "field 'tvArena'");
    target.tvArena = finder.castView(view, R.id.tv_arena, "field 'tvArena'");
    view = finder.findRequiredView(source, R.id.iv_dt_img, "field 'ivDtImg'");
    target.ivDtImg = finder.castView(view, R.id.iv_dt_img, "field 'ivDtImg'");
    view = finder.findRequiredView(source, R.id.tv_dt_name, "field 'tvDtName'");
    target.tvDtName = finder.castView(view, R.id.tv_dt_name, "field 'tvDtName'");
    view = finder.findRequiredView(source, R.id.iv_comment_img, "field 'ivCommentImg'");
    target.ivCommentImg = finder.castView(view, R.id.iv_comment_img, "field 'ivCommentImg'");
    view = finder.findRequiredView(source, R.id.tv_comment_name, "field 'tvCommentName'");
    target.tvCommentName = finder.castView(view, R.id.tv_comment_name, "field 'tvCommentName'");
    view = finder.findRequiredView(source, R.id.tv_comment_time, "field 'tvCommentTime'");
    target.tvCommentTime = finder.castView(view, R.id.tv_comment_time, "field 'tvCommentTime'");
    view = finder.findRequiredView(source, R.id.tv_comment_content, "field 'tvCommentContent'");
    target.tvCommentContent = finder.castView(view, R.id.tv_comment_content, "field 'tvCommentContent'");
    view = finder.findRequiredView(source, R.id.tv_null_comment, "field 'tvNullComment'");
    target.tvNullComment = finder.castView(view, R.id.tv_null_comment, "field 'tvNullComment'");
    view = finder.findRequiredView(source, R.id.iv_comment, "field 'ivComment'");
    target.ivComment = finder.castView(view, R.id.iv_comment, "field 'ivComment'");
    view = finder.findRequiredView(source, R.id.tv_abort_time, "field 'tvAbortTime'");
    target.tvAbortTime = finder.castView(view, R.id.tv_abort_time, "field 'tvAbortTime'");
    view = finder.findRequiredView(source, R.id.iv_apply, "field 'ivApply'");
    target.ivApply = finder.castView(view, R.id.iv_apply, "field 'ivApply'");
    view = finder.findRequiredView(source, R.id.tv_jiezhi, "field 'tvJieZhi'");
    target.tvJieZhi = finder.castView(view, R.id.tv_jiezhi, "field 'tvJieZhi'");
    view = finder.findRequiredView(source, R.id.rl_comment, "field 'rlComment'");
    target.rlComment = finder.castView(view, R.id.rl_comment, "field 'rlComment'");
    // All five helper avatar slots are looked up unconditionally, so each id must exist in the
    // layout even when the activity later hides unused slots.
    view = finder.findRequiredView(source, R.id.iv_assistan_img1, "field 'ivAssistan1'");
    target.ivAssistan1 = finder.castView(view, R.id.iv_assistan_img1, "field 'ivAssistan1'");
    view = finder.findRequiredView(source, R.id.iv_assistan_img2, "field 'ivAssistan2'");
    target.ivAssistan2 = finder.castView(view, R.id.iv_assistan_img2, "field 'ivAssistan2'");
    view = finder.findRequiredView(source, R.id.iv_assistan_img3, "field 'ivAssistan3'");
    target.ivAssistan3 = finder.castView(view, R.id.iv_assistan_img3, "field 'ivAssistan3'");
    view = finder.findRequiredView(source, R.id.iv_assistan_img4, "field 'ivAssistan4'");
    target.ivAssistan4 = finder.castView(view, R.id.iv_assistan_img4, "field 'ivAssistan4'");
    view = finder.findRequiredView(source, R.id.iv_assistan_img5, "field 'ivAssistan5'");
    target.ivAssistan5 = finder.castView(view, R.id.iv_assistan_img5, "field 'ivAssistan5'");
    // ll_coach and iv_navigation are used here only as click targets, so no field receives them;
    // the listener captures target, not view, so reusing view afterwards is harmless.
    view = finder.findRequiredView(source, R.id.ll_coach, "method 'clickCoach'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickCoach();
      }
    });
    view = finder.findRequiredView(source, R.id.iv_navigation, "method 'clickNavigation'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickNavigation();
      }
    });
  }

  /**
   * Clears the same 27 fields that bind assigned, so the activity keeps no view references once
   * unbinding has run.
   */
  @Override
  public void unbind(T target) {
    target.tvTitle = null;
    target.ivTitleRight = null;
    target.webView = null;
    target.ivPic = null;
    target.tvDtTitle = null;
    target.tvDtPrice = null;
    target.tvDtCycle = null;
    target.tvDtTime = null;
    target.tvDtRess = null;
    target.tvArena = null;
    target.ivDtImg = null;
    target.tvDtName = null;
    target.ivCommentImg = null;
    target.tvCommentName = null;
    target.tvCommentTime = null;
    target.tvCommentContent = null;
    target.tvNullComment = null;
    target.ivComment = null;
    target.tvAbortTime = null;
    target.ivApply = null;
    target.tvJieZhi = null;
    target.rlComment = null;
    target.ivAssistan1 = null;
    target.ivAssistan2 = null;
    target.ivAssistan3 = null;
    target.ivAssistan4 = null;
    target.ivAssistan5 = null;
  }
}
