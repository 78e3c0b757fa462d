/*
 * Wires the assistant screen's views into an AssistantActivity. bind looks up each required view
 * by id, casts it to the field's declared type and stores it on the target. unbind sets the same
 * seven fields back to null. The title-right image also gets a click listener that calls the
 * activity's clickTitleRight.
 */
package ixrovik.qiutiaozhan.ui.me;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import ixrovik.qiutiaozhan.R;
import ixrovik.qiutiaozhan.widget.MyRelativeLayout;

public class AssistantActivity$$ViewBinder<T extends AssistantActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    // One lookup serves both the ivRight field and the click handler, so the same view object is
    // reused for the listener set just below.
    view = finder.findRequiredView(source, R.id.iv_title_right, "field 'ivRight' and method 'clickTitleRight'");
    target.ivRight = finder.castView(view, R.id.iv_title_right, "field 'ivRight'");
    // ButterKnife's debouncing listener ignores a repeated click that lands before the first one
    // has been handled, so a quick double tap does not run clickTitleRight twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.clickTitleRight();
      }
    });
    view = finder.findRequiredView(source, R.id.iv, "field 'iv'");
    target.iv = finder.castView(view, R.id.iv, "field 'iv'");
    view = finder.findRequiredView(source, R.id.tv, "field 'tv'");
    target.tv = finder.castView(view, R.id.tv, "field 'tv'");
    view = finder.findRequiredView(source, R.id.rl_empty, "field 'rlEmpty'");
    target.rlEmpty = finder.castView(view, R.id.rl_empty, "field 'rlEmpty'");
    view = finder.findRequiredView(source, R.id.rl, "field 'rl'");
    target.rl = finder.castView(view, R.id.rl, "field 'rl'");
    view = finder.findRequiredView(source, R.id.recycler_user, "field 'recyclerUser'");
    target.recyclerUser = finder.castView(view, R.id.recycler_user, "field 'recyclerUser'");
  }

  @Override
  public void unbind(T target) {
    // Each field assigned in bind is cleared here, one for one, so the activity stops referring to
    // its views after unbinding.
    target.tvTitle = null;
    target.ivRight = null;
    target.iv = null;
    target.tv = null;
    target.rlEmpty = null;
    target.rl = null;
    target.recyclerUser = null;
  }
}
