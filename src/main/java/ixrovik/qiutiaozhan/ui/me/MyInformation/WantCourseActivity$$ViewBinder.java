/*
 * Looks up the title text, the title's right-hand icon, the course list, the refresh view and the
 * empty-state image of a WantCourseActivity by id from the source and stores them in its fields;
 * unbind sets all five fields back to null.
 */
package ixrovik.qiutiaozhan.ui.me.MyInformation;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.andview.refreshview.XRefreshView;

import ixrovik.qiutiaozhan.R;

public class WantCourseActivity$$ViewBinder<T extends WantCourseActivity> implements ButterKnife.ViewBinder<T> {

  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Every lookup is required: a missing id stops binding with an error naming the field, and
    // castView converts the found view to the field's declared type.
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");

    view = finder.findRequiredView(source, R.id.iv_title_right, "field 'ivRight'");
    target.ivRight = finder.castView(view, R.id.iv_title_right, "field 'ivRight'");

    view = finder.findRequiredView(source, R.id.course_recycler, "field 'recyclerView'");
    target.recyclerView = finder.castView(view, R.id.course_recycler, "field 'recyclerView'");

    view = finder.findRequiredView(source, R.id.xRefreshView, "field 'xRefreshView'");
    target.xRefreshView = finder.castView(view, R.id.xRefreshView, "field 'xRefreshView'");

    view = finder.findRequiredView(source, R.id.iv, "field 'iv'");
    target.iv = finder.castView(view, R.id.iv, "field 'iv'");
  }

  @Override
  public void unbind(T target) {
    target.tvTitle = null;

    target.ivRight = null;

    target.recyclerView = null;

    target.xRefreshView = null;

    target.iv = null;

  }
}
