/*
 * Binds a coach's lesson-theme row, the CoachDetailBean items whose isTheme is true. It shows
 * title, class size, time slots and hourly price, and the order button hands the theme to
 * ICoachDetailView2.clickTheme.
 */
package ixrovik.qiutiaozhan.adapter;

import android.view.View;

import com.zhy.adapter.recyclerview.base.ItemViewDelegate;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import ixrovik.qiutiaozhan.R;
import ixrovik.qiutiaozhan.mvp.model.CoachDetailBean;
import ixrovik.qiutiaozhan.mvp.view.ICoachDetailView2;

/**
 * 主题列表
 */

public class ThemeDelegates implements ItemViewDelegate<CoachDetailBean> {

    private ICoachDetailView2 iCoachDetailView2;

    public ThemeDelegates(ICoachDetailView2 iCoachDetailView2) {
        this.iCoachDetailView2 = iCoachDetailView2;
    }

    @Override
    public int getItemViewLayoutId() {
        return R.layout.coach_detail_theme_list_item;
    }

    @Override
    public boolean isForViewType(CoachDetailBean item, int position) {
        return item.isTheme;
    }

    @Override
    public void convert(ViewHolder holder, final CoachDetailBean coachDetailBean, int position) {

        // coTime is searched for the codes 1, 2 and 3, and the matching labels for morning,
        // afternoon and evening are joined in that fixed order; for example "3,1" yields 上午晚上, and
        // no match yields empty text.
        StringBuffer buffer = new StringBuffer();
        if (coachDetailBean.theme.coTime.contains("1")) buffer.append("上午");
        if (coachDetailBean.theme.coTime.contains("2")) buffer.append("下午");
        if (coachDetailBean.theme.coTime.contains("3")) buffer.append("晚上");

        // coPeople 3 shows as 1v3人, and coMoney 200 shows as ￥200/小时.
        holder.setText(R.id.tv_title, coachDetailBean.theme.themeName)
                .setText(R.id.tv_people, "1v" + coachDetailBean.theme.coPeople + "人")
                .setText(R.id.tv_time, buffer.toString())
                .setText(R.id.tv_money, "￥" + coachDetailBean.theme.coMoney + "/小时")
                .setOnClickListener(R.id.bt_order, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        iCoachDetailView2.clickTheme(coachDetailBean.theme);
                    }
                });
    }
}
