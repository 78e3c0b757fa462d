/*
 * Binds CourseOrderDtActivity's views to its fields for ButterKnife. bind finds each required view
 * by id in the source, casts it to the field's type and stores it on the target, then attaches the
 * chat click handler. unbind later clears the same twelve view fields.
 */
package ixrovik.qiutiaozhan.ui.me.MyInformation.Course;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import ixrovik.qiutiaozhan.R;

public class CourseOrderDtActivity$$ViewBinder<T extends CourseOrderDtActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each findRequiredView call fails with its description, such as "field 'tvTitle'", when the id
   * is not in the source. A layout missing any of these ids stops binding at that lookup.
   */
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.tv_status, "field 'tvStatus'");
    target.tvStatus = finder.castView(view, R.id.tv_status, "field 'tvStatus'");
    view = finder.findRequiredView(source, R.id.tv_money, "field 'tvMoney'");
    target.tvMoney = finder.castView(view, R.id.tv_money, "field 'tvMoney'");
    view = finder.findRequiredView(source, R.id.tv_course_name, "field 'tvCourseName'");
    target.tvCourseName = finder.castView(view, R.id.tv_course_name, "field 'tvCourseName'");
    view = finder.findRequiredView(source, R.id.tv_starting_time, "field 'tvStartingTime'");
    target.tvStartingTime = finder.castView(view, R.id.tv_starting_time, "field 'tvStartingTime'");
    view = finder.findRequiredView(source, R.id.tv_course_price, "field 'tvCoursePrice'");
    target.tvCoursePrice = finder.castView(view, R.id.tv_course_price, "field 'tvCoursePrice'");
    view = finder.findRequiredView(source, R.id.tv_describe, "field 'tvDescribe'");
    target.tvDescribe = finder.castView(view, R.id.tv_describe, "field 'tvDescribe'");
    view = finder.findRequiredView(source, R.id.bt_pay, "field 'btPay'");
    target.btPay = finder.castView(view, R.id.bt_pay, "field 'btPay'");
    view = finder.findRequiredView(source, R.id.tv_pinglun, "field 'tvPinglun'");
    target.tvPinglun = finder.castView(view, R.id.tv_pinglun, "field 'tvPinglun'");
    view = finder.findRequiredView(source, R.id.recyclerView, "field 'recyclerView'");
    target.recyclerView = finder.castView(view, R.id.recyclerView, "field 'recyclerView'");
    view = finder.findRequiredView(source, R.id.tv_creattime, "field 'tvCreatTime'");
    target.tvCreatTime = finder.castView(view, R.id.tv_creattime, "field 'tvCreatTime'");
    view = finder.findRequiredView(source, R.id.rl_course, "field 'rlCourse'");
    target.rlCourse = finder.castView(view, R.id.rl_course, "field 'rlCourse'");
    // rl_chat is looked up only to attach its listener and is never stored on the target, so
    // unbind has no field to clear for it.
    view = finder.findRequiredView(source, R.id.rl_chat, "method 'clickChat'");
    // DebouncingOnClickListener ignores taps that arrive right after one it has just handled, so a
    // quick double tap calls clickChat once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickChat();
      }
    });
  }

  /**
   * The countdown callbacks in the activity test tvDescribe for null before writing to it, which
   * relies on these fields being nulled here.
   */
  @Override
  public void unbind(T target) {
    target.tvTitle = null;
    target.tvStatus = null;
    target.tvMoney = null;
    target.tvCourseName = null;
    target.tvStartingTime = null;
    target.tvCoursePrice = null;
    target.tvDescribe = null;
    target.btPay = null;
    target.tvPinglun = null;
    target.recyclerView = null;
    target.tvCreatTime = null;
    target.rlCourse = null;
  }
}
