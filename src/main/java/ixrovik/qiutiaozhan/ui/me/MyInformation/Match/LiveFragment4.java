/*
 * Shows a pull-to-refresh list of matches for status "4" and sends the user's actions on a match
 * to the server. init registers with RxBus and builds a LivePresenter with this fragment as its
 * ILiveView. It gives the RecyclerView the presenter's adapter and then asks the presenter for the
 * match list. The ILiveView getters give the status, page and row count as strings, and the
 * success and failure callbacks update the list and the empty-state image. The Delete, Star,
 * Promise, Win, Lose and Pingjia handlers each post a map with the logged-in customer id and the
 * match id through HttpMethods, and they reload the list when the reply code is accepted. The bus
 * registration made in init is released in onDestroy.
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
 * ValidFragment silences lint's warning about the constructor that takes arguments; the empty
 * constructor is still there, so the framework can recreate the fragment.
 */
@SuppressLint("ValidFragment")
public class LiveFragment4 extends BasePullToRefreshFragment<CircleNews.Match> implements ILiveView{
    @Bind(R.id.recycler_match)
    RecyclerView recyclerView;
    @Bind(R.id.xRefreshView)
    XRefreshView xRefreshView;
    private LivePresenter livePresenter;
    private ArrayList<CircleNews.Match> mData = new ArrayList<>();
    @Bind(R.id.iv)
    ImageView iv;
    public LiveFragment4() {
    }
    public LiveFragment4(String status) {
        stata = status;
    }
    String stata;

