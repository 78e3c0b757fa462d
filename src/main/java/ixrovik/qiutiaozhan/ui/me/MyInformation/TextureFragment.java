/*
 * Shows one status of the user's bureau list in a pull-to-refresh RecyclerView. BureauPresenter
 * supplies the adapter and runs each fetch through TextureList, reading the filter, page and page
 * size back from getBuType, getPage and getRows, then answers through the IBureauView callbacks,
 * which update the empty-state image. An RxBus subscription reloads the list on nine event codes
 * and is dropped in onDestroy. Item actions post to HttpMethods with the stored customer id and
 * reload the list when the reply code is "1".
 */
package ixrovik.qiutiaozhan.ui.me.MyInformation;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import butterknife.Bind;

import com.andview.refreshview.XRefreshView;

import java.util.ArrayList;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;

import ixrovik.qiutiaozhan.R;
import ixrovik.qiutiaozhan.http.HttpMethods;
import ixrovik.qiutiaozhan.mvp.model.BaseBean;
import ixrovik.qiutiaozhan.mvp.model.BureauBean;
import ixrovik.qiutiaozhan.mvp.presenter.BureauPresenter;
import ixrovik.qiutiaozhan.mvp.view.IBureauView;
import ixrovik.qiutiaozhan.ui.base.BasePullToRefreshFragment;
import ixrovik.qiutiaozhan.ui.fighting.MyReleaseBallGamesDetailActivity;
import ixrovik.qiutiaozhan.ui.login.LoginActivity;
import ixrovik.qiutiaozhan.utils.InfoUtils;
import ixrovik.tools.eventbus.EventCenter;
import ixrovik.tools.eventbus.RxBus;
import ixrovik.tools.http.ProgressSubscriber;
import ixrovik.tools.utils.ToastUtils;

public class TextureFragment extends BasePullToRefreshFragment<BureauBean.Bureau> implements IBureauView {

    @Bind(R.id.recycler_match)
    RecyclerView recyclerView;
    @Bind(R.id.xRefreshView)
    XRefreshView xRefreshView;
    @Bind(R.id.iv)
    ImageView iv;
    /**
     * Read once when the instance is built, so this fragment's requests never see a later change
     * to the stored id.
     */
    private String customerId = InfoUtils.getID();
    private String status;
    private BureauPresenter bureauPresenter;

    /**
     * The status is kept in the arguments too, so a fragment that the system re-creates by itself
     * reads it back in onCreate.
     */
    public TextureFragment(String status) {
        this.status = status;
        Bundle bundle = new Bundle();
        bundle.putString("status", status);
        setArguments(bundle);
    }

