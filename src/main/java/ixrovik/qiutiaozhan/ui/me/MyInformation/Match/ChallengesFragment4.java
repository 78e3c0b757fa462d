/*
 * Shows the user's challenge matches in a pull-to-refresh list and lets the user start, break or
 * rate a match. init builds the presenter, installs its adapter and requests the first page, and
 * an RxBus subscription reloads the list whenever one of a fixed set of event codes arrives. The
 * presenter reads paging and status through the getters and reports back through the success and
 * failure callbacks, which hand off to the base class. Each match action posts the customer id and
 * the match id to the server, and the list reloads only when the reply code is "1".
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

public class ChallengesFragment4 extends BasePullToRefreshFragment<CircleNews.Match> implements IChallengeView {

    /**
     * The view binder sets this from R.id.recycler_match, and init then uses it, so binding must
     * happen before init runs.
     */
    @Bind(R.id.recycler_match)
    RecyclerView recyclerView;
    @Bind(R.id.xRefreshView)
    XRefreshView xRefreshView;

    /**
     * Created in init. List requests, the adapter, the rating values and the rating dialog all
     * come from it, so none of the methods that use it can run before init.
     */
    private ChallengePrensenter challengePrensenter;
    String status;

    public ChallengesFragment4() {
    }

    /**
     * Takes the status; the framework re-creates this fragment through the no-argument
     * constructor after process death.
     */
    public ChallengesFragment4(String status) {
        this.status=status;
    }

    @Override
    protected void init() {
        // The presenter takes this fragment as its view, which lets it call the getters and
        // callbacks below.
        challengePrensenter = new ChallengePrensenter(this);
        // The registration taken here is released when the view is destroyed.
        Observable<EventCenter> observable = RxBus.getDefault().register(this);
        // observeOn delivers each event on the Android main thread, so the reload runs there
        // whatever thread posted the event.
        observable.observeOn(AndroidSchedulers.mainThread()).subscribe(new Action1<EventCenter>() {
            @Override
            public void call(EventCenter eventCenter) {
                // Each listed code triggers the same reload through initData, and any other code
                // is ignored. For example, code 16384 reloads the list and code 3 does nothing.
                if(eventCenter.getEventCode()== 1024){
                    initData();
                }else if(eventCenter.getEventCode()==4096) {
                    initData();
                }else if(eventCenter.getEventCode()==4096) {
                   initData();
                }else if(eventCenter.getEventCode()== 16384) {
                    initData();
                }else if(eventCenter.getEventCode()== 262144){
                    initData();
                }else if(eventCenter.getEventCode()== 268435456){
                    initData();
                }else if(eventCenter.getEventCode()== 536870912){
                    initData();
                }else if(eventCenter.getEventCode()== 1073741824){
                    initData();
                }else if(eventCenter.getEventCode()== Integer.MIN_VALUE){
                    initData();
                }else if (eventCenter.getEventCode() == 1) {
                    initData();
                }else if (eventCenter.getEventCode() == 2) {
                    initData();
                }else if (eventCenter.getEventCode() == 4) {
                    initData();
                }else if (eventCenter.getEventCode() == 8) {
                    initData();
                }
            }
        });
        // Gives the list a vertical linear layout. The adapter it shows comes from the presenter.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setAdapter(challengePrensenter.initAdapter());
        // Requests the first page at once instead of waiting for a pull.
        initData();
    }

    @Override
    protected void loadData() {
        challengePrensenter.MatchList();
    }

    /**
     * Shared by init, the bus subscription and the action replies, so every reload path makes the
     * same request.
     */
    private void initData( ){
        challengePrensenter.MatchList();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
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
        // This layout must hold the two ids that the view binder requires.
        return R.layout.recycler_match;
    }

    @Override
    protected void onEventComming(EventCenter center) {

    }

    @Override
    public String getStatus() {
        return "5";
    }

    @Override
    public String getPage() {
        return page + "";
    }

    @Override
    public String getRows() {
        return rows + "";
    }

    /**
     * 加载更多
     *
     * @param data
     */
    @Override
    public void loadMoreSuccess(CircleNews data) {
        super.loadMoreSuccess(data.matchList);
    }

    /**
     * 下拉刷新
     */
    @Override
    public void pullToRefreshSuccess() {
        super.pullToRefreshSuccess();
    }

    @Override
    public void pullToRefreshFail() {
        // Forwards to the base-class method spelled pullTorefreshFail.
        super.pullTorefreshFail();
    }

    @Override
    public void loadMoreFail() {
        super.loadMoreFail();
    }

    @Override
    public void clickLive(CircleNews.Match match) {
        Bundle bundle=new Bundle();
        bundle.putString("dekaronMatchId",match.id);
        readyGo(MatchDetailActivity.class,bundle);
    }


    @Override
    public void Star(String dekaronMatchId) {
        HashMap<String, String> params = new HashMap<>();
        params.put("customerId", InfoUtils.getID());
        params.put("dekaronMatchId", dekaronMatchId);
        HttpMethods.getInstance().appStartMatch(params, new ProgressSubscriber<BaseBean>(getContext(), new ProgressSubscriber.SubscriberOnNextListener<BaseBean>() {
            @Override
            public void onNext(BaseBean baseBean) {
                if (baseBean.code.equals("1")) {
                    initData();
                }
            }
        }, false));
    }

    @Override
    public void Promise(String dekaronMatchId) {
        HashMap<String, String> params = new HashMap<>();
        params.put("customerId", InfoUtils.getID());
        params.put("dekaronMatchId", dekaronMatchId);
        HttpMethods.getInstance().appBrokeMatch(params, new ProgressSubscriber<BaseBean>(getContext(), new ProgressSubscriber.SubscriberOnNextListener<BaseBean>() {
            @Override
            public void onNext(BaseBean baseBean) {
                if (baseBean.code.equals("1")) {
                    initData();
                }
            }
        }, false));
    }

    @Override
    public void Pingjia(String dekaronMatchId, String reCustomerId) {
        HashMap<String, String> params = new HashMap<>();
        params.put("customerId", InfoUtils.getID());
        params.put("dekaronMatchId", dekaronMatchId);
        params.put("reCustomerId", reCustomerId);
        params.put("evaluateOne", challengePrensenter.getEvaluateOne());
        params.put("evaluateTwo", challengePrensenter.getEvaluateTwo());
        HttpMethods.getInstance().appMatchComm(params, new ProgressSubscriber<BaseBean>(getContext(), new ProgressSubscriber.SubscriberOnNextListener<BaseBean>() {
            @Override
            public void onNext(BaseBean baseBean) {
                if (baseBean.code.equals("1")) {
                    // On success it closes the presenter's rating dialog, reloads the list and
                    // then shows a success toast.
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
        readyGo(LoginActivity.class);
    }
}
