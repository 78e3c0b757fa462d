/*
 * Binds ChallengesFragment2's RecyclerView and XRefreshView from its inflated layout and clears
 * them again. bind must run before the fragment touches either field.
 */
package ixrovik.qiutiaozhan.ui.me.MyInformation.Match;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

import com.andview.refreshview.XRefreshView;

import ixrovik.qiutiaozhan.R;

public class ChallengesFragment2$$ViewBinder<T extends ChallengesFragment2> implements ButterKnife.ViewBinder<T> {

  /**
   * Each field is looked up by id and then cast. findRequiredView fails with the quoted field name
   * when the layout lacks that id.
   */
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = (View) finder.findRequiredView(source, R.id.recycler_match, "field 'recyclerView'");
    target.recyclerView = (RecyclerView) finder.castView(view, R.id.recycler_match, "field 'recyclerView'");
    view = (View) finder.findRequiredView(source, R.id.xRefreshView, "field 'xRefreshView'");
    target.xRefreshView = (XRefreshView) finder.castView(view, R.id.xRefreshView, "field 'xRefreshView'");
  }

  @Override
  public void unbind(T target) {
    target.recyclerView = null;
    target.xRefreshView = null;
  }
}
