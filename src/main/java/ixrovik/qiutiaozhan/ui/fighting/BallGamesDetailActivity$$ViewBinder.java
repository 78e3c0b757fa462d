/*
 * Binds the views of the game detail screen into the fields of a BallGamesDetailActivity and wires
 * its click handler, in the form ButterKnife expects of a ViewBinder. bind looks up each view id
 * in source through the Finder, casts it to the field's type and stores it on target, and six of
 * the views also get a listener that forwards to target.click. Three of those six, the chat, phone
 * and people rows, are looked up only for their listener and have no field. unbind clears the same
 * 27 fields that bind sets, so bind, unbind and the activity's @Bind fields must be changed
 * together when views are added or removed.
 */
package ixrovik.qiutiaozhan.ui.fighting;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import ixrovik.qiutiaozhan.R;

/**
 * Every assignment writes target's fields directly, so those fields must stay package-visible and
 * this class must stay in the activity's package.
 */
public class BallGamesDetailActivity$$ViewBinder<T extends ixrovik.qiutiaozhan.ui.fighting.BallGamesDetailActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup; each result is cast and stored, or given a listener,
    // before the next lookup replaces it.
    View view;
    // findRequiredView fails with the quoted description in its message when the id is absent from
    // the layout, so a renamed or deleted view is reported at bind time instead of surfacing later
    // as a null field.
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    // castView checks the found view against the field's declared type and reports the same
    // description if it does not match.
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.tv_ball_title, "field 'tvBallTitle'");
    target.tvBallTitle = finder.castView(view, R.id.tv_ball_title, "field 'tvBallTitle'");
    view = finder.findRequiredView(source, R.id.tv_time, "field 'tvTime'");
    target.tvTime = finder.castView(view, R.id.tv_time, "field 'tvTime'");
    view = finder.findRequiredView(source, R.id.tv_money, "field 'tvMoney'");
    target.tvMoney = finder.castView(view, R.id.tv_money, "field 'tvMoney'");
    view = finder.findRequiredView(source, R.id.tv_people, "field 'tvPeople'");
    target.tvPeople = finder.castView(view, R.id.tv_people, "field 'tvPeople'");
    view = finder.findRequiredView(source, R.id.iv_header, "field 'ivHeader'");
    target.ivHeader = finder.castView(view, R.id.iv_header, "field 'ivHeader'");
    view = finder.findRequiredView(source, R.id.tv_address, "field 'tvAddress'");
    target.tvAddress = finder.castView(view, R.id.tv_address, "field 'tvAddress'");
    // The description names both the field and the method because this view is stored and also
    // triggers click.
    view = finder.findRequiredView(source, R.id.rl_navigation, "field 'rlNavigation' and method 'click'");
    target.rlNavigation = finder.castView(view, R.id.rl_navigation, "field 'rlNavigation'");
    // DebouncingOnClickListener disables clicks across all its instances until the main thread has
    // finished the current one, so a fast double tap runs click only once.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View view
        ) {
          // All six listeners call the same click method with the tapped view, and click tells
          // them apart by view id.
          target.click(view);
        }
      });
    view = finder.findRequiredView(source, R.id.tv_address_number, "field 'tvAddressNumber'");
    target.tvAddressNumber = finder.castView(view, R.id.tv_address_number, "field 'tvAddressNumber'");
    view = finder.findRequiredView(source, R.id.tv_money_bottom, "field 'tvMoneyBottom'");
    target.tvMoneyBottom = finder.castView(view, R.id.tv_money_bottom, "field 'tvMoneyBottom'");
    view = finder.findRequiredView(source, R.id.tv_rule, "field 'tvRule'");
    target.tvRule = finder.castView(view, R.id.tv_rule, "field 'tvRule'");
    view = finder.findRequiredView(source, R.id.tv_people_number, "field 'tvPeopleNumber'");
    target.tvPeopleNumber = finder.castView(view, R.id.tv_people_number, "field 'tvPeopleNumber'");
    view = finder.findRequiredView(source, R.id.iv_header_1, "field 'ivHeader1'");
    target.ivHeader1 = finder.castView(view, R.id.iv_header_1, "field 'ivHeader1'");
    view = finder.findRequiredView(source, R.id.iv_header_2, "field 'ivHeader2'");
    target.ivHeader2 = finder.castView(view, R.id.iv_header_2, "field 'ivHeader2'");
    view = finder.findRequiredView(source, R.id.iv_header_3, "field 'ivHeader3'");
    target.ivHeader3 = finder.castView(view, R.id.iv_header_3, "field 'ivHeader3'");
    view = finder.findRequiredView(source, R.id.iv_header_4, "field 'ivHeader4'");
    target.ivHeader4 = finder.castView(view, R.id.iv_header_4, "field 'ivHeader4'");
    view = finder.findRequiredView(source, R.id.iv_header_5, "field 'ivHeader5'");
    target.ivHeader5 = finder.castView(view, R.id.iv_header_5, "field 'ivHeader5'");
    view = finder.findRequiredView(source, R.id.tv_describe, "field 'tvDescribe'");
    target.tvDescribe = finder.castView(view, R.id.tv_describe, "field 'tvDescribe'");
    view = finder.findRequiredView(source, R.id.tv_sign_up_time, "field 'tvSignUpTime'");
    target.tvSignUpTime = finder.castView(view, R.id.tv_sign_up_time, "field 'tvSignUpTime'");
    // The sign-up button is both a field, which the activity restyles when sign-up closes, and a
    // click source.
    view = finder.findRequiredView(source, R.id.bt_sign, "field 'btSign' and method 'click'");
    target.btSign = finder.castView(view, R.id.bt_sign, "field 'btSign'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View view
        ) {
          target.click(view);
        }
      });
    // The title bar's right icon drives the share case in click, which is the one case allowed
    // before game data has loaded.
    view = finder.findRequiredView(source, R.id.iv_title_right, "field 'ivTitleRight' and method 'click'");
    target.ivTitleRight = finder.castView(view, R.id.iv_title_right, "field 'ivTitleRight'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View view
        ) {
          target.click(view);
        }
      });
    // The six badge views are plain fields here; whether each one is shown is decided later by the
    // activity's initImage.
    view = finder.findRequiredView(source, R.id.iv_attestation, "field 'ivAttestation'");
    target.ivAttestation = finder.castView(view, R.id.iv_attestation, "field 'ivAttestation'");
    view = finder.findRequiredView(source, R.id.iv_attestation_1, "field 'ivAttestation1'");
    target.ivAttestation1 = finder.castView(view, R.id.iv_attestation_1, "field 'ivAttestation1'");
    view = finder.findRequiredView(source, R.id.iv_attestation_2, "field 'ivAttestation2'");
    target.ivAttestation2 = finder.castView(view, R.id.iv_attestation_2, "field 'ivAttestation2'");
    view = finder.findRequiredView(source, R.id.iv_attestation_3, "field 'ivAttestation3'");
    target.ivAttestation3 = finder.castView(view, R.id.iv_attestation_3, "field 'ivAttestation3'");
    view = finder.findRequiredView(source, R.id.iv_attestation_4, "field 'ivAttestation4'");
    target.ivAttestation4 = finder.castView(view, R.id.iv_attestation_4, "field 'ivAttestation4'");
    view = finder.findRequiredView(source, R.id.iv_attestation_5, "field 'ivAttestation5'");
    target.ivAttestation5 = finder.castView(view, R.id.iv_attestation_5, "field 'ivAttestation5'");
    // This row has no field, so the found view is used only to attach the listener and is not
    // touched by unbind.
    view = finder.findRequiredView(source, R.id.rl_chat, "method 'click'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View view
        ) {
          target.click(view);
        }
      });
    view = finder.findRequiredView(source, R.id.rl_phone, "method 'click'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View view
        ) {
          target.click(view);
        }
      });
    view = finder.findRequiredView(source, R.id.rl_people, "method 'click'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View view
        ) {
          target.click(view);
        }
      });
  }

  /**
   * Nulls each of the 27 fields that bind assigned; the listeners set in bind remain attached to
   * the views themselves.
   */
  @Override
  public void unbind(T target) {
    target.tvTitle = null;
    target.tvBallTitle = null;
    target.tvTime = null;
    target.tvMoney = null;
    target.tvPeople = null;
    target.ivHeader = null;
    target.tvAddress = null;
    target.rlNavigation = null;
    target.tvAddressNumber = null;
    target.tvMoneyBottom = null;
    target.tvRule = null;
    target.tvPeopleNumber = null;
    target.ivHeader1 = null;
    target.ivHeader2 = null;
    target.ivHeader3 = null;
    target.ivHeader4 = null;
    target.ivHeader5 = null;
    target.tvDescribe = null;
    target.tvSignUpTime = null;
    target.btSign = null;
    target.ivTitleRight = null;
    target.ivAttestation = null;
    target.ivAttestation1 = null;
    target.ivAttestation2 = null;
    target.ivAttestation3 = null;
    target.ivAttestation4 = null;
    target.ivAttestation5 = null;
  }
}
