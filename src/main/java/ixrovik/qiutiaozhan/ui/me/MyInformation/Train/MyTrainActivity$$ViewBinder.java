/*
 * Binds five MyTrainActivity fields to views found by id: the title text, the right title icon,
 * the course list, the refresh container and the empty image. A required id missing from the
 * layout stops binding with an error naming the field. unbind sets all five fields back to null.
 */
package ixrovik.qiutiaozhan.ui.me.MyInformation.Train;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.andview.refreshview.XRefreshView;

import ixrovik.qiutiaozhan.R;

public class MyTrainActivity$$ViewBinder<T extends MyTrainActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each view is found by id and cast to its field's type. A view of another class under one of
   * these ids makes the cast fail.
   */
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.iv_title_right, "field 'ivTiteRight'");
    target.ivTiteRight = finder.castView(view, R.id.iv_title_right, "field 'ivTiteRight'");
    view = finder.findRequiredView(source, R.id.course_recycler, "field 'recyclerView'");
    target.recyclerView = finder.castView(view, R.id.course_recycler, "field 'recyclerView'");
    view = finder.findRequiredView(source, R.id.xRefreshView, "field 'xRefreshView'");
    target.xRefreshView = finder.castView(view, R.id.xRefreshView, "field 'xRefreshView'");
    view = finder.findRequiredView(source, R.id.iv, "field 'iv'");
    target.iv = finder.castView(view, R.id.iv, "field 'iv'");
  }

  @Override public void unbind(T target) {
    target.tvTitle = null;
    target.ivTiteRight = null;
    target.recyclerView = null;
    target.xRefreshView = null;
    target.iv = null;
  }
}
