/*
 * Lists ball games in a pull-to-refresh view, filtered by four tabs and by the device location.
 * Tab 1 means no date filter, and tabs 2 to 4 pick a date offset; tapping a tab re-highlights it,
 * resets paging and reloads. init starts location through CheckPresenter, and each fix goes
 * through locationListener to checkLocation. The first non-null point passed to setLatLonPoint is
 * stored and triggers a load. BallGamesPresenter pulls page, rows, city, date and point back
 * through the getters.
 */
package ixrovik.qiutiaozhan.ui.fighting;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.location.DPoint;
import com.amap.api.services.core.LatLonPoint;
import com.tbruyelle.rxpermissions.RxPermissions;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import ixrovik.qiutiaozhan.R;
import ixrovik.qiutiaozhan.mvp.model.BallList;
import ixrovik.qiutiaozhan.mvp.presenter.BallGamesPresenter;
import ixrovik.qiutiaozhan.mvp.presenter.CheckPresenter;
import ixrovik.qiutiaozhan.mvp.view.IBallGamesView;
import ixrovik.qiutiaozhan.mvp.view.ICheckLocationView;
import ixrovik.qiutiaozhan.ui.base.BasePullToRefreshFragment;
import ixrovik.qiutiaozhan.ui.login.LoginActivity;
import ixrovik.tools.eventbus.EventCenter;
import ixrovik.tools.utils.DateUtils;
import ixrovik.tools.utils.ToastUtils;

public class BallGamesFragment extends BasePullToRefreshFragment<BallList.Ball> implements IBallGamesView, ICheckLocationView {

    /**
     * Selected tab, 1 to 4; starting at 1 makes getDate return an empty string until another tab
     * is tapped.
     */
    private int index = 1;
    @Bind(R.id.tv_1)
    TextView tv1;
    @Bind(R.id.tv_2)
    TextView tv2;
    @Bind(R.id.tv_3)
    TextView tv3;
    @Bind(R.id.tv_4)
    TextView tv4;
    @Bind(R.id.recyclerView)
    RecyclerView recyclerView;
    @Bind(R.id.view_1)
    View view1;
    @Bind(R.id.view_2)
    View view2;
    @Bind(R.id.view_3)
    View view3;
    @Bind(R.id.view_4)
    View view4;
    private BallGamesPresenter ballGamesPresenter;
    private CheckPresenter checkPresenter;
    private String year;
    private DPoint dPoint;
    private ArrayList<String> text;
    private RxPermissions rxPermissions;

    @Override
    protected void loadData() {
        ballGamesPresenter.initData();
    }

    @OnClick({R.id.rl_1, R.id.rl_2, R.id.rl_3, R.id.rl_4, R.id.iv_banner})
    public void click(View v) {
        switch (v.getId()) {
            case R.id.iv_banner:
                readyGo(BallGamesRuleActivity.class);
                break;
            case R.id.rl_1:
                clean();
                check(1);
                break;
            case R.id.rl_2:
                clean();
                check(2);
                break;
            case R.id.rl_3:
                clean();
                check(3);
                break;
            case R.id.rl_4:
                clean();
                check(4);
                break;
        }
    }

    /**
     * Stores the tab, highlights it and reloads starting from page 1 under the new filter.
     */
    private void check(int index) {
        this.index = index;
        switch (index) {
            case 1:
                tv1.setTextColor(Color.parseColor("#ffffb72f"));
                view1.setVisibility(View.VISIBLE);
                break;
            case 2:
                tv2.setTextColor(Color.parseColor("#ffffb72f"));
                view2.setVisibility(View.VISIBLE);
                break;
            case 3:
                tv3.setTextColor(Color.parseColor("#ffffb72f"));
                view3.setVisibility(View.VISIBLE);
                break;
            case 4:
                tv4.setTextColor(Color.parseColor("#ffffb72f"));
                view4.setVisibility(View.VISIBLE);
                break;
        }
        // page is reset before initData because the presenter reads it back through getPage.
        page = 1;
        ballGamesPresenter.initData();
    }

    /**
     * Sets every tab to the unselected colour and hides every indicator; INVISIBLE keeps each
     * indicator's space in the layout, unlike GONE.
     */
    private void clean() {
        tv1.setTextColor(Color.parseColor("#ff898989"));
        tv2.setTextColor(Color.parseColor("#ff898989"));
        tv3.setTextColor(Color.parseColor("#ff898989"));
        tv4.setTextColor(Color.parseColor("#ff898989"));
        view1.setVisibility(View.INVISIBLE);
        view2.setVisibility(View.INVISIBLE);
        view3.setVisibility(View.INVISIBLE);
        view4.setVisibility(View.INVISIBLE);
    }

