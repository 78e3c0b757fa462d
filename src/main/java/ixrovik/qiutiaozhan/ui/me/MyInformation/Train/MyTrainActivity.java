/*
 * Screen that lists the user's courses with pull-to-refresh and paging, with the list loading done
 * by MyTrainPresenter. The activity answers the presenter through IMyTrainView with the page, row
 * count and item actions. The right title icon opens AddTrainActivity. Tapping a course opens
 * TrainIntorActivity with that course's suId. Each course can be taken off sale, put back on sale
 * or closed through HttpMethods calls. Each of these reloads the list only when the response code
 * is "1".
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
import ixrovik.qiutiaozhan.mvp.model.MyTrainBean;
import ixrovik.qiutiaozhan.mvp.presenter.MyTrainPresenter;
import ixrovik.qiutiaozhan.mvp.view.IMyTrainView;
import ixrovik.qiutiaozhan.ui.base.BasePullToRefreshActivity;
import ixrovik.qiutiaozhan.utils.InfoUtils;
import ixrovik.tools.eventbus.EventCenter;
import ixrovik.tools.eventbus.RxBus;
import ixrovik.tools.http.ProgressSubscriber;
import ixrovik.tools.utils.ToastUtils;

/**
 * 我的课程
 */

public class MyTrainActivity extends BasePullToRefreshActivity<MyTrainBean.Train> implements IMyTrainView {
    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.iv_title_right)
    ImageView ivTiteRight;
    @Bind(R.id.course_recycler)
    RecyclerView recyclerView;
    @Bind(R.id.xRefreshView)
    XRefreshView xRefreshView;
    @Bind(R.id.iv)
    ImageView iv;
    /**
     * Created in init and, if still null, again in onResume. It must exist before any MyTrainList
     * call.
     */
    private MyTrainPresenter myTrainPresenter;

    /**
     * The empty image is set before super.init(). After that, the presenter is created before its
     * adapter is attached and before the first load.
     */
    @Override
    protected void init() {
        iv.setImageResource(R.mipmap.null_course);
        super.init();
        tvTitle.setText("课程列表");
        ivTiteRight.setVisibility(View.VISIBLE);
        myTrainPresenter = new MyTrainPresenter(this);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(myTrainPresenter.initAdapter());
        ivTiteRight.setImageResource(R.mipmap.add_course);
        ivTiteRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                readyGo(AddTrainActivity.class);
            }
        });
        initData();
    }

    /**
     * The list is reloaded on every resume, so changes made on other screens, such as an added
     * course, appear when the user returns.
     */
    @Override
    protected void onResume() {
        if (myTrainPresenter == null) {
            myTrainPresenter = new MyTrainPresenter(this);
        }
        myTrainPresenter.MyTrainList();
        super.onResume();
    }

    private void initData() {
        myTrainPresenter.MyTrainList();
    }

    @Override
    protected void loadData() {
        myTrainPresenter.MyTrainList();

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
    protected void getBundle(Bundle bundle) {

    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_mytrain;
    }

    @Override
    protected void onEventComming(EventCenter eventCenter) {

    }

    @Override
    public Context getContext() {
        return this;
    }

    @Override
    public String getPage() {
        return page + "";
    }

    @Override
    public String getRow() {
        return rows + "";
    }

    @Override
    public void clickItem(MyTrainBean.Train data) {
        Bundle bd = new Bundle();
        bd.putString("suId", data.suId);
        readyGo(TrainIntorActivity.class, bd);
    }

    @Override
    public void loadMoreSuccess(List<MyTrainBean.Train> list) {
        super.loadMoreSuccess(list);
    }

    @Override
    public void pullToRefreshSuccess() {
        super.pullToRefreshSuccess();
        // A successful refresh hides the empty image, and a failed one shows it.
        iv.setVisibility(View.GONE);
    }

    @Override
    public void pullToRefreshFail() {
        super.pullTorefreshFail();
        iv.setVisibility(View.VISIBLE);
    }

    @Override
    public void loadMoreFail() {
        super.loadMoreFail();
    }

    /**
     * Sends suStatus "1" for the current user's course to appStuStopSign. Only a response code of
     * "1" gives the success toast and a reload. Any other code passes silently.
     */
    @Override
    public void Away(String suId) {
        HashMap<String, String> hm = new HashMap<String, String>();
        hm.put("customerId", InfoUtils.getID());
        hm.put("suId", suId);
        hm.put("suStatus", "1");
        HttpMethods.getInstance().appSuStopSign(hm, new ProgressSubscriber<>(mContext, new ProgressSubscriber.SubscriberOnNextListener<BaseBean>() {
            @Override
            public void onNext(BaseBean data) {
                if (data.code.equals("1")) {
                    ToastUtils.show(mContext, "下架成功");
                    initData();
                }

            }
        }, false));

    }

    /**
     * Same request as Away, but with suStatus "0", which is shown to the user as putting the
     * course back on sale.
     */
    @Override
    public void UpAway(String suId) {
        HashMap<String, String> hm = new HashMap<String, String>();
        hm.put("customerId", InfoUtils.getID());
        hm.put("suId", suId);
        hm.put("suStatus", "0");
        HttpMethods.getInstance().appSuStopSign(hm, new ProgressSubscriber<>(mContext, new ProgressSubscriber.SubscriberOnNextListener<BaseBean>() {
            @Override
            public void onNext(BaseBean data) {
                if (data.code.equals("1")) {
                    ToastUtils.show(mContext, "上架成功");
                    initData();
                }

            }
        }, false));

    }

    /**
     * On code "1", removes the row at position from the list passed in, then reloads. position
     * must still index that list when the response arrives, or remove throws.
     */
    @Override
    public void closeItem(String suId, final int position, final ArrayList<MyTrainBean.Train> mData) {
        HashMap<String, String> hm = new HashMap<String, String>();
        hm.put("customerId", InfoUtils.getID());
        hm.put("suId", suId);
        HttpMethods.getInstance().appSuCloseDisplay(hm, new ProgressSubscriber<>(mContext, new ProgressSubscriber.SubscriberOnNextListener<BaseBean>() {
            @Override
            public void onNext(BaseBean data) {
                if (data.code.equals("1")) {
                    mData.remove(position);
                    ToastUtils.show(mContext, "已关闭");
                    initData();
                }

            }
        }, false));


    }
}
