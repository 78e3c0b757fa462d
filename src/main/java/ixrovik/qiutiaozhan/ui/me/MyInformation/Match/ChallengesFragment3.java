/*
 * Lists matches with status "4" in a pull-to-refresh view and handles actions on them. init
 * creates a ChallengePrensenter that is given this fragment as its IChallengeView, sets the
 * presenter's adapter on the RecyclerView and requests the list. Paging results go to the base
 * class through the loadMore and pullToRefresh callbacks. Star, Promise and Pingjia post to the
 * server and reload on reply code "1". Listed RxBus event codes also trigger a reload until
 * onDestroyView unregisters the fragment.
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
 * The base class is typed to page over CircleNews.Match items.
 */
public class ChallengesFragment3 extends BasePullToRefreshFragment<CircleNews.Match> implements IChallengeView {

    @Bind(R.id.recycler_match)
    RecyclerView recyclerView;

    @Bind(R.id.xRefreshView)
    XRefreshView xRefreshView;

    /**
     * Assigned in init. The adapter, the list requests, the ratings and the rating view all come
     * from it, so nothing below may run before init.
     */
    private ChallengePrensenter challengePrensenter;
    String status;

    public ChallengesFragment3() {
    }

    public ChallengesFragment3(String status) {
        this.status = status;
    }

    /**
     * Returns false. The RxBus subscription in init handles bus events instead, and onEventComming
     * is left empty.
     */
    @Override
    protected boolean isBindEventBus() {
        return false;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Undoes the register call in init so this fragment no longer receives bus events after
        // its view is gone.
        RxBus.getDefault().unregister(this);
    }

    @Override
    protected void getBundle(Bundle bundle) {

    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.recycler_match;
    }

    @Override
    protected void onEventComming(EventCenter eventCenter) {

    }

