/*
 * Lists, page by page, the students of a training plan who are not yet activated, and activates
 * them. onAttach takes the plan id from the host, so the fragment works only inside
 * TrainIntorActivity. init sets the empty texts, creates TrainUnDrillPresenter, sets its adapter
 * and loads. clickActivate posts appSuStart and reloads from page 1 on success. setNum and setNums
 * pass counts up to the host.
 */
package ixrovik.qiutiaozhan.ui.me.MyInformation.Train;

import android.app.Activity;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.HashMap;
import java.util.List;

import ixrovik.qiutiaozhan.R;
import ixrovik.qiutiaozhan.http.HttpMethods;
import ixrovik.qiutiaozhan.mvp.model.BaseBean;
import ixrovik.qiutiaozhan.mvp.model.HistoryBean;
import ixrovik.qiutiaozhan.mvp.presenter.TrainUnDrillPresenter;
import ixrovik.qiutiaozhan.mvp.view.IUndrillView;
import ixrovik.qiutiaozhan.ui.base.BasePullToRefreshFragment;
import ixrovik.qiutiaozhan.utils.InfoUtils;
import ixrovik.tools.eventbus.EventCenter;
import ixrovik.tools.http.ProgressSubscriber;
import ixrovik.tools.utils.ToastUtils;

/**
 * The "not yet started" students of a training plan, the twin of DrillFragment: each row can be
 * activated (appSuStart), which moves the student to the started list. The plan id and the two
 * counters belong to the hosting TrainIntorActivity.
 */
public class UnDrillFrafment extends BasePullToRefreshFragment<HistoryBean.History> implements IUndrillView {

    private TrainUnDrillPresenter trainUnDrillPresenter;
    private String suId;
    /**
     * Kept by initView for init and for the refresh callbacks that show or hide rl_empty.
     */
    private View rootView;

    @Override
    protected void initView(View view) {
        // The base initView runs first, then the view is stored.
        super.initView(view);
        rootView = view;
    }

    @Override
    protected void init() {
        ((TextView) rootView.findViewById(R.id.tv)).setText("暂无待激活学员");
        ((ImageView) rootView.findViewById(R.id.iv)).setImageResource(R.mipmap.iv_empty_order);
        trainUnDrillPresenter = new TrainUnDrillPresenter(this);
        RecyclerView recyclerView = (RecyclerView) rootView.findViewById(R.id.recycler_undrill);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerView.setAdapter(trainUnDrillPresenter.initAdapter());
        // The first load reads suId through getSuId, which onAttach has already filled.
        trainUnDrillPresenter.MyTrainList();
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // onAttach comes before view creation in the fragment lifecycle, so the plan id is in
        // place before the view setup. Any other host makes this cast throw ClassCastException.
        suId = ((TrainIntorActivity) activity).returnSuId();
    }

    @Override
    protected void loadData() {
        trainUnDrillPresenter.MyTrainList();
    }

    /**
     * Starts the training of one student, then reloads this list from the first page.
     */
    @Override
    public void clickActivate(String suId, String suJoinInfoId) {
        // The suId parameter hides the field, so the request carries the row's suId argument. The
        // customer id is the signed-in user's, from InfoUtils.getID.
        HashMap<String, String> map = new HashMap<>();
        map.put("customerId", InfoUtils.getID());
        map.put("suId", suId);
        map.put("suJoinInfoId", suJoinInfoId);
        HttpMethods.getInstance().appSuStart(map, new ProgressSubscriber<BaseBean>(mContext, new ProgressSubscriber.SubscriberOnNextListener<BaseBean>() {
            @Override
            public void onNext(BaseBean baseBean) {
                // Only code "1" counts as success; any other code shows the server's msg.
                if ("1".equals(baseBean.code)) {
                    ToastUtils.show(mContext, "激活成功");
                    // The page is reset before reloading, so the list is fetched again from its
                    // first page rather than appended to.
                    page = 1;
                    trainUnDrillPresenter.MyTrainList();
                } else {
                    ToastUtils.show(mContext, baseBean.msg);
                }
            }
        }, false));
    }

    @Override
    public String getSuId() {
        return suId;
    }

    @Override
    public String getPage() {
        return page + "";
    }

    @Override
    public String getRow() {
        return rows + "";
    }

    /**
     * The counters are shown by the host activity; the presenter reports them through here and
     * setNums.
     */
    @Override
    public void setNum(int i) {
        ((TrainIntorActivity) getActivity()).setNum(i);
    }

    @Override
    public void setNums(int size) {
        ((TrainIntorActivity) getActivity()).setNums(size);
    }

    @Override
    public void pullToRefreshSuccess() {
        super.pullToRefreshSuccess();
        // rl_empty is looked up in the stored root view each time it is toggled.
        rootView.findViewById(R.id.rl_empty).setVisibility(View.GONE);
    }

    @Override
    public void pullToRefreshFail() {
        super.pullTorefreshFail();
        // The base method is spelled pullTorefreshFail; only a failed refresh shows the empty
        // panel.
        rootView.findViewById(R.id.rl_empty).setVisibility(View.VISIBLE);
    }

    @Override
    public void loadMoreSuccess(List<HistoryBean.History> data) {
        super.loadMoreSuccess(data);
    }

    @Override
    public void loadMoreFail() {
        super.loadMoreFail();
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
        return R.layout.fragment_undrill;
    }

    @Override
    protected void onEventComming(EventCenter eventCenter) {

    }
}
