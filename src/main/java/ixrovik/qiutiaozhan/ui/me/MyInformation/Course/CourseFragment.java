/*
 * Shows a pageable list of the user's bought course orders for one status and acts as the view of
 * a presenter that owns the adapter and fetches the list. The presenter reads page, rows and
 * status back through the getters here. Init, resume, refresh, load-more and one event code each
 * ask it for the list again. Cancel, quit, complaint and hide actions send the current user id and
 * order id to the server and re-request the list on reply. Pay, detail and comment actions open
 * other screens with order fields in a bundle.
 */
package ixrovik.qiutiaozhan.ui.me.MyInformation.Course;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import butterknife.Bind;

import com.andview.refreshview.XRefreshView;

import java.util.ArrayList;
import java.util.List;

import ixrovik.qiutiaozhan.R;
import ixrovik.qiutiaozhan.http.HttpMethods;
import ixrovik.qiutiaozhan.mvp.model.BaseBean;
import ixrovik.qiutiaozhan.mvp.model.BuyCourse;
import ixrovik.qiutiaozhan.mvp.presenter.MyBuyCourseListPresenter;
import ixrovik.qiutiaozhan.mvp.view.IMyBuyCourseView;
import ixrovik.qiutiaozhan.ui.base.BasePullToRefreshFragment;
import ixrovik.qiutiaozhan.ui.home.ToPayActivity;
import ixrovik.qiutiaozhan.ui.me.MyInformation.CourseCommentActivity;
import ixrovik.qiutiaozhan.utils.InfoUtils;
import ixrovik.tools.eventbus.EventCenter;
import ixrovik.tools.eventbus.RxBus;
import ixrovik.tools.http.ProgressSubscriber;
import ixrovik.tools.utils.ToastUtils;

/**
 * The type argument is the row type passed to the base class's load-more callbacks.
 */
public class CourseFragment extends BasePullToRefreshFragment<BuyCourse.BuCourseList> implements IMyBuyCourseView {
    private MyBuyCourseListPresenter myBuyCourseListPresenter;
    @Bind(R.id.recycler_match)
    RecyclerView recyclerView;
    @Bind(R.id.xRefreshView)
    XRefreshView xRefreshView;
    @Bind(R.id.iv)
    ImageView iv;
    /**
     * Status filter sent to the presenter through getStatus; read back from the arguments in
     * onCreate.
     */
    String status;

    /**
     * The status is kept in the arguments too, so a fragment that the framework re-creates through
     * the no-argument constructor reads it back in onCreate.
     */
    public CourseFragment(String status) {
        this.status = status;
        Bundle bundle = new Bundle();
        bundle.putString("status", status);
        setArguments(bundle);
    }

