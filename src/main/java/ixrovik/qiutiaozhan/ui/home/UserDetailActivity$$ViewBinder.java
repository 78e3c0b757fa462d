/*
 * Copies views from an inflated layout into the fields of a UserDetailActivity and wires up its
 * click handling. bind looks up each id through the finder as a required view and casts it to the
 * field's type; the quoted text names the field or method for any error report. Five of the views
 * send their taps to the single target.click method. unbind clears only the ten view fields and
 * leaves the click listeners on the views.
 */
package ixrovik.qiutiaozhan.ui.home;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.andview.refreshview.XRefreshView;
import com.bigkoo.convenientbanner.ConvenientBanner;

import ixrovik.qiutiaozhan.R;

/**
 * Typed on T, so any UserDetailActivity, subclasses included, can be bound with this class.
 */
public class UserDetailActivity$$ViewBinder<T extends ixrovik.qiutiaozhan.ui.home.UserDetailActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // view is reused for every lookup, so each field or listener must be taken from it before the
    // next findRequiredView call replaces it.
    View view;
    view = (View) finder.findRequiredView(source, R.id.convenientBanner, "field 'convenientBanner'");
    target.convenientBanner = (ConvenientBanner) finder.castView(view, R.id.convenientBanner, "field 'convenientBanner'");
    view = (View) finder.findRequiredView(source, R.id.recyclerView, "field 'recyclerView'");
    target.recyclerView = (RecyclerView) finder.castView(view, R.id.recyclerView, "field 'recyclerView'");
    view = (View) finder.findRequiredView(source, R.id.xRefreshView, "field 'xRefreshView'");
    target.xRefreshView = (XRefreshView) finder.castView(view, R.id.xRefreshView, "field 'xRefreshView'");
    view = (View) finder.findRequiredView(source, R.id.ll_main, "field 'llMain'");
    target.llMain = (LinearLayout) finder.castView(view, R.id.ll_main, "field 'llMain'");
    view = (View) finder.findRequiredView(source, R.id.tv_attention, "field 'tvAttention'");
    target.tvAttention = (TextView) finder.castView(view, R.id.tv_attention, "field 'tvAttention'");
    view = (View) finder.findRequiredView(source, R.id.tv_fighting, "field 'tvFighting'");
    target.tvFighting = (TextView) finder.castView(view, R.id.tv_fighting, "field 'tvFighting'");
    // tv_fans is both a field and a click source, so one lookup serves both and the text names
    // both uses.
    view = (View) finder.findRequiredView(source, R.id.tv_fans, "field 'tvFans' and method 'click'");
    target.tvFans = (TextView) finder.castView(view, R.id.tv_fans, "field 'tvFans'");
    // The debouncing listener drops taps that come in quick succession, so a double tap reaches
    // click once. All five listeners call the same method, which tells them apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.tv_attention_top, "field 'tvAttentionTop' and method 'click'");
    target.tvAttentionTop = (TextView) finder.castView(view, R.id.tv_attention_top, "field 'tvAttentionTop'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.rl_fighting, "field 'rlFighting' and method 'click'");
    target.rlFighting = (RelativeLayout) finder.castView(view, R.id.rl_fighting, "field 'rlFighting'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.iv_title_left, "field 'ivLeftTitle'");
    target.ivLeftTitle = (ImageView) finder.castView(view, R.id.iv_title_left, "field 'ivLeftTitle'");
    // rl_message and rl_attenttion get listeners but no field, so unbind has nothing to clear for
    // them.
    view = (View) finder.findRequiredView(source, R.id.rl_message, "method 'click'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.rl_attenttion, "method 'click'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.convenientBanner = null;
    target.recyclerView = null;
    target.xRefreshView = null;
    target.llMain = null;
    target.tvAttention = null;
    target.tvFighting = null;
    target.tvFans = null;
    target.tvAttentionTop = null;
    target.rlFighting = null;
    target.ivLeftTitle = null;
  }
}
