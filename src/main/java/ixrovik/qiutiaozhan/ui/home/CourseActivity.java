/*
 * Shows courses page by page through HomeCoursePresenter and opens CourseDetailsActivity for the
 * course tapped. The pull-to-refresh base activity keeps the page and rows counters, and this
 * screen hands them to the presenter as strings. The presenter starts each load with show, both at
 * the end of init and on every loadData. It reports results through the four pull and load
 * callbacks, which go straight to the base class, and reports taps through clickItem.
 */
package ixrovik.qiutiaozhan.ui.home;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import java.util.List;

import ixrovik.qiutiaozhan.R;
import ixrovik.qiutiaozhan.mvp.model.CourseLists;
import ixrovik.qiutiaozhan.mvp.presenter.HomeCoursePresenter;
import ixrovik.qiutiaozhan.mvp.view.IHomeCourseView;
import ixrovik.qiutiaozhan.ui.base.BasePullToRefreshActivity;
import ixrovik.qiutiaozhan.ui.login.LoginActivity;
import ixrovik.qiutiaozhan.ui.me.CourseDetailsActivity;
import ixrovik.tools.eventbus.EventCenter;
import ixrovik.tools.utils.ToastUtils;

/**
 * The paged list of courses, opened from the home page; a tap opens the course's details.
 */
public class CourseActivity extends BasePullToRefreshActivity<CourseLists.Courses> implements IHomeCourseView {
    private HomeCoursePresenter homeCoursePresenter;

    @Override
    protected void init() {
        super.init();
        ((TextView) findViewById(R.id.tv_title)).setText("课程");
        findViewById(R.id.iv_title_left).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        homeCoursePresenter = new HomeCoursePresenter(this);
        RecyclerView recyclerView = (RecyclerView) findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(homeCoursePresenter.initAdapter());
        // The first page is requested once the adapter is in place; later pages come through
        // loadData.
        homeCoursePresenter.show();
    }

    @Override
    protected void loadData() {
        homeCoursePresenter.show();
    }

    @Override
    public void pullToRefreshSuccess() {
        super.pullToRefreshSuccess();
    }

    @Override
    public void pullToRefreshFail() {
        // Forwards to the base method named pullTorefreshFail.
        super.pullTorefreshFail();
    }

    @Override
    public void loadMoreSuccess(List<CourseLists.Courses> list) {
        super.loadMoreSuccess(list);
    }

    @Override
    public void loadMoreFail() {
        super.loadMoreFail();
    }

    @Override
    public void clickItem(CourseLists.Courses courses) {
        Bundle bundle = new Bundle();
        // Only the course id goes to the details screen, under the key "ceId".
        bundle.putString("ceId", courses.ceId);
        readyGo(CourseDetailsActivity.class, bundle);
    }

    @Override
    public String getPage() {
        // IHomeCourseView asks for strings, so the inherited int is joined with an empty string;
        // page 2 becomes "2".
        return page + "";
    }

    @Override
    public String getRows() {
        return rows + "";
    }

    @Override
    protected boolean isBindEventBus() {
        return false;
    }

    /**
     * This list takes no start extras.
     */
    @Override
    protected void getBundle(Bundle extras) {

    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_home_course;
    }

    @Override
    protected void onEventComming(EventCenter eventCenter) {

    }

    @Override
    public void goLogin() {
        readyGo(LoginActivity.class);
    }

    @Override
    public void showError(String content) {
        ToastUtils.show(mContext, content);
    }

    @Override
    public Context getContext() {
        return this;
    }
}
