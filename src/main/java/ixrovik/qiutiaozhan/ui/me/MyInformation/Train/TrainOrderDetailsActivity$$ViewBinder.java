/*
 * Connects the order-details layout to its activity. bind looks up each view by id in source,
 * casts it to the field's type and stores it. It also attaches debounced click listeners: the
 * avatar calls clickUserDt and the details row calls clickDeatails. unbind clears the same fields
 * so the activity keeps no view references.
 */
package ixrovik.qiutiaozhan.ui.me.MyInformation.Train;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import ixrovik.qiutiaozhan.R;

public class TrainOrderDetailsActivity$$ViewBinder<T extends TrainOrderDetailsActivity>
        implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // One local is reused for every lookup. findRequiredView throws, naming the field, if an
        // id is absent, and castView throws if the view is not the field's declared type, so a
        // layout missing any of these ids cannot bind.
        View view;
        view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
        target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
        // The description names both a field and a method because this one view is stored as ivPic
        // and is also the click source for clickUserDt.
        view = finder.findRequiredView(source, R.id.iv_pic, "field 'ivPic' and method 'clickUserDt'");
        target.ivPic = finder.castView(view, R.id.iv_pic, "field 'ivPic'");
        // DebouncingOnClickListener ignores further clicks until the main thread re-enables it, so
        // a fast double tap calls clickUserDt once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clickUserDt();
            }
        });
        view = finder.findRequiredView(source, R.id.tv_name, "field 'tvName'");
        target.tvName = finder.castView(view, R.id.tv_name, "field 'tvName'");
        view = finder.findRequiredView(source, R.id.tv_type, "field 'tvType'");
        target.tvType = finder.castView(view, R.id.tv_type, "field 'tvType'");
        view = finder.findRequiredView(source, R.id.tv_money, "field 'tvMoney'");
        target.tvMoney = finder.castView(view, R.id.tv_money, "field 'tvMoney'");
        view = finder.findRequiredView(source, R.id.tv_num, "field 'tvNum'");
        target.tvNum = finder.castView(view, R.id.tv_num, "field 'tvNum'");
        view = finder.findRequiredView(source, R.id.tv_suName, "field 'tvSuName'");
        target.tvSuName = finder.castView(view, R.id.tv_suName, "field 'tvSuName'");
        view = finder.findRequiredView(source, R.id.tv_apply_time, "field 'tvApplyTime'");
        target.tvApplyTime = finder.castView(view, R.id.tv_apply_time, "field 'tvApplyTime'");
        view = finder.findRequiredView(source, R.id.tv_cycle, "field 'tvCycle'");
        target.tvCycle = finder.castView(view, R.id.tv_cycle, "field 'tvCycle'");
        view = finder.findRequiredView(source, R.id.tv_end_time, "field 'tvEndTime'");
        target.tvEndTime = finder.castView(view, R.id.tv_end_time, "field 'tvEndTime'");
        view = finder.findRequiredView(source, R.id.recyclerview, "field 'recyclerView'");
        target.recyclerView = finder.castView(view, R.id.recyclerview, "field 'recyclerView'");
        view = finder.findRequiredView(source, R.id.iv, "field 'iv'");
        target.iv = finder.castView(view, R.id.iv, "field 'iv'");
        view = finder.findRequiredView(source, R.id.tv, "field 'tv'");
        target.tv = finder.castView(view, R.id.tv, "field 'tv'");
        view = finder.findRequiredView(source, R.id.rl_empty, "field 'rlEmpty'");
        target.rlEmpty = finder.castView(view, R.id.rl_empty, "field 'rlEmpty'");
        view = finder.findRequiredView(source, R.id.iv_attestation, "field 'ivAttestation'");
        target.ivAttestation = finder.castView(view, R.id.iv_attestation, "field 'ivAttestation'");
        // rl_details is only a click source with no field, which is why it is absent from unbind.
        view = finder.findRequiredView(source, R.id.rl_details, "method 'clickDeatails'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clickDeatails();
            }
        });
    }

    @Override
    public void unbind(T target) {
        target.tvTitle = null;
        target.ivPic = null;
        target.tvName = null;
        target.tvType = null;
        target.tvMoney = null;
        target.tvNum = null;
        target.tvSuName = null;
        target.tvApplyTime = null;
        target.tvCycle = null;
        target.tvEndTime = null;
        target.recyclerView = null;
        target.iv = null;
        target.tv = null;
        target.rlEmpty = null;
        target.ivAttestation = null;
    }
}
