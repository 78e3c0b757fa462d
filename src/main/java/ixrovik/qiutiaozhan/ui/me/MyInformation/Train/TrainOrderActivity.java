/*
 * Lists the user's training course orders in a pull-to-refresh list and carries out the actions
 * offered on each order. TrainOrderPresenter supplies the adapter and loads pages through
 * MyTrainList, reading the page number and row count through getPage and getRow. Results come back
 * through the pullToRefresh and loadMore callbacks of the base activity. Item actions open the
 * order, course or assessment screens with suId and suJoinInfoId, or call the server to refund or
 * delete an order and then reload the list.
 */
package ixrovik.qiutiaozhan.ui.me.MyInformation.Train;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;

import com.andview.refreshview.XRefreshView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import ixrovik.qiutiaozhan.R;
import ixrovik.qiutiaozhan.http.HttpMethods;
import ixrovik.qiutiaozhan.mvp.model.BaseBean;
import ixrovik.qiutiaozhan.mvp.model.TrainOrderBean;
import ixrovik.qiutiaozhan.mvp.presenter.TrainOrderPresenter;
import ixrovik.qiutiaozhan.mvp.view.ITrainOrderView;
import ixrovik.qiutiaozhan.ui.base.BasePullToRefreshActivity;
import ixrovik.qiutiaozhan.utils.InfoUtils;
import ixrovik.tools.eventbus.EventCenter;
import ixrovik.tools.eventbus.RxBus;
import ixrovik.tools.http.ProgressSubscriber;
import ixrovik.tools.utils.ToastUtils;

public class TrainOrderActivity extends BasePullToRefreshActivity<TrainOrderBean.TrainOrder> implements ITrainOrderView {

    private TrainOrderPresenter trainOrderPresenter;

    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.course_recycler)
    RecyclerView recyclerView;
    @Bind(R.id.xRefreshView)
    XRefreshView xRefreshView;
    @Bind(R.id.iv)
    ImageView iv;

    @Override
    protected void init() {
        // The base class init runs first; the adapter is set before initData starts a load so the
        // results have a list to appear in.
        super.init();
        tvTitle.setText("课程订单");
        trainOrderPresenter = new TrainOrderPresenter(this);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(trainOrderPresenter.initAdapter());
        initData();
    }

    @Override
    protected void onResume() {
        // Creates the presenter if init has not assigned it yet, so the reload below has something
        // to call; the order list is requested again on every resume.
        if (trainOrderPresenter == null) {
            trainOrderPresenter = new TrainOrderPresenter(this);
        }
        trainOrderPresenter.MyTrainList();
        super.onResume();
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregisters this activity from the RxBus default instance when it is destroyed.
        RxBus.getDefault().unregister(this);
    }

    @Override
    public Context getContext() {
        return this;
    }


    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_train_order;
    }

    @Override
    protected void onEventComming(EventCenter eventCenter) {

    }

    @Override
    protected boolean isBindEventBus() {
        return false;
    }

    @Override
    protected void getBundle(Bundle bundle) {

    }

    @Override
    public String getPage() {
        // page and rows are fields of the base class, converted to strings for the request
        // parameters.
        return page + "";
    }

    @Override
    public String getRow() {
        return rows + "";
    }

    @Override
    public void loadMoreSuccess(List<TrainOrderBean.TrainOrder> data) {
        super.loadMoreSuccess(data);
    }


    @Override
    public void pullToRefreshSuccess() {
        super.pullToRefreshSuccess();
        // Hides the empty-state image once a refresh succeeds.
        iv.setVisibility(View.GONE);
    }

    @Override
    public void pullToRefreshFail() {
        super.pullTorefreshFail();
        // Swaps in the empty-order image without changing its visibility, so the image shows only
        // if iv is still visible.
        iv.setImageResource(R.mipmap.null_dingdan);
    }

    @Override
    public void loadMoreFail() {
        super.loadMoreFail();
    }

    @Override
    public void clickItem(TrainOrderBean.TrainOrder item) {
        Bundle bundle = new Bundle();
        bundle.putString("suId", item.suId);
        bundle.putString("suJoinInfoId", item.suJoinInfoId);
        readyGo(TrainOrderDetailsActivity.class, bundle);
    }

    @Override
    public void reFund(String suId, String suJoinInfoId) {
        HashMap<String, String> maps = new HashMap<>();
        maps.put("customerId", InfoUtils.getID());
        maps.put("suId", suId);
        maps.put("suJoinInfoId", suJoinInfoId);
        HttpMethods.getInstance().appQuitSubject(maps, new ProgressSubscriber<>(mContext, new ProgressSubscriber.SubscriberOnNextListener<BaseBean>() {
            @Override
            public void onNext(BaseBean baseBean) {
                if (baseBean.code.equals("1")) {
                    ToastUtils.show(mContext, "退款成功");
                    initData();
                }
            }
        }, false));

    }

    @Override
    public void toDetails(String suId) {
        Bundle bundle = new Bundle();
        bundle.putString("suId", suId);
        readyGo(TrainDetailsActivity.class, bundle);
    }

    @Override
    public void toAsses(String suId, String suJoinInfoId) {
        Bundle bundle = new Bundle();
        bundle.putString("suId", suId);
        bundle.putString("suJoinInfoId", suJoinInfoId);
        readyGo(TrainStudentAsses.class, bundle);
    }

    @Override
    public void closeOrder(String suJoinInfoId, final int position, final ArrayList<TrainOrderBean.TrainOrder> mData) {
        HashMap<String, String> maps = new HashMap<>();
        maps.put("customerId", InfoUtils.getID());
        maps.put("suJoinInfoId", suJoinInfoId);
        HttpMethods.getInstance().appDelMyJoinInfo(maps, new ProgressSubscriber<BaseBean>(mContext,new ProgressSubscriber.SubscriberOnNextListener<BaseBean>() {
            @Override
            public void onNext(BaseBean baseBean) {
                if (baseBean.code.equals("1")) {
                    mData.remove(position);
                    initData();
                    ToastUtils.show(mContext, "删除成功");
                }
            }
        },false));
    }

    private void initData() {
        // Same request as loadData: both reload the list through the presenter's MyTrainList.
        trainOrderPresenter.MyTrainList();
    }

    @Override
    protected void loadData() {
        trainOrderPresenter.MyTrainList();
    }

}
