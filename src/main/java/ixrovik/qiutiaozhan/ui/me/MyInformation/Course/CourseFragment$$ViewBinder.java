/*
 * Binds the three views CourseFragment needs by id from the finder's source on bind, and clears
 * the same three fields on unbind.
 */
package ixrovik.qiutiaozhan.ui.me.MyInformation.Course;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife;

import com.andview.refreshview.XRefreshView;

import ixrovik.qiutiaozhan.R;

public class CourseFragment$$ViewBinder<T extends CourseFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails if the id is absent from the layout; the quoted field name only goes
    // into that error message.
    view = finder.findRequiredView(source, R.id.recycler_match, "field 'recyclerView'");
    target.recyclerView = finder.castView(view, R.id.recycler_match, "field 'recyclerView'");
    view = finder.findRequiredView(source, R.id.xRefreshView, "field 'xRefreshView'");
    target.xRefreshView = finder.castView(view, R.id.xRefreshView, "field 'xRefreshView'");
    view = finder.findRequiredView(source, R.id.iv, "field 'iv'");
    target.iv = finder.castView(view, R.id.iv, "field 'iv'");
  }

  @Override
  public void unbind(T target) {
    // Nulling the fields keeps the fragment from holding on to views after its layout is gone.
    target.recyclerView = null;
    target.xRefreshView = null;
    target.iv = null;
  }
}
