/*
 * Shows the match invitations sent to the current user in a list and lets the user accept or
 * reject each one. initData loads a page and either replaces the shared list on page "1" or
 * appends to it; the adapter from initAdapter is built over that same list. The accept and reject
 * buttons send status 1 or 2 through operationMatch, which on success tells the view which one
 * happened and removes the answered message from the list. Each row also shows the inviter's game
 * count, wins and a win rate computed by getDescribe.
 */
package ixrovik.qiutiaozhan.mvp.presenter;

import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.text.NumberFormat;
import java.util.ArrayList;

import ixrovik.qiutiaozhan.R;
import ixrovik.qiutiaozhan.http.HttpMethods;
import ixrovik.qiutiaozhan.mvp.model.BaseBean;
import ixrovik.qiutiaozhan.mvp.model.InvitedMessageList;
import ixrovik.qiutiaozhan.mvp.view.IWarListMessageView;
import ixrovik.qiutiaozhan.utils.InfoUtils;
import ixrovik.tools.http.ProgressSubscriber;
import ixrovik.tools.utils.GlideUtils;

public class WarListMessagePresenter {


    private IWarListMessageView iWarListMessageView;
    /**
     * Shared by reference with the adapter, so edits here appear once notifyDataSetChanged runs.
     */
    private ArrayList<InvitedMessageList.InvitedMessage> mData = new ArrayList<>();

    public WarListMessagePresenter(IWarListMessageView iWarListMessageView) {
        this.iWarListMessageView = iWarListMessageView;
    }

    /**
     * Set only by initAdapter; operationMatch refreshes it without a null check, and its buttons
     * exist only in this adapter's rows.
     */
    private CommonAdapter<InvitedMessageList.InvitedMessage> invitedMessageCommonAdapter;
    /**
     * Row index of the last accept or reject tap; -1 until a button
     * is pressed.
     */
    private int position = -1;

