/*
 * Takes every row whose isComment is false and fills the shared comment row layout either as the
 * empty placeholder or with the liker's badge, round head image, name, time and fixed text. A
 * click on a liker's row is passed on as ICommentView.clickZanHeader with the customerId, and the
 * view decides what follows.
 */
package ixrovik.qiutiaozhan.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;

import com.zhy.adapter.recyclerview.base.ItemViewDelegate;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import ixrovik.qiutiaozhan.R;
import ixrovik.qiutiaozhan.mvp.model.CommentList;
import ixrovik.qiutiaozhan.mvp.view.ICommentView;
import ixrovik.tools.utils.DateUtils;
import ixrovik.tools.utils.GlideUtils;

/**
 * The likes twin of CommentDelegates: draws the rows that are not comments (isComment false) in
 * the same row layout, as "who liked it"; a placeholder row (isEmpty) shows "暂无点赞". A tap on a
 * row opens the user who liked.
 */
public class ZanDelegates implements ItemViewDelegate<CommentList.Comment> {

    private Context context;
    private ICommentView iCommentView;

    public ZanDelegates(Context mContext, ICommentView iCommentView) {
        this.context = mContext;
        this.iCommentView = iCommentView;
    }

    @Override
    public int getItemViewLayoutId() {
        return R.layout.comment_list_item;
    }

    @Override
    public boolean isForViewType(CommentList.Comment item, int position) {
        // Only isComment decides, so the placeholder row also comes here when its isComment is
        // false.
        return !item.isComment;
    }

    @Override
    public void convert(ViewHolder holder, final CommentList.Comment comment, int position) {
        // The placeholder switches the two containers and returns before any liker field is read.
        if (comment.isEmpty) {
            holder.setVisible(R.id.rl_main_empty, true)
                    .setVisible(R.id.rl_main, false)
                    .setText(R.id.tv, "暂无点赞")
                    .setImageResource(R.id.iv, R.mipmap.iv_empty_comment);
            return;
        }
        // Both containers are set on every bind because a recycled holder may have shown a
        // placeholder.
        holder.setVisible(R.id.rl_main_empty, false)
                .setVisible(R.id.rl_main, true);
        // customerType "2" is checked first, so a row with both values at "2" shows only the first
        // badge; otherwise the badge is hidden, which clears one left in a recycled holder.
        if ("2".equals(comment.customerType)) {
            holder.setImageResource(R.id.iv_attestation, R.mipmap.iv_coach_attestation_bg)
                    .setVisible(R.id.iv_attestation, true);
        } else if ("2".equals(comment.realNameAuthStatus)) {
            holder.setImageResource(R.id.iv_attestation, R.mipmap.iv_name_attestation_bg)
                    .setVisible(R.id.iv_attestation, true);
        } else {
            holder.setVisible(R.id.iv_attestation, false);
        }
        ImageView ivHeader = holder.getView(R.id.iv_header);
        GlideUtils.getInstance().initCircleImage(context, comment.customerHeadimg, ivHeader);
        // A like just made on this device has no time yet.
        String time = comment.createTime == null || comment.createTime.length() < 2 ? ""
                : DateUtils.friendlyTime(comment.createTime.substring(0, comment.createTime.length() - 2));
        // time is createTime without its last two characters, passed through
        // DateUtils.friendlyTime; null or a value shorter than two characters gives an empty time
        // instead of a failing substring.
        holder.setText(R.id.tv_nick, comment.customerName)
                .setText(R.id.tv_time, time)
                .setText(R.id.tv_content, "赞了这条动态");
        // customerSex "2" picks the first colour, and any other value, null included, picks the
        // second.
        holder.setTextColor(R.id.tv_nick, "2".equals(comment.customerSex) ? Color.parseColor("#ffe87991") : Color.parseColor("#ff52d62f"));
        // Set on every bind, so a recycled holder reports this row's customerId, not the previous
        // one.
        holder.setOnClickListener(R.id.rl_main, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                iCommentView.clickZanHeader(comment.customerId);
            }
        });
    }
}
