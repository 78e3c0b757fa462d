/*
 * Loads the logged-in user's follow list and shows it in a RecyclerView whose rows can toggle
 * follow state. getAttention sends a logged-out user to login; otherwise it requests the list,
 * builds the adapter on the first successful response and hands it, with its backing list, to the
 * view. A click on a row's icon calls the fans endpoint, flips that row's icon and records the
 * entry in an identity set of unfollowed entries, so rebinding restores the icon, then posts a bus
 * event. A click on the row opens the user detail screen for that entry.
 */
package ixrovik.qiutiaozhan.mvp.presenter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.ArrayList;
import java.util.Collections;
import java.util.IdentityHashMap;
import java.util.Set;

import ixrovik.qiutiaozhan.R;
import ixrovik.qiutiaozhan.http.HttpMethods;
import ixrovik.qiutiaozhan.mvp.model.BaseBean;
import ixrovik.qiutiaozhan.mvp.model.FollowBean;
import ixrovik.qiutiaozhan.mvp.view.IAttentionView;
import ixrovik.qiutiaozhan.utils.InfoUtils;
import ixrovik.tools.eventbus.EventCenter;
import ixrovik.tools.eventbus.RxBus;
import ixrovik.tools.http.ProgressSubscriber;
import ixrovik.tools.utils.GlideUtils;

public class AttentionPresenter {

    /**
     * Shown while a follow toggle request runs and hidden when that request's response arrives.
     */
    private ProgressBar progressBar;
    private IAttentionView iAttentionView;
    /**
     * Backing list shared with the adapter; it takes the server list only when the adapter is
     * first built, so click positions index the same list the adapter draws.
     */
    private ArrayList<FollowBean.Follow> mData = new ArrayList<>();
    private CommonAdapter<FollowBean.Follow> commonAdapter;
    /**
     * Entries toggled off on this screen, compared by reference (==) rather than equals, so two
     * entries with equal fields are tracked apart; rows whose entry is not in the set draw as
     * followed.
     */
    private Set<FollowBean.Follow> unfollowed = Collections.newSetFromMap(new IdentityHashMap<FollowBean.Follow, Boolean>());

    public AttentionPresenter(IAttentionView iAttentionView,ProgressBar progressBar) {
        this.iAttentionView = iAttentionView;
        this.progressBar = progressBar;
    }

    /**
     * Each call either redirects to login or issues a new list request, and the adapter is created
     * at most once per presenter.
     */
    public void getAttention() {
        if (!InfoUtils.isLogin()) {
            iAttentionView.goLogin();
        } else {
            HttpMethods.getInstance().appCustomerFollowList(InfoUtils.getID(), new ProgressSubscriber<>(iAttentionView.getContext(), new ProgressSubscriber.SubscriberOnNextListener<FollowBean>() {
                @Override
                public void onNext(FollowBean followBean) {
                    if (followBean.code.equals("1")) {
                        // Only the first successful response builds the adapter and adopts its
                        // list; a later response with code "1" keeps the existing list and only
                        // asks for a redraw.
                        if (commonAdapter == null) {
                            mData = (ArrayList<FollowBean.Follow>) followBean.list;
                            commonAdapter = new CommonAdapter<FollowBean.Follow>(iAttentionView.getContext(), R.layout.attention_item, mData) {
                                @Override
                                protected void convert(ViewHolder holder, final FollowBean.Follow follow, int position) {

                                    // customerType "2" takes precedence over realNameAuthStatus,
                                    // so such a row shows the first badge whatever its name status
                                    // is.
                                    if (follow.customerType.equals("2")) {
                                        holder.setImageResource(R.id.iv_attestation, R.mipmap.iv_coach_attestation_bg)
                                                .setVisible(R.id.iv_attestation, true);
                                    } else {
                                        if (follow.realNameAuthStatus.equals("2")) {
                                            holder.setImageResource(R.id.iv_attestation, R.mipmap.iv_name_attestation_bg)
                                                    .setVisible(R.id.iv_attestation, true);
                                        } else {
                                            // Hiding the badge explicitly matters because recycled
                                            // holders keep the badge visibility of the row they
                                            // showed before.
                                            holder.setVisible(R.id.iv_attestation, false);
                                        }

                                    }
                                    holder.setText(R.id.tv_attention_name, follow.customerName);
                                    ImageView imageView = holder.getView(R.id.iv_attention_head);
                                    // Declared final so the click listener below can update this
                                    // exact view once the request returns.
                                    final ImageView ivPic = holder.getView(R.id.iv_attentionpic);
                                    // Every bind sets the icon from the row's last known state.
                                    final boolean[] followed = {!unfollowed.contains(follow)};
                                    holder.setImageResource(R.id.iv_attentionpic, followed[0] ? R.mipmap.attention : R.mipmap.nullattention);
                                    GlideUtils.getInstance().initCircleImage(iAttentionView.getContext(), follow.customerHeadimg, imageView);

                                    // A new listener replaces the old one on each bind, so a click
                                    // always acts on the entry currently bound to this holder.
                                    ivPic.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            progressBar.setVisibility(View.VISIBLE);
                                            HttpMethods.getInstance().appCustomerFans(InfoUtils.getID(), follow.customerId, new ProgressSubscriber<>(iAttentionView.getContext(), new ProgressSubscriber.SubscriberOnNextListener<BaseBean>() {
                                                @Override
                                                public void onNext(BaseBean baseBean) {
                                                    progressBar.setVisibility(View.GONE);
                                                    if (baseBean.code.equals("1")) {
                                                        // The toggle happens only on code "1". For example,
                                                        // a followed row (flag true) becomes false, joins
                                                        // the unfollowed set and shows the empty icon, and a
                                                        // second successful click reverses both.
                                                        followed[0] = !followed[0];
                                                        if (followed[0]) {
                                                            unfollowed.remove(follow);
                                                            ivPic.setImageResource(R.mipmap.attention);
                                                        } else {
                                                            unfollowed.add(follow);
                                                            ivPic.setImageResource(R.mipmap.nullattention);
                                                        }
                                                        // After each successful toggle, posts an event with
                                                        // code 2048 on the default RxBus for other
                                                        // subscribers.
                                                        RxBus.getDefault().post(new EventCenter(2048));
                                                    }

                                                }
                                            },false));
                                        }
                                    });
                                }

                            };
                            // The view receives the same list object that the adapter reads.
                            iAttentionView.setAdapter(commonAdapter, mData);
                        }
                        commonAdapter.notifyDataSetChanged();
                    }

                    // Runs after any response, so once the adapter exists the item click listener
                    // is set again on every load; it reads mData at click time.
                    if (commonAdapter != null) {
                        commonAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
                            @Override
                            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                                FollowBean.Follow follow = mData.get(position);
                                iAttentionView.goUserDetailActivity(follow);
                            }

                            @Override
                            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                                return false;
                            }
                        });
                    }

                }
            },false));

        }
    }
}
