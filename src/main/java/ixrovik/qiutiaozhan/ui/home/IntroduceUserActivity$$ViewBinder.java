/*
 * Connects IntroduceUserActivity's twenty view fields to views found by id in the source. It also
 * routes taps on the chat row and the buy button to the activity's click method. Each field is
 * looked up as required and then cast to its type, so a missing id or a mismatched widget type in
 * the layout stops binding with an error naming that field. unbind reverses only the field
 * assignments; it does not remove the two click listeners.
 */
package ixrovik.qiutiaozhan.ui.home;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import ixrovik.qiutiaozhan.R;

public class IntroduceUserActivity$$ViewBinder<T extends IntroduceUserActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The last argument only labels the field in the error raised when the view is missing or has
    // the wrong type.
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.iv_header, "field 'ivHeader'");
    target.ivHeader = finder.castView(view, R.id.iv_header, "field 'ivHeader'");
    view = finder.findRequiredView(source, R.id.iv_attestation, "field 'ivAttestation'");
    target.ivAttestation = finder.castView(view, R.id.iv_attestation, "field 'ivAttestation'");
    view = finder.findRequiredView(source, R.id.rl_attestation, "field 'rlAttestation'");
    target.rlAttestation = finder.castView(view, R.id.rl_attestation, "field 'rlAttestation'");
    view = finder.findRequiredView(source, R.id.rl_main, "field 'rlMain'");
    target.rlMain = finder.castView(view, R.id.rl_main, "field 'rlMain'");
    view = finder.findRequiredView(source, R.id.rl_header, "field 'rlHeader'");
    target.rlHeader = finder.castView(view, R.id.rl_header, "field 'rlHeader'");
    view = finder.findRequiredView(source, R.id.tv_nick, "field 'tvNick'");
    target.tvNick = finder.castView(view, R.id.tv_nick, "field 'tvNick'");
    view = finder.findRequiredView(source, R.id.iv_gender, "field 'ivGender'");
    target.ivGender = finder.castView(view, R.id.iv_gender, "field 'ivGender'");
    view = finder.findRequiredView(source, R.id.tv_age, "field 'tvAge'");
    target.tvAge = finder.castView(view, R.id.tv_age, "field 'tvAge'");
    view = finder.findRequiredView(source, R.id.rl_gender, "field 'rlGender'");
    target.rlGender = finder.castView(view, R.id.rl_gender, "field 'rlGender'");
    view = finder.findRequiredView(source, R.id.tv_level, "field 'tvLevel'");
    target.tvLevel = finder.castView(view, R.id.tv_level, "field 'tvLevel'");
    view = finder.findRequiredView(source, R.id.rl_level, "field 'rlLevel'");
    target.rlLevel = finder.castView(view, R.id.rl_level, "field 'rlLevel'");
    view = finder.findRequiredView(source, R.id.iv_position, "field 'ivPosition'");
    target.ivPosition = finder.castView(view, R.id.iv_position, "field 'ivPosition'");
    view = finder.findRequiredView(source, R.id.tv_address, "field 'tvAddress'");
    target.tvAddress = finder.castView(view, R.id.tv_address, "field 'tvAddress'");
    view = finder.findRequiredView(source, R.id.tv_describe, "field 'tvDescribe'");
    target.tvDescribe = finder.castView(view, R.id.tv_describe, "field 'tvDescribe'");
    view = finder.findRequiredView(source, R.id.ll_label, "field 'llLabel'");
    target.llLabel = finder.castView(view, R.id.ll_label, "field 'llLabel'");
    view = finder.findRequiredView(source, R.id.tv_explainNews, "field 'tvExplainNews'");
    target.tvExplainNews = finder.castView(view, R.id.tv_explainNews, "field 'tvExplainNews'");
    // The description names both the field and the method, since this one view fills rlChat and
    // also triggers click.
    view = finder.findRequiredView(source, R.id.rl_chat, "field 'rlChat' and method 'click'");
    target.rlChat = finder.castView(view, R.id.rl_chat, "field 'rlChat'");
    // The debouncing listener ignores further taps until the main thread next runs its queue, so a
    // quick double tap reaches click once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        // Passes the tapped view itself, which click uses to tell this row from the buy button by
        // its id.
        target.click(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.bt_buy, "field 'btBuy' and method 'click'");
    target.btBuy = finder.castView(view, R.id.bt_buy, "field 'btBuy'");
    // Same debouncing and routing as the chat row; click picks the bt_buy branch from this view's
    // id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_money, "field 'tvMoney'");
    target.tvMoney = finder.castView(view, R.id.tv_money, "field 'tvMoney'");
  }

  /**
   * Nulls all twenty fields in bind order, while the listeners set in bind stay attached to their
   * views.
   */
  @Override public void unbind(T target) {
    target.tvTitle = null;
    target.ivHeader = null;
    target.ivAttestation = null;
    target.rlAttestation = null;
    target.rlMain = null;
    target.rlHeader = null;
    target.tvNick = null;
    target.ivGender = null;
    target.tvAge = null;
    target.rlGender = null;
    target.tvLevel = null;
    target.rlLevel = null;
    target.ivPosition = null;
    target.tvAddress = null;
    target.tvDescribe = null;
    target.llLabel = null;
    target.tvExplainNews = null;
    target.rlChat = null;
    target.btBuy = null;
    target.tvMoney = null;
  }
}
