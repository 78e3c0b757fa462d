/*
 * Takes a HomeFragment and finds its two "more" panels, its master and hot lists and its banner by
 * resource id, casting each to the field's type. Each panel also gets a click listener that calls
 * MasterListClick or MatchListClick on the fragment. unbind sets all five fields back to null.
 */
package ixrovik.qiutiaozhan.ui.home;

import android.view.View;
import android.widget.FrameLayout;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.bigkoo.convenientbanner.ConvenientBanner;

import ixrovik.qiutiaozhan.R;
import ixrovik.qiutiaozhan.widget.MaxRecyclerView;

public class HomeFragment$$ViewBinder<T extends ixrovik.qiutiaozhan.ui.home.HomeFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The lookup text names both the field and the method, because this one view feeds
    // flMasterMore and is also the click source for MasterListClick.
    view = finder.findRequiredView(source, R.id.fl_master_more, "field 'flMasterMore' and method 'MasterListClick'");
    target.flMasterMore = finder.castView(view, R.id.fl_master_more, "field 'flMasterMore'");
    // DebouncingOnClickListener ignores a click that comes in before it has re-enabled itself
    // after the last one. A quick double tap therefore calls MasterListClick once, not twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.MasterListClick();
      }
    });
    view = finder.findRequiredView(source, R.id.recyclerView_master, "field 'recyclerViewMaster'");
    target.recyclerViewMaster = finder.castView(view, R.id.recyclerView_master, "field 'recyclerViewMaster'");
    view = finder.findRequiredView(source, R.id.fl_hot_more, "field 'flHotMore' and method 'MatchListClick'");
    target.flHotMore = finder.castView(view, R.id.fl_hot_more, "field 'flHotMore'");
    // The same debouncing applies here, so a quick double tap on the hot panel calls
    // MatchListClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.MatchListClick();
      }
    });
    view = finder.findRequiredView(source, R.id.recyclerView_hot, "field 'recyclerViewHot'");
    target.recyclerViewHot = finder.castView(view, R.id.recyclerView_hot, "field 'recyclerViewHot'");
    view = finder.findRequiredView(source, R.id.convenientBanner, "field 'convenientBanner'");
    target.convenientBanner = finder.castView(view, R.id.convenientBanner, "field 'convenientBanner'");
  }

  @Override
  public void unbind(T target) {
    target.flMasterMore = null;
    target.recyclerViewMaster = null;
    target.flHotMore = null;
    target.recyclerViewHot = null;
    target.convenientBanner = null;
  }
}
