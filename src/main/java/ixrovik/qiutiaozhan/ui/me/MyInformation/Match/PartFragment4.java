/*
 * Shows a paged, pull-to-refresh list of JoinBean.Join entries and reports the fixed status "3" to
 * its presenter. init subscribes to the shared RxBus, creates PartPresenter with this fragment as
 * its IPartView, puts the presenter's adapter into the RecyclerView and requests the first page.
 * onDestroy ends the bus subscription. The presenter calls back through IPartView for status, page
 * and rows, for load results and for item actions. Each action posts a request with the stored
 * customer id and reloads when the reply code is "1".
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

public class PartFragment4 extends BasePullToRefreshFragment<JoinBean.Join> implements IPartView {

    /**
     * These fields are package-visible because PartFragment4$$ViewBinder assigns them directly.
     * They stay null until binding and after unbind.
     */
    @Bind(R.id.recycler_match)
    RecyclerView recyclerView;
    @Bind(R.id.xRefreshView)
    XRefreshView xRefreshView;
    @Bind(R.id.iv)
    ImageView iv;

    /**
     * Created in init. loadData and initData dereference it, so they must not run before init.
     */
    private PartPresenter partPresenter;
    /**
     * Evaluated once when the fragment instance is constructed. A later change to the stored id is
     * not seen by this instance.
     */
    private String customerId = InfoUtils.getID();
    private String status;

    /**
     * The no-argument constructor is the one the framework uses when it re-creates a fragment.
     */
    public PartFragment4() {
    }

    public PartFragment4(String status) {
        this.status = status;
    }

    @Override
    protected int getChildLayoutId() {
        return 0;
    }

    @Override
    protected void init() {
        // The registration made here is released in onDestroy. Until then, any of the listed bus
        // events triggers a reload on the main thread.
        Observable<EventCenter> observable = RxBus.getDefault().register(this);
        // Reload the list whenever one of these bus events arrives
        observable.observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<EventCenter>() {
                    @Override
                    public void call(EventCenter eventCenter) {
                        // Each of the nine listed codes leads to the same initData call, and any
                        // other code is ignored.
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
        // The presenter must exist before its adapter is requested and before initData calls
        // PartList on it.
        partPresenter = new PartPresenter(this);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setAdapter(partPresenter.initAdapter());
        // Loads the first page as soon as the list is wired up.
        initData();
    }

    @Override
    protected void loadData() {
        // Makes the same presenter request as initData.
        partPresenter.PartList();
    }

    private void initData() {
        partPresenter.PartList();
    }

    @Override
    protected boolean isBindEventBus() {
        // Bus events reach this fragment through the RxBus subscription in init, not through the
        // empty onEventComming.
        return false;
    }

    @Override
    protected void getBundle(Bundle bundle) {

    }

    @Override
    protected int getContentLayoutId() {
        // This layout has to contain the recycler_match, xRefreshView and iv ids, or the view
        // binder's required lookups fail.
        return R.layout.recycler_match;
    }

    @Override
    protected void onEventComming(EventCenter eventCenter) {

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Drops the registration from init so that later bus events no longer call initData on a
        // destroyed fragment.
        RxBus.getDefault().unregister(this);
    }

    @Override
    public String getStatus() {
        // The constant "3" is what separates this list from PartFragment3, which returns "2".
        return "3";
    }


    @Override
    public String getRows() {
        // rows and page are numeric base-class fields, turned into strings by concatenation; for
        // example, rows 10 becomes "10".
        return rows + "";
    }

    @Override
    public String getPage() {
        return page + "";
    }

    @Override
    public void loadMoreSuccess(JoinBean joinBean) {
        // Passes only the list inside JoinBean to the base class's load-more handling.
        super.loadMoreSuccess(joinBean.list);
    }

    @Override
    public void pullToRefreshSuccess() {
        super.pullToRefreshSuccess();
        // Hides the empty-state image after a successful refresh.
        iv.setVisibility(View.GONE);
    }

    @Override
    public void pullToRefreshFail() {
        super.pullTorefreshFail();
        // Changes only the image and leaves iv's visibility as it was.
        iv.setImageResource(R.mipmap.null_dingdan);
    }

    @Override
    public void loadMoreFail() {
        super.loadMoreFail();
    }

    @Override
    public void Cancel(String buJoinInfoId, final int position, final ArrayList<JoinBean.Join> mData) {
        // Sends a cancel request. On reply code "1" it removes the item at position from the
        // caller's list with the index overload of ArrayList.remove, then reloads. Any other code
        // changes nothing.
        HttpMethods.getInstance().appCancelOrder(customerId, buJoinInfoId, new ProgressSubscriber<>(getContext(), new ProgressSubscriber.SubscriberOnNextListener<BaseBean>() {
            @Override
            public void onNext(BaseBean baseBean) {
                // code must be non-null here, or equals throws inside onNext.
                if (baseBean.code.equals("1")) {
                    mData.remove(position);
                    initData();
                }
            }
        }, false));
    }

    @Override
    public void Quit(String buJoinInfoId) {
        // Sends a quit request. On code "1" it shows a confirmation toast and reloads, without
        // removing anything from the local list.
        HttpMethods.getInstance().appQuitBureau(customerId, buJoinInfoId, new ProgressSubscriber<>(getContext(), new ProgressSubscriber.SubscriberOnNextListener<BaseBean>() {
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
        // Sends a complaint request. On code "1" it shows a toast and reloads the list.
        HttpMethods.getInstance().appBuComplaint(customerId, buJoinInfoId, new ProgressSubscriber<>(getContext(), new ProgressSubscriber.SubscriberOnNextListener<BaseBean>() {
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
    public void closeRureau(final String buJoinInfoId, final int position, final ArrayList<JoinBean.Join> mData) {
        // Sends a hide request and, on code "1", removes the item by index and reloads, the same
        // way as Cancel.
        HttpMethods.getInstance().appMyJoinBureauHide(customerId, buJoinInfoId, new ProgressSubscriber<>(getContext(), new ProgressSubscriber.SubscriberOnNextListener<BaseBean>() {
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
        Bundle bundle=new Bundle();
        // ToPayActivity receives these three keys; currentPrice carries the entry's totalMoney.
        bundle.putString("customerId",customerId);
        bundle.putString("orderNum",join.orderNum);
        bundle.putString("currentPrice",join.totalMoney);
        // Unlike PartFragment3, this regoPay does not reload the list after launching the payment
        // screen.
        readyGo(ToPayActivity.class,bundle);

    }

    @Override
    public void ClickItem(JoinBean.Join join) {
        Bundle bundle=new Bundle();
        // The detail screen receives the entry's buJoinInfoId under the key joinId.
        bundle.putString("joinId",join.buJoinInfoId);
        readyGo(MyJoinBallGamesActivity.class,bundle);
    }
}
