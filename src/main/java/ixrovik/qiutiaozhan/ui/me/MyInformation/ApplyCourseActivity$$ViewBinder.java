/*
 * Looks up each of the eleven views that ApplyCourseActivity marks with @Bind in the given source,
 * casts it to the field's type and stores it on the target; unbind then sets the same fields back
 * to null. bind has to finish before the activity reads any of these fields. If an id is missing
 * from the layout, findRequiredView fails. If a view has another type, castView fails. In both
 * cases the quoted description names the field in the error message.
 */
package ixrovik.qiutiaozhan.ui.me.MyInformation;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import ixrovik.qiutiaozhan.R;
import ixrovik.qiutiaozhan.widget.CounterView;

public class ApplyCourseActivity$$ViewBinder<T extends ApplyCourseActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = (View) finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = (TextView) finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = (View) finder.findRequiredView(source, R.id.iv_pic, "field 'ivPic'");
    target.ivPic = (ImageView) finder.castView(view, R.id.iv_pic, "field 'ivPic'");
    // The layout id and the field name differ here (tv_course_name goes to tvBuyName), so renaming
    // in the layout means changing the id, and renaming the field means changing the quoted
    // description.
    view = (View) finder.findRequiredView(source, R.id.tv_course_name, "field 'tvBuyName'");
    target.tvBuyName = (TextView) finder.castView(view, R.id.tv_course_name, "field 'tvBuyName'");
    view = (View) finder.findRequiredView(source, R.id.tv_course_price, "field 'tvBuyMoney'");
    target.tvBuyMoney = (TextView) finder.castView(view, R.id.tv_course_price, "field 'tvBuyMoney'");
    view = (View) finder.findRequiredView(source, R.id.tv_course_ress, "field 'tvBuyRess'");
    target.tvBuyRess = (TextView) finder.castView(view, R.id.tv_course_ress, "field 'tvBuyRess'");
    view = (View) finder.findRequiredView(source, R.id.iv_pay, "field 'ivPay'");
    target.ivPay = (ImageView) finder.castView(view, R.id.iv_pay, "field 'ivPay'");
    view = (View) finder.findRequiredView(source, R.id.etname, "field 'etName'");
    target.etName = (EditText) finder.castView(view, R.id.etname, "field 'etName'");
    view = (View) finder.findRequiredView(source, R.id.etcarid, "field 'etCard'");
    target.etCard = (EditText) finder.castView(view, R.id.etcarid, "field 'etCard'");
    view = (View) finder.findRequiredView(source, R.id.etphone, "field 'etPhone'");
    target.etPhone = (EditText) finder.castView(view, R.id.etphone, "field 'etPhone'");
    view = (View) finder.findRequiredView(source, R.id.tv_money, "field 'tvMoney'");
    target.tvMoney = (TextView) finder.castView(view, R.id.tv_money, "field 'tvMoney'");
    // The counter view must be a CounterView in the layout, because init sets its maximum and
    // callback through this field.
    view = (View) finder.findRequiredView(source, R.id.counter, "field 'counterView'");
    target.counterView = (CounterView) finder.castView(view, R.id.counter, "field 'counterView'");
  }

  /**
   * Sets to null every field that bind assigned, so a field added to bind needs a matching line
   * here.
   */
  @Override public void unbind(T target) {
    target.tvTitle = null;
    target.ivPic = null;
    target.tvBuyName = null;
    target.tvBuyMoney = null;
    target.tvBuyRess = null;
    target.ivPay = null;
    target.etName = null;
    target.etCard = null;
    target.etPhone = null;
    target.tvMoney = null;
    target.counterView = null;
  }
}