    public CommonAdapter<InvitedMessageList.InvitedMessage> initAdapter() {
        invitedMessageCommonAdapter = new CommonAdapter<InvitedMessageList.InvitedMessage>(iWarListMessageView.getContext(), R.layout.war_list_message_item, mData) {
            @Override
            protected void convert(final ViewHolder holder, final InvitedMessageList.InvitedMessage invitedMessage, final int position) {
                ImageView ivHeader = holder.getView(R.id.iv_header);
                GlideUtils.getInstance().initCircleImage(iWarListMessageView.getContext(), invitedMessage.joinCustomerHeadimg, ivHeader);
                // The level is shown with an "LV" prefix, so level 5 reads LV5.
                holder.setText(R.id.tv_time, invitedMessage.createTime)
                        .setText(R.id.tv_title, invitedMessage.matchMsg)
                        .setText(R.id.tv_content, invitedMessage.reMatchMsg)
                        .setText(R.id.tv_describe, getDescribe(invitedMessage))
                        .setText(R.id.tv_nick, invitedMessage.joinCustomerName)
                        .setText(R.id.tv_professional, "LV" + invitedMessage.joinCustomerLevel);
                // matchType "0" and "1" set the icon and header colour; any other value sets
                // neither, so a recycled row keeps the look from its previous binding.
                switch (invitedMessage.matchType) {
                    case "0":
                        holder.setBackgroundRes(R.id.iv_match_type, R.mipmap.iv_war_1)
                                .setBackgroundColor(R.id.rl_1, Color.parseColor("#ff89ffad"));
                        break;
                    case "1":
                        holder.setBackgroundRes(R.id.iv_match_type, R.mipmap.iv_war_2)
                                .setBackgroundColor(R.id.rl_1, Color.parseColor("#ffffbb8b"));
                        break;
                }
                // Tapping the header area and tapping the row both go to clickTitle.
                holder.setOnClickListener(R.id.rl_1, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        iWarListMessageView.clickTitle(invitedMessage);
                    }
                })
                        .setOnClickListener(R.id.bt_ok, new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Saved on the presenter; the reply removes the row by its
                                // message id, not by this index.
                                WarListMessagePresenter.this.position = position;
                                // 1 means accept and 2 means reject; operationMatch sends the
                                // number as text.
                                operationMatch(invitedMessage.id, 1);
                            }
                        })
                        .setOnClickListener(R.id.bt_cancel, new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                WarListMessagePresenter.this.position = position;
                                operationMatch(invitedMessage.id, 2);
                            }
                        });
            }
        };
        invitedMessageCommonAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                InvitedMessageList.InvitedMessage invitedMessage = mData.get(position);
                iWarListMessageView.clickTitle(invitedMessage);
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                return false;
            }
        });
        return invitedMessageCommonAdapter;
    }

    /**
     * Inflates the empty-state layout, sizes it to fill its parent, and sets its message and
     * image.
     */
    private View initEmpty() {
        View inflate = View.inflate(iWarListMessageView.getContext(), R.layout.empty_view, null);
        ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        inflate.setLayoutParams(layoutParams);
        ImageView iv = (ImageView) inflate.findViewById(R.id.iv);
        TextView tv = (TextView) inflate.findViewById(R.id.tv);
        tv.setText("暂无球约消息");
        iv.setImageResource(R.mipmap.iv_empty_war);
        return inflate;
    }

    /**
     * Sends the reply for one message with the user id. On code "1" the view gets agreeMatch for
     * status 1 and unAgreeMatch for anything else; on other codes the server's msg goes to
     * showError and the list is left as it was.
     */
    private void operationMatch(final String messageId, final int status) {
        HttpMethods.getInstance().appAgreeMatchApply(InfoUtils.getID(), messageId, status + "", new ProgressSubscriber(iWarListMessageView.getContext(), new ProgressSubscriber.SubscriberOnNextListener<BaseBean>() {
            @Override
            public void onNext(BaseBean baseBean) {
                if (baseBean.code.equals("1")) {
                    if (status == 1) {
                        iWarListMessageView.agreeMatch();
                    } else {
                        iWarListMessageView.unAgreeMatch();
                    }
                    // Removes the row with this message id, wherever it sits in the list now.
                    for (int i = 0; i < mData.size(); i++) {
                        if (TextUtils.equals(mData.get(i).id, messageId)) {
                            // Stops at the first match, so if two rows share an id only one is
                            // removed.
                            mData.remove(i);
                            break;
                        }
                    }
                    invitedMessageCommonAdapter.notifyDataSetChanged();
                } else {
                    iWarListMessageView.showError(baseBean.msg);
                }
            }
        }, false));
    }

    /**
     * Builds the stats line from total games and wins, which must be numeric strings, since
     * parseInt and parseDouble throw NumberFormatException on anything else.
     */
    private String getDescribe(InvitedMessageList.InvitedMessage invitedMessage) {
        StringBuffer stringBuffer = new StringBuffer();
        stringBuffer.append("总场数： ");
        stringBuffer.append(invitedMessage.joinCustomerTotalNum);
        stringBuffer.append("  ");
        stringBuffer.append("胜数： ");
        stringBuffer.append(invitedMessage.joinCustomerTotalVictoryNum);
        stringBuffer.append("  胜率：  ");
        // With zero games, or a negative count, the rate is the fixed text 0% and no division
        // takes place.
        if (Integer.parseInt(invitedMessage.joinCustomerTotalNum) > 0) {
            double percent = Double.parseDouble(invitedMessage.joinCustomerTotalVictoryNum) / Double.parseDouble(invitedMessage.joinCustomerTotalNum);
            // The percent format multiplies by 100 and keeps two decimals, so 3 wins of 4 prints
            // as 75.00% and 1 of 3 as 33.33%; the symbols follow the device locale.
            NumberFormat nt = NumberFormat.getPercentInstance();
            nt.setMinimumFractionDigits(2);
            stringBuffer.append(nt.format(percent));
        } else {
            stringBuffer.append("0%");
        }

        return stringBuffer.toString();
    }


    public void initData() {
        HttpMethods.getInstance().appInvitedMessageList(InfoUtils.getID(), iWarListMessageView.getPage(), iWarListMessageView.getRows(), new ProgressSubscriber<InvitedMessageList>(iWarListMessageView.getContext(), new ProgressSubscriber.SubscriberOnNextListener<InvitedMessageList>() {
            @Override
            public void onNext(InvitedMessageList invitedMessageList) {
                if (invitedMessageList.code.equals("1")) {
                    if (invitedMessageList.list == null || invitedMessageList.list.size() == 0) {
                        // An empty first page clears the list; an empty later page only reports a
                        // load-more failure and keeps the rows already loaded.
                        if (iWarListMessageView.getPage().equals("1")) {
                            iWarListMessageView.pullToRefreshFail();
                            mData.clear();
                        } else {
                            iWarListMessageView.loadMoreFail();
                        }
                    } else {
                        if (iWarListMessageView.getPage().equals("1")) {
                            mData.clear();
                            iWarListMessageView.pullToRefreshSuccess();
                        } else {
                            // The view receives only the new page; those rows are appended to
                            // mData just after.
                            iWarListMessageView.loadMoreSuccess(invitedMessageList.list);
                        }
                        mData.addAll(invitedMessageList.list);
                    }
                    // Runs on every code "1" reply, empty ones included, so a cleared first page
                    // shows at once; the null check covers a load that finishes before
                    // initAdapter.
                    if (invitedMessageCommonAdapter != null) {
                        invitedMessageCommonAdapter.notifyDataSetChanged();
                    }
                } else {
                    // Other codes leave mData untouched and only report failure for the current
                    // page kind.
                    if (iWarListMessageView.getPage().equals("1")) {
                        iWarListMessageView.pullToRefreshFail();
                    } else {
                        iWarListMessageView.loadMoreFail();
                    }
                }
            }
        }, false));
    }
}
