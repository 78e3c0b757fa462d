/*
 * Binds a match result row for CircleNew items whose isCircleNews flag is false, leaving the other
 * items to other delegates in the same list. The two players are placed left and right by
 * customerResult, a label and background are chosen by matchType, and then avatars, nicknames, two
 * evaluation values and the match time are filled in.
 */
package ixrovik.qiutiaozhan.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.zhy.adapter.recyclerview.base.ItemViewDelegate;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import ixrovik.qiutiaozhan.R;
import ixrovik.qiutiaozhan.mvp.model.CircleNews;
import ixrovik.tools.utils.GlideUtils;

public class MatchDelegates implements ItemViewDelegate<CircleNews.CircleNew> {

    private Context context;

    public MatchDelegates(Context mContext){
        this.context=mContext;
    }
    @Override
    public int getItemViewLayoutId() {
        return R.layout.match_list_item;
    }

    @Override
    public boolean isForViewType(CircleNews.CircleNew item, int position) {
        // Same as !item.isCircleNews: this delegate claims every item not flagged as circle news.
        return item.isCircleNews?false:true;
    }

    @Override
    public void convert(ViewHolder holder, CircleNews.CircleNew circleNew, int position) {
        ImageView ivHeaderLeft = holder.getView(R.id.iv_header_left);
        ImageView ivHeaderRight = holder.getView(R.id.iv_header_right);

        // When customerResult is "1" the customer fills the left side and the joined customer the
        // right; any other value, an empty string included, swaps them. The lines below repeat the
        // same test for avatar and both evaluation fields, so each side always shows one person's
        // data.
        String leftNick=circleNew.customerResult.equals("1")?circleNew.customerName:circleNew.joinCustomerName;
        String rightNick=!circleNew.customerResult.equals("1")?circleNew.customerName:circleNew.joinCustomerName;
        String leftHeaderImg=circleNew.customerResult.equals("1")?circleNew.customerHeadimg:circleNew.joinCustomerHeadimg;
        String rightHeaderImg=!circleNew.customerResult.equals("1")?circleNew.customerHeadimg:circleNew.joinCustomerHeadimg;
        String leftMoral=circleNew.customerResult.equals("1")?circleNew.evaluateOne:circleNew.joinEvaluateOne;
        String rightMoral=!circleNew.customerResult.equals("1")?circleNew.evaluateOne:circleNew.joinEvaluateOne;
        String leftSkill=circleNew.customerResult.equals("1")?circleNew.evaluateTwo:circleNew.joinEvaluateTwo;
        String rightSkill=!circleNew.customerResult.equals("1")?circleNew.evaluateTwo:circleNew.joinEvaluateTwo;
        // Only "0", "1" and "2" set a background and label; any other value sets neither, so the
        // recycled row keeps what it showed before.
        switch (circleNew.matchType){
            case "0":
                holder.setBackgroundRes(R.id.rl_match_type,R.mipmap.iv_competitive)
                        .setText(R.id.tv_match_type,"竞技赛");
                break;
            case "1":
                holder.setBackgroundRes(R.id.rl_match_type,R.mipmap.iv_practice)
                        .setText(R.id.tv_match_type,"练习赛");
                break;
            case "2":
                holder.setBackgroundRes(R.id.rl_match_type,R.mipmap.iv_challenge)
                        .setText(R.id.tv_match_type,"挑战赛");
                break;
        }
        GlideUtils.getInstance().initCircleImage(context,leftHeaderImg, ivHeaderLeft);
        GlideUtils.getInstance().initCircleImage(context,rightHeaderImg, ivHeaderRight);
        holder.setText(R.id.tv_left_nick,leftNick).setText(R.id.tv_right_nick,rightNick)
                .setText(R.id.tv_left_moral,leftMoral).setText(R.id.tv_right_moral,rightMoral)
                .setText(R.id.tv_left_skill,leftSkill).setText(R.id.tv_right_skill,rightSkill)
                .setText(R.id.tv_time,circleNew.matchTime);
    }
}
