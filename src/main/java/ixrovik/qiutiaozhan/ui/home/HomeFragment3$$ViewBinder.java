/*
 * Wires HomeFragment3's four view fields to views looked up by id in the given source, and clears
 * them again later. Each lookup is required and is then cast to the field's type, so bind fails on
 * a missing id or a wrongly typed view. unbind then drops the references so the fragment no longer
 * holds its views.
 */
package ixrovik.qiutiaozhan.ui.home;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;

import com.bigkoo.convenientbanner.ConvenientBanner;

import ixrovik.qiutiaozhan.R;

public class HomeFragment3$$ViewBinder<T extends HomeFragment3> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.convenientBanner, "field 'convenientBanner'");
    target.convenientBanner = finder.castView(view, R.id.convenientBanner, "field 'convenientBanner'");
    view = finder.findRequiredView(source, R.id.recyclerView, "field 'recyclerView'");
    target.recyclerView = finder.castView(view, R.id.recyclerView, "field 'recyclerView'");
    view = finder.findRequiredView(source, R.id.messageBanner, "field 'messageBanner'");
    target.messageBanner = finder.castView(view, R.id.messageBanner, "field 'messageBanner'");
    view = finder.findRequiredView(source, R.id.rl_message, "field 'rlMessage'");
    target.rlMessage = finder.castView(view, R.id.rl_message, "field 'rlMessage'");
  }

  /**
   * Nulls the four fields that bind set; after this, the null checks in HomeFragment3's onResume
   * and onPause skip both banners.
   */
  @Override public void unbind(T target) {
    target.convenientBanner = null;
    target.recyclerView = null;
    target.messageBanner = null;
    target.rlMessage = null;
  }
}
