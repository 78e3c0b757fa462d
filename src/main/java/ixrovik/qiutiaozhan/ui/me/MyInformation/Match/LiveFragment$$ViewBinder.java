/*
 * Binds the match list fragment's views. bind looks up the RecyclerView, the XRefreshView and the
 * ImageView by id in the source and casts each one into the target's matching field. unbind sets
 * all three fields back to null so the fragment no longer holds the views.
 */
package ixrovik.qiutiaozhan.ui.me.MyInformation.Match;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife;

import com.andview.refreshview.XRefreshView;

import ixrovik.qiutiaozhan.R;

public class LiveFragment$$ViewBinder<T extends ixrovik.qiutiaozhan.ui.me.MyInformation.Match.LiveFragment> implements butterknife.ButterKnife.ViewBinder<T> {
  @Override public void bind(final butterknife.ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.recycler_match, "field 'recyclerView'");
    target.recyclerView = finder.castView(view, R.id.recycler_match, "field 'recyclerView'");
    view = finder.findRequiredView(source, R.id.xRefreshView, "field 'xRefreshView'");
    target.xRefreshView = finder.castView(view, R.id.xRefreshView, "field 'xRefreshView'");
    // The iv view is required as well, so binding fails with an error naming the field unless the
    // layout also contains R.id.iv.
    view = finder.findRequiredView(source, R.id.iv, "field 'iv'");
    target.iv = finder.castView(view, R.id.iv, "field 'iv'");
  }

  @Override public void unbind(T target) {
    target.recyclerView = null;
    target.xRefreshView = null;
    target.iv = null;
  }
}
