/*
 * Wires a ReleaseThemeActivity to its layout by looking up eleven views by resource id, casting
 * each to its field's type and assigning it. Clicks on the four people-count buttons, the three
 * time-of-day buttons and the submit button all go to the activity's single click(View) handler.
 * unbind later clears the eleven fields again.
 */
package ixrovik.qiutiaozhan.ui.me;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import ixrovik.qiutiaozhan.R;
import ixrovik.qiutiaozhan.widget.TitleBackView;

public class ReleaseThemeActivity$$ViewBinder<T extends ReleaseThemeActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * bind runs each lookup in a fixed sequence; if any required id is absent from source or has the
   * wrong type, the ButterKnife Finder fails with an exception that names the quoted field or
   * method description.
   */
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup, so each listener below attaches to the view found just
    // before it.
    View view;
    view = finder.findRequiredView(source, R.id.back_view, "field 'backView'");
    target.backView = finder.castView(view, R.id.back_view, "field 'backView'");
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.recyclerView_theme, "field 'recyclerViewTheme'");
    target.recyclerViewTheme = finder.castView(view, R.id.recyclerView_theme, "field 'recyclerViewTheme'");
    view = finder.findRequiredView(source, R.id.et_money, "field 'etMoney'");
    target.etMoney = finder.castView(view, R.id.et_money, "field 'etMoney'");
    // The description names both the field and the method because this one view is stored in bt1
    // and also given a click listener.
    view = finder.findRequiredView(source, R.id.bt_1, "field 'bt1' and method 'click'");
    target.bt1 = finder.castView(view, R.id.bt_1, "field 'bt1'");
    // DebouncingOnClickListener drops clicks that arrive in quick succession, so a fast double tap
    // reaches click(View) once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.bt_2, "field 'bt2' and method 'click'");
    target.bt2 = finder.castView(view, R.id.bt_2, "field 'bt2'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.bt_3, "field 'bt3' and method 'click'");
    target.bt3 = finder.castView(view, R.id.bt_3, "field 'bt3'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.bt_4, "field 'bt4' and method 'click'");
    target.bt4 = finder.castView(view, R.id.bt_4, "field 'bt4'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.bt_forenoon, "field 'btForenoon' and method 'click'");
    target.btForenoon = finder.castView(view, R.id.bt_forenoon, "field 'btForenoon'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.bt_after, "field 'btAfter' and method 'click'");
    target.btAfter = finder.castView(view, R.id.bt_after, "field 'btAfter'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.bt_night, "field 'btNight' and method 'click'");
    target.btNight = finder.castView(view, R.id.bt_night, "field 'btNight'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    // The submit button has no field, only a listener, which is why unbind has nothing of it to
    // clear.
    view = finder.findRequiredView(source, R.id.bt_submit, "method 'click'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
  }

  /**
   * unbind only nulls the fields; the click listeners stay attached to the views.
   */
  @Override
  public void unbind(T target) {
    target.backView = null;
    target.tvTitle = null;
    target.recyclerViewTheme = null;
    target.etMoney = null;
    target.bt1 = null;
    target.bt2 = null;
    target.bt3 = null;
    target.bt4 = null;
    target.btForenoon = null;
    target.btAfter = null;
    target.btNight = null;
  }
}