    @Override
    protected void init() {
        // Created before anything else, since initAdapter and MatchList below are called on it.
        challengePrensenter = new ChallengePrensenter(this);
        // Reload the list whenever one of these bus events arrives
        Observable<EventCenter> observable = RxBus.getDefault().register(this);
        // Handling moves to the main thread so initData runs on the UI thread regardless of which
        // thread posted the event.
        observable.observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<EventCenter>() {
                    @Override
                    public void call(EventCenter eventCenter) {
                        // Any listed code triggers a reload, and an unlisted code is ignored. For
                        // example, 262144 calls initData while 5 does nothing.
                        if (eventCenter.getEventCode() == 1024) {
                            initData();
                        } else if (eventCenter.getEventCode() == 4096) {

                            initData();
                        } else if (eventCenter.getEventCode() == 4096) {

                            initData();
                        } else if (eventCenter.getEventCode() == 16384) {
                            initData();
                        } else if (eventCenter.getEventCode() == 262144) {
                            initData();
                        } else if (eventCenter.getEventCode() == 268435456) {
                            initData();
                        } else if (eventCenter.getEventCode() == 536870912) {
                            initData();
                        } else if (eventCenter.getEventCode() == 1073741824) {
                            initData();
                        } else if (eventCenter.getEventCode() == Integer.MIN_VALUE) {
                            initData();
                        } else if (eventCenter.getEventCode() == 1) {
                            initData();
                        } else if (eventCenter.getEventCode() == 2) {
                            initData();
                        } else if (eventCenter.getEventCode() == 4) {
                            initData();
                        } else if (eventCenter.getEventCode() == 8) {
                            initData();
                        }
                    }
                });
        // The RecyclerView needs a layout manager before it can show rows. Its adapter comes from
        // the presenter.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setAdapter(challengePrensenter.initAdapter());
        // First load, requested after the adapter is attached.
        initData();
    }

    /**
     * Base-class loading hook that sends the same request as initData.
     */
    @Override
    protected void loadData() {
        challengePrensenter.MatchList();
    }

    /**
     * Reload shared by init, the bus events and the successful Star, Promise and Pingjia replies.
     */
    private void initData() {
        challengePrensenter.MatchList();
    }


    /**
     * Fixed at "4" here, where ChallengesFragment2 answers "2". This is the only difference
     * between the two shown fragments.
     */
    @Override
    public String getStatus() {
        return "4";
    }

    /**
     * page and rows are inherited from the base class, and adding "" turns each into its string
     * form, so rows 10 becomes "10".
     */
    @Override
    public String getPage() {
        return page + "";
    }

    @Override
    public String getRows() {
        return rows + "";
    }

    /**
     * Passes only the response's matchList on to the base class.
     */
    @Override
    public void loadMoreSuccess(CircleNews circleNews) {
        super.loadMoreSuccess(circleNews.matchList);
    }

    @Override
    public void pullToRefreshSuccess() {
        super.pullToRefreshSuccess();
    }

    /**
     * Forwards to the base class's pullTorefreshFail.
     */
    @Override
    public void pullToRefreshFail() {
        super.pullTorefreshFail();
    }

    @Override
    public void loadMoreFail() {
        super.loadMoreFail();
    }

    /**
     * Left empty, so any message passed here is not displayed.
     */
    @Override
    public void showError(String msg) {

    }

    /**
     * Opens MatchDetailActivity, passing the match id under the key "dekaronMatchId".
     */
    @Override
    public void clickLive(CircleNews.Match match) {
        Bundle bundle = new Bundle();
        bundle.putString("dekaronMatchId", match.id);
        readyGo(MatchDetailActivity.class, bundle);
    }

    @Override
    public void goLogin() {
        readyGo(LoginActivity.class);
    }

    /**
     * Posts the current user's id and the match id to appStartMatch and reloads only when the
     * reply code is "1".
     */
    @Override
    public void Star(String dekaronMatchId) {
        HashMap<String, String> params = new HashMap<>();
        params.put("customerId", InfoUtils.getID());
        params.put("dekaronMatchId", dekaronMatchId);
        HttpMethods.getInstance().appStartMatch(params, new ProgressSubscriber<>(getContext(), new ProgressSubscriber.SubscriberOnNextListener<BaseBean>() {
            @Override
            public void onNext(BaseBean baseBean) {
                if (baseBean.code.equals("1")) {
                    initData();
                }
            }
        }, false));
    }


    /**
     * Built like Star but sent to appBrokeMatch. Only reply code "1" reloads the list.
     */
    @Override
    public void Promise(String dekaronMatchId) {
        HashMap<String, String> params = new HashMap<>();
        params.put("customerId", InfoUtils.getID());
        params.put("dekaronMatchId", dekaronMatchId);
        HttpMethods.getInstance().appBrokeMatch(params, new ProgressSubscriber<>(getContext(), new ProgressSubscriber.SubscriberOnNextListener<BaseBean>() {
            @Override
            public void onNext(BaseBean baseBean) {
                if (baseBean.code.equals("1")) {
                    initData();
                }
            }
        }, false));
    }

    /**
     * Sends the user, match and rated customer ids together with the two ratings read from the
     * presenter.
     */
    @Override
    public void Pingjia(String dekaronMatchId, String reCustomerId) {
        HashMap<String, String> params = new HashMap<>();
        params.put("customerId", InfoUtils.getID());
        params.put("dekaronMatchId", dekaronMatchId);
        params.put("reCustomerId", reCustomerId);
        params.put("evaluateOne", challengePrensenter.getEvaluateOne());
        params.put("evaluateTwo", challengePrensenter.getEvaluateTwo());
        HttpMethods.getInstance().appMatchComm(params, new ProgressSubscriber<>(getContext(), new ProgressSubscriber.SubscriberOnNextListener<BaseBean>() {
            @Override
            public void onNext(BaseBean baseBean) {
                // On code "1" the presenter's rating view is dismissed, the list reloads and a
                // toast appears. Any other code leaves the rating view open and the list
                // unchanged.
                if (baseBean.code.equals("1")) {
                    challengePrensenter.getRatingBar().dismiss();
                    initData();
                    ToastUtils.show(getContext(), "评价成功");
                }
            }
        }, false));
    }

}
