/*
 * Connects the three views of a LiveFragment1 to its fields and clears them again. bind looks up
 * each view id in source, fails if that id is missing, and casts the view to the field's type.
 * unbind nulls the same three fields.
 */
package ixrovik.qiutiaozhan.ui.me.MyInformation.Match;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife;

import com.andview.refreshview.XRefreshView;

import ixrovik.qiutiaozhan.R;

public class LiveFragment1$$ViewBinder<T extends LiveFragment1> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.recycler_match, "field 'recyclerView'");
    target.recyclerView = finder.castView(view, R.id.recycler_match, "field 'recyclerView'");
    view = finder.findRequiredView(source, R.id.xRefreshView, "field 'xRefreshView'");
    target.xRefreshView = finder.castView(view, R.id.xRefreshView, "field 'xRefreshView'");
    view = finder.findRequiredView(source, R.id.iv, "field 'iv'");
    target.iv = finder.castView(view, R.id.iv, "field 'iv'");
  }

  @Override
  public void unbind(T target) {
    // Nulling the fields drops the fragment's references to views that are no longer bound.
    target.recyclerView = null;
    target.xRefreshView = null;
    target.iv = null;
  }
}
