/*
 * Binds one comment row in a multi-type RecyclerView list, claiming items whose isComment flag is
 * set. A comment flagged isEmpty becomes a placeholder and returns early; any other comment gets a
 * badge, avatar, nickname, time and text. Taps report back through the ICommentView given at
 * construction: the row starts a reply or a login, and the avatar and in-text user links open a
 * user.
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
import ixrovik.qiutiaozhan.utils.InfoUtils;
import ixrovik.qiutiaozhan.widget.ExpandTextView;
import ixrovik.tools.utils.DateUtils;
import ixrovik.tools.utils.GlideUtils;
import ixrovik.tools.utils.MyLog;
import ixrovik.tools.utils.ToastUtils;

public class CommentDelegates implements ItemViewDelegate<CommentList.Comment> {

    private Context context;
    private ICommentView iCommentView;

    public CommentDelegates(Context mContext,ICommentView iCommentView){
        this.context =mContext;
        this.iCommentView=iCommentView;
    }

    @Override
    public int getItemViewLayoutId() {
        return R.layout.comment_list_item;
    }

    @Override
    public boolean isForViewType(CommentList.Comment item, int position) {
        return item.isComment;
    }

    @Override
    public void convert(ViewHolder holder, final CommentList.Comment comment, int position) {
        // The placeholder branch reads none of the fields below, so an empty item needs no author
        // data.
        if(comment.isEmpty) {
            holder.setVisible(R.id.rl_main_empty,true).
                    setVisible(R.id.rl_main,false)
                    .setVisible(R.id.rl_empty,true)
                    .setText(R.id.tv,"暂无评论")
                    .setImageResource(R.id.iv,R.mipmap.iv_empty_comment);
            return;
        } else{
            // customerType is tested first, so "2" there wins even when realNameAuthStatus is also
            // "2"; in every other case the badge is hidden, because a recycled holder may still
            // show one from an earlier row.
            if(comment.customerType.equals("2")){
                holder.setImageResource(R.id.iv_attestation,R.mipmap.iv_coach_attestation_bg)
                        .setVisible(R.id.iv_attestation,true);
            }else if (comment.realNameAuthStatus.equals("2")){
                holder.setImageResource(R.id.iv_attestation, R.mipmap.iv_name_attestation_bg)
                    .setVisible(R.id.iv_attestation,true);
            }else {
                holder.setVisible(R.id.iv_attestation,false);
            }
            holder.setVisible(R.id.rl_main_empty,false)
                    .setVisible(R.id.rl_main,true);

        }
        ImageView ivHeader = holder.getView(R.id.iv_header);
        ExpandTextView tvContent = holder.getView(R.id.tv_content);

        GlideUtils.getInstance().initCircleImage(context,comment.customerHeadimg,ivHeader);
        holder.setText(R.id.tv_nick,comment.customerName)
            .setText(R.id.tv_time, DateUtils.friendlyTime(comment.createTime.substring(0,comment.createTime.length()-2)));
        holder.setTextColor(R.id.tv_nick, comment.customerSex.equals("1")?Color.parseColor("#ff52d62f"):Color.parseColor("#ffe87991"))
                .setOnClickListener(R.id.rl_main, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // A logged-out user goes to login, a user tapping their own comment gets a
                        // toast, and only someone else's comment starts a reply with its author
                        // name and commentId.
                        if (InfoUtils.isLogin()) {
                            if (!comment.customerId.equals(InfoUtils.getID())) {
                                iCommentView.commentForId(comment.customerName, comment.commentId);
                            } else {
                                ToastUtils.show(iCommentView.getContext(), "自己不能回复自己");
                            }
                        } else {
                            iCommentView.goLogin();
                        }
                    }
                });
        holder.setOnClickListener(R.id.iv_header, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                iCommentView.clickUser(comment.customerId);
            }
        });
        // Type "0" shows the text alone; any other type prefixes the replied-to name, e.g.
        // reCustomerName "Li" and text "ok" give "回复@Li: ok".
        if (comment.type.equals("0")) {
            tvContent.setText(comment.circleComment);
        } else {
            tvContent.setText("回复@"+comment.reCustomerName+": "+comment.circleComment);
        }
        tvContent.setListener(new ExpandTextView.ClickString() {
                @Override
                public void clickTopic(String str) {

                }

                @Override
                public void clickNet(String str) {

                }

                // The tapped string is not used; the id always comes from this comment's
                // reCustomerId, and topic or link taps do nothing.
                @Override
                public void clickUser(String str) {
                    MyLog.i(comment.reCustomerId);
                    iCommentView.clickUser(comment.reCustomerId);
                }
        });

    }
}
