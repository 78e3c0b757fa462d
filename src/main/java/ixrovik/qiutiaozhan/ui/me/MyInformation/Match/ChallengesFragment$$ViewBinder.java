/*
 * Binds the two views ChallengesFragment needs from its inflated layout into its package-visible
 * fields, and clears those fields again on unbind.
 */
package ixrovik.qiutiaozhan.ui.me.MyInformation.Match;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

import com.andview.refreshview.XRefreshView;

import ixrovik.qiutiaozhan.R;

public class ChallengesFragment$$ViewBinder<T extends ChallengesFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, T target, Object source) {
    View view;
    // findRequiredView fails if the id is absent, so the layout must contain both recycler_match
    // and xRefreshView; the quoted string names the field in that error.
    view = finder.findRequiredView(source, R.id.recycler_match, "field 'recyclerView'");
    target.recyclerView = finder.castView(view, R.id.recycler_match, "field 'recyclerView'");
    view = finder.findRequiredView(source, R.id.xRefreshView, "field 'xRefreshView'");
    target.xRefreshView = finder.castView(view, R.id.xRefreshView, "field 'xRefreshView'");
  }

  @Override
  public void unbind(T target) {
    target.recyclerView = null;
    target.xRefreshView = null;
  }
}
