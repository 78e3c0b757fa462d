/*
 * Connects the four @Bind fields of CoachDetailActivity2 to views in the layout. bind looks up
 * each view by resource id and casts it to the field's type, and unbind clears those same fields
 * so the activity no longer holds the views.
 */
package ixrovik.qiutiaozhan.ui.home;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import ixrovik.qiutiaozhan.R;

public class CoachDetailActivity2$$ViewBinder<T extends CoachDetailActivity2> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, T target, Object source) {
    View view;
    // findRequiredView fails, naming the given field, when the id is absent, so all four views
    // must exist in the bound layout.
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.iv_title_right, "field 'ivTitleRight'");
    target.ivTitleRight = finder.castView(view, R.id.iv_title_right, "field 'ivTitleRight'");
    view = finder.findRequiredView(source, R.id.recyclerView, "field 'recyclerView'");
    target.recyclerView = finder.castView(view, R.id.recyclerView, "field 'recyclerView'");
    view = finder.findRequiredView(source, R.id.rl_chat, "field 'rlChat'");
    target.rlChat = finder.castView(view, R.id.rl_chat, "field 'rlChat'");
  }

  @Override public void unbind(T target) {
    target.tvTitle = null;
    target.ivTitleRight = null;
    target.recyclerView = null;
    target.rlChat = null;
  }
}
