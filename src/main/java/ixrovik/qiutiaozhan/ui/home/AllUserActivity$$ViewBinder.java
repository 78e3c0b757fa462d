/*
 * Connects AllUserActivity to its inflated layout. bind looks up each view by resource id, casts
 * it to the declared field type and stores it on the activity. It then wires three filter rows to
 * the activity's click method. unbind clears the stored fields. Every lookup is required, so bind
 * can only succeed once the layout holding all these ids is in place.
 */
package ixrovik.qiutiaozhan.ui.home;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import ixrovik.qiutiaozhan.R;

/**
 * T is bounded by AllUserActivity so the binder can write the activity's package-private fields
 * directly.
 */
public class AllUserActivity$$ViewBinder<T extends AllUserActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws with the quoted field name in its message when the id is absent from
    // source. A layout missing any of these ids therefore stops binding at that lookup instead of
    // leaving a null field.
    view = finder.findRequiredView(source, R.id.iv_title_left, "field 'ivTitleLeft'");
    // castView converts the found view to the field's type (ImageView here) and also fails, with
    // the same description, if the view is of another class.
    target.ivTitleLeft = finder.castView(view, R.id.iv_title_left, "field 'ivTitleLeft'");
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.iv_title_right, "field 'ivTitleRight'");
    target.ivTitleRight = finder.castView(view, R.id.iv_title_right, "field 'ivTitleRight'");
    view = finder.findRequiredView(source, R.id.tv_user, "field 'tvUser'");
    target.tvUser = finder.castView(view, R.id.tv_user, "field 'tvUser'");
    view = finder.findRequiredView(source, R.id.iv_user, "field 'ivUser'");
    target.ivUser = finder.castView(view, R.id.iv_user, "field 'ivUser'");
    view = finder.findRequiredView(source, R.id.tv_gender, "field 'tvGender'");
    target.tvGender = finder.castView(view, R.id.tv_gender, "field 'tvGender'");
    view = finder.findRequiredView(source, R.id.iv_gender, "field 'ivGender'");
    target.ivGender = finder.castView(view, R.id.iv_gender, "field 'ivGender'");
    view = finder.findRequiredView(source, R.id.tv_city, "field 'tvCity'");
    target.tvCity = finder.castView(view, R.id.tv_city, "field 'tvCity'");
    view = finder.findRequiredView(source, R.id.iv_city, "field 'ivCity'");
    target.ivCity = finder.castView(view, R.id.iv_city, "field 'ivCity'");
    view = finder.findRequiredView(source, R.id.recycler_user, "field 'recyclerUser'");
    target.recyclerUser = finder.castView(view, R.id.recycler_user, "field 'recyclerUser'");
    // The view field is declared as a plain View, so the found view is assigned without castView.
    view = finder.findRequiredView(source, R.id.view, "field 'view'");
    target.view = view;
    view = finder.findRequiredView(source, R.id.iv, "field 'iv'");
    target.iv = finder.castView(view, R.id.iv, "field 'iv'");
    view = finder.findRequiredView(source, R.id.tv, "field 'tv'");
    target.tv = finder.castView(view, R.id.tv, "field 'tv'");
    view = finder.findRequiredView(source, R.id.rl_empty, "field 'rlEmpty'");
    target.rlEmpty = finder.castView(view, R.id.rl_empty, "field 'rlEmpty'");
    // For method bindings the description names the method. The three rows share one handler,
    // which tells them apart by view id.
    view = finder.findRequiredView(source, R.id.rl_user, "method 'click'");
    // DebouncingOnClickListener drops clicks that arrive too soon after one it has just handled,
    // so a rapid double tap does not call click twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Passes the tapped view through, because click switches on its id.
        target.click(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_gender, "method 'click'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_city, "method 'click'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Clears every field set in bind, in the same order. The three click listeners are not removed
    // by this method.
    target.ivTitleLeft = null;
    target.tvTitle = null;
    target.ivTitleRight = null;
    target.tvUser = null;
    target.ivUser = null;
    target.tvGender = null;
    target.ivGender = null;
    target.tvCity = null;
    target.ivCity = null;
    target.recyclerUser = null;
    target.view = null;
    target.iv = null;
    target.tv = null;
    target.rlEmpty = null;
  }
}
