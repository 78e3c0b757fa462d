/*
 * Lists the user's courses in a pull-to-refresh RecyclerView with a title bar whose right icon
 * opens AddCourseActivity. WantCoursePresenter provides the adapter and fetches through
 * CourseList, taking page and row count from getPage and getRow, and reports back through the
 * IWantCourseView callbacks. The list is fetched again on every onResume, so returning from
 * another screen shows fresh data. Cancel, Account and Close post to HttpMethods with the current
 * user id and reload the list when the reply code is "1".
 */
package ixrovik.qiutiaozhan.ui.me.MyInformation;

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
import java.util.List;

import ixrovik.qiutiaozhan.R;
import ixrovik.qiutiaozhan.http.HttpMethods;
import ixrovik.qiutiaozhan.mvp.model.BaseBean;
import ixrovik.qiutiaozhan.mvp.model.CourseList;
import ixrovik.qiutiaozhan.mvp.presenter.WantCoursePresenter;
import ixrovik.qiutiaozhan.mvp.view.IWantCourseView;
import ixrovik.qiutiaozhan.ui.base.BasePullToRefreshActivity;
import ixrovik.qiutiaozhan.utils.InfoUtils;
import ixrovik.tools.eventbus.EventCenter;
import ixrovik.tools.eventbus.RxBus;
import ixrovik.tools.http.ProgressSubscriber;
import ixrovik.tools.utils.ToastUtils;

public class WantCourseActivity extends BasePullToRefreshActivity<CourseList.Course> implements IWantCourseView {

    @Bind(R.id.xRefreshView)
    XRefreshView xRefreshView;
    @Bind(R.id.course_recycler)
    RecyclerView recyclerView;
    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.iv_title_right)
    ImageView ivRight;
    private WantCoursePresenter wantCoursePresenter;
    @Bind(R.id.iv)
    ImageView iv;

    @Override
    protected int getContentLayoutId() {
        return R.layout.wantcourse_activity;
    }

    @Override
    protected void init() {
        super.init();
        tvTitle.setText("我的活动列表");
        ivRight.setVisibility(View.VISIBLE);
        ivRight.setImageResource(R.mipmap.add_course);
        ivRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                readyGo(AddCourseActivity.class);
            }
        });

        // Must come before setAdapter and initData, which both go through the presenter.
        wantCoursePresenter = new WantCoursePresenter(this);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(wantCoursePresenter.initAdapter());
        initData();
    }

    @Override
    protected void onResume() {
        // Creates the presenter here if init has not done so yet, so the fetch below never runs on
        // null; a presenter made here is not attached to the RecyclerView.
        if (wantCoursePresenter == null) {
            wantCoursePresenter = new WantCoursePresenter(this);
        }
        wantCoursePresenter.CourseList();
        super.onResume();
    }

    @Override
    protected void loadData() {
        wantCoursePresenter.CourseList();
    }

    private void initData() {
        wantCoursePresenter.CourseList();
    }

    @Override
    protected boolean isBindEventBus() {
        return false;
    }

    @Override
    protected void getBundle(Bundle extras) {

    }

    @Override
    public Context getContext() {
        return this;
    }

    @Override
    public void loadMoreSuccess(List<CourseList.Course> courseList) {
        super.loadMoreSuccess(courseList);
    }

    @Override
    public void pullToRefreshSuccess() {
        super.pullToRefreshSuccess();
        iv.setVisibility(View.GONE);
    }

    @Override
    public void pullToRefreshFail() {
        super.pullTorefreshFail();
        iv.setImageResource(R.mipmap.null_course);
    }

    @Override
    public void loadMoreFail() {
        super.loadMoreFail();
    }

    @Override
    public String getPage() {
        // The base class's page counter as text; getRow does the same for the page size, so a size
        // of 10 is sent as "10".
        return page + "";
    }

    @Override
    public String getRow() {
        return rows + "";
    }

    @Override
    public void Cancel(final String ceId) {
        // The user id is read from InfoUtils at call time rather than cached. On code "1" the list
        // reloads and a cancel-succeeded toast appears; other codes show nothing.
        HttpMethods.getInstance().appDelCourse(InfoUtils.getID(), ceId, new ProgressSubscriber<BaseBean>(mContext, new ProgressSubscriber.SubscriberOnNextListener<BaseBean>() {
            @Override
            public void onNext(BaseBean baseBean) {
                if (baseBean.code.equals("1")) {
                    initData();
                    ToastUtils.show(mContext, "取消成功");
                }
            }
        }, false));
    }

    @Override
    public void Account(String ceId) {
        HttpMethods.getInstance().appCeSettlement(InfoUtils.getID(), ceId, new ProgressSubscriber<BaseBean>(mContext, new ProgressSubscriber.SubscriberOnNextListener<BaseBean>() {
            @Override
            public void onNext(BaseBean baseBean) {
                // Any code besides "1" shows the message that settlement time has not come,
                // whatever the real cause.
                if (baseBean.code.equals("1")) {
                    initData();
                    ToastUtils.show(mContext, "结算成功");
                } else {
                    ToastUtils.show(mContext, "还未到结算时间");
                }
            }
        }, false));
    }

    @Override
    public void Close(String ceId, final int position, final ArrayList<CourseList.Course> mData) {
        // position and mData are not used; the closed course leaves the screen only through the
        // reload that follows code "1".
        HttpMethods.getInstance().appMyCourseHide(InfoUtils.getID(), ceId, new ProgressSubscriber<BaseBean>(mContext, new ProgressSubscriber.SubscriberOnNextListener<BaseBean>() {
            @Override
            public void onNext(BaseBean baseBean) {
                if (baseBean.code.equals("1")) {
                    initData();
                    ToastUtils.show(mContext, "已关闭");
                }
            }
        },false));
    }

    @Override
    public void clickItem(CourseList.Course item) {
        Bundle bundle = new Bundle();
        // The detail screen reads the course id under the key "ceId".
        bundle.putString("ceId", item.ceId);
        readyGo(MyCourseDetailsActivity.class, bundle);
    }

    @Override
    protected void onEventComming(EventCenter eventCenter) {

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clears any RxBus registration held for this activity once it is destroyed.
        RxBus.getDefault().unregister(this);
    }
}
