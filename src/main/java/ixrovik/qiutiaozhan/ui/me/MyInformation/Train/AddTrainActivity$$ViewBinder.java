/*
 * Connects AddTrainActivity's layout views to its fields and click handlers. bind looks up each id
 * under source through finder and casts the view into the matching field on target. For clickable
 * ids, bind then attaches a DebouncingOnClickListener that calls the target's handler method. Six
 * ids (tv_rule, rl_arena, rl_endtime, rl_assistant, rl_describe, add_meal) get only a listener and
 * no field, so unbind has nothing to clear for them. The text passed with each lookup names the
 * field or method that needed the view, and findRequiredView reports that text when the id is
 * absent.
 */
package ixrovik.qiutiaozhan.ui.me.MyInformation.Train;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import ixrovik.qiutiaozhan.R;

public class AddTrainActivity$$ViewBinder<T extends AddTrainActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // One local variable is reused for every lookup. Each listener calls through the final
        // target, not through this variable, so reassigning view later does not change which
        // handler runs.
        View view;
        view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
        target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
        // iv_pic is both a field and a click target. The same looked-up view is cast into ivPic
        // and then given the listener that calls clickPic.
        view = finder.findRequiredView(source, R.id.iv_pic, "field 'ivPic' and method 'clickPic'");
        target.ivPic = finder.castView(view, R.id.iv_pic, "field 'ivPic'");
        // The debouncing listener drops clicks that arrive in quick succession, so a fast double
        // tap calls clickPic only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clickPic();
            }
        });
        view = finder.findRequiredView(source, R.id.et_title, "field 'etTitle'");
        target.etTitle = finder.castView(view, R.id.et_title, "field 'etTitle'");
        view = finder.findRequiredView(source, R.id.et_time, "field 'etTime'");
        target.etTime = finder.castView(view, R.id.et_time, "field 'etTime'");
        view = finder.findRequiredView(source, R.id.tv_arena, "field 'tvArena'");
        target.tvArena = finder.castView(view, R.id.tv_arena, "field 'tvArena'");
        view = finder.findRequiredView(source, R.id.iv_tissue, "field 'ivTissue'");
        target.ivTissue = finder.castView(view, R.id.iv_tissue, "field 'ivTissue'");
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
        view = finder.findRequiredView(source, R.id.tv_details, "field 'tvDetails'");
        target.tvDetails = finder.castView(view, R.id.tv_details, "field 'tvDetails'");
        view = finder.findRequiredView(source, R.id.tv_endtime, "field 'tvEndTime'");
        target.tvEndTime = finder.castView(view, R.id.tv_endtime, "field 'tvEndTime'");
        view = finder.findRequiredView(source, R.id.tarin_recyclerview, "field 'recyclerView'");
        target.recyclerView = finder.castView(view, R.id.tarin_recyclerview, "field 'recyclerView'");
        view = finder.findRequiredView(source, R.id.iv_more, "field 'ivMore'");
        target.ivMore = finder.castView(view, R.id.iv_more, "field 'ivMore'");
        // rl_more, like iv_pic, gets both a field and a listener. The activity needs the field
        // only for reference, while taps on it run clickMore.
        view = finder.findRequiredView(source, R.id.rl_more, "field 'rlMore' and method 'clickMore'");
        target.rlMore = finder.castView(view, R.id.rl_more, "field 'rlMore'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clickMore();
            }
        });
        view = finder.findRequiredView(source, R.id.iv_check, "field 'ivCheck'");
        target.ivCheck = finder.castView(view, R.id.iv_check, "field 'ivCheck'");
        // From here on, lookups carry only a method description. The activity keeps no reference
        // to these rows; it needs only their click handlers.
        view = finder.findRequiredView(source, R.id.tv_rule, "method 'clickRule'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clickRule();
            }
        });
        view = finder.findRequiredView(source, R.id.rl_arena, "method 'clickArena'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clickArena();
            }
        });
        // rl_endtime calls the handler named simply click, which opens the end-date picker in the
        // activity.
        view = finder.findRequiredView(source, R.id.rl_endtime, "method 'click'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.click();
            }
        });
        view = finder.findRequiredView(source, R.id.rl_assistant, "method 'clickAssistant'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clickAssistant();
            }
        });
        view = finder.findRequiredView(source, R.id.rl_describe, "method 'clickDescribe'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clickDescribe();
            }
        });
        view = finder.findRequiredView(source, R.id.add_meal, "method 'clickAddMeal'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clickAddMeal();
            }
        });
    }

    @Override
    public void unbind(T target) {
        target.tvTitle = null;
        target.ivPic = null;
        target.etTitle = null;
        target.etTime = null;
        target.tvArena = null;
        target.ivTissue = null;
        target.ivAssistant1 = null;
        target.ivAssistant2 = null;
        target.ivAssistant3 = null;
        target.ivAssistant4 = null;
        target.ivAssistant5 = null;
        target.tvDetails = null;
        target.tvEndTime = null;
        target.recyclerView = null;
        target.ivMore = null;
        target.rlMore = null;
        target.ivCheck = null;
    }
}
