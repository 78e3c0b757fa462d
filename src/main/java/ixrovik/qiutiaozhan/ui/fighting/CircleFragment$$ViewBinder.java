/*
 * Connects CircleFragment's title, list and topic icon fields to a layout and forwards taps. The
 * topic icon calls clickTopic and the release icon calls clickRelease. The release icon gets a
 * listener but no field, so unbind clears only the three stored views.
 */
package ixrovik.qiutiaozhan.ui.fighting;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import ixrovik.qiutiaozhan.R;

public class CircleFragment$$ViewBinder<T extends ixrovik.qiutiaozhan.ui.fighting.CircleFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.recyclerView, "field 'recyclerView'");
    target.recyclerView = finder.castView(view, R.id.recyclerView, "field 'recyclerView'");
    // The same lookup both fills ivTopic and receives the click listener.
    view = finder.findRequiredView(source, R.id.iv_topic, "field 'ivTopic' and method 'clickTopic'");
    target.ivTopic = finder.castView(view, R.id.iv_topic, "field 'ivTopic'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickTopic();
      }
    });
    // Only the click handler needs this view, so it is looked up but never stored on the target.
    view = finder.findRequiredView(source, R.id.iv_release, "method 'clickRelease'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickRelease();
      }
    });
  }

  @Override
  public void unbind(T target) {
    // After this, tvTitle, recyclerView and ivTopic are null until the next bind.
    target.tvTitle = null;
    target.recyclerView = null;
    target.ivTopic = null;
  }
}
