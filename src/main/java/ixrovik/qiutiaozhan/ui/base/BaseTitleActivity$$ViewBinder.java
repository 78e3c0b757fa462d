/*
 * Connects BaseTitleActivity's title-bar fields to views. bind looks up each of nine view ids in
 * the source, casts the view to the field's type and stores it on the target; unbind sets the same
 * nine fields back to null. The quoted field name in each call is the description ButterKnife puts
 * in its error when a required view is missing or has the wrong type.
 */
package ixrovik.qiutiaozhan.ui.base;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import ixrovik.qiutiaozhan.R;
import ixrovik.qiutiaozhan.widget.TitleBackView;

public class BaseTitleActivity$$ViewBinder<T extends ixrovik.qiutiaozhan.ui.base.BaseTitleActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Every one of the nine ids must exist in the source, since findRequiredView does not accept a
   * missing view. fl is later used by BaseTitleActivity.init to hold the child layout.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = (View) finder.findRequiredView(source, R.id.back_view, "field 'backView'");
    target.backView = (TitleBackView) finder.castView(view, R.id.back_view, "field 'backView'");
    view = (View) finder.findRequiredView(source, R.id.iv_title_left, "field 'ivTitleLeft'");
    target.ivTitleLeft = (ImageView) finder.castView(view, R.id.iv_title_left, "field 'ivTitleLeft'");
    view = (View) finder.findRequiredView(source, R.id.tv_title_left, "field 'tvTitleLeft'");
    target.tvTitleLeft = (TextView) finder.castView(view, R.id.tv_title_left, "field 'tvTitleLeft'");
    view = (View) finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = (TextView) finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = (View) finder.findRequiredView(source, R.id.iv_title_right, "field 'ivTitleRight'");
    target.ivTitleRight = (ImageView) finder.castView(view, R.id.iv_title_right, "field 'ivTitleRight'");
    view = (View) finder.findRequiredView(source, R.id.iv_solid, "field 'ivSolid'");
    target.ivSolid = (ImageView) finder.castView(view, R.id.iv_solid, "field 'ivSolid'");
    view = (View) finder.findRequiredView(source, R.id.tv_title_right, "field 'tvTitleRight'");
    target.tvTitleRight = (TextView) finder.castView(view, R.id.tv_title_right, "field 'tvTitleRight'");
    view = (View) finder.findRequiredView(source, R.id.title_bg, "field 'titleBg'");
    target.titleBg = (RelativeLayout) finder.castView(view, R.id.title_bg, "field 'titleBg'");
    view = (View) finder.findRequiredView(source, R.id.fl, "field 'fl'");
    target.fl = (FrameLayout) finder.castView(view, R.id.fl, "field 'fl'");
  }

  /**
   * After this, any use of these fields, such as hideLeftIV, would dereference null.
   */
  @Override public void unbind(T target) {
    target.backView = null;
    target.ivTitleLeft = null;
    target.tvTitleLeft = null;
    target.tvTitle = null;
    target.ivTitleRight = null;
    target.ivSolid = null;
    target.tvTitleRight = null;
    target.titleBg = null;
    target.fl = null;
  }
}
