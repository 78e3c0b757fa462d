/*
 * Binds the edit-profile screen's views to the fields of RecordActivity2 and routes taps on four
 * views to its click method. bind looks up each view by id in the source, casts it into the
 * matching field and, for clickable views, attaches a DebouncingOnClickListener that calls
 * target.click. unbind clears the same fields. Every lookup is required, so a layout without one
 * of these ids makes binding fail rather than leave a field null.
 */
package ixrovik.qiutiaozhan.ui.me;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import ixrovik.qiutiaozhan.R;

public class RecordActivity2$$ViewBinder<T extends ixrovik.qiutiaozhan.ui.me.RecordActivity2> implements ButterKnife.ViewBinder<T> {
  /**
   * Runs once per bind. The description string is used only in the error message when a lookup or
   * cast fails.
   */
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.rl, "field 'myRelativeLayout'");
    target.myRelativeLayout = finder.castView(view, R.id.rl, "field 'myRelativeLayout'");
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.iv_record_check, "field 'ivRecordCheck'");
    target.ivRecordCheck = finder.castView(view, R.id.iv_record_check, "field 'ivRecordCheck'");
    view = finder.findRequiredView(source, R.id.iv_record_normal, "field 'ivRecordNormal'");
    target.ivRecordNormal = finder.castView(view, R.id.iv_record_normal, "field 'ivRecordNormal'");
    view = finder.findRequiredView(source, R.id.recyclerView_img, "field 'recyclerViewImg'");
    target.recyclerViewImg = finder.castView(view, R.id.recyclerView_img, "field 'recyclerViewImg'");
    // iv_rule is both stored in a field and clickable, so the same view gets a cast and a
    // listener.
    view = finder.findRequiredView(source, R.id.iv_rule, "field 'ivRule' and method 'click'");
    target.ivRule = finder.castView(view, R.id.iv_rule, "field 'ivRule'");
    // DebouncingOnClickListener drops extra clicks that arrive in quick succession, so a double
    // tap reaches click only once.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View view) {
          target.click(view);
        }
      });
    view = finder.findRequiredView(source, R.id.et_explain, "field 'etExplain'");
    target.etExplain = finder.castView(view, R.id.et_explain, "field 'etExplain'");
    // bt_submit, rl_open_or_close and tv_rule have no field; they are looked up only to attach a
    // click listener.
    view = finder.findRequiredView(source, R.id.bt_submit, "method 'click'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View view) {
          target.click(view);
        }
      });
    view = finder.findRequiredView(source, R.id.rl_open_or_close, "method 'click'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View view) {
          target.click(view);
        }
      });
    view = finder.findRequiredView(source, R.id.tv_rule, "method 'click'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View view) {
          target.click(view);
        }
      });
  }

  /**
   * Nulls the seven bound fields so the target no longer refers to its views. Click listeners stay
   * on the views.
   */
  @Override
  public void unbind(T target) {
    target.myRelativeLayout = null;
    target.tvTitle = null;
    target.ivRecordCheck = null;
    target.ivRecordNormal = null;
    target.recyclerViewImg = null;
    target.ivRule = null;
    target.etExplain = null;
  }
}
