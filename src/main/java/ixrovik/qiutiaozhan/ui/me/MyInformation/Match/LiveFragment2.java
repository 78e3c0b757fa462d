/*
 * Lists matches requested with status "2" in a pull-to-refresh list and runs the actions offered
 * on each row. LivePresenter supplies the adapter and performs the list request, reading the
 * status, page and rows from the ILiveView methods here and reporting back through them. Row
 * actions send customerId and matchId to HttpMethods endpoints and call initData when the reply
 * code allows. A fixed set of RxBus event codes also reloads the list until onDestroy unregisters.
 */
package ixrovik.qiutiaozhan.ui.me.MyInformation.Match;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import butterknife.Bind;

import com.andview.refreshview.XRefreshView;

import java.util.ArrayList;
import java.util.HashMap;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;

import ixrovik.qiutiaozhan.R;
import ixrovik.qiutiaozhan.http.HttpMethods;
import ixrovik.qiutiaozhan.mvp.model.BaseBean;
import ixrovik.qiutiaozhan.mvp.model.CircleNews;
import ixrovik.qiutiaozhan.mvp.presenter.LivePresenter;
import ixrovik.qiutiaozhan.mvp.view.ILiveView;
import ixrovik.qiutiaozhan.ui.base.BasePullToRefreshFragment;
import ixrovik.qiutiaozhan.ui.home.MatchDetailActivity;
import ixrovik.qiutiaozhan.ui.login.LoginActivity;
import ixrovik.qiutiaozhan.utils.InfoUtils;
import ixrovik.tools.eventbus.EventCenter;
import ixrovik.tools.eventbus.RxBus;
import ixrovik.tools.http.ProgressSubscriber;
import ixrovik.tools.utils.ToastUtils;

/**
 * Lint is silenced because of the constructor taking stata; when the system rebuilds this fragment
 * it calls the empty constructor, leaving stata null.
 */
@SuppressLint("ValidFragment")
public class LiveFragment2 extends BasePullToRefreshFragment<CircleNews.Match> implements ILiveView {

    /**
     * LiveFragment2$$ViewBinder writes these fields directly, which is why they are not private.
     */
    @Bind(R.id.recycler_match)
    RecyclerView recyclerView;
    @Bind(R.id.xRefreshView)
    XRefreshView xRefreshView;
    @Bind(R.id.iv)
    ImageView iv;
    /**
     * Assigned in init and used by every load and by Pingjia, so those paths depend on init having
     * run.
     */
    private LivePresenter livePresenter;
    private ArrayList<CircleNews.Match> mData = new ArrayList<>();
    String stata;
    public LiveFragment2() {
    }
    public LiveFragment2(String stata) {
        this.stata = stata;
    }
    /**
     * The base class's event switch is off; events come from the RxBus subscription in init, and
     * onEventComming does nothing.
     */
    @Override
    protected boolean isBindEventBus() {
        return false;
    }

    @Override
    protected void getBundle(Bundle bundle) {
    }

    /**
     * The binder requires recycler_match, xRefreshView and iv in this layout.
     */
    @Override
    protected int getContentLayoutId() {
        return R.layout.recycler_match;
    }

