/*
 * Connects TrainDetailsActivity to its inflated layout. bind looks up each view by resource id,
 * casts it to the field's type and stores it in the activity, then attaches click handlers that
 * forward to the activity's click methods. unbind clears the same 24 view fields so the activity
 * stops holding them. bind has to run after the layout exists in source and before the activity
 * reads any of these fields, because the activity's methods dereference them without null checks.
 */
package ixrovik.qiutiaozhan.ui.me.MyInformation.Train;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import ixrovik.qiutiaozhan.R;
import ixrovik.qiutiaozhan.widget.RatingBar;

/**
 * The type parameter lets this binder serve TrainDetailsActivity or a subclass, since every
 * assignment goes through fields declared on TrainDetailsActivity.
 */
public class TrainDetailsActivity$$ViewBinder<T extends TrainDetailsActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // One local is reused for every lookup, so each listener has to be attached before the
        // next lookup overwrites it.
        View view;
        // findRequiredView does not return null for a missing id: it throws, and the description
        // text names the field in the error, so a layout lacking any of these ids stops binding at
        // that view.
        view = (View) finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
        // castView checks the view against the field's type, so a layout view of another class
        // fails here with the same description rather than later with a bare ClassCastException.
        target.tvTitle = (TextView) finder.castView(view, R.id.tv_title, "field 'tvTitle'");
        view = (View) finder.findRequiredView(source, R.id.iv_title_right, "field 'ivTitleRight' and method 'clickShare'");
        target.ivTitleRight = (ImageView) finder.castView(view, R.id.iv_title_right, "field 'ivTitleRight'");
        // DebouncingOnClickListener drops a second click that arrives before the first one has
        // been handled, so a quick double tap calls clickShare once. The anonymous class captures
        // target, so it can still call the activity after unbind has nulled the fields.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clickShare();
            }
        });
        view = (View) finder.findRequiredView(source, R.id.v_web, "field 'vWeb'");
        // vWeb and vComment are declared as plain View, so no cast is needed.
        target.vWeb = view;
        view = (View) finder.findRequiredView(source, R.id.tv_web, "field 'tvWeb'");
        target.tvWeb = (TextView) finder.castView(view, R.id.tv_web, "field 'tvWeb'");
        view = (View) finder.findRequiredView(source, R.id.v_comment, "field 'vComment'");
        target.vComment = view;
        view = (View) finder.findRequiredView(source, R.id.tv_comment, "field 'tvComment'");
        target.tvComment = (TextView) finder.castView(view, R.id.tv_comment, "field 'tvComment'");
        view = (View) finder.findRequiredView(source, R.id.iv_dt_img, "field 'ivDtImg'");
        target.ivDtImg = (ImageView) finder.castView(view, R.id.iv_dt_img, "field 'ivDtImg'");
        view = (View) finder.findRequiredView(source, R.id.tv_name, "field 'tvName'");
        target.tvName = (TextView) finder.castView(view, R.id.tv_name, "field 'tvName'");
        view = (View) finder.findRequiredView(source, R.id.tv_time, "field 'tvTime'");
        target.tvTime = (TextView) finder.castView(view, R.id.tv_time, "field 'tvTime'");
        view = (View) finder.findRequiredView(source, R.id.tv_cycle, "field 'tvCycle'");
        target.tvCycle = (TextView) finder.castView(view, R.id.tv_cycle, "field 'tvCycle'");
        view = (View) finder.findRequiredView(source, R.id.tv_arena, "field 'tvArena'");
        target.tvArena = (TextView) finder.castView(view, R.id.tv_arena, "field 'tvArena'");
        view = (View) finder.findRequiredView(source, R.id.tv_specific, "field 'tvSpecific'");
        target.tvSpecific = (TextView) finder.castView(view, R.id.tv_specific, "field 'tvSpecific'");
        view = (View) finder.findRequiredView(source, R.id.iv_navigation, "field 'ivNavigation' and method 'clickNavigation'");
        target.ivNavigation = (ImageView) finder.castView(view, R.id.iv_navigation, "field 'ivNavigation'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clickNavigation();
            }
        });
        view = (View) finder.findRequiredView(source, R.id.tv_city, "field 'tvCity'");
        target.tvCity = (TextView) finder.castView(view, R.id.tv_city, "field 'tvCity'");
        view = (View) finder.findRequiredView(source, R.id.tv_coach_name, "field 'tvCoachName'");
        target.tvCoachName = (TextView) finder.castView(view, R.id.tv_coach_name, "field 'tvCoachName'");
        // rlCoach is both a stored field and a click source; clickCoach itself ignores taps until
        // the course detail has loaded.
        view = (View) finder.findRequiredView(source, R.id.rl_coach, "field 'rlCoach' and method 'clickCoach'");
        target.rlCoach = (RelativeLayout) finder.castView(view, R.id.rl_coach, "field 'rlCoach'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clickCoach();
            }
        });
        view = (View) finder.findRequiredView(source, R.id.iv_assistan_img1, "field 'ivAssistan1'");
        target.ivAssistan1 = (ImageView) finder.castView(view, R.id.iv_assistan_img1, "field 'ivAssistan1'");
        view = (View) finder.findRequiredView(source, R.id.iv_assistan_img2, "field 'ivAssistan2'");
        target.ivAssistan2 = (ImageView) finder.castView(view, R.id.iv_assistan_img2, "field 'ivAssistan2'");
        view = (View) finder.findRequiredView(source, R.id.iv_assistan_img3, "field 'ivAssistan3'");
        target.ivAssistan3 = (ImageView) finder.castView(view, R.id.iv_assistan_img3, "field 'ivAssistan3'");
        view = (View) finder.findRequiredView(source, R.id.iv_assistan_img4, "field 'ivAssistan4'");
        target.ivAssistan4 = (ImageView) finder.castView(view, R.id.iv_assistan_img4, "field 'ivAssistan4'");
        view = (View) finder.findRequiredView(source, R.id.iv_assistan_img5, "field 'ivAssistan5'");
        target.ivAssistan5 = (ImageView) finder.castView(view, R.id.iv_assistan_img5, "field 'ivAssistan5'");
        // The view is cast to the app's own RatingBar widget, not the platform one, so the layout
        // has to use that class for this id.
        view = (View) finder.findRequiredView(source, R.id.train_dt_rb, "field 'ratingBar'");
        target.ratingBar = (RatingBar) finder.castView(view, R.id.train_dt_rb, "field 'ratingBar'");
        view = (View) finder.findRequiredView(source, R.id.rl_apply, "field 'rlApply'");
        target.rlApply = (RelativeLayout) finder.castView(view, R.id.rl_apply, "field 'rlApply'");
        view = (View) finder.findRequiredView(source, R.id.ll_bottoms, "field 'llBottom'");
        target.llBottom = (LinearLayout) finder.castView(view, R.id.ll_bottoms, "field 'llBottom'");
        // ll_web and ll_comment are looked up only to attach listeners and are stored in no field,
        // so unbind has nothing to clear for them.
        view = (View) finder.findRequiredView(source, R.id.ll_web, "method 'clickWeb'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clickWeb();
            }
        });
        view = (View) finder.findRequiredView(source, R.id.ll_comment, "method 'clickComment'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clickComment();
            }
        });
    }

    @Override
    public void unbind(T target) {
        // Only fields are cleared here; the click listeners set in bind stay attached to their
        // views.
        target.tvTitle = null;
        target.ivTitleRight = null;
        target.vWeb = null;
        target.tvWeb = null;
        target.vComment = null;
        target.tvComment = null;
        target.ivDtImg = null;
        target.tvName = null;
        target.tvTime = null;
        target.tvCycle = null;
        target.tvArena = null;
        target.tvSpecific = null;
        target.ivNavigation = null;
        target.tvCity = null;
        target.tvCoachName = null;
        target.rlCoach = null;
        target.ivAssistan1 = null;
        target.ivAssistan2 = null;
        target.ivAssistan3 = null;
        target.ivAssistan4 = null;
        target.ivAssistan5 = null;
        target.ratingBar = null;
        target.rlApply = null;
        target.llBottom = null;
    }
}
