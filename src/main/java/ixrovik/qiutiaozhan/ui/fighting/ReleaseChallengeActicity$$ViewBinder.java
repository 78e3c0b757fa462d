/*
 * Wires a release-challenge screen's views and click handlers from a layout into its fields, and
 * clears those fields again. bind looks up each required view by resource id, casts it to the
 * field's type and stores it on the target. It then gives seven clickable ids a debouncing
 * listener, and each listener forwards the clicked view to target.click. unbind only nulls the ten
 * view fields. The click listeners stay attached to their views.
 */
package ixrovik.qiutiaozhan.ui.fighting;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import ixrovik.qiutiaozhan.R;

/**
 * Binder for ReleaseChallengeActicity and its subclasses. The screen's bind step calls bind, and
 * unbind undoes the field part.
 */
public class ReleaseChallengeActicity$$ViewBinder<T extends ReleaseChallengeActicity> implements ButterKnife.ViewBinder<T> {
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // Each lookup is required, so the screen's layout must contain every id listed here. The
        // text argument names the field or method that needed the view, for use in the failure
        // message.
        view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
        target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
        view = finder.findRequiredView(source, R.id.iv_title_right, "field 'ivTitleRight'");
        target.ivTitleRight = finder.castView(view, R.id.iv_title_right, "field 'ivTitleRight'");
        view = finder.findRequiredView(source, R.id.et_title, "field 'etTitle'");
        target.etTitle = finder.castView(view, R.id.et_title, "field 'etTitle'");
        view = finder.findRequiredView(source, R.id.tv_time, "field 'tvTime'");
        target.tvTime = finder.castView(view, R.id.tv_time, "field 'tvTime'");
        view = finder.findRequiredView(source, R.id.tv_address, "field 'tvAddress'");
        target.tvAddress = finder.castView(view, R.id.tv_address, "field 'tvAddress'");
        view = finder.findRequiredView(source, R.id.iv_money_1, "field 'ivMoney1'");
        target.ivMoney1 = finder.castView(view, R.id.iv_money_1, "field 'ivMoney1'");
        view = finder.findRequiredView(source, R.id.iv_money_2, "field 'ivMoney2'");
        target.ivMoney2 = finder.castView(view, R.id.iv_money_2, "field 'ivMoney2'");
        view = finder.findRequiredView(source, R.id.iv_money_3, "field 'ivMoney3'");
        target.ivMoney3 = finder.castView(view, R.id.iv_money_3, "field 'ivMoney3'");
        view = finder.findRequiredView(source, R.id.ll_main, "field 'llMain'");
        target.llMain = finder.castView(view, R.id.ll_main, "field 'llMain'");
        view = finder.findRequiredView(source, R.id.ll_bottom, "field 'llBottom'");
        target.llBottom = finder.castView(view, R.id.ll_bottom, "field 'llBottom'");
        // The back button, the three fee rows, the time row, the submit button and the address row
        // all share one handler. The target's click method tells them apart by view id. A
        // DebouncingOnClickListener is used so that a quick second tap is not handled as a
        // separate click.
        view = finder.findRequiredView(source, R.id.iv_title_left, "method 'click'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.click(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.rl_1, "method 'click'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.click(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.rl_2, "method 'click'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.click(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.rl_3, "method 'click'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.click(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.rl_time, "method 'click'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.click(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.bt_ok, "method 'click'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.click(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.rl_address, "method 'click'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.click(p0);
            }
        });
    }

    /**
     * Nulls the same ten fields that bind assigns, so the target no longer holds these views.
     * Click listeners set in bind are not removed here.
     */
    @Override public void unbind(T target) {
        target.tvTitle = null;
        target.ivTitleRight = null;
        target.etTitle = null;
        target.tvTime = null;
        target.tvAddress = null;
        target.ivMoney1 = null;
        target.ivMoney2 = null;
        target.ivMoney3 = null;
        target.llMain = null;
        target.llBottom = null;
    }
}