    @Override
    protected void init() {
        //eventbus的注册
        Observable<EventCenter> observable = RxBus.getDefault().register(this);
        // Results are moved to the main thread, so the reload started by an event runs on the UI
        // thread.
        observable.observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<EventCenter>() {
                    @Override
                    public void call(EventCenter eventCenter) {
                        // 接受所有EventBus发过来的消息，用eventCenter.getEventCode()区分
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
        // The presenter must exist before the adapter is requested, because the adapter comes from
        // initAdapter.
        livePresenter = new LivePresenter(this);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        // The layout manager is set before the adapter so that the RecyclerView can lay out rows
        // as soon as data arrives.
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setAdapter(livePresenter.initAdapter());
        // Requests the first page when the fragment is set up.
        initData();
    }

    @Override
    protected void loadData() {
        // The base class's loadData hook and the private initData both go through the same
        // MatchList request.
        livePresenter.MatchList();
    }

    private void initData() {
        livePresenter.MatchList();
    }

    @Override
    protected boolean isBindEventBus() {
        // Returning false keeps the base class's event-bus binding off; events reach this fragment
        // only through the RxBus subscription in init, so onEventComming stays empty.
        return false;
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
    public void onDestroy() {
        super.onDestroy();
        // Releases the RxBus registration that init made for this fragment.
        RxBus.getDefault().unregister(this);
    }
    @Override
    public String getStatus() {
        // Always returns "4", whatever status was passed to the constructor; LiveFragment3 returns
        // "3".
        return "4";
    }

    @Override
    public String getPage() {
        // page is inherited from BasePullToRefreshFragment and is turned into text by string
        // concatenation; for example, page 2 gives "2".
        return page+"";
    }

    @Override
    public String getRows() {
        return rows+"";
    }

    @Override
    public void loadMoreSuccess(CircleNews circleNews) {
        // Takes matchList out of the response and hands it to the base class, which appends it to
        // the list.
        super.loadMoreSuccess(circleNews.matchList);
    }

    @Override
    public void pullToRefreshSuccess() {
        super.pullToRefreshSuccess();
        // The placeholder image is hidden once a refresh succeeds.
        iv.setVisibility(View.GONE);
    }

    @Override
    public void pullToRefreshFail() {
        super.pullTorefreshFail();
        // Only the image is set to the empty-order picture; the view's visibility is left
        // unchanged.
        iv.setImageResource(R.mipmap.null_dingdan);
    }

    @Override
    public void loadMoreFail() {
        super.loadMoreFail();
    }

    @Override
    public void clickLive(CircleNews.Match match) {
        Bundle bundle = new Bundle();
        // MatchDetailActivity receives the match id under the key "matchId".
        bundle.putString("matchId",match.id);
        readyGo(MatchDetailActivity.class,bundle);
    }

    @Override
    public void Delete(String matchId, int position) {
        // The request map holds the logged-in customer id from InfoUtils and the match id.
        HashMap<String, String> map = new HashMap<>();
        map.put("customerId", InfoUtils.getID());
        map.put("matchId", matchId);
        HttpMethods.getInstance().appDelMatch(map, new ProgressSubscriber<BaseBean>(getContext(), new ProgressSubscriber.SubscriberOnNextListener<BaseBean>() {
            @Override
            public void onNext(BaseBean baseBean) {
                // The list is reloaded only when the reply code is "1"; any other code leaves it
                // as it is.
                if(baseBean.code.equals("1")){
                    initData();
                }
            }
        },false) );
    }

    @Override
    public void Star(String matchId) {
        HashMap<String, String> map = new HashMap<>();
        map.put("customerId", InfoUtils.getID());
        map.put("matchId", matchId);
        // Sends the same customer and match pair to appStartMatch, and reloads only when the reply
        // code is "1".
        HttpMethods.getInstance().appStartMatch(map, new ProgressSubscriber<BaseBean>(getContext(), new ProgressSubscriber.SubscriberOnNextListener<BaseBean>() {
            @Override
            public void onNext(BaseBean baseBean) {
                if(baseBean.code.equals("1")){
                    initData();
                }
            }
        },false) );
    }

    @Override
    public void Promise(String matchId) {
        HashMap<String, String> map = new HashMap<>();
        map.put("customerId", InfoUtils.getID());
        map.put("matchId", matchId);
        HttpMethods.getInstance().appBrokeMatch(map, new ProgressSubscriber<BaseBean>(getContext(), new ProgressSubscriber.SubscriberOnNextListener<BaseBean>() {
            @Override
            public void onNext(BaseBean baseBean) {
                // A toast is shown for both outcomes, and the reload happens only on code "1".
                if(baseBean.code.equals("1")){
                    ToastUtils.show(getContext(),"您已毁约");
                    initData();
                }else {
                    ToastUtils.show(getContext(),"毁约失败");
                }
            }
        },false) );
    }

    @Override
    public void Lose(String matchId) {
        HashMap<String, String> map = new HashMap<>();
        map.put("customerId", InfoUtils.getID());
        map.put("matchId", matchId);
        // customerResult "2" is sent here, and Win sends "1" to the same appMatchResult call.
        map.put("customerResult", "2");
        HttpMethods.getInstance().appMatchResult(map, new ProgressSubscriber<BaseBean>(getContext(), new ProgressSubscriber.SubscriberOnNextListener<BaseBean>() {
            @Override
            public void onNext(BaseBean baseBean) {
                // Any code other than "0" reloads, and so does a null code, because
                // "0".equals(null) is false.
                if(!"0".equals(baseBean.code)){
                    initData();
                }
            }
        },false) );
    }

    @Override
    public void Win(String matchId) {
        HashMap<String, String> map = new HashMap<>();
        map.put("customerId", InfoUtils.getID());
        map.put("matchId", matchId);
        // customerResult "1" marks this customer's result for the match; any code other than "0"
        // reloads the list.
        map.put("customerResult", "1");
        HttpMethods.getInstance().appMatchResult(map, new ProgressSubscriber<BaseBean>(getContext(), new ProgressSubscriber.SubscriberOnNextListener<BaseBean>() {
            @Override
            public void onNext(BaseBean baseBean) {
                if(!"0".equals(baseBean.code)){
                    initData();
                }
            }
        },false) );
    }

    @Override
    public void Pingjia(String matchId, String reCustomerId) {
        HashMap<String, String> map = new HashMap<>();
        map.put("customerId", InfoUtils.getID());
        map.put("matchId", matchId);
        map.put("reCustomerId", reCustomerId);
        // The two evaluation values are read from the presenter when the request is built, so they
        // must be set before Pingjia is called.
        map.put("evaluateOne",  livePresenter.getEvaluateOne());
        map.put("evaluateTwo",  livePresenter.getEvaluateTwo());
        HttpMethods.getInstance().appMatchComm(map, new ProgressSubscriber<BaseBean>(getContext(), new ProgressSubscriber.SubscriberOnNextListener<BaseBean>() {
            @Override
            public void onNext(BaseBean baseBean) {
                if(baseBean.code.equals("1")){
                    // The presenter's rating popup is dismissed first, and then the list is
                    // reloaded and a toast is shown.
                    livePresenter.getRatingBar().dismiss();
                    initData();
                    ToastUtils.show(getContext(),"评价成功");
                }
            }
        },false) );
    }

    @Override
    public void showError(String msg) {

    }

    @Override
    public void goLogin() {
        // Opens LoginActivity when the presenter calls goLogin.
        readyGo(LoginActivity.class);
    }


}
