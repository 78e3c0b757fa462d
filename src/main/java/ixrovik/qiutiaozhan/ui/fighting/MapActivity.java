/*
 * Place-search screen over a paged list. The user types a keyword, which starts out filled with a
 * default value. PoiSearchPresenter runs the search with this activity as its result listener and
 * as the source of the keyword, city, position and page. CheckPresenter starts location in init.
 * Location data comes in through setCity and setLatLonPoint, and the first setCity call starts a
 * search. Results go from onPoiSearched to the presenter. Picking an item returns it as the
 * "poiItem" parcelable and closes the screen.
 */
package ixrovik.qiutiaozhan.ui.fighting;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.poisearch.PoiResult;
import com.amap.api.services.poisearch.PoiSearch;
import com.tbruyelle.rxpermissions.RxPermissions;

import java.util.List;

import ixrovik.qiutiaozhan.R;
import ixrovik.qiutiaozhan.mvp.presenter.CheckPresenter;
import ixrovik.qiutiaozhan.mvp.presenter.PoiSearchPresenter;
import ixrovik.qiutiaozhan.mvp.view.ICheckLocationView;
import ixrovik.qiutiaozhan.mvp.view.IPoiSearchView;
import ixrovik.qiutiaozhan.ui.base.BasePullToRefreshActivity;
import ixrovik.tools.eventbus.EventCenter;
import ixrovik.tools.utils.StringUtils;
import ixrovik.tools.utils.ToastUtils;

public class MapActivity extends BasePullToRefreshActivity<PoiItem> implements PoiSearch.OnPoiSearchListener, IPoiSearchView,ICheckLocationView {

    @Bind(R.id.iv_back)
    ImageView ivBack;
    @Bind(R.id.et_search)
    EditText etSearch;
    @Bind(R.id.iv_del)
    ImageView ivDel;
    @Bind(R.id.recyclerView)
    RecyclerView recyclerView;
    private PoiSearchPresenter poiSearchPresenter;
    private LatLonPoint latLonPoint;
    private String city;
    private CheckPresenter checkPresenter;
    private RxPermissions rxPermissions;
    /**
     * Starts true so that the first setCity call runs a search once a city is known. After that,
     * later calls only update city.
     */
    private boolean flag = true;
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
    protected void init() {
        // super.init runs first because xRefreshView, used next, comes from the base class.
        // Turning off pull-to-refresh leaves loading to the base class's other paths.
        super.init();
        xRefreshView.setPullRefreshEnable(false);
        checkPresenter = new CheckPresenter(this);
        poiSearchPresenter = new PoiSearchPresenter(this);
        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // The clear button is visible only while the field has text. Clearing through
                // ivDel sets "", which fires this again and hides the button.
                if (charSequence.length() == 0) {
                    ivDel.setVisibility(View.GONE);
                } else {
                    ivDel.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
        ivDel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                etSearch.setText("");
            }
        });
        etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
                // Only the keyboard's search action is handled. Input that is blank after trim
                // shows a toast and does not search. Returning false leaves the editor's default
                // handling of the action in place.
                if (i == EditorInfo.IME_ACTION_SEARCH) {
                    if (!StringUtils.isEmpty(etSearch.getText().toString().trim())) {
                        poiSearchPresenter.search();
                    } else {
                        ToastUtils.show(MapActivity.this, "搜索内容不能为空");
                    }
                }
                return false;
            }
        });
        // Fills in a default keyword and puts the cursor after it. Setting the text fires the
        // watcher above, so the clear button starts out visible.
        etSearch.setText("羽毛球馆");
        etSearch.setSelection(etSearch.getText().toString().length());
        // Assigned before initLocation runs, so getRxPermission does not return null while
        // location is being set up.
        rxPermissions = new RxPermissions(this);
        checkPresenter.initLocation();
        LinearLayoutManager mManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(mManager);
        //adapter
        recyclerView.setAdapter(poiSearchPresenter.initAdapter());
    }

    @Override
    protected void loadData() {
        // Each load starts a new search, which reads the keyword through getEtText and the page
        // through getPage.
        poiSearchPresenter.search();
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_map;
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

    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        checkPresenter.destroyLocation();
    }

    @Override
    public void onPoiSearched(PoiResult poiResult, int i) {
        // The raw result and its code are passed unchanged to the presenter, which decides what
        // the list shows.
        poiSearchPresenter.changeData(poiResult, i);
    }

    @Override
    public void onPoiItemSearched(PoiItem poiItem, int i) {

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

    @Override
    public void setCity(String city) {
        // The city is always stored, but only the first call starts a search.
        this.city = city;
        if (flag){
            poiSearchPresenter.search();
            flag = false;
        }
    }

    @Override
    public void setLatLonPoint(LatLonPoint latLonPoint) {
        this.latLonPoint = latLonPoint;
    }

    @Override
    public String getEtText() {
        return etSearch.getText().toString().trim();
    }

    @Override
    public PoiSearch.OnPoiSearchListener getPoiSearchListener() {
        return this;
    }

    @Override
    public void showError(String msg) {
        ToastUtils.show(this, msg);
    }

    @Override
    public void loadMoreFail() {
        super.loadMoreFail();
    }

    @Override
    public void loadMoreSuccess(List<PoiItem> poiItems) {
        super.loadMoreSuccess(poiItems);
    }

    @Override
    public int getPage() {
        // Reports one less than the base class's page counter. For example, with page at 1 the
        // search receives 0.
        return page - 1;
    }

    @Override
    public void clickItem(PoiItem poiItem) {
        Intent intent = new Intent();
        Bundle bundle = new Bundle();
        bundle.putParcelable("poiItem", poiItem);
        intent.putExtras(bundle);
        setResult(RESULT_OK, intent);
        finish();
    }

    @Override
    public String getCity() {
        // Null until setCity is first called, so a search started earlier by the keyboard or by
        // loadData sees no city.
        return city;
    }

    @Override
    public LatLonPoint getLatLonPoint() {
        // Null until setLatLonPoint is first called.
        return latLonPoint;
    }
}
