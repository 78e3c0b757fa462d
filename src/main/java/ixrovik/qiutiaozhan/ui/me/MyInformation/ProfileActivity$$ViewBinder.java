/*
 * Connects a ProfileActivity to the views of its layout. bind finds each required view by resource
 * id, casts it to the field's type and stores it on the target. It then puts click listeners on
 * three rows, which call the target's name, signature and WeChat handlers. unbind later clears the
 * stored view references. The description string passed with each lookup names the field or method
 * being bound, so a failed lookup reports which member had no view.
 */
package ixrovik.qiutiaozhan.ui.me.MyInformation;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import ixrovik.qiutiaozhan.R;

public class ProfileActivity$$ViewBinder<T extends ProfileActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Every lookup here is a required one, so if the layout lacks any of these ids, ButterKnife
   * fails the whole bind instead of leaving that field null.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The single view local is reused for every lookup. Each find is followed at once by the cast
    // that fills its field, so the pairs do not depend on one another's order.
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.iv_myinfo_photo, "field 'ivPhoto'");
    target.ivPhoto = finder.castView(view, R.id.iv_myinfo_photo, "field 'ivPhoto'");
    view = finder.findRequiredView(source, R.id.tv_myinfo_name, "field 'tvName'");
    target.tvName = finder.castView(view, R.id.tv_myinfo_name, "field 'tvName'");
    view = finder.findRequiredView(source, R.id.tv_myinfo_sex, "field 'tvSex'");
    target.tvSex = finder.castView(view, R.id.tv_myinfo_sex, "field 'tvSex'");
    view = finder.findRequiredView(source, R.id.tv_myinfo_age, "field 'tvAge'");
    target.tvAge = finder.castView(view, R.id.tv_myinfo_age, "field 'tvAge'");
    view = finder.findRequiredView(source, R.id.tv_myinfo_region, "field 'tvRegion'");
    target.tvRegion = finder.castView(view, R.id.tv_myinfo_region, "field 'tvRegion'");
    view = finder.findRequiredView(source, R.id.tv_myinfo_gexing, "field 'tvGexing'");
    target.tvGexing = finder.castView(view, R.id.tv_myinfo_gexing, "field 'tvGexing'");
    view = finder.findRequiredView(source, R.id.rl_profile_sex, "field 'rlSex'");
    target.rlSex = finder.castView(view, R.id.rl_profile_sex, "field 'rlSex'");
    view = finder.findRequiredView(source, R.id.rl_profile_age, "field 'rlAge'");
    target.rlAge = finder.castView(view, R.id.rl_profile_age, "field 'rlAge'");
    view = finder.findRequiredView(source, R.id.rl_profile_region, "field 'rlRegion'");
    target.rlRegion = finder.castView(view, R.id.rl_profile_region, "field 'rlRegion'");
    view = finder.findRequiredView(source, R.id.rl_profile_img, "field 'rlImg'");
    target.rlImg = finder.castView(view, R.id.rl_profile_img, "field 'rlImg'");
    view = finder.findRequiredView(source, R.id.tv_wechat, "field 'tvWechat'");
    target.tvWechat = finder.castView(view, R.id.tv_wechat, "field 'tvWechat'");
    view = finder.findRequiredView(source, R.id.ll_bottoms, "field 'llBottom'");
    target.llBottom = finder.castView(view, R.id.ll_bottoms, "field 'llBottom'");
    view = finder.findRequiredView(source, R.id.rl_baocun, "field 'rlBaocun'");
    target.rlBaocun = finder.castView(view, R.id.rl_baocun, "field 'rlBaocun'");
    view = finder.findRequiredView(source, R.id.recyclerView, "field 'recyclerView'");
    target.recyclerView = finder.castView(view, R.id.recyclerView, "field 'recyclerView'");
    // These three rows are found only to attach listeners and are never stored on the target,
    // which is why unbind has nothing to clear for them.
    view = finder.findRequiredView(source, R.id.rl_profile_name, "method 'clickProName'");
    // DebouncingOnClickListener drops a repeat click that arrives before the previous one has been
    // handled, so a quick double tap runs the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.clickProName();
      }
    });
    view = finder.findRequiredView(source, R.id.rl_profile_gexing, "method 'clickProGexing'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.clickProGexing();
      }
    });
    view = finder.findRequiredView(source, R.id.rl_wechat, "method 'clikcWechat'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.clikcWechat();
      }
    });
  }

  /**
   * Nulls the fifteen view fields stored in bind. The click listeners set in bind stay attached to
   * their views.
   */
  @Override public void unbind(T target) {
    target.tvTitle = null;
    target.ivPhoto = null;
    target.tvName = null;
    target.tvSex = null;
    target.tvAge = null;
    target.tvRegion = null;
    target.tvGexing = null;
    target.rlSex = null;
    target.rlAge = null;
    target.rlRegion = null;
    target.rlImg = null;
    target.tvWechat = null;
    target.llBottom = null;
    target.rlBaocun = null;
    target.recyclerView = null;
  }
}
