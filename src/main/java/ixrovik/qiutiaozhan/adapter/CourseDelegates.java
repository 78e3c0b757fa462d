/*
 * Binds a course row for coach-detail items whose isCourse flag is set, loading the train's image
 * with the view's Context and showing its arena and title.
 */
package ixrovik.qiutiaozhan.adapter;

import android.widget.ImageView;

import com.zhy.adapter.recyclerview.base.ItemViewDelegate;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import ixrovik.qiutiaozhan.R;
import ixrovik.qiutiaozhan.mvp.model.CoachDetailBean;
import ixrovik.qiutiaozhan.mvp.view.ICoachDetailView2;
import ixrovik.tools.utils.GlideUtils;

public class CourseDelegates implements ItemViewDelegate<CoachDetailBean> {
    /**
     * Supplies the Context used for image loading.
     */
    private ICoachDetailView2 iCoachDetailView2;

    public CourseDelegates(ICoachDetailView2 iCoachDetailView2) {
        this.iCoachDetailView2 = iCoachDetailView2;
    }
    @Override
    public int getItemViewLayoutId() {
        return R.layout.coach_detail_course_list_item;
    }

    @Override
    public boolean isForViewType(CoachDetailBean item, int position) {
        return item.isCourse;
    }

    @Override
    public void convert(ViewHolder holder, CoachDetailBean data, int position) {
        ImageView ivTrainImg = holder.getView(R.id.iv_bg);
        GlideUtils.getInstance().initImage(iCoachDetailView2.getContext(),data.train.suImg, ivTrainImg);
        holder.setText(R.id.tv_address,data.train.suArena).setText(R.id.tv_title,data.train.suTitle);
    }
}
