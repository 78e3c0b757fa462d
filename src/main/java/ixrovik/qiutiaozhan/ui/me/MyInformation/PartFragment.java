/*
 * Lists JoinBean.Join items for one status in a pull-to-refresh RecyclerView and runs per-item
 * actions on them. init registers on RxBus, builds the PartPresenter whose adapter feeds the list,
 * and loads the data. The IPartView getters supply status, page and rows, and the refresh
 * callbacks update the empty-state image. Item actions call HttpMethods with the cached customer
 * id and reload the list when the reply code is "1". onDestroy unregisters from RxBus, pairing
 * with the registration in init.
 */
package ixrovik.qiutiaozhan.ui.me.MyInformation;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import butterknife.Bind;

import com.andview.refreshview.XRefreshView;

import java.util.ArrayList;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;

import ixrovik.qiutiaozhan.R;
import ixrovik.qiutiaozhan.http.HttpMethods;
import ixrovik.qiutiaozhan.mvp.model.BaseBean;
import ixrovik.qiutiaozhan.mvp.model.JoinBean;
import ixrovik.qiutiaozhan.mvp.presenter.PartPresenter;
import ixrovik.qiutiaozhan.mvp.view.IPartView;
import ixrovik.qiutiaozhan.ui.base.BasePullToRefreshFragment;
import ixrovik.qiutiaozhan.ui.fighting.MyJoinBallGamesActivity;
import ixrovik.qiutiaozhan.ui.home.ToPayActivity;
import ixrovik.qiutiaozhan.utils.InfoUtils;
import ixrovik.tools.eventbus.EventCenter;
import ixrovik.tools.eventbus.RxBus;
import ixrovik.tools.http.ProgressSubscriber;
import ixrovik.tools.utils.ToastUtils;

/**
 * Takes its status through the constructor rather than arguments; a fragment recreated by the
 * system gets "", the status JoinFragment passes.
 */
@SuppressLint("ValidFragment")
public class PartFragment extends BasePullToRefreshFragment<JoinBean.Join> implements IPartView {

    @Bind(R.id.recycler_match) RecyclerView recyclerView;
    @Bind(R.id.xRefreshView) XRefreshView xRefreshView;
    @Bind(R.id.iv) ImageView iv;

    /**
     * customerId is read from InfoUtils once, when the fragment object is constructed, and every
     * request below sends that stored value.
     */
    private String status, customerId = InfoUtils.getID();

    public PartFragment() {
        this("");
    }

    public PartFragment(String status) {
        this.status = status;
    }

    private PartPresenter partPresenter;

    @Override
    protected boolean isBindEventBus() {
        return false;
    }

    @Override
    protected void getBundle(Bundle extras) {

    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.recycler_match;
    }

    @Override
    protected void onEventComming(EventCenter eventCenter) {

    }

    @Override
    protected int getChildLayoutId() {
        return 0;
    }

    @Override
    protected void init() {
        // The registration is undone in onDestroy. observeOn moves each event to the Android main
        // thread before initData runs.
        Observable<EventCenter> observable = RxBus.getDefault().register(this);
        // Reload the list whenever one of these order events arrives
        observable
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<EventCenter>() {
                    @Override
                    public void call(EventCenter eventCenter) {
                        // Nine event codes all lead to the same reload; any other code is ignored.
                        if (eventCenter.getEventCode() == 262144) {
                            initData();
                        } else if (eventCenter.getEventCode() == 524288) {
                            initData();
                        } else if (eventCenter.getEventCode() == 1048576) {
                            initData();
                        } else if (eventCenter.getEventCode() == 2097152) {
                            initData();
                        } else if (eventCenter.getEventCode() == 4194304) {
                            initData();
                        } else if (eventCenter.getEventCode() == 8388608) {
                            initData();
                        } else if (eventCenter.getEventCode() == 16777216) {
                            initData();
                        } else if (eventCenter.getEventCode() == 33554432) {
                            initData();
                        } else if (eventCenter.getEventCode() == 67108864) {
                            initData();
                        }
                    }
                });

