/*
 * Looks up comment_recyclerview in the source, casts it and stores it in the fragment's
 * recyclerView field; unbind clears it again.
 */
package ixrovik.qiutiaozhan.ui.me.MyInformation.Train;

import android.view.View;

import butterknife.ButterKnife;

import ixrovik.qiutiaozhan.R;

public class TrainCommentFragment$$ViewBinder<T extends TrainCommentFragment>
    implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.comment_recyclerview, "field 'recyclerView'");
    target.recyclerView = finder.castView(view, R.id.comment_recyclerview, "field 'recyclerView'");
  }

  @Override public void unbind(T target) {
    target.recyclerView = null;
  }
}
