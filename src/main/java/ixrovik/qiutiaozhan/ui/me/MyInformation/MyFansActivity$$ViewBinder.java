/*
 * Finds the five views of a MyFansActivity screen by resource id: the title, the recycler list,
 * the progress bar, and the iv and tv pair. It stores them in the activity's fields, and unbind
 * sets those fields back to null. Each lookup must succeed, or binding throws with the quoted
 * field description.
 */
package ixrovik.qiutiaozhan.ui.me.MyInformation;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.ButterKnife;

import ixrovik.qiutiaozhan.R;

public class MyFansActivity$$ViewBinder<T extends ixrovik.qiutiaozhan.ui.me.MyInformation.MyFansActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    // The id here is lowercase recyclerview, so it must match the layout the fans screen inflates,
    // not the details screen's recyclerView id.
    view = finder.findRequiredView(source, R.id.recyclerview, "field 'recyclerView'");
    target.recyclerView = finder.castView(view, R.id.recyclerview, "field 'recyclerView'");
    view = finder.findRequiredView(source, R.id.progress, "field 'progressBar'");
    target.progressBar = finder.castView(view, R.id.progress, "field 'progressBar'");
    view = finder.findRequiredView(source, R.id.iv, "field 'iv'");
    target.iv = finder.castView(view, R.id.iv, "field 'iv'");
    view = finder.findRequiredView(source, R.id.tv, "field 'tv'");
    target.tv = finder.castView(view, R.id.tv, "field 'tv'");
  }

  @Override
  public void unbind(T target) {
    target.tvTitle = null;
    target.recyclerView = null;
    target.progressBar = null;
    target.iv = null;
    target.tv = null;
  }
}
