/*
 * Shows incoming challenge requests in a list, with accept and refuse buttons on each row.
 * initData fetches a page of messages using the page and row count from the view. It replaces the
 * list on page "1", appends on later pages, and reports whether the refresh or load-more
 * succeeded. Tapping accept or refuse sends type 1 or 2 for that challenge; on success the row is
 * removed and the view is told which answer went through. The adapter built by initAdapter must
 * exist before initData's reply or a button reply arrives, since both notify it without a null
 * check.
 */
package ixrovik.qiutiaozhan.mvp.presenter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.ArrayList;

import ixrovik.qiutiaozhan.R;
import ixrovik.qiutiaozhan.http.HttpMethods;
import ixrovik.qiutiaozhan.mvp.model.BaseBean;
import ixrovik.qiutiaozhan.mvp.model.ChallengeList;
import ixrovik.qiutiaozhan.mvp.view.IChallengeListView;
import ixrovik.qiutiaozhan.utils.InfoUtils;
import ixrovik.tools.http.ProgressSubscriber;
import ixrovik.tools.utils.GlideUtils;

/**
 * 类目：ChallengeListPresenter
 * 功能描述：球局消息接收
 */
public class ChallengeListPresenter {
    /**
     * Position of the last tapped accept or refuse button; -1 until a button is tapped. It is
     * shared by all rows.
     */
    private int position=-1;
    /**
     * Assigned only by initAdapter; the request callbacks redraw through it.
     */
    private CommonAdapter<ChallengeList.Challenge> challengeCommonAdapter;
    /**
     * The list the adapter draws. initData fills it and changeChallengeType removes from it.
     */
    private ArrayList<ChallengeList.Challenge> mData=new ArrayList<>();
  private IChallengeListView iChallengeListView;
    public ChallengeListPresenter(IChallengeListView iChallengeListView) {
        this.iChallengeListView=iChallengeListView;
    }
    /**
     * item设置
     *
     * @return 返回adapter;
     */
    public CommonAdapter<ChallengeList.Challenge> initAdapter() {
        // Each row shows the sender's avatar and name on the left and the logged-in user's own
        // avatar and name on the right. The user's own details are read from InfoUtils on every
        // bind.
        challengeCommonAdapter = new CommonAdapter<ChallengeList.Challenge> (iChallengeListView.getContext(), R.layout.challenge_message_list_item, mData) {
            @Override
            protected void convert(ViewHolder holder, final ChallengeList.Challenge challenge, final int position) {
                ImageView ivHeaderLeft = (ImageView) holder.getView(R.id.iv_header_left);
                ImageView ivHeaderRight = (ImageView) holder.getView(R.id.iv_header_right);
                GlideUtils.getInstance().initCircleImage(iChallengeListView.getContext(), challenge.customerHeadimg, ivHeaderLeft);
                GlideUtils.getInstance().initCircleImage(iChallengeListView.getContext(), InfoUtils.getcustomerHeadimg(), ivHeaderRight);
                holder.setText(R.id.tv_left_nick, challenge.customerName)
                        .setText(R.id.tv_right_nick, InfoUtils.getcustomerName())
                        .setText(R.id.tv_content, challenge.matchMsg)
                        .setOnClickListener(R.id.bt_ok, new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                // The position is saved before the request.
                                ChallengeListPresenter.this.position=position;
                                changeChallengeType(1, challenge);
                            }
                        })
                        .setOnClickListener(R.id.bt_cancel, new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                // The refuse button records its row the same way before sending
                                // type 2.
                                ChallengeListPresenter.this.position=position;
                                changeChallengeType(2, challenge);
                            }
                        });
            }
        };
        challengeCommonAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                // The tapped adapter position is used directly as an index into mData.
                ChallengeList.Challenge challenge = mData.get(position);
                iChallengeListView.clickItem(challenge);
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                // Returning false leaves long presses unhandled.
                return false;
            }
        });
        return challengeCommonAdapter;
    }

    /**
     * 接受挑战还是拒绝挑战
     *
     * @param type      1同意, 2拒绝
     * @param challenge 点击挑战发起方
     */
    private void changeChallengeType(final int type, final ChallengeList.Challenge challenge) {
        // Without a login nothing is sent; the view is sent to login instead.
        if (!InfoUtils.isLogin()) {
            iChallengeListView.goLogin();
        } else {
            // Sends the user id, the challenge id, the type as text ("1" or "2") and a fixed "2".
            HttpMethods.getInstance().appAgreeMatchApply(InfoUtils.getID(), challenge.id, type + "", "2", new ProgressSubscriber<BaseBean>(iChallengeListView.getContext(), new ProgressSubscriber.SubscriberOnNextListener<BaseBean>() {

                @Override
                public void onNext(BaseBean baseBean) {
                    if (baseBean.code.equals("1")) {
                        // The row is removed by the challenge that was sent, so a shift in the
                        // list since the tap does not change which row goes.
                        mData.remove(challenge);
                        challengeCommonAdapter.notifyDataSetChanged();
                        // The type that was sent decides the callback: 1 leads to agreeMatch and 2
                        // to refusedMatch.
                        if (type==1){
                            iChallengeListView.agreeMatch();
                        }else if (type==2){
                            iChallengeListView.refusedMatch();
                        }
                    } else {
                        // On any other code the row stays and the server's msg is shown.
                        iChallengeListView.showError(baseBean.msg);
                    }
                }
            },false));
        }
    }

    /**
     * 初始化数据
     */
    public void initData() {
        if (!InfoUtils.isLogin()) {
            iChallengeListView.goLogin();
        } else {
            HttpMethods.getInstance().appDekaronMessageList(InfoUtils.getID(), iChallengeListView.getPage(), iChallengeListView.getRows(), new ProgressSubscriber<ChallengeList>(iChallengeListView.getContext(), new ProgressSubscriber.SubscriberOnNextListener<ChallengeList>() {
                @Override
                public void onNext(ChallengeList challengeList) {
                    if (challengeList.code.equals("1")) {
                        // An empty page "1" reports a failed refresh but keeps the rows already
                        // shown; an empty later page reports a failed load-more.
                        if (challengeList.list == null || challengeList.list.size() == 0) {
                            if (iChallengeListView.getPage().equals("1")) {
                                iChallengeListView.pullToRefreshFail();
                            } else {
                                iChallengeListView .loadMoreFail();
                            }
                        } else {
                            // Page "1" replaces the list and later pages append to it. For
                            // example, 10 rows from page 1 followed by 4 from page 2 leave 14
                            // rows.
                            if (iChallengeListView.getPage().equals("1")) {
                                mData.clear();
                            }
                            mData.addAll(challengeList.list);
                            if (iChallengeListView.getPage().equals("1")) {
                                iChallengeListView.pullToRefreshSuccess();
                            } else {
                                // loadMoreSuccess receives only the rows from this page.
                                iChallengeListView.loadMoreSuccess(challengeList.list);
                            }
                        }
                        // Runs for every code-"1" reply, even an empty one, so the adapter must
                        // already exist.
                        challengeCommonAdapter.notifyDataSetChanged();
                    } else {
                        // Any other code is reported as a failed refresh on page "1", or as a
                        // failed load-more on later pages.
                        if (iChallengeListView.getPage().equals("1")) {
                            iChallengeListView.pullToRefreshFail();
                        } else {
                            iChallengeListView.loadMoreFail();
                        }
                    }
                }
            },false));
        }
    }
}
