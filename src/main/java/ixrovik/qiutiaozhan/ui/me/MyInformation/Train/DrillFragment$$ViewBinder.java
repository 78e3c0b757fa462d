/*
 * Binds nine DrillFragment fields to views found by id in the given source, casting each view to
 * its field's type. The ButterKnife Finder stops binding with an error that names the field if a
 * required id is missing from the layout. unbind nulls the same nine fields.
 */
package ixrovik.qiutiaozhan.ui.me.MyInformation.Train;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.andview.refreshview.XRefreshView;

import ixrovik.qiutiaozhan.R;

public class DrillFragment$$ViewBinder<T extends DrillFragment> implements ButterKnife.ViewBinder<T> {
  /**
   * Each pair of calls looks up the view by id, then casts it to the field's type. The cast fails
   * if a layout gives one of these ids to a view of another class, for example if R.id.rl is not
   * an ImageView.
   */
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.recycler_history, "field 'recyclerView'");
    target.recyclerView = finder.castView(view, R.id.recycler_history, "field 'recyclerView'");
    view = finder.findRequiredView(source, R.id.xRefreshView, "field 'xRefreshView'");
    target.xRefreshView = finder.castView(view, R.id.xRefreshView, "field 'xRefreshView'");
    view = finder.findRequiredView(source, R.id.iv, "field 'iv'");
    target.iv = finder.castView(view, R.id.iv, "field 'iv'");
    view = finder.findRequiredView(source, R.id.tv, "field 'tv'");
    target.tv = finder.castView(view, R.id.tv, "field 'tv'");
    view = finder.findRequiredView(source, R.id.rl_empty, "field 'rlEmpty'");
    target.rlEmpty = finder.castView(view, R.id.rl_empty, "field 'rlEmpty'");
    view = finder.findRequiredView(source, R.id.tv_process_num, "field 'tvNum'");
    target.tvNum = finder.castView(view, R.id.tv_process_num, "field 'tvNum'");
    view = finder.findRequiredView(source, R.id.rl, "field 'rl'");
    target.rl = finder.castView(view, R.id.rl, "field 'rl'");
    view = finder.findRequiredView(source, R.id.rl_process, "field 'rlProcess'");
    target.rlProcess = finder.castView(view, R.id.rl_process, "field 'rlProcess'");
    view = finder.findRequiredView(source, R.id.rl_num, "field 'rlNum'");
    target.rlNum = finder.castView(view, R.id.rl_num, "field 'rlNum'");
  }

  /**
   * Clearing every bound reference lets the fragment outlive its view without holding on to it.
   * After this call, any use of these fields until the next bind gets null.
   */
  @Override public void unbind(T target) {
    target.recyclerView = null;
    target.xRefreshView = null;
    target.iv = null;
    target.tv = null;
    target.rlEmpty = null;
    target.tvNum = null;
    target.rl = null;
    target.rlProcess = null;
    target.rlNum = null;
  }
}
