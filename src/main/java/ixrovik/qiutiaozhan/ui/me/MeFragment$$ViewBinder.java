/*
 * Wires the views of a MeFragment to its fields and click handlers for ButterKnife. bind looks up
 * each id in source through the Finder and casts it into the matching field. For clickable ids it
 * also attaches a debounced listener that calls the fragment's handler method, and unbind later
 * clears the fields. Some ids carry both a field and a handler and others only a handler, so
 * handler-only ids get no field and nothing to clear in unbind.
 */
package ixrovik.qiutiaozhan.ui.me;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import ixrovik.qiutiaozhan.R;

/**
 * T is bounded by MeFragment so the binder can write that class's package-visible fields and call
 * its handler methods directly.
 */
public class MeFragment$$ViewBinder<T extends MeFragment> implements ButterKnife.ViewBinder<T> {
  /**
   * Fills every field and attaches every listener in one pass; source is what the Finder searches
   * and target receives the views. The single view variable is reused for each id, and the
   * listeners never read it later because they capture target, not view.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws, quoting this description, when the id is absent from source. A
    // layout missing any of these ids therefore stops binding at that point rather than leaving a
    // null field.
    view = finder.findRequiredView(source, R.id.iv_title_right, "field 'ivTitleRight' and method 'clickSetting'");
    // castView casts to the field's declared type, and the description appears in the error if the
    // view has another type.
    target.ivTitleRight = finder.castView(view, R.id.iv_title_right, "field 'ivTitleRight'");
    // DebouncingOnClickListener ignores clicks that arrive before the previous debounced click has
    // been released, so a quick double tap calls clickSetting once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickSetting();
      }
    });
    view = finder.findRequiredView(source, R.id.iv_majorname, "field 'ivMajor'");
    target.ivMajor = finder.castView(view, R.id.iv_majorname, "field 'ivMajor'");
    view = finder.findRequiredView(source, R.id.tv_majorname, "field 'tvMajor'");
    target.tvMajor = finder.castView(view, R.id.tv_majorname, "field 'tvMajor'");
    view = finder.findRequiredView(source, R.id.me_photo, "field 'ivMePhoto'");
    target.ivMePhoto = finder.castView(view, R.id.me_photo, "field 'ivMePhoto'");
    view = finder.findRequiredView(source, R.id.tv_myname, "field 'tvMeName'");
    target.tvMeName = finder.castView(view, R.id.tv_myname, "field 'tvMeName'");
    view = finder.findRequiredView(source, R.id.tv_myguanzhu, "field 'tvMeguanzhu'");
    target.tvMeguanzhu = finder.castView(view, R.id.tv_myguanzhu, "field 'tvMeguanzhu'");
    view = finder.findRequiredView(source, R.id.tv_myfans, "field 'tvMeFans'");
    target.tvMeFans = finder.castView(view, R.id.tv_myfans, "field 'tvMeFans'");
    view = finder.findRequiredView(source, R.id.tv_myage, "field 'tvMeAge'");
    target.tvMeAge = finder.castView(view, R.id.tv_myage, "field 'tvMeAge'");
    view = finder.findRequiredView(source, R.id.rl_sex, "field 'relativeLayout'");
    target.relativeLayout = finder.castView(view, R.id.rl_sex, "field 'relativeLayout'");
    view = finder.findRequiredView(source, R.id.iv_sex, "field 'ivSex'");
    target.ivSex = finder.castView(view, R.id.iv_sex, "field 'ivSex'");
    view = finder.findRequiredView(source, R.id.ll_label, "field 'llLabel'");
    target.llLabel = finder.castView(view, R.id.ll_label, "field 'llLabel'");
    // rl_record both fills rlRecord, which setInfo shows or hides by customer type, and calls
    // clickRecord when tapped.
    view = finder.findRequiredView(source, R.id.rl_record, "field 'rlRecord' and method 'clickRecord'");
    target.rlRecord = finder.castView(view, R.id.rl_record, "field 'rlRecord'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickRecord();
      }
    });
    // rlCourse is kept as a field because setInfo toggles its visibility, and clickWantCourse
    // handles its taps.
    view = finder.findRequiredView(source, R.id.rl_mycourse, "field 'rlCourse' and method 'clickWantCourse'");
    target.rlCourse = finder.castView(view, R.id.rl_mycourse, "field 'rlCourse'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickWantCourse();
      }
    });
    // rl_mytrain calls clickWantTrain, while the separate ll_mytrain further down calls
    // clickTrains, so the two similar ids lead to different handlers.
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
    // From here on each id binds only a handler and no field, because MeFragment never touches
    // these views directly.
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
    // ll_mytrain is the handler-only counterpart of rl_mytrain bound above and goes to clickTrains
    // instead.
    view = finder.findRequiredView(source, R.id.ll_mytrain, "method 'clickTrains'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickTrains();
      }
    });
  }

  /**
   * Clears the 15 fields set in bind, so the fragment holds no view references after unbinding.
   * The click listeners from bind are left on the views and still reference target.
   */
  @Override public void unbind(T target) {
    target.ivTitleRight = null;
    target.ivMajor = null;
    target.tvMajor = null;
    target.ivMePhoto = null;
    target.tvMeName = null;
    target.tvMeguanzhu = null;
    target.tvMeFans = null;
    target.tvMeAge = null;
    target.relativeLayout = null;
    target.ivSex = null;
    target.llLabel = null;
    target.rlRecord = null;
    target.rlCourse = null;
    target.rlMyTrain = null;
    target.tvLevel = null;
  }
}
