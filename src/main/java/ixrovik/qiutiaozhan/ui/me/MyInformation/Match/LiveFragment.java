/*
 * Shows the user's own matches in a pull-to-refresh list and lets the user delete, start, break,
 * rate or report a win or loss for a match. init subscribes to RxBus, builds the presenter,
 * installs its adapter and requests the first page. Listed bus event codes and successful actions
 * all reload the list through initData. The presenter reads paging through the getters and reports
 * through the success and failure callbacks, which also change the iv view. Each action posts the
 * customer id and the match id to the server; Win and Lose reload on any reply code except "0",
 * and the other actions reload only on "1".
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
 * 我的-比赛
 */
@SuppressLint("ValidFragment")
public class LiveFragment extends BasePullToRefreshFragment<CircleNews.Match> implements ILiveView {
    /**
     * The view binder sets this from R.id.recycler_match, and init then gives it a layout manager
     * and the presenter's adapter.
     */
    @Bind(R.id.recycler_match)
    RecyclerView recyclerView;
    @Bind(R.id.xRefreshView)
    XRefreshView xRefreshView;
    /**
     * Bound from R.id.iv. It is hidden after a successful refresh and given the
     * R.mipmap.null_dingdan image after a failed one.
     */
    @Bind(R.id.iv)
    ImageView iv;
    /**
     * Created in init after the bus subscription and before the adapter is set. MatchList, the
     * adapter, the rating values and the rating dialog all come from it.
     */
    private LivePresenter livePresenter;
    private ArrayList<CircleNews.Match> mData = new ArrayList<>();
    String stata;

    public LiveFragment() {
    }

    public LiveFragment(String stata) {
        this.stata = stata;
    }

