/*
 * Shows a paged, pull-to-refresh list of JoinBean.Join rows for list status "1" and handles
 * actions on each row. init subscribes to RxBus, creates a PartPresenter with this fragment as its
 * IPartView, attaches the presenter's adapter and requests the list. Row actions send one request
 * keyed by the customer id and buJoinInfoId and reload on code "1". The base-class event path is
 * switched off, so only the RxBus subscription triggers reloads from outside. Starting payment
 * also reloads the list. init has to run after the views are bound and before any reload, since it
 * creates the presenter.
 */
package ixrovik.qiutiaozhan.ui.me.MyInformation.Match;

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

public class PartFragment2 extends BasePullToRefreshFragment<JoinBean.Join> implements IPartView {
    @Bind(R.id.recycler_match)
    RecyclerView recyclerView;
    @Bind(R.id.xRefreshView)
    XRefreshView xRefreshView;
    @Bind(R.id.iv)
    ImageView iv;
    private String status;
    /**
     * Taken once when the fragment object is created; every request made by this instance reuses
     * it.
     */
    private String customerId = InfoUtils.getID();
    /**
     * Assigned only in init; loadData and initData call it, so they fail if run earlier.
     */
    private PartPresenter partPresenter;

    /**
     * Needed when the system re-creates the fragment; status is then left null.
     */
    public PartFragment2() {
    }

    public PartFragment2(String status) {
        this.status = status;
    }

    @Override
    protected int getChildLayoutId() {
        return 0;
    }

    @Override
    protected void init() {
        // Delivery is moved to the main thread so that initData and the view updates it leads to
        // happen on the UI thread; the registration lasts until onDestroy.
        Observable<EventCenter> register = RxBus.getDefault().register(this);
        register.observeOn(AndroidSchedulers.mainThread()).subscribe(new Action1<EventCenter>() {
            @Override
            public void call(EventCenter eventCenter) {
                // Any of these nine codes triggers the same reload; other codes are ignored.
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
        // Order matters: initAdapter needs the presenter, and the initial initData needs both the
        // presenter and the attached adapter.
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
    protected boolean isBindEventBus() {
        // Returning false turns off the base class's event path, so the empty onEventComming is
        // not reached through it.
        return false;
    }

    @Override
    protected void getBundle(Bundle bundle) {

    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.recycler_match;
    }

    @Override
    protected void onEventComming(EventCenter eventCenter) {

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases the RxBus registration made in init so that no events are delivered after
        // destruction.
        RxBus.getDefault().unregister(this);
    }

    /**
     * Always "1", regardless of the status given to the constructor.
     */
    @Override
    public String getStatus() {
        return "1";
    }

    /**
     * Inherited counters rendered as text, e.g. rows 10 becomes "10".
     */
    @Override
    public String getRows() {
        return rows + "";
    }

    @Override
    public String getPage() {
        return page + "";
    }


    @Override
    public void loadMoreSuccess(JoinBean joinBean) {
        super.loadMoreSuccess(joinBean.list);
    }

    @Override
    public void pullToRefreshSuccess() {
        super.pullToRefreshSuccess();
        // The placeholder image is hidden after a successful refresh.
        iv.setVisibility(View.GONE);
    }

    @Override
    public void pullToRefreshFail() {
        super.pullTorefreshFail();
        // On a failed refresh iv gets the null_dingdan image.
        iv.setImageResource(R.mipmap.null_dingdan);
    }

    @Override
    public void loadMoreFail() {
        super.loadMoreFail();
    }

    /**
     * A reply with code "1" removes the row at the captured position from mData and reloads. Other
     * codes change nothing and show no message. The list must still hold that position when the
     * reply comes back.
     */
    @Override
    public void Cancel(String buJoinInfoId, final int position, final ArrayList<JoinBean.Join> mData) {
        //撤销申请
        HttpMethods.getInstance().appCancelOrder(customerId, buJoinInfoId, new ProgressSubscriber<BaseBean>(getContext(), new ProgressSubscriber.SubscriberOnNextListener<BaseBean>() {
            @Override
            public void onNext(BaseBean baseBean) {
                if (baseBean.code.equals("1")) {
                    mData.remove(position);
                    initData();
                }
            }
        }, false));

    }

    /**
     * No local removal here; code "1" shows the refund toast and reloads the list.
     */
    @Override
    public void Quit(String buJoinInfoId) {
        //申请退款
        HttpMethods.getInstance().appQuitBureau(customerId, buJoinInfoId, new ProgressSubscriber<BaseBean>(getContext(), new ProgressSubscriber.SubscriberOnNextListener<BaseBean>() {
            @Override
            public void onNext(BaseBean baseBean) {
                if (baseBean.code.equals("1")) {
                    ToastUtils.show(getContext(), "退款申请成功,请注意查收");
                    initData();
                }
            }
        }, false));
    }

    /**
     * Works like Quit with a different request and toast text.
     */
    @Override
    public void Complaint(String buJoinInfoId) {
        //手动投诉
        HttpMethods.getInstance().appBuComplaint(customerId, buJoinInfoId, new ProgressSubscriber<BaseBean>(getContext(), new ProgressSubscriber.SubscriberOnNextListener<BaseBean>() {
            @Override
            public void onNext(BaseBean baseBean) {
                if (baseBean.code.equals("1")) {
                    ToastUtils.show(getContext(), "投诉申请已移交至客服");
                    initData();
                }
            }
        }, false));

    }

    /**
     * Like Cancel: on code "1" the row is dropped from mData and the list is reloaded.
     */
    @Override
    public void closeRureau(String buJoinInfoId, final int position, final ArrayList<JoinBean.Join> mData) {

        //关闭球局
        HttpMethods.getInstance().appMyJoinBureauHide(customerId, buJoinInfoId, new ProgressSubscriber<BaseBean>(getContext(), new ProgressSubscriber.SubscriberOnNextListener<BaseBean>() {
            @Override
            public void onNext(BaseBean baseBean) {
                if (baseBean.code.equals("1")) {
                    mData.remove(position);
                    initData();
                }
            }
        }, false));
    }

    /**
     * The row's totalMoney is passed under the key currentPrice, together with customerId and
     * orderNum.
     */
    @Override
    public void regoPay(JoinBean.Join list) {
        Bundle bundle = new Bundle();
        bundle.putString("customerId", customerId);
        bundle.putString("orderNum", list.orderNum);
        bundle.putString("currentPrice", list.totalMoney);
        readyGo(ToPayActivity.class, bundle);
        // The reload is requested right after the new activity is started, without waiting for its
        // result.
        initData();

    }

    /**
     * Passes the row's buJoinInfoId to MyJoinBallGamesActivity as joinId.
     */
    @Override
    public void ClickItem(JoinBean.Join list) {
        Bundle bundle = new Bundle();
        bundle.putString("joinId", list.buJoinInfoId);
        readyGo(MyJoinBallGamesActivity.class, bundle);
    }
}
