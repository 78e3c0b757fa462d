/*
 * Pages through the users a customer follows using appCustomerFollowList and keeps them in mData,
 * the list behind the adapter that initAdapter builds. A first page replaces the rows and a later
 * page appends to them. The view is told of each refresh or load-more result, and a server error
 * message is also shown. Each row shows a verification badge, a name and a circular avatar, and
 * tapping the avatar passes the followed user's customerId back to the view.
 */
package ixrovik.qiutiaozhan.mvp.presenter;

import android.view.View;
import android.widget.ImageView;

import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.ArrayList;
import java.util.HashMap;

import ixrovik.qiutiaozhan.R;
import ixrovik.qiutiaozhan.http.HttpMethods;
import ixrovik.qiutiaozhan.mvp.model.FollowBean;
import ixrovik.qiutiaozhan.mvp.view.IAttentionListView;
import ixrovik.tools.http.ProgressSubscriber;
import ixrovik.tools.utils.GlideUtils;

public class AttentionListPresenter {

   private IAttentionListView iAttentionListView;

    public AttentionListPresenter(IAttentionListView iAttentionListView) {
        this.iAttentionListView = iAttentionListView;
    }


    public void initData() {
        HashMap<String, String> map = new HashMap<>();
        map.put("customerId", iAttentionListView.getCustomerId());
        map.put("page", "" + iAttentionListView.getPage());
        // Page and rows are sent as strings built by concatenation. The page is read again in
        // onNext to decide between the refresh and load-more paths.
        map.put("rows", "" + iAttentionListView.getRows());

        HttpMethods.getInstance().appCustomerFollowList(map, new ProgressSubscriber(iAttentionListView.getContext(), new ProgressSubscriber.SubscriberOnNextListener<FollowBean>() {
            @Override
            public void onNext(FollowBean followBean) {
                if (followBean.code.equals("1")) {
                    if (followBean.list != null && followBean.list.size() != 0) {
                        // A non-empty first page clears the old rows before adding, so a refresh
                        // replaces the list instead of growing it.
                        if (iAttentionListView.getPage() == 1) {
                            mData.clear();
                            iAttentionListView.pullToRefreshSuccess();
                        } else {
                            // The view receives only the rows of this page, and the full list
                            // lives in mData.
                            iAttentionListView.loadMoreSuccess(followBean.list);
                        }
                        mData.addAll(followBean.list);
                        if (null != commonAdapter) {
                            commonAdapter.notifyDataSetChanged();
                        }
                    } else {
                        if (iAttentionListView.getPage() == 1) {

                            // An empty first page clears mData and notifies the adapter, so old
                            // rows are removed from the list.
                            mData.clear();
                            if (null != commonAdapter) {
                                commonAdapter.notifyDataSetChanged();
                            }
                            iAttentionListView.pullToRefreshFail();
                        } else {
                            // An empty later page keeps the rows already shown and tells the view
                            // that load-more failed.
                            iAttentionListView.loadMoreFail();
                        }

                    }
                } else {
                    // Any code other than "1" shows the server's msg, keeps mData as it is, and
                    // then fails the refresh or load-more for the current page.
                    iAttentionListView.showError(followBean.msg);
                    if (iAttentionListView.getPage() == 1) {
                        iAttentionListView.pullToRefreshFail();
                    } else {
                        iAttentionListView.loadMoreFail();
                    }
                }

            }
        }, false));

    }

    /**
     * The adapter is built over this exact list, so it is only cleared and appended to.
     */
    private ArrayList<FollowBean.Follow> mData = new ArrayList<>();
    private CommonAdapter<FollowBean.Follow> commonAdapter;

    public CommonAdapter<FollowBean.Follow> initAdapter() {
        commonAdapter = new CommonAdapter<FollowBean.Follow>(iAttentionListView.getContext(), R.layout.attention_item, mData) {
            @Override
            protected void convert(ViewHolder holder, final FollowBean.Follow follow, final int position) {
                // The customer type check comes first. With customerType "2" the coach badge shows
                // whatever the auth status is. With type "1" and realNameAuthStatus "2" the name
                // badge shows. Otherwise the badge is hidden, which resets recycled rows that
                // showed a badge before.
                if (follow.customerType.equals("2")) {
                    holder.setImageResource(R.id.iv_attestation, R.mipmap.iv_coach_attestation_bg)
                            .setVisible(R.id.iv_attestation, true);
                } else if (follow.realNameAuthStatus.equals("2")) {
                    holder.setImageResource(R.id.iv_attestation, R.mipmap.iv_name_attestation_bg)
                            .setVisible(R.id.iv_attestation, true);

                } else {
                    holder.setVisible(R.id.iv_attestation, false);
                }
                holder.setText(R.id.tv_attention_name, follow.customerName);
                ImageView imageView = (ImageView) holder.getView(R.id.iv_attention_head);
                ImageView ivPic = (ImageView) holder.getView(R.id.iv_attentionpic);
                holder.setImageResource(R.id.iv_attentionpic,R.mipmap.attention);
                GlideUtils.getInstance().initCircleImage(iAttentionListView.getContext(), follow.customerHeadimg, imageView);
                ivPic.setVisibility(View.GONE);
                // Tapping the avatar hands this row's customerId to the view. The listener
                // captures follow, so each rebind attaches the current row's user.
                imageView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        iAttentionListView.clickHeader(follow.customerId);
                    }
                });
            }
        };
        return commonAdapter;

    }

}
