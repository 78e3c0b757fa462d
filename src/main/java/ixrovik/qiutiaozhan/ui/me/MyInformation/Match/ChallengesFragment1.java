/*
 * Lists the user's matches in a pull-to-refresh RecyclerView as the view for ChallengePrensenter,
 * reporting a fixed status of "1". init builds the presenter, subscribes to RxBus, attaches the
 * presenter's adapter and requests the first page. Later reloads all go through MatchList: from
 * listed bus events, from the base class's loadData hook, and after a start, break or evaluation
 * request returns code "1". Paging results and failures come back through the IChallengeView
 * callbacks, which forward to the base class, and any reported error sends the user to the login
 * screen.
 */
package ixrovik.qiutiaozhan.ui.me.MyInformation.Match;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.Bind;

import com.andview.refreshview.XRefreshView;

import java.util.HashMap;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;

import ixrovik.qiutiaozhan.R;
import ixrovik.qiutiaozhan.http.HttpMethods;
import ixrovik.qiutiaozhan.mvp.model.BaseBean;
import ixrovik.qiutiaozhan.mvp.model.CircleNews;
import ixrovik.qiutiaozhan.mvp.presenter.ChallengePrensenter;
import ixrovik.qiutiaozhan.mvp.view.IChallengeView;
import ixrovik.qiutiaozhan.ui.base.BasePullToRefreshFragment;
import ixrovik.qiutiaozhan.ui.home.MatchDetailActivity;
import ixrovik.qiutiaozhan.ui.login.LoginActivity;
import ixrovik.qiutiaozhan.utils.InfoUtils;
import ixrovik.tools.eventbus.EventCenter;
import ixrovik.tools.eventbus.RxBus;
import ixrovik.tools.http.ProgressSubscriber;
import ixrovik.tools.utils.ToastUtils;

/**
 * CircleNews.Match is the row type the base class pages; loadMoreSuccess pulls matchList out of
 * each response to feed it.
 */
public class ChallengesFragment1 extends BasePullToRefreshFragment<CircleNews.Match> implements IChallengeView  {
    @Bind(R.id.recycler_match)
    RecyclerView recyclerView;
    @Bind(R.id.xRefreshView)
    XRefreshView xRefreshView;
    /**
     * Assigned in init and used by every load and by the evaluation request, so init must run
     * before any of them.
     */
    private ChallengePrensenter challengePrensenter;

    /**
     * The framework re-creates fragments through a public no-argument constructor, so this one has
     * to remain.
     */
    public ChallengesFragment1() {
    }


    String status;
    public ChallengesFragment1(String status) {
        this.status=status;

    }

    @Override
    protected void init() {
        // Built first because both the adapter below and every initData call need it.
        challengePrensenter = new ChallengePrensenter(this);
        Observable<EventCenter> observable = RxBus.getDefault().register(this);
        // observeOn delivers each event on the main thread; every listed code leads to the same
        // reload, and codes outside the chain do nothing.
        observable.observeOn(AndroidSchedulers.mainThread()).subscribe(new Action1<EventCenter>() {
            @Override
            public void call(EventCenter eventCenter) {
                // reload the list on any of the match-related refresh events
                if (eventCenter.getEventCode() == 1024) {
                    initData();
                } else if (eventCenter.getEventCode() == 4096) {
                    initData();
                }else if (eventCenter.getEventCode() == 4096) {
                    initData();
                }else if (eventCenter.getEventCode() == 16384) {
                    initData();
                }else if (eventCenter.getEventCode() == 262144) {
                    initData();
                }else if (eventCenter.getEventCode() == 268435456) {
                    initData();
                }else if (eventCenter.getEventCode() == 536870912) {
                    initData();
                }else if (eventCenter.getEventCode() == 1073741824) {
                    initData();
                }else if (eventCenter.getEventCode() == Integer.MIN_VALUE) {
                    initData();
                }else if (eventCenter.getEventCode() == 1) {
                    initData();
                }else if (eventCenter.getEventCode() == 2) {
                    initData();
                }else  if (eventCenter.getEventCode() == 4) {
                    initData();
                }else  if (eventCenter.getEventCode() == 8) {
                    initData();
                }
            }
        });
        LinearLayoutManager linearLayoutManager=new LinearLayoutManager(getContext());
        // The layout manager and adapter are set before the first initData so its results have a
        // list to fill.
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setAdapter(challengePrensenter.initAdapter());
        initData();

    }

    @Override
    protected void loadData() {
        // Base-class loading hook; it issues the same request as initData.
        challengePrensenter.MatchList();

    }

