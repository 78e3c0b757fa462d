/*
 * Wires the add-project screen's views into an AddProjectActivity. bind looks up each view by id
 * in the source and stores the typed view in the activity's matching field. The clickable views
 * all get the same handler, onViewClicked, which tells them apart by id. unbind clears only the
 * stored fields. bind has to run before the activity reads any of these fields, and after unbind
 * they are null again.
 */
package ixrovik.qiutiaozhan.ui.me;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import ixrovik.qiutiaozhan.R;

public class AddProjectActivity$$ViewBinder<T extends ixrovik.qiutiaozhan.ui.me.AddProjectActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws when the id is absent from the source's layout. The quoted
    // description names the field or method in that error, so a missing view is reported by what
    // needed it.
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.et_name, "field 'etName'");
    target.etName = finder.castView(view, R.id.et_name, "field 'etName'");
    view = finder.findRequiredView(source, R.id.et_price, "field 'etPrice'");
    target.etPrice = finder.castView(view, R.id.et_price, "field 'etPrice'");
    view = finder.findRequiredView(source, R.id.tv_morning, "field 'tvMorning' and method 'onViewClicked'");
    target.tvMorning = finder.castView(view, R.id.tv_morning, "field 'tvMorning'");
    // DebouncingOnClickListener drops a click that comes in quick succession after another one.
    // Each time-slot toggle therefore flips once per tap rather than twice on a double tap.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.tv_afternoon, "field 'tvAfternoon' and method 'onViewClicked'");
    target.tvAfternoon = finder.castView(view, R.id.tv_afternoon, "field 'tvAfternoon'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.tv_night, "field 'tvNight' and method 'onViewClicked'");
    target.tvNight = finder.castView(view, R.id.tv_night, "field 'tvNight'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.et_context, "field 'etContext'");
    target.etContext = finder.castView(view, R.id.et_context, "field 'etContext'");
    view = finder.findRequiredView(source, R.id.iv_rule, "field 'ivRule' and method 'onViewClicked'");
    target.ivRule = finder.castView(view, R.id.iv_rule, "field 'ivRule'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
    // iv_title_left, tv_rule and bt_submit get only a listener and no field, so nothing has to be
    // cleared for them in unbind.
    view = finder.findRequiredView(source, R.id.iv_title_left, "method 'onViewClicked'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.tv_rule, "method 'onViewClicked'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.bt_submit, "method 'onViewClicked'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
  }

  @Override
  public void unbind(T target) {
    // Only the field references are nulled. The click listeners stay attached to the views
    // themselves.
    target.tvTitle = null;
    target.etName = null;
    target.etPrice = null;
    target.tvMorning = null;
    target.tvAfternoon = null;
    target.tvNight = null;
    target.etContext = null;
    target.ivRule = null;
  }
}
