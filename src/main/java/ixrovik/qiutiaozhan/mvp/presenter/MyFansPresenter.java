/*
 * Shows the current user's fans and lets the user follow or unfollow each one from its row.
 * getFans fetches the list. On code "1", the first success builds an adapter over the list and
 * gives it, with mData, to the view; later successes only refresh it and set the click listener
 * again. Tapping a row's follow icon shows progressBar, calls appCustomerFans for that fan, and on
 * success flips the fan's isFollow locally, refreshes, and posts an EventCenter with 512 on RxBus.
 * Tapping the row itself opens that fan's detail through the view.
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

import ixrovik.qiutiaozhan.R;
import ixrovik.qiutiaozhan.http.HttpMethods;
import ixrovik.qiutiaozhan.mvp.model.BaseBean;
import ixrovik.qiutiaozhan.mvp.model.FansListBean;
import ixrovik.qiutiaozhan.mvp.view.IMyFansView;
import ixrovik.qiutiaozhan.utils.InfoUtils;
import ixrovik.tools.eventbus.EventCenter;
import ixrovik.tools.eventbus.RxBus;
import ixrovik.tools.http.ProgressSubscriber;
import ixrovik.tools.utils.GlideUtils;

public class MyFansPresenter {

    private IMyFansView iMyFansView;
    /**
     * Built once, on the first successful load. Being non-null is what skips rebuilding it.
     */
    private CommonAdapter<FansListBean.Fans> commonAdapter;

    /**
     * Given to the view along with the adapter, and indexed by row position in the click handler.
     */
    private ArrayList<FansListBean.Fans> mData = new ArrayList<>();
    /**
     * Supplied by the caller. It is shown when a follow toggle starts and hidden when that
     * request's onNext runs.
     */
    private ProgressBar progressBar;

    public MyFansPresenter(IMyFansView iMyFansView, ProgressBar progressBar) {
        this.iMyFansView = iMyFansView;
        this.progressBar = progressBar;
    }

    public void getFans() {
        HttpMethods.getInstance().appCustomerFansList(InfoUtils.getID(), new ProgressSubscriber<FansListBean>(iMyFansView.getContext(), new ProgressSubscriber.SubscriberOnNextListener<FansListBean>() {
            @Override
            public void onNext(FansListBean fansListBean) {
                // Codes other than "1" are dropped without any callback.
                if (fansListBean.code.equals("1")) {
                    if (commonAdapter == null) {
                        mData = (ArrayList<FansListBean.Fans>) fansListBean.list;
                        commonAdapter = new CommonAdapter<FansListBean.Fans>(iMyFansView.getContext(), R.layout.attention_item, mData) {
                            @Override
                            protected void convert(final ViewHolder holder, final FansListBean.Fans fans, int position) {
                                ImageView head = holder.getView(R.id.iv_attention_head);
                                final ImageView pic = holder.getView(R.id.iv_attentionpic);
                                GlideUtils.getInstance().initCircleImage(iMyFansView.getContext(), fans.customerHeadimg, head);
                                holder.setText(R.id.tv_attention_name, fans.customerName);
                                // Only the exact value "Y" counts as followed. Any other value
                                // shows the not-followed icon, and a tap would set "Y".
                                if (fans.isFollow.equals("Y")) {
                                    pic.setImageResource(R.mipmap.attention);
                                } else {
                                    pic.setImageResource(R.mipmap.nullattention);
                                }
                                // customerType "2" takes precedence over realNameAuthStatus "2".
                                // The explicit hide in the last branch stops a recycled row from
                                // keeping another fan's badge.
                                if (fans.customerType.equals("2")) {
                                    holder.setImageResource(R.id.iv_attestation, R.mipmap.iv_coach_attestation_bg)
                                            .setVisible(R.id.iv_attestation, true);
                                } else if (fans.realNameAuthStatus.equals("2")) {
                                    holder.setImageResource(R.id.iv_attestation, R.mipmap.iv_name_attestation_bg)
                                            .setVisible(R.id.iv_attestation, true);
                                } else {
                                    holder.setVisible(R.id.iv_attestation, false);
                                }
                                // A new listener is attached on each bind, so it captures this
                                // row's fans object rather than a position.
                                pic.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        progressBar.setVisibility(View.VISIBLE);
                                        HttpMethods.getInstance().appCustomerFans(InfoUtils.getID(), fans.customerId, new ProgressSubscriber<BaseBean>(iMyFansView.getContext(), new ProgressSubscriber.SubscriberOnNextListener<BaseBean>() {
                                            @Override
                                            public void onNext(BaseBean baseBean) {
                                                // Hidden before the code check, so both success and
                                                // non-"1" replies clear the progress indicator.
                                                progressBar.setVisibility(View.GONE);
                                                // Only on success is isFollow flipped locally
                                                // without refetching: "Y" becomes "N" and the row
                                                // rebinds with the nullattention icon.
                                                if (baseBean.code.equals("1")) {
                                                    if (fans.isFollow.equals("Y")) {
                                                        fans.isFollow = "N";
                                                    } else {
                                                        fans.isFollow = "Y";
                                                    }
                                                    commonAdapter.notifyDataSetChanged();
                                                    // Posts event 512 on the default RxBus after every
                                                    // successful follow or unfollow.
                                                    RxBus.getDefault().post(new EventCenter<>(512));
                                                }
                                            }
                                        }, false));
                                    }
                                });
                            }
                        };
                        // The view receives the list as well as the adapter, so it shares the same
                        // mData object.
                        iMyFansView.setAdapter(commonAdapter,mData);
                    }
                    commonAdapter.notifyDataSetChanged();
                    commonAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
                        @Override
                        public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                            // The row position indexes mData directly to find the fan to open.
                            FansListBean.Fans fans = mData.get(position);
                            iMyFansView.goUserDetailActivity(fans);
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