    public TextureFragment() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Needs arguments to be present: the no-argument constructor sets none, so it only works
        // if a caller has set a bundle before the fragment is created; a bundle without the
        // "status" key leaves status null.
        status = getArguments().getString("status");
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in init, so the bus stops delivering events to this
        // fragment once it is destroyed.
        RxBus.getDefault().unregister(this);
    }

    @Override
    protected int getChildLayoutId() {
        return 0;
    }


    @Override
    protected boolean isBindEventBus() {
        return false;
    }

    @Override
    protected void init() {
        // Registration happens before the presenter exists. Events are delivered through the
        // main-thread scheduler, so when init runs on the main thread a bus event is handled only
        // after init has returned and initData can use the presenter.
        Observable<EventCenter> observable = RxBus.getDefault().register(this);
        observable.observeOn(AndroidSchedulers.mainThread()).subscribe(new Action1<EventCenter>() {
            @Override
            public void call(EventCenter eventCenter) {
                // Each of the nine listed codes triggers the same full reload through initData;
                // any other code is ignored.
                if (eventCenter.getEventCode() == 262144) {
                    initData();
                } else if (eventCenter.getEventCode() == 524288) {
                    initData();
                } else if (eventCenter.getEventCode() == 1048576) {
                    initData();
                } else if (eventCenter.getEventCode() == 2097152) {
                    initData();
                } else if (eventCenter.getEventCode() == 4194304) {
                    initData();
                } else if (eventCenter.getEventCode() == 8388608) {
                    initData();
                }else if (eventCenter.getEventCode() == 16777216) {
                    initData();
                }else if (eventCenter.getEventCode() == 33554432) {
                    initData();
                }else if (eventCenter.getEventCode() == 67108864) {
                    initData();
                }

            }
        });

        // The presenter must exist before setAdapter and initData, since both go through it.
        bureauPresenter = new BureauPresenter(this);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setAdapter(bureauPresenter.initAdapter());
        initData();
    }

    private void initData() {
        bureauPresenter.TextureList();
    }

    @Override
    protected void loadData() {
        bureauPresenter.TextureList();
    }

    @Override
    protected void getBundle(Bundle extras) {

    }


    @Override
    protected int getContentLayoutId() {
        return R.layout.recycler_match;
    }


    @Override
    protected void onEventComming(EventCenter eventCenter) {

    }

    @Override
    public String getBuType() {
        return status;
    }

    @Override
    public String getPage() {
        // Converts the page counter kept by the base class to text, for example page 2 becomes
        // "2"; getRows does the same for the page size.
        return page + "";
    }

    @Override
    public String getRows() {
        return rows + "";
    }

    @Override
    public void loadMoreSuccess(BureauBean bureau) {
        // The base class takes a list, so only the bureau list of the reply is passed on.
        super.loadMoreSuccess(bureau.list);
    }


    @Override
    public void pullToRefreshSuccess() {
        super.pullToRefreshSuccess();
        iv.setVisibility(View.GONE);
    }

    @Override
    public void pullToRefreshFail() {
        super.pullTorefreshFail();
        iv.setImageResource(R.mipmap.null_dingdan);
    }

    @Override
    public void loadMoreFail() {
        super.loadMoreFail();
    }

    @Override
    public void Quit(String buId, final int position, final ArrayList<BureauBean.Bureau> mData) {
        // Only a reply code of "1" counts as success; any other code leaves the list unchanged and
        // shows nothing.
        HttpMethods.getInstance().appCancelBureau(customerId, buId, new ProgressSubscriber<BaseBean>(getContext(), new ProgressSubscriber.SubscriberOnNextListener<BaseBean>() {
            @Override
            public void onNext(BaseBean baseBean) {
                if (baseBean.code.equals("1")) {
                    // Drops the item from the caller's list at once, then reloads; position must
                    // be a valid index into mData, or remove throws.
                    mData.remove(position);
                    initData();
                }
            }
        }, false));
    }

    @Override
    public void Close(String buId) {
        HttpMethods.getInstance().appBuSettlement(customerId, buId, new ProgressSubscriber<BaseBean>(getContext(), new ProgressSubscriber.SubscriberOnNextListener<BaseBean>() {
            @Override
            public void onNext(BaseBean baseBean) {
                // Code "1" shows the settled toast and reloads. Every other code shows the message
                // that a game can be settled only after its end time, whatever the actual cause.
                if (baseBean.code.equals("1")) {
                    ToastUtils.show(getContext(), "已结算");
                    initData();
                } else {
                    ToastUtils.show(getContext(), "球局必须过了结束时间才可结算");
                }
            }
        }, false));
    }

    @Override
    public void closeBureau(String buId, final int position, final ArrayList<BureauBean.Bureau> mData) {
        HttpMethods.getInstance().appMyBureauHide(customerId, buId, new ProgressSubscriber<BaseBean>(getContext(), new ProgressSubscriber.SubscriberOnNextListener<BaseBean>() {
            @Override
            public void onNext(BaseBean baseBean) {
                // Same flow as Quit but against the hide endpoint: on code "1" the row is removed
                // locally and the list reloaded.
                if (baseBean.code.equals("1")) {
                    mData.remove(position);
                    initData();
                }
            }
        }, false));
    }

    @Override
    public void setData(ArrayList<BureauBean.Bureau> mData) {
        // An empty list shows the empty-order picture; any item hides the image.
        if (mData.isEmpty()) {
            iv.setImageResource(R.mipmap.null_dingdan);
        } else {
            iv.setVisibility(View.GONE);
        }
    }

    @Override
    public void ClickBureau(BureauBean.Bureau item) {
        Bundle bundle = new Bundle();
        bundle.putString("ballId", item.buId);
        readyGo(MyReleaseBallGamesDetailActivity.class, bundle);
    }

    @Override
    public void showError(String msg) {

    }

    @Override
    public void goLogin() {
        readyGo(LoginActivity.class);
    }
}