    @Override
    protected void init() {
        // rxPermissions is ready before initLocation runs at the end of init, since
        // getRxPermission hands it out.
        rxPermissions = new RxPermissions(getActivity());
        checkPresenter = new CheckPresenter(this);
        ballGamesPresenter = new BallGamesPresenter(this);
        // The presenter's list needs at least three entries, because the next lines read indices 0
        // to 2 for tabs 2 to 4.
        text = ballGamesPresenter.getText();
        tv1.setText("全部");
        tv2.setText(text.get(0));
        tv3.setText(text.get(1));
        tv4.setText(text.get(2));
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerView.setAdapter(ballGamesPresenter.initAdapter());
        // Started last because setLatLonPoint calls ballGamesPresenter.initData, so the presenter
        // and adapter must exist before any point arrives.
        checkPresenter.initLocation();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops location updates so no fix reaches this fragment after it is destroyed.
        checkPresenter.destroyLocation();
    }

    @Override
    protected boolean isBindEventBus() {
        return false;
    }

    @Override
    protected void getBundle(Bundle extras) {

    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.fragment_ball_games;
    }

    @Override
    protected void onEventComming(EventCenter eventCenter) {

    }

    @Override
    public String getRows() {
        return rows + "";
    }

    @Override
    public String getPage() {
        return page + "";
    }

    @Override
    public String getCity() {
        // Returns null when the fragment is not nested, and a parent that is not a FightFragment
        // makes the cast throw ClassCastException.
        return getParentFragment() == null ? null : ((FightFragment) getParentFragment()).getCity();
    }

    @Override
    public String getDate() {
        // Tab n passes offset n - 2 in Calendar.DATE units with pattern yyyy-MM-dd: tab 2 gives
        // offset 0, tab 3 gives 1 and tab 4 gives 2, while tab 1 sends an empty string.
        return index == 1 ? "" : DateUtils.getCurrentDateByOffset("yyyy-MM-dd", Calendar.DATE, index - 2);
    }


    @Override
    public DPoint getDPoint() {
        return dPoint;
    }

    @Override
    public void setYear(String year) {
        // Keeps the text before the first hyphen, so "12-34" becomes "12", and a value without a
        // hyphen is kept whole.
        this.year = year.split("-")[0];
    }

    @Override
    public void showError(String msg) {
        ToastUtils.show(mContext, msg);
    }

    @Override
    public void goLogin() {
        readyGo(LoginActivity.class);
    }

    @Override
    public void onItemClick(BallList.Ball ball) {
        Bundle bundle = new Bundle();
        bundle.putString("ballId", ball.buId);
        readyGo(BallGamesDetailActivity.class, bundle);
    }

    @Override
    public void pullToRefreshSuccess() {
        super.pullToRefreshSuccess();
    }

    @Override
    public void loadMoreSuccess(List<BallList.Ball> data) {
        super.loadMoreSuccess(data);
    }

    @Override
    public void pullToRefreshFail() {
        super.pullTorefreshFail();
    }

    @Override
    public void loadMoreFail() {
        super.loadMoreFail();
    }

    public void refresh() {
        // Reloads from the first page while keeping the selected tab and the stored point.
        page = 1;
        ballGamesPresenter.initData();
    }

    /**
     * Set once the first point is accepted and never cleared, so later fixes neither replace
     * dPoint nor reload the list.
     */
    private boolean flag1 = false;

    /**
     * Each fix is handed to checkPresenter.checkLocation, and the listener is given out through
     * getLocationListener.
     */
    AMapLocationListener locationListener = new AMapLocationListener() {
        @Override
        public void onLocationChanged(AMapLocation aMapLocation) {
            checkPresenter.checkLocation(aMapLocation);
        }
    };

    @Override
    public void setCity(String city) {

    }

    /**
     * Only the first point is kept; a null point (a failed fix before any success) is ignored, so
     * the list loads on the first real fix. AMap LatLonPoint is converted to DPoint with latitude
     * first and longitude second.
     */
    @Override
    public void setLatLonPoint(LatLonPoint latLonPoint) {
        if (!flag1 && latLonPoint != null) {
            // dPoint is assigned before initData so the load reads the new point through
            // getDPoint.
            dPoint = new DPoint(latLonPoint.getLatitude(), latLonPoint.getLongitude());
            ballGamesPresenter.initData();
            flag1 = true;
        }
    }

    @Override
    public AMapLocationListener getLocationListener() {
        return locationListener;
    }

    @Override
    public RxPermissions getRxPermission() {
        return rxPermissions;
    }
}
