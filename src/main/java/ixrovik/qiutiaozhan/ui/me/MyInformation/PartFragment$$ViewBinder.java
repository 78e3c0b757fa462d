/*
 * Binds PartFragment's RecyclerView, XRefreshView and image view by id. bind requires each view to
 * exist in source and casts it to the field's type. unbind sets the same three fields back to null
 * so the fragment keeps no view references after unbinding.
 */
package ixrovik.qiutiaozhan.ui.me.MyInformation;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife;

import com.andview.refreshview.XRefreshView;

import ixrovik.qiutiaozhan.R;

public class PartFragment$$ViewBinder<T extends PartFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.recycler_match, "field 'recyclerView'");
    target.recyclerView = finder.castView(view, R.id.recycler_match, "field 'recyclerView'");
    view = finder.findRequiredView(source, R.id.xRefreshView, "field 'xRefreshView'");
    target.xRefreshView = finder.castView(view, R.id.xRefreshView, "field 'xRefreshView'");
    view = finder.findRequiredView(source, R.id.iv, "field 'iv'");
    target.iv = finder.castView(view, R.id.iv, "field 'iv'");
  }

  @Override public void unbind(T target) {
    target.recyclerView = null;
    target.xRefreshView = null;
    target.iv = null;
  }
}