    @Override
    protected void init() {
        // This registration is released in onDestroy, so it lasts until the fragment itself is
        // destroyed, not only until its view is.
        Observable<EventCenter> observable = RxBus.getDefault().register(this);
        // observeOn delivers each event on the Android main thread, so the reload runs there
        // whatever thread posted the event.
        observable.observeOn(AndroidSchedulers.mainThread()).subscribe(new Action1<EventCenter>() {
            @Override
            public void call(EventCenter eventCenter) {
                // Each listed code triggers the same reload, and any other code is ignored. For
                // example, code 8 reloads the list and code 3 does nothing.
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
        // The presenter takes this fragment as its view, so it can call the getters and callbacks
        // below.
        livePresenter = new LivePresenter(this);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setAdapter(livePresenter.initAdapter());
        // Requests the first page at once instead of waiting for a pull.
        initData();
    }

    @Override
    protected void loadData() {
        livePresenter.MatchList();
    }

    private void initData() {
        livePresenter.MatchList();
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
        return R.layout.recycler_match;
    }

    @Override
    protected void onEventComming(EventCenter center) {

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases the bus registration made in init.
        RxBus.getDefault().unregister(this);
    }

    @Override
    public String getStatus() {
        return "";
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
        // Takes the match list out of the response and passes it to the base class.
        super.loadMoreSuccess(data.matchList);
    }

    /**
     * 下拉刷新
     */
    @Override
    public void pullToRefreshSuccess() {
        super.pullToRefreshSuccess();
        // Hides iv once a refresh succeeds.
        iv.setVisibility(View.GONE);
    }

    @Override
    public void pullToRefreshFail() {
        super.pullTorefreshFail();
        // This step sets only the image and does not change iv's visibility.
        iv.setImageResource(R.mipmap.null_dingdan);
    }

    @Override
    public void loadMoreFail() {
        super.loadMoreFail();
    }

    @Override
    public void clickLive(CircleNews.Match match) {
        Bundle bundle = new Bundle();
        // Opens MatchDetailActivity with the match id stored under the key "matchId".
        bundle.putString("matchId", match.id);
        readyGo(MatchDetailActivity.class, bundle);
    }

    @Override
    public void Delete(String id, final int position) {
        HashMap<String, String> params = new HashMap<>();
        params.put("customerId", InfoUtils.getID());
        params.put("matchId", id);
        HttpMethods.getInstance().appDelMatch(params, new ProgressSubscriber<BaseBean>(getContext(), new ProgressSubscriber.SubscriberOnNextListener<BaseBean>() {
            @Override
            public void onNext(BaseBean baseBean) {
                if (baseBean.code.equals("1")) {
                    initData();

                }
            }
        }, false));
    }

    /**
     * 开始
     *
     * @param id
     */
    @Override
    public void Star(String id) {
        HashMap<String, String> params = new HashMap<>();
        params.put("customerId", InfoUtils.getID());
        params.put("matchId", id);
        HttpMethods.getInstance().appStartMatch(params, new ProgressSubscriber<BaseBean>(getContext(), new ProgressSubscriber.SubscriberOnNextListener<BaseBean>() {
            @Override
            public void onNext(BaseBean baseBean) {
                if (baseBean.code.equals("1")) {
                    initData();
                }
            }
        }, false));
    }

    /**
     * 毁约
     * @param id
     */
    @Override
    public void Promise(String id) {
        HashMap<String, String> params = new HashMap<>();
        params.put("customerId", InfoUtils.getID());
        params.put("matchId", id);
        HttpMethods.getInstance().appBrokeMatch(params, new ProgressSubscriber<BaseBean>(getContext(), new ProgressSubscriber.SubscriberOnNextListener<BaseBean>() {
            @Override
            public void onNext(BaseBean baseBean) {
                if (baseBean.code.equals("1")) {
                    ToastUtils.show(getContext(),"您已毁约");
                    initData();
                }else {
                    ToastUtils.show(getContext(),"毁约失败");
                }

            }
        }, false));

    }

    /**
     * 输
     * @param id
     */
    @Override
    public void Lose(String id) {
        HashMap<String, String> params = new HashMap<>();
        params.put("customerId", InfoUtils.getID());
        params.put("matchId", id);
        // Reports a loss by sending customerResult "2"; Win sends "1" to the same endpoint.
        params.put("customerResult", 2 + "");
        HttpMethods.getInstance().appMatchResult(params, new ProgressSubscriber<BaseBean>(getContext(), new ProgressSubscriber.SubscriberOnNextListener<BaseBean>() {
            @Override
            public void onNext(BaseBean baseBean) {
                // Reloads on any code except "0", including a null code, because "0".equals(null)
                // is false. For example, "1" or "2" reloads the list and "0" does not.
                if (!"0".equals(baseBean.code)) {
                    initData();
                }
            }
        }, false));
    }

    /**
     * 赢
     *
     * @param id
     */
    @Override
    public void Win(String id) {
        HashMap<String, String> params = new HashMap<>();
        params.put("customerId", InfoUtils.getID());
        params.put("matchId", id);
        // Reports a win with customerResult "1". The reply is handled the same way as in Lose.
        params.put("customerResult", 1 + "");
        HttpMethods.getInstance().appMatchResult(params, new ProgressSubscriber<BaseBean>(getContext(), new ProgressSubscriber.SubscriberOnNextListener<BaseBean>() {
            @Override
            public void onNext(BaseBean baseBean) {
                if (!"0".equals(baseBean.code)) {
                    initData();
                }
            }
        }, false));
    }

    @Override
    public void Pingjia(String id, String reCustomerId)  {
        HashMap<String, String> params = new HashMap<>();
        params.put("customerId", InfoUtils.getID());
        params.put("matchId", id);
        params.put("reCustomerId", reCustomerId);
        params.put("evaluateOne", livePresenter.getEvaluateOne());
        params.put("evaluateTwo", livePresenter.getEvaluateTwo());
        HttpMethods.getInstance().appMatchComm(params, new ProgressSubscriber<BaseBean>(getContext(), new ProgressSubscriber.SubscriberOnNextListener<BaseBean>() {
            @Override
            public void onNext(BaseBean baseBean) {
                if (baseBean.code.equals("1")) {
                    // On code "1" it closes the presenter's rating dialog, reloads the list and
                    // then shows a success toast.
                    livePresenter.getRatingBar().dismiss();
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
