/*
 * Connects the add-course screen's layout to AddCourseActivity. It finds each required view by id
 * under the given source, casts it into the matching activity field, and attaches click listeners
 * that call the activity's click methods. For rl_arena, rl_describe and tv_rule only a click is
 * wired and no field is kept. bind must run after the layout holding these ids exists. unbind
 * clears the fields again.
 */
package ixrovik.qiutiaozhan.ui.me.MyInformation;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import ixrovik.qiutiaozhan.R;

/**
 * T may be AddCourseActivity or a subclass. The binder writes the activity's fields directly, so
 * those fields must stay visible to this package.
 */
public class AddCourseActivity$$ViewBinder<T extends AddCourseActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Every lookup goes through findRequiredView, so a layout lacking any listed id fails here. The
   * text passed with each lookup only names the field or method for that failure message.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    // iv_pic is both stored in ivPic and made clickable, so a single lookup serves both purposes.
    view = finder.findRequiredView(source, R.id.iv_pic, "field 'ivPic' and method 'clickPic'");
    target.ivPic = finder.castView(view, R.id.iv_pic, "field 'ivPic'");
    // DebouncingOnClickListener drops repeated taps that arrive in quick succession, so clickPic
    // is not started twice by a double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.clickPic();
      }
    });
    view = finder.findRequiredView(source, R.id.etname, "field 'etName'");
    target.etName = finder.castView(view, R.id.etname, "field 'etName'");
    // llCycle gets no listener here. The activity attaches its click handler in init, which needs
    // this field already set.
    view = finder.findRequiredView(source, R.id.ll_cycle, "field 'llCycle'");
    target.llCycle = finder.castView(view, R.id.ll_cycle, "field 'llCycle'");
    view = finder.findRequiredView(source, R.id.tv_cycle, "field 'tvCycle'");
    target.tvCycle = finder.castView(view, R.id.tv_cycle, "field 'tvCycle'");
    view = finder.findRequiredView(source, R.id.rl_time, "field 'rlTime' and method 'clickTime'");
    target.rlTime = finder.castView(view, R.id.rl_time, "field 'rlTime'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.clickTime();
      }
    });
    view = finder.findRequiredView(source, R.id.tv_time, "field 'tvTime'");
    target.tvTime = finder.castView(view, R.id.tv_time, "field 'tvTime'");
    view = finder.findRequiredView(source, R.id.rl_startime, "field 'rlStarTime' and method 'clickStarTime'");
    target.rlStarTime = finder.castView(view, R.id.rl_startime, "field 'rlStarTime'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.clickStarTime();
      }
    });
    view = finder.findRequiredView(source, R.id.tv_startime, "field 'tvStarTime'");
    target.tvStarTime = finder.castView(view, R.id.tv_startime, "field 'tvStarTime'");
    view = finder.findRequiredView(source, R.id.rl_endtime, "field 'rlEndTime' and method 'clickEndTime'");
    target.rlEndTime = finder.castView(view, R.id.rl_endtime, "field 'rlEndTime'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.clickEndTime();
      }
    });
    view = finder.findRequiredView(source, R.id.tv_endtime, "field 'tvEndTime'");
    target.tvEndTime = finder.castView(view, R.id.tv_endtime, "field 'tvEndTime'");
    // As with llCycle, rlRess only gets a field here, and its click listener is added later in the
    // activity's init.
    view = finder.findRequiredView(source, R.id.rl_ress, "field 'rlRess'");
    target.rlRess = finder.castView(view, R.id.rl_ress, "field 'rlRess'");
    view = finder.findRequiredView(source, R.id.tv_address, "field 'tvAddRess'");
    target.tvAddRess = finder.castView(view, R.id.tv_address, "field 'tvAddRess'");
    view = finder.findRequiredView(source, R.id.tv_arena, "field 'tvArena'");
    target.tvArena = finder.castView(view, R.id.tv_arena, "field 'tvArena'");
    view = finder.findRequiredView(source, R.id.et_price, "field 'etPrice'");
    target.etPrice = finder.castView(view, R.id.et_price, "field 'etPrice'");
    view = finder.findRequiredView(source, R.id.tv_details, "field 'tvDetails'");
    target.tvDetails = finder.castView(view, R.id.tv_details, "field 'tvDetails'");
    view = finder.findRequiredView(source, R.id.rl_tissue, "field 'rlTissue'");
    target.rlTissue = finder.castView(view, R.id.rl_tissue, "field 'rlTissue'");
    view = finder.findRequiredView(source, R.id.iv_assistant1, "field 'ivAssistant1'");
    target.ivAssistant1 = finder.castView(view, R.id.iv_assistant1, "field 'ivAssistant1'");
    view = finder.findRequiredView(source, R.id.iv_assistant2, "field 'ivAssistant2'");
    target.ivAssistant2 = finder.castView(view, R.id.iv_assistant2, "field 'ivAssistant2'");
    view = finder.findRequiredView(source, R.id.iv_assistant3, "field 'ivAssistant3'");
    target.ivAssistant3 = finder.castView(view, R.id.iv_assistant3, "field 'ivAssistant3'");
    view = finder.findRequiredView(source, R.id.iv_assistant4, "field 'ivAssistant4'");
    target.ivAssistant4 = finder.castView(view, R.id.iv_assistant4, "field 'ivAssistant4'");
    view = finder.findRequiredView(source, R.id.iv_assistant5, "field 'ivAssistant5'");
    target.ivAssistant5 = finder.castView(view, R.id.iv_assistant5, "field 'ivAssistant5'");
    // The assistant row both fills rlAssistant and opens the assistant picker through
    // clickAssistant.
    view = finder.findRequiredView(source, R.id.rl_assistant, "field 'rlAssistant' and method 'clickAssistant'");
    target.rlAssistant = finder.castView(view, R.id.rl_assistant, "field 'rlAssistant'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.clickAssistant();
      }
    });
    view = finder.findRequiredView(source, R.id.tv_weekstar, "field 'tvWeekStar'");
    target.tvWeekStar = finder.castView(view, R.id.tv_weekstar, "field 'tvWeekStar'");
    view = finder.findRequiredView(source, R.id.tv_weekend, "field 'tvWeekEnd'");
    target.tvWeekEnd = finder.castView(view, R.id.tv_weekend, "field 'tvWeekEnd'");
    view = finder.findRequiredView(source, R.id.ll_bottoms, "field 'llBottom'");
    target.llBottom = finder.castView(view, R.id.ll_bottoms, "field 'llBottom'");
    // These three views have no field in the activity, so only their listeners are attached. The
    // local view is reused for each lookup.
    view = finder.findRequiredView(source, R.id.rl_arena, "method 'clickArena'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.clickArena();
      }
    });
    view = finder.findRequiredView(source, R.id.rl_describe, "method 'clickDescribe'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.clickDescribe();
      }
    });
    view = finder.findRequiredView(source, R.id.tv_rule, "method 'clickRule'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.clickRule();
      }
    });
  }

  /**
   * Only the fields are set back to null. The listeners attached in bind stay on their views and
   * still refer to target.
   */
  @Override public void unbind(T target) {
    target.tvTitle = null;
    target.ivPic = null;
    target.etName = null;
    target.llCycle = null;
    target.tvCycle = null;
    target.rlTime = null;
    target.tvTime = null;
    target.rlStarTime = null;
    target.tvStarTime = null;
    target.rlEndTime = null;
    target.tvEndTime = null;
    target.rlRess = null;
    target.tvAddRess = null;
    target.tvArena = null;
    target.etPrice = null;
    target.tvDetails = null;
    target.rlTissue = null;
    target.ivAssistant1 = null;
    target.ivAssistant2 = null;
    target.ivAssistant3 = null;
    target.ivAssistant4 = null;
    target.ivAssistant5 = null;
    target.rlAssistant = null;
    target.tvWeekStar = null;
    target.tvWeekEnd = null;
    target.llBottom = null;
  }
}
