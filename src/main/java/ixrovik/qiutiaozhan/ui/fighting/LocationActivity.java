/*
 * City-picker screen that shows a city list with an index bar and a search field, starts location
 * tracking, and returns the chosen city to its caller as the "city" result extra. init builds
 * three presenters, each given this activity through its view interface, and takes the list
 * adapter, decorations and header count from AddressPresenter. Location fixes go from
 * locationListener to CheckPresenter. setCity loads the list data only on its first call, guarded
 * by flag. onDestroy stops location through CheckPresenter.
 */
package ixrovik.qiutiaozhan.ui.fighting;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.services.core.LatLonPoint;
import com.mcxtzhang.indexlib.IndexBar.widget.IndexBar;
import com.tbruyelle.rxpermissions.RxPermissions;

import java.util.List;

import ixrovik.qiutiaozhan.R;
import ixrovik.qiutiaozhan.decoration.DividerItemDecoration;
import ixrovik.qiutiaozhan.mvp.model.City;
import ixrovik.qiutiaozhan.mvp.presenter.AddressPresenter;
import ixrovik.qiutiaozhan.mvp.presenter.CheckPresenter;
import ixrovik.qiutiaozhan.mvp.presenter.SearchCityPresenter;
import ixrovik.qiutiaozhan.mvp.view.IAddressView;
import ixrovik.qiutiaozhan.mvp.view.ICheckLocationView;
import ixrovik.qiutiaozhan.mvp.view.ISearchCityView;
import ixrovik.qiutiaozhan.ui.base.BaseActivity;
import ixrovik.qiutiaozhan.widget.MyRelativeLayout;
import ixrovik.tools.eventbus.EventCenter;
import ixrovik.tools.utils.StringUtils;

public class LocationActivity extends BaseActivity implements IAddressView,ISearchCityView,ICheckLocationView {


    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.recyclerView)
    RecyclerView recyclerView;
    @Bind(R.id.indexBar)
    IndexBar indexBar;
    @Bind(R.id.tvSideBarHint)
    TextView tvSideBarHint;//HintTextView
    @Bind(R.id.et_search)
    EditText etSearch;
    @Bind(R.id.rl_search)
    RelativeLayout rlSearch;
    @Bind(R.id.rl)
    MyRelativeLayout rl;
    private AddressPresenter addressPresenter;
    private String city;
    private SearchCityPresenter searchCityPresenter;
    private RxPermissions rxPermissions;
    private CheckPresenter checkPresenter;
    /**
     * Stays false until the first setCity call has loaded the list data, so later location updates
     * do not load it again.
     */
    private boolean flag = false;
    /**
     * Every location fix is handed to CheckPresenter; the listener is exposed through
     * getLocationListener.
     */
    AMapLocationListener locationListener = new AMapLocationListener() {
        @Override
        public void onLocationChanged(AMapLocation location) {
            checkPresenter.checkLocation(location);
        }
    };

    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_address;
    }

    @Override
    protected void init() {
        tvTitle.setText("城市选择");
        // Assigned before initLocation runs below, so getRxPermission does not return null while
        // location is being set up.
        rxPermissions = new RxPermissions(this);
        addressPresenter = new AddressPresenter(this);
        searchCityPresenter = new SearchCityPresenter(this);
        checkPresenter = new CheckPresenter(this);
        addressPresenter.init();
        checkPresenter.initLocation();
        // One LinearLayoutManager instance goes both to the RecyclerView and to the index bar
        // below, so the bar works with the list's own layout. The header count from the presenter
        // lets the bar account for the header rows at the top of the list.
        LinearLayoutManager mManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(mManager);
        //adapter
        recyclerView.setAdapter(addressPresenter.initAdapter());
        recyclerView.addItemDecoration(addressPresenter.initSuspensionDecoration());//如果add两个，那么按照先后顺序，依次渲染。
        recyclerView.addItemDecoration(new DividerItemDecoration(mContext, 1));//条目之间的分割线
        //indexBar
        indexBar.setmPressedShowTextView(tvSideBarHint)//设置HintTextView
                .setNeedRealIndex(true)//设置需要真实的索引
                .setmLayoutManager(mManager) //设置RecyclerView的LayoutManager
                .setHeaderViewCount(addressPresenter.getHeaderViewCount());
        // A click on the search field asks SearchCityPresenter to show its popup; the field is not
        // used for typing a query here.
        etSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                searchCityPresenter.showPop();
            }
        });
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the location tracking started by initLocation in init.
        checkPresenter.destroyLocation();
    }

    @Override
    protected boolean isBindEventBus() {
        return false;
    }


    @Override
    protected void onEventComming(EventCenter eventCenter) {

    }

    @Override
    protected void getBundle(Bundle bundle) {
        // The caller may omit the "city" extra; getCity then falls back to a default.
        city = bundle.getString("city");
    }

    @Override
    public Context getContext() {
        return this;
    }

    @Override
    public AMapLocationListener getLocationListener() {
        return locationListener;
    }

    @Override
    public RxPermissions getRxPermission() {
        return rxPermissions;
    }

    /**
     * The city argument is not stored; only the first call loads the list, because flag is set
     * right after.
     */
    @Override
    public void setCity(String city) {
        if (!flag) {
            addressPresenter.initData();
            flag = true;
        }
    }

    @Override
    public void setLatLonPoint(LatLonPoint latLonPoint) {

    }

    @Override
    public View getView() {
        return rl;
    }

    @Override
    public List<City> getData() {
        return addressPresenter.getData();
    }

    /**
     * onItemClick, clickHeaderItem and clickBodyItem all do the same thing: put the city under
     * "city", set RESULT_OK and finish, so the starting activity receives the pick.
     */
    @Override
    public void onItemClick(String city) {
        Intent intent = new Intent();
        intent.putExtra("city", city);
        setResult(RESULT_OK, intent);
        finish();
    }

    @Override
    public IndexBar getIndexBar() {
        return indexBar;
    }


    /**
     * When StringUtils.isEmpty reports the field empty, the hard-coded default city is stored into
     * it, so later calls return that same value.
     */
    @Override
    public String getCity() {
        if (StringUtils.isEmpty(city))
            city = "武汉";
        return city;
    }

    @Override
    public void clickHeaderItem(String city) {
        Intent intent = new Intent();
        intent.putExtra("city", city);
        setResult(RESULT_OK, intent);
        finish();
    }

    @Override
    public void clickBodyItem(String city) {
        Intent intent = new Intent();
        intent.putExtra("city", city);
        setResult(RESULT_OK, intent);
        finish();
    }
}
