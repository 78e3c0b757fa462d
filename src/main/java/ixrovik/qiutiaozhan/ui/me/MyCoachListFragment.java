/*
 * Lists the user's coach orders for one status value in a pull-to-refresh recycler view, acting as
 * the view for MyCoachListPresenter. init reads the status from the fragment arguments, builds the
 * presenter and its adapter, and loads data. The presenter then reads status, page and rows
 * through the getters and reports back through the success, fail and navigation callbacks. The
 * page and rows counters come from BasePullToRefreshFragment, and each full reload resets page to
 * 1 before calling initData. Clicking an order opens a detail, payment or comment screen, with the
 * order fields passed in a Bundle.
 */
package ixrovik.qiutiaozhan.ui.me;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;

import java.util.List;

import ixrovik.qiutiaozhan.R;
import ixrovik.qiutiaozhan.mvp.model.CoachOrder;
import ixrovik.qiutiaozhan.mvp.presenter.MyCoachListPresenter;
import ixrovik.qiutiaozhan.mvp.view.IMyCoachListView;
import ixrovik.qiutiaozhan.ui.base.BasePullToRefreshFragment;
import ixrovik.qiutiaozhan.ui.home.ToPayActivity;
import ixrovik.qiutiaozhan.ui.login.LoginActivity;
import ixrovik.qiutiaozhan.utils.InfoUtils;
import ixrovik.tools.eventbus.EventCenter;
import ixrovik.tools.utils.MyLog;
import ixrovik.tools.utils.ToastUtils;

public class MyCoachListFragment extends BasePullToRefreshFragment<CoachOrder> implements IMyCoachListView {

    private MyCoachListPresenter myCoachListPresenter;
    @Bind(R.id.recyclerView)
    RecyclerView recyclerView;

    @Override
    protected void loadData() {
        myCoachListPresenter.initData();
    }

    @Bind(R.id.iv)
    ImageView iv;
    @Bind(R.id.tv)
    TextView tv;
    @Bind(R.id.rl_empty)
    RelativeLayout rlEmpty;

    @Override
    protected void init() {
        // Requires an arguments Bundle; if the "status" key is missing, getInt yields 0.
        status = getArguments().getInt("status");
        // The presenter only exists once init has run, which is why refresh(String) and onResume
        // check it for null.
        myCoachListPresenter = new MyCoachListPresenter(this);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerView.setAdapter(myCoachListPresenter.initAdapter());
        myCoachListPresenter.initData();

        tv.setText("暂无订单信息");
        iv.setImageResource(R.mipmap.iv_empty_order);
    }

    public void refresh() {
        // The presenter reads page through getPage, so resetting it to 1 makes initData fetch the
        // first page again rather than the next one.
        page = 1;
        myCoachListPresenter.initData();
    }

    @Override
    protected boolean isBindEventBus() {
        return false;
    }

    @Override
    protected void getBundle(Bundle bundle) {

    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.fragment_my_coach_list;
    }

    private int status;

    @Override
    protected void onEventComming(EventCenter eventCenter) {
        // Logs this page's status, then lets the presenter update the order whose id arrives as
        // the event data.
        if (eventCenter.getEventCode() == 134217728) {
            MyLog.i(status + "");
            String coId = (String) eventCenter.getData();
            myCoachListPresenter.refresh(coId);
        }
    }

    public void refresh(String coId) {
        if (myCoachListPresenter != null) {
            myCoachListPresenter.refresh(coId);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (myCoachListPresenter != null) {
            // Reloads from page 1 each time the fragment resumes, once init has created the
            // presenter.
            page = 1;
            myCoachListPresenter.initData();
        }
    }

    @Override
    public void showError(String msg) {
        ToastUtils.show(mContext, msg);
    }

    @Override
    public void goLogin() {
        readyGo(LoginActivity.class);
    }

    @Override
    public String getStatus() {
        // Returned as text for the presenter; for example, status 2 becomes "2". getPage and
        // getRows below do the same.
        return status + "";
    }

    @Override
    public String getPage() {
        return page + "";
    }

    @Override
    public String getRows() {
        return rows + "";
    }

    @Override
    public void pullToRefreshSuccess() {
        super.pullToRefreshSuccess();
        // A successful refresh hides the empty-state layout, while pullToRefreshFail shows it.
        rlEmpty.setVisibility(View.GONE);
    }

    @Override
    public void loadMoreSuccess(List<CoachOrder> data) {
        super.loadMoreSuccess(data);
    }

    @Override
    public void pullToRefreshFail() {
        super.pullTorefreshFail();
        rlEmpty.setVisibility(View.VISIBLE);
    }

    @Override
    public void loadMoreFail() {
        super.loadMoreFail();
    }

    @Override
    public void itemClick(CoachOrder coachOrder) {
        Bundle bundle = new Bundle();
        bundle.putString("coId", coachOrder.coId);
        // When the signed-in user's ID equals the order's customerId, the student detail screen
        // opens; otherwise the coach detail screen opens. Both receive the order id under "coId".
        if (InfoUtils.getID().equals(coachOrder.customerId))
            readyGo(MyStudentDetailActivity.class, bundle);
        else
            readyGo(MyCoachDetailActivity.class, bundle);
    }

    @Override
    public void toPay(CoachOrder coachOrder) {
        Bundle bundle = new Bundle();
        bundle.putString("orderNum", coachOrder.orderNum);
        // The order's currentPrice is sent under the key "coachMoney", and forCoach is set to true
        // for ToPayActivity.
        bundle.putString("coachMoney", coachOrder.currentPrice);
        bundle.putBoolean("forCoach", true);
        readyGo(ToPayActivity.class, bundle);
    }

    @Override
    public void Comment(CoachOrder coachOrder) {
        Bundle bundle = new Bundle();
        // CommentActivity receives only the order id.
        bundle.putString("coId", coachOrder.coId);
        readyGo(CommentActivity.class, bundle);
    }

}
