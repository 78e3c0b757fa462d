/*
 * Shows a paged, pull-to-refresh list of JoinBean.Join rows for list status "0" and lets the user
 * act on each row. init subscribes to RxBus, builds a PartPresenter around this fragment, gives
 * its adapter to the RecyclerView and loads the list. The getters below supply status, page and
 * rows as text, and the fragment receives the presenter's success and failure callbacks. Cancel,
 * Quit, Complaint and closeRureau each send one request with the customer id and the row's
 * buJoinInfoId, and reload on code "1". init must run after the views are bound, since it uses
 * recyclerView, and before any reload, since it creates the presenter.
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

public class PartFragment1 extends BasePullToRefreshFragment<JoinBean.Join> implements IPartView {


    @Bind(R.id.recycler_match)
    RecyclerView recyclerView;
    @Bind(R.id.xRefreshView)
    XRefreshView xRefreshView;
    @Bind(R.id.iv)
    ImageView iv;
    /**
     * Read once when the instance is built, so every request from this fragment uses that value
     * even if the stored id changes later.
     */
    private String customerId = InfoUtils.getID();
    private String status;
    /**
     * Null until init runs; loadData, initData and onEventComming all call it, so none of them may
     * run first.
     */
    private PartPresenter partPresenter;

    /**
     * Kept so the system can re-create the fragment; status then stays null.
     */
    public PartFragment1() {
    }

    public PartFragment1(String status) {
        this.status = status;
    }

    @Override
    protected int getChildLayoutId() {
        return 0;
    }

    @Override
    protected void init() {
        // Events posted on the default RxBus are delivered on the main thread, so the reload and
        // the view updates it leads to run on the UI thread; onDestroy ends this registration.
        Observable<EventCenter> register = RxBus.getDefault().register(this);
        register.observeOn(AndroidSchedulers.mainThread()).subscribe(new Action1<EventCenter>() {
            @Override
            public void call(EventCenter eventCenter) {
                // Each of these nine codes triggers the same reload; any other code is ignored.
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
        // The presenter must exist before the adapter is attached, because the adapter comes from
        // initAdapter, and before initData, which calls PartList on it.
        partPresenter = new PartPresenter(this);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setAdapter(partPresenter.initAdapter());
        // Requests the list as soon as the view is set up, without waiting for a pull.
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
        return true;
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
        // On this path, only code 8 reloads the list; all other codes are dropped.
        if (eventCenter.getEventCode() == 8) {
            partPresenter.PartList();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Undoes the register call in init so that bus events stop reaching this fragment once it
        // is destroyed.
        RxBus.getDefault().unregister(this);
    }

    /**
     * Fixed at "0", whatever status the constructor received.
     */
    @Override
    public String getStatus() {
        return "0";
    }

    /**
     * rows and page are inherited counters turned into text, e.g. page 3 gives "3".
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
        // Hides the placeholder image once a refresh succeeds.
        iv.setVisibility(View.GONE);
    }

    @Override
    public void pullToRefreshFail() {
        super.pullTorefreshFail();
        // Puts the null_dingdan image into iv after a failed refresh.
        iv.setImageResource(R.mipmap.null_dingdan);

    }

    @Override
    public void loadMoreFail() {
        super.loadMoreFail();
    }

    /**
     * On code "1" the row at position is removed from the caller's list and the whole list is
     * reloaded. Any other code leaves both untouched and shows nothing. position is captured when
     * the request starts, so the list must not shrink before the reply arrives.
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
     * Unlike Cancel, no row is removed locally; code "1" shows a toast and then reloads.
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
     * Same pattern as Quit: code "1" shows a toast and reloads, and other codes do nothing.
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
     * As in Cancel, code "1" removes the row at position from mData before reloading, so the same
     * position rule applies.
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

    @Override
    public void regoPay(JoinBean.Join list) {
        Bundle bundle = new Bundle();
        bundle.putString("customerId", customerId);
        bundle.putString("orderNum", list.orderNum);
        bundle.putString("currentPrice", list.totalMoney);
        readyGo(ToPayActivity.class, bundle);

    }

    @Override
    public void ClickItem(JoinBean.Join joinInfoId) {
        Bundle bundle = new Bundle();
        bundle.putString("joinId", joinInfoId.buJoinInfoId);
        readyGo(MyJoinBallGamesActivity.class, bundle);
    }
}