    public CourseFragment() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Arguments must hold a bundle by now; a fragment built with the no-argument constructor
        // and given no bundle has none here.
        status = getArguments().getString("status");
    }

    @Override
    protected void init() {
        // The presenter must exist before the adapter is taken from it on the next lines.
        myBuyCourseListPresenter = new MyBuyCourseListPresenter(this);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setAdapter(myBuyCourseListPresenter.initAdapter());
        initData();
    }

    @Override
    public void onResume() {
        // onResume can run without init having made the presenter, so it is created here to avoid
        // calling CourseList on null.
        if (myBuyCourseListPresenter == null) {
            myBuyCourseListPresenter = new MyBuyCourseListPresenter(this);
        }
        // Every resume requests the list again, so coming back from the pay or comment screen
        // reloads it.
        myBuyCourseListPresenter.CourseList();
        super.onResume();
    }

    private void initData() {
        myBuyCourseListPresenter.CourseList();
    }

    @Override
    protected void loadData() {
        // Base-class paging hook; the presenter picks up the current page through getPage.
        myBuyCourseListPresenter.CourseList();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        RxBus.getDefault().unregister(this);
    }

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
        // Only this event code reloads the list; any other event is ignored.
        if (eventCenter.getEventCode() == 268435456) {
            myBuyCourseListPresenter.CourseList();

        }
    }

    @Override
    public String getPage() {
        // The base class's numeric page and rows are sent as strings, e.g. page 2 becomes "2".
        return page + "";
    }

    @Override
    public String getRow() {
        return rows + "";
    }

    @Override
    public void loadMoreSuccess(List<BuyCourse.BuCourseList> list) {
        super.loadMoreSuccess(list);
    }

    @Override
    public void pullToRefreshSuccess() {
        super.pullToRefreshSuccess();
        // Hides the placeholder image once a refresh brings data.
        iv.setVisibility(View.GONE);
    }

    @Override
    public void pullToRefreshFail() {
        super.pullTorefreshFail();
        // Sets the empty-order image on a failed refresh; its visibility is not touched here.
        iv.setImageResource(R.mipmap.null_dingdan);
    }

    @Override
    public void loadMoreFail() {
        super.loadMoreFail();
    }

    @Override
    public void regoPay(BuyCourse.BuCourseList buCourseList) {
        Bundle bundle = new Bundle();
        // Price is the order's total money; forCourse marks the payment as a course order.
        bundle.putString("customerId", InfoUtils.getID());
        bundle.putString("orderNum", buCourseList.orderNum);
        bundle.putString("currentPrice", buCourseList.totalMoney);
        bundle.putBoolean("forCourse", true);
        readyGo(ToPayActivity.class, bundle);
    }

    @Override
    public void Cancel(String ceBuyInfoId, int position, ArrayList<BuyCourse.BuCourseList> mData) {
        HttpMethods.getInstance().appCancelCeOrder(InfoUtils.getID(), ceBuyInfoId, new ProgressSubscriber<BaseBean>(getContext(), new ProgressSubscriber.SubscriberOnNextListener<BaseBean>() {
            @Override
            public void onNext(BaseBean baseBean) {
                // Code "1" counts as success; any other code leaves the list as it is, with no
                // message.
                if (baseBean.code.equals("1")) {
                    ToastUtils.show(getContext(), "取消成功");
                    // The row is removed from the adapter's list before the refetch, so position
                    // must still point at the same row when the reply arrives.
                    mData.remove(position);
                    initData();

                }
            }
        }, false));
    }

    @Override
    public void Quit(String ceBuyInfoId) {
        HttpMethods.getInstance().appQuitCourse(InfoUtils.getID(), ceBuyInfoId, new ProgressSubscriber<BaseBean>(getContext(), new ProgressSubscriber.SubscriberOnNextListener<BaseBean>() {
            @Override
            public void onNext(BaseBean baseBean) {
                if (baseBean.code.equals("1")) {
                    ToastUtils.show(getContext(), "已提交请求");
                    initData();
                } else {
                    // Any code other than "1" shows the refund-failed message and does not reload.
                    ToastUtils.show(getContext(), "退款失败,或已超过退款时间");
                }
            }
        }, false));
    }

    @Override
    public void Complaint(String ceBuyInfoId) {
        HttpMethods.getInstance().appCeComplaint(InfoUtils.getID(), ceBuyInfoId, new ProgressSubscriber<BaseBean>(getContext(), new ProgressSubscriber.SubscriberOnNextListener<BaseBean>() {
            @Override
            public void onNext(BaseBean baseBean) {
                // The complaint message is shown and the list reloaded whatever code the server
                // returns.
                ToastUtils.show(getContext(), "投诉已提交");
                initData();
            }
        }, false));
    }

    @Override
    public void closeRureau(String ceBuyInfoId, int position, ArrayList<BuyCourse.BuCourseList> mData) {
        HttpMethods.getInstance().appMyBuyCourseHide(InfoUtils.getID(), ceBuyInfoId, new ProgressSubscriber<BaseBean>(getContext(), new ProgressSubscriber.SubscriberOnNextListener<BaseBean>() {
            @Override
            public void onNext(BaseBean baseBean) {
                if (baseBean.code.equals("1")) {
                    // Same pattern as Cancel: drop the row locally only on code "1", then refetch.
                    mData.remove(position);
                    ToastUtils.show(getContext(), "已关闭此订单");
                    initData();
                }
            }
        }, false));
    }

    @Override
    public void ClickItem(BuyCourse.BuCourseList buCourseList) {
        Bundle bundle = new Bundle();
        // The order detail screen is given only the order id.
        bundle.putString("ceBuyInfoId", buCourseList.ceBuyInfoId);
        readyGo(CourseOrderDtActivity.class, bundle);
    }

    @Override
    public String getStatus() {
        return status;
    }

    @Override
    public void regoComment(BuyCourse.BuCourseList buCourseList) {
        // The comment screen gets the order id, the course id, the id of the customer being
        // reviewed and the course name.
        Bundle bundle = new Bundle();
        bundle.putString("ceBuyInfoId", buCourseList.ceBuyInfoId);//订单id
        bundle.putString("ceId", buCourseList.ceId);//培训id
        bundle.putString("reCustomerId", buCourseList.reCustomerId);//被评家长的id
        bundle.putString("name", buCourseList.courseName);
        readyGo(CourseCommentActivity.class, bundle);
    }
}
