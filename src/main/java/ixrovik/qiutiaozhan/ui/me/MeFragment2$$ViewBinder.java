/*
 * Wires MeFragment2 to its inflated layout. bind looks up each view by resource id in source
 * through the ButterKnife Finder and casts it into the matching target field. For clickable ids it
 * also attaches a DebouncingOnClickListener that forwards the click to a target method; some ids
 * feed both a field and a handler, others only a handler. unbind later clears the field
 * references, so bind must run once the layout exists and before the fragment reads its fields.
 */
package ixrovik.qiutiaozhan.ui.me;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import ixrovik.qiutiaozhan.R;

/**
 * The bound T extends MeFragment2 lets the binder write the fragment's package-private view fields
 * and call its click methods directly, which only works from the same package.
 */
public class MeFragment2$$ViewBinder<T extends MeFragment2> implements ButterKnife.ViewBinder<T> {
  /**
   * Every lookup uses findRequiredView, which throws with the quoted description when the id is
   * absent from source, so a layout missing any of these ids fails here instead of leaving a null
   * field. The single local view is reused for each id in turn.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The description names both the field and the method that depend on this id, so a failure
    // message points at everything the missing view would break.
    view = finder.findRequiredView(source, R.id.iv_title_right, "field 'ivTitleRight' and method 'clickSetting'");
    target.ivTitleRight = finder.castView(view, R.id.iv_title_right, "field 'ivTitleRight'");
    // Each listener captures the final target, so a click calls the fragment instance passed to
    // this bind. DebouncingOnClickListener ignores a click that arrives right after one it has
    // just handled, which keeps a quick double tap from opening two screens.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickSetting();
      }
    });
    // Display-only views such as the photo get a field but no listener; setInfo fills them later.
    view = finder.findRequiredView(source, R.id.me_photo, "field 'ivMePhoto'");
    target.ivMePhoto = finder.castView(view, R.id.me_photo, "field 'ivMePhoto'");
    view = finder.findRequiredView(source, R.id.tv_myname, "field 'tvMeName'");
    target.tvMeName = finder.castView(view, R.id.tv_myname, "field 'tvMeName'");
    view = finder.findRequiredView(source, R.id.ico_coach, "field 'icoCoach'");
    target.icoCoach = finder.castView(view, R.id.ico_coach, "field 'icoCoach'");
    view = finder.findRequiredView(source, R.id.tv_myguanzhu, "field 'tvMeguanzhu'");
    target.tvMeguanzhu = finder.castView(view, R.id.tv_myguanzhu, "field 'tvMeguanzhu'");
    view = finder.findRequiredView(source, R.id.tv_myfans, "field 'tvMeFans'");
    target.tvMeFans = finder.castView(view, R.id.tv_myfans, "field 'tvMeFans'");
    view = finder.findRequiredView(source, R.id.ll_label, "field 'llLabel'");
    target.llLabel = finder.castView(view, R.id.ll_label, "field 'llLabel'");
    view = finder.findRequiredView(source, R.id.iv_attestation, "field 'ivAttestation'");
    target.ivAttestation = finder.castView(view, R.id.iv_attestation, "field 'ivAttestation'");
    view = finder.findRequiredView(source, R.id.rl_record, "field 'rlRecord' and method 'clickRecord'");
    target.rlRecord = finder.castView(view, R.id.rl_record, "field 'rlRecord'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickRecord();
      }
    });
    view = finder.findRequiredView(source, R.id.tv_approve, "field 'tvApprove'");
    target.tvApprove = finder.castView(view, R.id.tv_approve, "field 'tvApprove'");
    // This row gets a listener like the others, but setInfo later toggles its clickable flag, so
    // clickAuthen fires only while the fragment leaves it clickable.
    view = finder.findRequiredView(source, R.id.rl_authentication, "field 'rlAuthentication' and method 'clickAuthen'");
    target.rlAuthentication = finder.castView(view, R.id.rl_authentication, "field 'rlAuthentication'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickAuthen();
      }
    });
    view = finder.findRequiredView(source, R.id.rl_mycourse, "field 'rlCourse' and method 'clickWantCourse'");
    target.rlCourse = finder.castView(view, R.id.rl_mycourse, "field 'rlCourse'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickWantCourse();
      }
    });
    // rl_mytrain feeds rlMyTrain and clickWantTrain, while the separate ll_mytrain id further down
    // goes to clickTrains, so these two similar ids must stay distinct in the layout.
    view = finder.findRequiredView(source, R.id.rl_mytrain, "field 'rlMyTrain' and method 'clickWantTrain'");
    target.rlMyTrain = finder.castView(view, R.id.rl_mytrain, "field 'rlMyTrain'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickWantTrain();
      }
    });
    view = finder.findRequiredView(source, R.id.tv_mylevel, "field 'tvLevel'");
    target.tvLevel = finder.castView(view, R.id.tv_mylevel, "field 'tvLevel'");
    view = finder.findRequiredView(source, R.id.tv_gexing, "field 'tvGexing'");
    target.tvGexing = finder.castView(view, R.id.tv_gexing, "field 'tvGexing'");
    view = finder.findRequiredView(source, R.id.rl_personal, "field 'rlPersonal' and method 'clickPersonal'");
    target.rlPersonal = finder.castView(view, R.id.rl_personal, "field 'rlPersonal'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickPersonal();
      }
    });
    view = finder.findRequiredView(source, R.id.iv_me_frame, "field 'ivFrame'");
    target.ivFrame = finder.castView(view, R.id.iv_me_frame, "field 'ivFrame'");
    // From here on, ids are bound only for their click handler; the fragment keeps no reference to
    // these views, so unbind has nothing to clear for them.
    view = finder.findRequiredView(source, R.id.rl_myprofile, "method 'clickProfile'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickProfile();
      }
    });
    view = finder.findRequiredView(source, R.id.ll_myguanzhu, "method 'clickGuanzhu'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickGuanzhu();
      }
    });
    view = finder.findRequiredView(source, R.id.ll_myfans, "method 'clickFans'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickFans();
      }
    });
    view = finder.findRequiredView(source, R.id.ll_level, "method 'clickLevel'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickLevel();
      }
    });
    view = finder.findRequiredView(source, R.id.rl_intotal, "method 'clickIntotal'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickIntotal();
      }
    });
    view = finder.findRequiredView(source, R.id.rl_myfeed, "method 'clickMyfeed'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickMyfeed();
      }
    });
    view = finder.findRequiredView(source, R.id.rl_mymoney, "method 'clickMymoney'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickMymoney();
      }
    });
    view = finder.findRequiredView(source, R.id.ll_mylive, "method 'clickLive'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickLive();
      }
    });
    view = finder.findRequiredView(source, R.id.rl_mymajor, "method 'clickMymajor'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickMymajor();
      }
    });
    view = finder.findRequiredView(source, R.id.ll_mygame, "method 'clickMygame'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickMygame();
      }
    });
    view = finder.findRequiredView(source, R.id.ll_course, "method 'clickCourse'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickCourse();
      }
    });
    view = finder.findRequiredView(source, R.id.ll_coach, "method 'clickCoach'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickCoach();
      }
    });
    view = finder.findRequiredView(source, R.id.ll_mytrain, "method 'clickTrains'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickTrains();
      }
    });
  }

  /**
   * Nulls exactly the 17 fields assigned in bind so the fragment stops holding views after
   * teardown; the click listeners set in bind stay on the views themselves. Any field added to
   * bind needs a matching line here.
   */
  @Override public void unbind(T target) {
    target.ivTitleRight = null;
    target.ivMePhoto = null;
    target.tvMeName = null;
    target.icoCoach = null;
    target.tvMeguanzhu = null;
    target.tvMeFans = null;
    target.llLabel = null;
    target.ivAttestation = null;
    target.rlRecord = null;
    target.tvApprove = null;
    target.rlAuthentication = null;
    target.rlCourse = null;
    target.rlMyTrain = null;
    target.tvLevel = null;
    target.tvGexing = null;
    target.rlPersonal = null;
    target.ivFrame = null;
  }
}
