/*
 * Binds the challenge list fragment's views. bind looks up the RecyclerView and the XRefreshView
 * by id in the source and casts each one into the target's field. unbind sets both fields back to
 * null so the fragment stops holding the views.
 */
package ixrovik.qiutiaozhan.ui.me.MyInformation.Match;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

import com.andview.refreshview.XRefreshView;

import ixrovik.qiutiaozhan.R;

public class ChallengesFragment4$$ViewBinder<T extends ixrovik.qiutiaozhan.ui.me.MyInformation.Match.ChallengesFragment4> implements butterknife.ButterKnife.ViewBinder<T> {
  /**
   * findRequiredView fails with an error naming the field when the id is absent, so the layout
   * must contain both R.id.recycler_match and R.id.xRefreshView.
   */
  @Override public void bind(final butterknife.ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.recycler_match, "field 'recyclerView'");
    target.recyclerView = finder.castView(view, R.id.recycler_match, "field 'recyclerView'");
    view = finder.findRequiredView(source, R.id.xRefreshView, "field 'xRefreshView'");
    target.xRefreshView = finder.castView(view, R.id.xRefreshView, "field 'xRefreshView'");
  }

  @Override public void unbind(T target) {
    target.recyclerView = null;
    target.xRefreshView = null;
  }
}