    @Override
    protected void init() {
        // The stream returned here delivers bus events until onDestroy unregisters this fragment.
        Observable<EventCenter> observable = RxBus.getDefault().register(this);
        // Reload the match list on any of these bus events
        observable.observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<EventCenter>() {
                    @Override
                    public void call(EventCenter eventCenter) {
                        // Equality tests against single-bit values, Integer.MIN_VALUE being bit
                        // 31. A code such as 6 (bits 2 and 4) matches no branch and does nothing.
                        if (eventCenter.getEventCode() == 1024) {
                            initData();
                        }else if (eventCenter.getEventCode() == 4096) {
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
                        } else if (eventCenter.getEventCode() == 4) {
                            initData();
                        }else if (eventCenter.getEventCode() == 8) {
                            initData();
                        }
                    }
                });
        // Must come before setAdapter and initData, which both use the presenter.
        livePresenter = new LivePresenter(this);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        recyclerView.setLayoutManager(linearLayoutManager);
        // The adapter comes from the presenter, which fills it when list results arrive.
        recyclerView.setAdapter(livePresenter.initAdapter());
        initData();
    }

    @Override
    protected void onEventComming(EventCenter eventCenter) {

    }


    /**
     * Runs the same MatchList request as initData; the page requested follows getPage.
     */
    @Override
    protected void loadData() {
        livePresenter.MatchList();
    }

    /**
     * Common reload path for init, bus events and successful row actions.
     */
    private void initData() {
        livePresenter.MatchList();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Ends the subscription opened in init so later events no longer trigger a reload.
        RxBus.getDefault().unregister(this);
    }

    @Override
    public void showError(String msg) {

    }

    @Override
    public void goLogin() {
        readyGo(LoginActivity.class);
    }

    /**
     * Status sent with every list request from this fragment; LiveFragment1 sends "1".
     */
    @Override
    public String getStatus() {
        return "2";
    }

    /**
     * The inherited page counter is sent as text, for example 2 becomes "2".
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
     * Passes just matchList from the response to the base class.
     */
    @Override
    public void loadMoreSuccess(CircleNews bean) {
        super.loadMoreSuccess(bean.matchList);
    }

    @Override
    public void pullToRefreshSuccess() {
        super.pullToRefreshSuccess();
        // iv is hidden after a refresh succeeds.
        iv.setVisibility(View.GONE);
    }

    @Override
    public void pullToRefreshFail() {
        super.pullTorefreshFail();
        // After a failed refresh iv gets the null_dingdan drawable.
        iv.setImageResource(R.mipmap.null_dingdan);
    }

    @Override
    public void loadMoreFail() {
        super.loadMoreFail();
    }

    @Override
    public void clickLive(CircleNews.Match match) {
        Bundle bundle = new Bundle();
        // Only the match id is passed on, keyed "matchId".
        bundle.putString("matchId",match.id);
        readyGo(MatchDetailActivity.class,bundle);
    }

    /**
     * After a successful delete the list is reloaded from the server, as the other actions do.
     */
    @Override
    public void Delete(String matchId, int position) {
        HashMap<String, String> maps = new HashMap<>();
        maps.put("customerId", InfoUtils.getID());
        maps.put("matchId", matchId);
        HttpMethods.getInstance().appDelMatch(maps, new ProgressSubscriber<BaseBean>(getContext(), new ProgressSubscriber.SubscriberOnNextListener<BaseBean>() {

            @Override
            public void onNext(BaseBean o) {
                // A reply code of "1" is the only one that reloads the list.
                if (o.code.equals("1")) {
                    initData();
                }
            }
        }, false));
    }

    /**
     * Sends the match to appStartMatch; the list is reloaded only on code "1", with no message on
     * failure.
     */
    @Override
    public void Star(String matchId) {
        HashMap<String, String> maps = new HashMap<>();
        maps.put("customerId", InfoUtils.getID());
        maps.put("matchId", matchId);
        HttpMethods.getInstance().appStartMatch(maps, new ProgressSubscriber<BaseBean>(getContext(), new ProgressSubscriber.SubscriberOnNextListener<BaseBean>() {

            @Override
            public void onNext(BaseBean o) {
                if (o.code.equals("1")) {
                    initData();
                }
            }
        }, false));
    }

    /**
     * Calls appBrokeMatch and shows a toast either way; the list reloads only on code "1".
     */
    @Override
    public void Promise(String matchId) {
        HashMap<String, String> maps = new HashMap<>();
        maps.put("customerId", InfoUtils.getID());
        maps.put("matchId", matchId);
        HttpMethods.getInstance().appBrokeMatch(maps, new ProgressSubscriber<BaseBean>(getContext(), new ProgressSubscriber.SubscriberOnNextListener<BaseBean>() {

            @Override
            public void onNext(BaseBean o) {
                if (o.code.equals("1")) {
                    ToastUtils.show(getContext(), "您已毁约");
                    initData();
                } else {
                    ToastUtils.show(getContext(), "毁约失败");
                }
            }
        }, false));
    }

    /**
     * Posts customerResult "2" to appMatchResult; Win uses "1".
     */
    @Override
    public void Lose(String matchId) {
        HashMap<String, String> maps = new HashMap<>();
        maps.put("customerId", InfoUtils.getID());
        maps.put("matchId", matchId);
        maps.put("customerResult", "2");
        HttpMethods.getInstance().appMatchResult(maps, new ProgressSubscriber<BaseBean>(getContext(), new ProgressSubscriber.SubscriberOnNextListener<BaseBean>() {

            @Override
            public void onNext(BaseBean o) {
                // Any code other than "0" reloads, null included, because "0".equals(null) is
                // false.
                if (!"0".equals(o.code)) {
                    initData();
                }
            }
        }, false));
    }

    /**
     * Identical to Lose apart from customerResult "1".
     */
    @Override
    public void Win(String matchId) {
        HashMap<String, String> maps = new HashMap<>();
        maps.put("customerId", InfoUtils.getID());
        maps.put("matchId", matchId);
        maps.put("customerResult", "1");
        HttpMethods.getInstance().appMatchResult(maps, new ProgressSubscriber<BaseBean>(getContext(), new ProgressSubscriber.SubscriberOnNextListener<BaseBean>() {

            @Override
            public void onNext(BaseBean o) {
                if (!"0".equals(o.code)) {
                    initData();
                }
            }
        }, false));
    }

    /**
     * Posts an evaluation of reCustomerId for this match. evaluateOne and evaluateTwo are taken
     * from the presenter at call time and must be set before this runs.
     */
    @Override
    public void Pingjia(String matchId, String reCustomerId) {
        HashMap<String, String> maps = new HashMap<>();
        maps.put("customerId", InfoUtils.getID());
        maps.put("matchId", matchId);
        maps.put("reCustomerId", reCustomerId);
        maps.put("evaluateOne", livePresenter.getEvaluateOne());
        maps.put("evaluateTwo", livePresenter.getEvaluateTwo());
        HttpMethods.getInstance().appMatchComm(maps, new ProgressSubscriber<BaseBean>(getContext(), new ProgressSubscriber.SubscriberOnNextListener<BaseBean>() {

            @Override
            public void onNext(BaseBean o) {

                if (o.code.equals("1")) {
                    // The rating view closes only on code "1"; on any other reply it stays open
                    // and no toast appears.
                    livePresenter.getRatingBar().dismiss();
                    initData();
                    ToastUtils.show(getContext(), "评价成功");
                }
            }
        }, false));
    }


}
