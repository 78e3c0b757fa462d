/*
 * Finds the fourteen views of a MyCourseDetailsActivity screen by resource id, assigns them to its
 * fields, and makes a tap on the rl_course row call the activity's clickCourse. unbind sets the
 * same fourteen fields back to null so the activity no longer holds its views.
 */
package ixrovik.qiutiaozhan.ui.me.MyInformation;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import ixrovik.qiutiaozhan.R;

public class MyCourseDetailsActivity$$ViewBinder<T extends ixrovik.qiutiaozhan.ui.me.MyInformation.MyCourseDetailsActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each view is found with findRequiredView, which throws if the id is missing. castView then
    // converts it to the type of the field it is assigned to.
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.tv_type, "field 'tvType'");
    target.tvType = finder.castView(view, R.id.tv_type, "field 'tvType'");
    view = finder.findRequiredView(source, R.id.tv_money, "field 'tvMoney'");
    target.tvMoney = finder.castView(view, R.id.tv_money, "field 'tvMoney'");
    // The description names both the field and the click method because this one view is stored in
    // a field and also gets a listener, so a lookup failure reports both uses.
    view = finder.findRequiredView(source, R.id.rl_course, "field 'rlCourse' and method 'clickCourse'");
    target.rlCourse = finder.castView(view, R.id.rl_course, "field 'rlCourse'");
    // Butter Knife's debouncing listener ignores a second tap that arrives before the first has
    // been handled on the main thread, so a quick double tap calls clickCourse once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickCourse();
      }
    });
    view = finder.findRequiredView(source, R.id.tv_course_title, "field 'tvCourseTitle'");
    target.tvCourseTitle = finder.castView(view, R.id.tv_course_title, "field 'tvCourseTitle'");
    view = finder.findRequiredView(source, R.id.tv_time, "field 'tvTime'");
    target.tvTime = finder.castView(view, R.id.tv_time, "field 'tvTime'");
    view = finder.findRequiredView(source, R.id.tv_abort_time, "field 'tvAbortTime'");
    target.tvAbortTime = finder.castView(view, R.id.tv_abort_time, "field 'tvAbortTime'");
    view = finder.findRequiredView(source, R.id.tv_create_time, "field 'tvCreatTime'");
    target.tvCreatTime = finder.castView(view, R.id.tv_create_time, "field 'tvCreatTime'");
    view = finder.findRequiredView(source, R.id.tv_course_price, "field 'tvCoursePrice'");
    target.tvCoursePrice = finder.castView(view, R.id.tv_course_price, "field 'tvCoursePrice'");
    view = finder.findRequiredView(source, R.id.tv_course_ress, "field 'tvCourseRess'");
    target.tvCourseRess = finder.castView(view, R.id.tv_course_ress, "field 'tvCourseRess'");
    view = finder.findRequiredView(source, R.id.tv_message, "field 'tvMessage'");
    target.tvMessage = finder.castView(view, R.id.tv_message, "field 'tvMessage'");
    view = finder.findRequiredView(source, R.id.iv_cancel, "field 'ivCancel'");
    target.ivCancel = finder.castView(view, R.id.iv_cancel, "field 'ivCancel'");
    view = finder.findRequiredView(source, R.id.tv_number, "field 'tvNumber'");
    target.tvNumber = finder.castView(view, R.id.tv_number, "field 'tvNumber'");
    view = finder.findRequiredView(source, R.id.recyclerView, "field 'recyclerView'");
    target.recyclerView = finder.castView(view, R.id.recyclerView, "field 'recyclerView'");
  }

  @Override
  public void unbind(T target) {
    // Only the fields are cleared here; the click listener set in bind stays attached to the
    // rl_course view itself.
    target.tvTitle = null;
    target.tvType = null;
    target.tvMoney = null;
    target.rlCourse = null;
    target.tvCourseTitle = null;
    target.tvTime = null;
    target.tvAbortTime = null;
    target.tvCreatTime = null;
    target.tvCoursePrice = null;
    target.tvCourseRess = null;
    target.tvMessage = null;
    target.ivCancel = null;
    target.tvNumber = null;
    target.recyclerView = null;
  }
}
