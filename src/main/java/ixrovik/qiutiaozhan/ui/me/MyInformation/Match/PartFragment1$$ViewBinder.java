/*
 * Binds PartFragment1's three view fields from a layout: bind looks up each id in the source,
 * casts the view to the field's type and assigns it, and unbind sets the same three fields back to
 * null.
 */
package ixrovik.qiutiaozhan.ui.me.MyInformation.Match;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife;

import com.andview.refreshview.XRefreshView;

import ixrovik.qiutiaozhan.R;

public class PartFragment1$$ViewBinder<T extends PartFragment1> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws if the id is not found in the source, so the layout must hold all
    // three ids; the quoted string only names the field in that error.
    view = finder.findRequiredView(source, R.id.recycler_match, "field 'recyclerView'");
    target.recyclerView = finder.castView(view, R.id.recycler_match, "field 'recyclerView'");
    view = finder.findRequiredView(source, R.id.xRefreshView, "field 'xRefreshView'");
    target.xRefreshView = finder.castView(view, R.id.xRefreshView, "field 'xRefreshView'");
    view = finder.findRequiredView(source, R.id.iv, "field 'iv'");
    target.iv = finder.castView(view, R.id.iv, "field 'iv'");
  }

  /**
   * After this, any use of recyclerView, xRefreshView or iv on the target throws a
   * NullPointerException until bind runs again.
   */
  @Override public void unbind(T target) {
    target.recyclerView = null;
    target.xRefreshView = null;
    target.iv = null;
  }
}
