/*
 * Binds one comment row in a coach-detail list for each CoachDetailBean with isComment set. The
 * row shows the commenter's avatar, a row of hearts for the rating, an attestation badge, the
 * name, a relative time and the comment text. Avatar taps pass the whole coachComment to
 * ICoachDetailView2.clickComment, and the avatar and hearts are built with that view's context.
 */
package ixrovik.qiutiaozhan.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.zhy.adapter.recyclerview.base.ItemViewDelegate;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import ixrovik.qiutiaozhan.R;
import ixrovik.qiutiaozhan.mvp.model.CoachDetailBean;
import ixrovik.qiutiaozhan.mvp.view.ICoachDetailView2;
import ixrovik.tools.utils.DateUtils;
import ixrovik.tools.utils.GlideUtils;

public class CoachCommentDelegates implements ItemViewDelegate<CoachDetailBean> {

    private ICoachDetailView2 iCoachDetailView2;

    public CoachCommentDelegates(ICoachDetailView2 iCoachDetailView2) {
        this.iCoachDetailView2 = iCoachDetailView2;
    }

    @Override
    public int getItemViewLayoutId() {
        return R.layout.coach_detail_comment_list_item;
    }

    @Override
    public boolean isForViewType(CoachDetailBean item, int position) {
        return item.isComment;
    }

    @Override
    public void convert(ViewHolder holder, final CoachDetailBean coachDetailBean, int position) {
        final ImageView ivHeader = (ImageView) holder.getView(R.id.iv_header);
        GlideUtils.getInstance().initCircleImage(iCoachDetailView2.getContext(), coachDetailBean.coachComment.customerHeadimg, ivHeader);
        LinearLayout llHeart=(LinearLayout)holder.getView(R.id.ll_heart);
        // The rating is parsed as a double and then truncated, so "4.5" gives four hearts and
        // anything below 1 gives none. The container is cleared first so hearts do not pile up on
        // a recycled row.
        int evaluate=(int)Double.parseDouble(coachDetailBean.coachComment.evaluate);
        llHeart.removeAllViews();
        for (int i = 0; i < evaluate; i++) {
            View inflate = View.inflate(iCoachDetailView2.getContext(), R.layout.coach_detail_comment_list_heart, null);
            llHeart.addView(inflate);
        }
        //认证
        if (coachDetailBean.coachComment.customerType.equals("2")) {  //教练认证
            holder.setImageResource(R.id.iv_attestation, R.mipmap.iv_coach_attestation_bg)
                    .setVisible(R.id.iv_attestation, true);
        } else if (coachDetailBean.coachComment.realNameAuthStatus.equals("2")) {  //实名认证
            holder.setImageResource(R.id.iv_attestation, R.mipmap.iv_name_attestation_bg)
                    .setVisible(R.id.iv_attestation, true);
        } else {
            holder.setVisible(R.id.iv_attestation, false);
        }
        // The last two characters of createTime are dropped before friendlyTime parses it, so
        // createTime must be at least two characters long.
        holder.setText(R.id.tv_name, coachDetailBean.coachComment.customerName)
                .setText(R.id.tv_time, DateUtils.friendlyTime(coachDetailBean.coachComment.createTime.substring(0, coachDetailBean.coachComment.createTime.length() - 2)))
                .setText(R.id.tv_content, coachDetailBean.coachComment.evaluateMsg)
                .setOnClickListener(R.id.iv_header, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                         iCoachDetailView2.clickComment(coachDetailBean.coachComment);
                    }
                });
    }
}
