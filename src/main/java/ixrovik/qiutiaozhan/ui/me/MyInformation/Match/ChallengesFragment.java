/*
 * Shows the user's matches in a pull-to-refresh list and serves as the view for
 * ChallengePrensenter, which supplies the adapter and runs the list request. init creates the
 * presenter first, subscribes to RxBus, wires the RecyclerView and starts the first load. Every
 * later reload goes through MatchList: when a listed bus event arrives, when the base class calls
 * loadData, and after a start, break or evaluation request succeeds. The IChallengeView callbacks
 * pass list results and failures on to the base class's paging handlers, and the status reported
 * here is a fixed empty string.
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
 * CircleNews.Match is the row type the base class pages; loadMoreSuccess unwraps matchList from
 * each response to feed it.
 */
public class ChallengesFragment extends BasePullToRefreshFragment<CircleNews.Match> implements IChallengeView  {
    @Bind(R.id.recycler_match)
    RecyclerView recyclerView;
    @Bind(R.id.xRefreshView)
    XRefreshView xRefreshView;
    /**
     * Assigned only in init; every list load, the adapter and the evaluation inputs come from it,
     * so no callback may run before init.
     */
    private ChallengePrensenter challengePrensenter;


    String status;
    public ChallengesFragment(String status) {
        this.status=status;

    }

    /**
     * The framework re-creates fragments through a public no-argument constructor, so this one
     * must remain.
     */
    public ChallengesFragment() {
    }

    @Override
    protected void init() {
        // Created before anything else because the adapter set below and every initData call
        // depend on it.
        challengePrensenter = new ChallengePrensenter(this);
        Observable<EventCenter> observable = RxBus.getDefault().register(this);
        // observeOn moves each event onto the main thread, so the reload runs there; each listed
        // code triggers the same reload and any other code is ignored.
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
        // The layout manager and adapter are in place before the first initData, so the first
        // results have a list to land in.
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setAdapter(challengePrensenter.initAdapter());
        initData();

    }

    @Override
    protected void loadData() {
        // Base-class hook for loading; it sends the same request as initData.
        challengePrensenter.MatchList();

    }

    private void initData() {
        // Single reload path shared by the bus events and the success branches of the requests
        // below.
        challengePrensenter.MatchList();
    }

    @Override
    protected boolean isBindEventBus() {
        // Returns false so the base class's event-bus hook stays off; this fragment listens
        // through its own RxBus subscription instead, which leaves onEventComming empty.
        return false;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Pairs with the register call in init, so bus events stop reaching this fragment once its
        // views are gone.
        RxBus.getDefault().unregister(this);
    }

    @Override
    protected void getBundle(Bundle bundle) {

    }

    @Override
    protected int getContentLayoutId() {
        // This layout must hold the recycler_match and xRefreshView ids that the view binder
        // requires.
        return R.layout.recycler_match;
    }



    @Override
    protected void onEventComming(EventCenter eventCenter) {

    }

    @Override
    public String getStatus() {
        // Reports a fixed empty status, whatever the constructor received.
        return "";
    }

    @Override
    public String getPage() {
        // page and rows are inherited from the base class; concatenating with "" turns page 2 into
        // "2".
        return page+"";
    }

    @Override
    public String getRows() {
        return rows+"";
    }

    @Override
    public void loadMoreSuccess(CircleNews circleNews) {
        // Only the matchList part of the response is handed to the base class's paging logic.
        super.loadMoreSuccess(circleNews.matchList);
    }

    @Override
    public void pullToRefreshSuccess() {
        super.pullToRefreshSuccess();
    }

    @Override
    public void pullToRefreshFail() {
        // The base method is spelled pullTorefreshFail, so the case differs from this override's
        // name.
        super.pullTorefreshFail();
    }

    @Override
    public void loadMoreFail() {
        super.loadMoreFail();
    }

    @Override
    public void clickLive(CircleNews.Match matchBean) {
        Bundle bundle=new Bundle();
        // The match id travels under the key dekaronMatchId, the same key the start, break and
        // evaluation requests send.
        bundle.putString("dekaronMatchId",matchBean.id);
        readyGo(MatchDetailActivity.class,bundle);

    }

    @Override
    public void Star(String matchId) {
        // Sends the current user's id and the match id; only a response code of "1" reloads the
        // list, and any other code leaves it unchanged without a message.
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
        // Same shape as Star but sent to appBrokeMatch; the list reloads only when the response
        // code is "1".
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
        // reCustomerId is the user being evaluated, and both scores are read from the presenter at
        // the moment the request is built.
        map.put("reCustomerId",customerId);
        map.put("evaluateOne",challengePrensenter.getEvaluateOne());
        map.put("evaluateTwo",challengePrensenter.getEvaluateTwo());
        HttpMethods.getInstance().appMatchComm(map,new ProgressSubscriber<BaseBean>(getContext(), new ProgressSubscriber.SubscriberOnNextListener<BaseBean>() {
            @Override
            public void onNext(BaseBean baseBean) {
                if(baseBean.code.equals("1")){
                    // On success the presenter's rating dialog is closed first, then the list
                    // reloads and a confirmation toast appears; other codes leave the dialog open.
                    challengePrensenter.getRatingBar().dismiss();
                    initData();
                    ToastUtils.show(getContext(),"评价成功");
                }
            }
        }, false));

    }

    @Override
    public void showError(String msg) {

    }

    @Override
    public void goLogin() {
        // Opens LoginActivity with no extras.
        readyGo(LoginActivity.class);
    }
}