    private void initData() {
        // Shared reload path for the bus events and the success branches of the requests below.
        challengePrensenter.MatchList();
    }

    @Override
    protected boolean isBindEventBus() {
        // Returning false keeps the base class's event-bus hook off; this fragment listens through
        // its own RxBus subscription, so onEventComming stays empty.
        return false;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Matches the register call in init, so bus events stop arriving once the views are
        // destroyed.
        RxBus.getDefault().unregister(this);
    }

    @Override
    protected void getBundle(Bundle bundle) {

    }

    @Override
    protected int getContentLayoutId() {
        // This layout must hold the recycler_match and xRefreshView ids the view binder requires.
        return R.layout.recycler_match;
    }



    @Override
    protected void onEventComming(EventCenter eventCenter) {

    }

    @Override
    public String getStatus() {
        // Always reports "1", independent of the constructor argument.
        return "1";
    }

    @Override
    public String getPage() {
        // page and rows are inherited from the base class; concatenating with "" turns rows 10
        // into "10".
        return page+"";
    }

    @Override
    public String getRows() {
        return rows+"";
    }

    @Override
    public void loadMoreSuccess(CircleNews circleNews) {
        // Only matchList is passed on, which is the list the base class appends.
        super.loadMoreSuccess(circleNews.matchList);
    }

    @Override
    public void pullToRefreshSuccess() {
        super.pullToRefreshSuccess();
    }

    @Override
    public void pullToRefreshFail() {
        // The base method is spelled pullTorefreshFail, with different case from this override.
        super.pullTorefreshFail();
    }

    @Override
    public void loadMoreFail() {
        super.loadMoreFail();
    }

    @Override
    public void clickLive(CircleNews.Match matchBean) {
        Bundle bundle=new Bundle();
        // The id is passed under dekaronMatchId, the key the match requests below also use.
        bundle.putString("dekaronMatchId",matchBean.id);
        readyGo(MatchDetailActivity.class,bundle);

    }

    @Override
    public void Star(String matchId) {
        // Sends the current user's id with the match id; a response code of "1" reloads the list,
        // and any other code is dropped without feedback.
        HashMap<String,String> map=new HashMap<>();
        map.put("customerId",InfoUtils.getID());
        map.put("dekaronMatchId",matchId);
        HttpMethods.getInstance().appStartMatch(map,new ProgressSubscriber<BaseBean>(getContext(), new ProgressSubscriber.SubscriberOnNextListener<BaseBean>() {
            @Override
            public void onNext(BaseBean baseBean) {
                if(baseBean.code.equals("1")){
                    initData();
                }
            }
        }, false));

    }

    @Override
    public void Promise(String id) {
        // Same flow as Star, posted to appBrokeMatch; the list reloads only on code "1".
        HashMap<String,String> map=new HashMap<>();
        map.put("customerId",InfoUtils.getID());
        map.put("dekaronMatchId",id);
        HttpMethods.getInstance().appBrokeMatch(map,new ProgressSubscriber<BaseBean>(getContext(), new ProgressSubscriber.SubscriberOnNextListener<BaseBean>() {
            @Override
            public void onNext(BaseBean baseBean) {
                if(baseBean.code.equals("1")){
                    initData();
                }
            }
        }, false));

    }

    @Override
    public void Pingjia(String matchId,String customerId) {
        HashMap<String,String> map=new HashMap<>();
        map.put("customerId",InfoUtils.getID());
        map.put("dekaronMatchId",matchId);
        // reCustomerId names the user being evaluated, and both scores are read from the presenter
        // when the request is built.
        map.put("reCustomerId",customerId);
        map.put("evaluateOne",challengePrensenter.getEvaluateOne());
        map.put("evaluateTwo",challengePrensenter.getEvaluateTwo());
        HttpMethods.getInstance().appMatchComm(map,new ProgressSubscriber<BaseBean>(getContext(), new ProgressSubscriber.SubscriberOnNextListener<BaseBean>() {
            @Override
            public void onNext(BaseBean baseBean) {
                if(baseBean.code.equals("1")){
                    // The rating dialog held by the presenter is dismissed only on success, before
                    // the reload and the toast.
                    challengePrensenter.getRatingBar().dismiss();
                    initData();
                    ToastUtils.show(getContext(),"评价成功");
                }
            }
        }, false));

    }

    /**
     * Ignores the message text and opens LoginActivity.
     */
    @Override
    public void showError(String msg) {
        readyGo(LoginActivity.class);
    }

    @Override
    public void goLogin() {

    }
}
