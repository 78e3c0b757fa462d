/*
 * Binds TrainOrderActivity's title, recycler list, refresh container and empty-state image by id,
 * and clears those four fields on unbind; no click handlers are wired.
 */
package ixrovik.qiutiaozhan.ui.me.MyInformation.Train;

import android.view.View;

import butterknife.ButterKnife;

import ixrovik.qiutiaozhan.R;

public class TrainOrderActivity$$ViewBinder<T extends TrainOrderActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.course_recycler, "field 'recyclerView'");
    // The recyclerView field is fed by the course_recycler id, not by an id matching its name.
    target.recyclerView = finder.castView(view, R.id.course_recycler, "field 'recyclerView'");
    view = finder.findRequiredView(source, R.id.xRefreshView, "field 'xRefreshView'");
    target.xRefreshView = finder.castView(view, R.id.xRefreshView, "field 'xRefreshView'");
    view = finder.findRequiredView(source, R.id.iv, "field 'iv'");
    target.iv = finder.castView(view, R.id.iv, "field 'iv'");
  }

  @Override public void unbind(T target) {
    target.tvTitle = null;
    target.recyclerView = null;
    target.xRefreshView = null;
    target.iv = null;
  }
}