        // The presenter must exist before its adapter is attached and before initData calls into
        // it. Moving these lines above this one would dereference a null partPresenter.
        partPresenter = new PartPresenter(this);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setAdapter(partPresenter.initAdapter());
        initData();

    }

    @Override
    protected void loadData() {
        partPresenter.PartList();
    }

    private void initData() {
        partPresenter.PartList();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        RxBus.getDefault().unregister(this);
    }

    @Override
    public String getStatus() {
        return status;
    }

    @Override
    public String getRows() {
        // Both counters go out as decimal strings, so rows 10 becomes "10".
        return rows + "";
    }

    @Override
    public String getPage() {
        return page + "";
    }

    @Override
    public void loadMoreSuccess(JoinBean joinBean) {
        // Only the list inside the response goes to the base class, which works on JoinBean.Join
        // items.
        super.loadMoreSuccess(joinBean.list);

    }

    @Override
    public void pullToRefreshSuccess() {
        super.pullToRefreshSuccess();
        // A successful refresh hides iv.
        iv.setVisibility(View.GONE);
    }

    @Override
    public void pullToRefreshFail() {
        super.pullTorefreshFail();
        // Only the image resource changes here; iv's visibility is left as it was.
        iv.setImageResource(R.mipmap.null_dingdan);
    }

    @Override
    public void loadMoreFail() {
        super.loadMoreFail();
    }

    @Override
    public void Cancel(String buJoinInfoId, final int position, final ArrayList<JoinBean.Join> mData) {
        // On reply code "1", the row at position is removed from the caller's list mData and the
        // list is reloaded. Any other code leaves the list as it is.
        HttpMethods.getInstance().appCancelOrder(
                customerId,
                buJoinInfoId,
                new ProgressSubscriber<BaseBean>(getContext(), new ProgressSubscriber.SubscriberOnNextListener<BaseBean>() {
                    @Override
                    public void onNext(BaseBean baseBean) {
                        if (baseBean.code.equals("1")) {
                            mData.remove(position);
                            initData();
                        }
                    }
                }, false));
    }

    @Override
    public void Quit(String buJoinInfoId) {
        // On code "1" this shows a refund-request toast and reloads. Unlike Cancel, it removes
        // nothing from the local list.
        HttpMethods.getInstance().appQuitBureau(
                customerId,
                buJoinInfoId,
                new ProgressSubscriber<BaseBean>(getContext(), new ProgressSubscriber.SubscriberOnNextListener<BaseBean>() {
                    @Override
                    public void onNext(BaseBean baseBean) {
                        if (baseBean.code.equals("1")) {
                            ToastUtils.show(getContext(), "退款申请成功,请注意查收");
                            initData();
                        }
                    }
                }, false));
    }

    @Override
    public void Complaint(String buJoinInfoId) {
        // On code "1" this tells the user the complaint went to customer service, then reloads.
        HttpMethods.getInstance().appBuComplaint(
                customerId,
                buJoinInfoId,
                new ProgressSubscriber<BaseBean>(getContext(), new ProgressSubscriber.SubscriberOnNextListener<BaseBean>() {
                    @Override
                    public void onNext(BaseBean baseBean) {
                        if (baseBean.code.equals("1")) {
                            ToastUtils.show(getContext(), "投诉申请已移交至客服");
                            initData();
                        }
                    }
                }, false));
    }

    @Override
    public void closeRureau(String buJoinInfoId, final int position, final ArrayList<JoinBean.Join> mData) {
        // This follows the same flow as Cancel against the hide endpoint. On code "1" the row at
        // position is dropped from mData, then the list reloads.
        HttpMethods.getInstance().appMyJoinBureauHide(
                customerId,
                buJoinInfoId,
                new ProgressSubscriber<BaseBean>(getContext(), new ProgressSubscriber.SubscriberOnNextListener<BaseBean>() {
                    @Override
                    public void onNext(BaseBean baseBean) {
                        if (baseBean.code.equals("1")) {
                            mData.remove(position);
                            initData();
                        }
                    }
                }, false));
    }

    @Override
    public void regoPay(JoinBean.Join join) {
        // The customer id, order number and total amount are passed under the keys customerId,
        // orderNum and currentPrice. initData runs as soon as readyGo returns, not after payment
        // finishes.
        Bundle bundle = new Bundle();
        bundle.putString("customerId", customerId);
        bundle.putString("orderNum", join.orderNum);
        bundle.putString("currentPrice", join.totalMoney);
        readyGo(ToPayActivity.class, bundle);
        initData();
    }

    @Override
    public void ClickItem(JoinBean.Join join) {
        // Opens MyJoinBallGamesActivity for the tapped item, passing its buJoinInfoId under the
        // key "joinId".
        Bundle bundle = new Bundle();
        bundle.putString("joinId", join.buJoinInfoId);
        readyGo(MyJoinBallGamesActivity.class, bundle);

    }
}
