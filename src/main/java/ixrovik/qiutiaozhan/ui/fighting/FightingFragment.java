/*
 * Shows a pull-to-refresh list of matches in two modes, a war list and a challenge list, switched
 * by two tabs and tracked in flag. Three header filters open option popups through
 * ChooseGenderPresenter; the popup calls back into chooseItem for the label and chooseType for the
 * position, which set the filter fields, reset page to 1 and reload through FightingListPresenter.
 * That presenter reads the filters back through the getter methods, so the fields are the shared
 * state between the fragment and the request. The city filter can also come from
 * LoactionActivity's result or from CheckPresenter through setCity.
 */
package ixrovik.qiutiaozhan.ui.fighting;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.services.core.LatLonPoint;
import com.tbruyelle.rxpermissions.RxPermissions;

import java.util.Calendar;

import ixrovik.qiutiaozhan.R;
import ixrovik.qiutiaozhan.mvp.model.FightingList;
import ixrovik.qiutiaozhan.mvp.presenter.CheckPresenter;
import ixrovik.qiutiaozhan.mvp.presenter.ChooseGenderPresenter;
import ixrovik.qiutiaozhan.mvp.presenter.FightingListPresenter;
import ixrovik.qiutiaozhan.mvp.view.ICheckLocationView;
import ixrovik.qiutiaozhan.mvp.view.IChooseGenderView;
import ixrovik.qiutiaozhan.mvp.view.IFightingListView;
import ixrovik.qiutiaozhan.ui.base.BasePullToRefreshFragment;
import ixrovik.qiutiaozhan.ui.home.LoactionActivity;
import ixrovik.qiutiaozhan.ui.home.MatchDetailActivity;
import ixrovik.qiutiaozhan.ui.home.UserDetailActivity;
import ixrovik.qiutiaozhan.ui.login.LoginActivity;
import ixrovik.tools.eventbus.EventCenter;
import ixrovik.tools.utils.DateUtils;
import ixrovik.tools.utils.StringUtils;

public class FightingFragment extends BasePullToRefreshFragment<FightingList.Fighting> implements IChooseGenderView, IFightingListView, ICheckLocationView {

    /**
     * These fields are assigned by the generated view binder before init runs and set back to null
     * on unbind.
     */
    @Bind(R.id.tv_address)
    TextView tvAddress;
    @Bind(R.id.tv_war)
    TextView tvWar;
    @Bind(R.id.iv_war)
    ImageView ivWar;
    @Bind(R.id.tv_challenge)
    TextView tvChallenge;
    @Bind(R.id.iv_challenge)
    ImageView ivChallenge;
    @Bind(R.id.iv_add)
    ImageView ivAdd;
    @Bind(R.id.tv_match_type)
    TextView tvMatchType;
    @Bind(R.id.iv_match_type)
    ImageView ivMatchType;
    @Bind(R.id.tv_gender)
    TextView tvGender;
    @Bind(R.id.iv_gender)
    ImageView ivGender;
    @Bind(R.id.tv_money)
    TextView tvMoney;
    @Bind(R.id.iv_money)
    ImageView ivMoney;
    @Bind(R.id.recyclerView)
    RecyclerView recyclerView;
    private ChooseGenderPresenter chooseGenderPresenter;
    private FightingListPresenter fightingListPresenter;
    private CheckPresenter checkPresenter;
    private RxPermissions rxPermissions;
    private String customerType;
    /**
     * In challenge mode this holds the index of the chosen worth range as text, "0" for 全部 up to
     * "6" for 1w以上; getMatchMoney and getCustomerWorth both return it.
     */
    private String matchMoney;
    /**
     * "" means no sex filter, "1" the 男 option and "0" the 女 option, as set in chooseType.
     */
    private String customerSex;
    /**
     * Read only through getMatchType; the war tab sets it back to "1".
     */
    private String matchType = "1";
    /**
     * "" means no city filter; getMatchCity strips a trailing 市 before it is sent.
     */
    private String city;
    private String customerWorth;
    /**
     * "" means any date, a yyyy-MM-dd day for the dated options, or "1" for the 约定时间 option.
     */
    private String matchTime;
    // which filter popup is open: "1" first filter, "2" third filter, "3" second filter
    private String type = "1";
    // true: war list, false: challenge list
    private boolean flag = true;

    @Override
    protected int getChildLayoutId() {
        return 0;
    }

    /**
     * The list presenter must exist before setAdapter because the adapter comes from initAdapter;
     * the header labels set here are the war-mode labels, matching flag's initial true.
     */
    @Override
    protected void init() {
        rxPermissions = new RxPermissions(getActivity());
        checkPresenter = new CheckPresenter(this);
        chooseGenderPresenter = new ChooseGenderPresenter(this);
        fightingListPresenter = new FightingListPresenter(this);
        fightingListPresenter.initData();

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
        xRefreshView.setPullRefreshEnable(true);
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setAdapter(fightingListPresenter.initAdapter());

        tvMatchType.setText("日期");
        tvGender.setText("城市");
        tvMoney.setText("性别");

    }

    /**
     * Reloads whichever list the current mode shows, using the filter fields as they stand.
     */
    @Override
    protected void loadData() {
        if (!flag) {
            fightingListPresenter.initChallengeData();

        } else {
            fightingListPresenter.initData();
        }
    }

    /**
     * In war mode the three headers filter by date, city and sex; in challenge mode by sex, worth
     * and city, so each filter case chooses its options from flag and records in type which header
     * opened the popup.
     */
    @OnClick({R.id.rl_gender, R.id.iv_add, R.id.rl_match_type, R.id.rl_money, R.id.ll_war, R.id.ll_challenge})
    public void click(View view) {
        switch (view.getId()) {
            case R.id.rl_gender:
                ivMoney.setImageResource(R.mipmap.iv_arrow_top);
                if (!flag) {
                    // chooseType stores the chosen position of this list as matchMoney, so the
                    // order of these ranges fixes the values sent.
                    chooseGenderPresenter.showPop(new String[]{"全部", "0~100", "100~500", "500~1000", "1000~5000", "5000~1w", "1w以上"}, view);

                } else {
                    chooseGenderPresenter.showPop(new String[]{"全部城市", "其他城市"}, view);

                }
                type = "3";
                break;
            case R.id.rl_money:
                ivMoney.setImageResource(R.mipmap.iv_arrow_top);

                if (!flag) {
                    chooseGenderPresenter.showPop(new String[]{"全部城市", "其他城市"}, view);

                } else {
                    chooseGenderPresenter.showPop(new String[]{"全部", "男", "女"}, view);

                }
                type = "2";
                break;
            // Colours and indicators change only when leaving challenge mode, but the filters,
            // paging and header labels are reset on every tap, so tapping the active tab also
            // clears its filters and reloads page 1.
            case R.id.ll_war:
                if (!flag) {
                    tvWar.setTextColor(Color.parseColor("#ff0072ff"));
                    ivWar.setVisibility(View.VISIBLE);
                    tvChallenge.setTextColor(Color.parseColor("#ff868686"));
                    ivChallenge.setVisibility(View.GONE);
                    flag = true;
                }
                customerSex = "";
                matchMoney = "";
                city = "";
                // page and loadMoreSuccess are base-class paging fields; resetting them makes the
                // next load start again from the first page.
                page = 1;
                loadMoreSuccess = true;
                ivAdd.setVisibility(View.VISIBLE);
                fightingListPresenter.initData();
                tvMatchType.setText("日期");
                tvGender.setText("城市");
                tvMoney.setText("性别");
                matchType = "1";

                break;
            // Mirror of the war tab: clears the challenge filters, hides the add button and
            // relabels the headers for sex, worth and city.
            case R.id.ll_challenge:
                if (flag) {
                    tvChallenge.setTextColor(Color.parseColor("#ff0072ff"));
                    ivChallenge.setVisibility(View.VISIBLE);
                    tvWar.setTextColor(Color.parseColor("#ff868686"));
                    ivWar.setVisibility(View.GONE);
                    flag = false;
                }
                matchTime = "";
                city = "";
                customerSex = "";
                ivMatchType.setVisibility(View.VISIBLE);
                ivAdd.setVisibility(View.GONE);
                page = 1;
                loadMoreSuccess = true;
                fightingListPresenter.initChallengeData();
                tvMatchType.setText("性别");
                tvGender.setText("身价");
                tvMoney.setText("城市");
                break;
            case R.id.iv_add:
                readyGo(ReleaseChallengeActicity.class);
                break;
            case R.id.rl_match_type:
                if (!flag) {
                    ivMatchType.setImageResource(R.mipmap.iv_arrow_top);
                    chooseGenderPresenter.showPop(new String[]{"全部", "男", "女"}, view);
                } else {
                    ivMatchType.setImageResource(R.mipmap.iv_arrow_top);
                    // The offsets 3 and 4 give the labels for the fifth and sixth entries;
                    // chooseType maps positions 1 to 5 to day offsets 0 to 4, so position 4
                    // matches string1.
                    String string1 = DateUtils.getCurrentDateByOffset("MM-dd", Calendar.DATE, 3);
                    String string2 = DateUtils.getCurrentDateByOffset("MM-dd", Calendar.DATE, 4);
                    chooseGenderPresenter.showPop(new String[]{"全部", "今天", "明天", "后天", string1, string2, "约定时间"}, view);
                }
                type = "1";
                break;
        }
    }

    @Override
    protected boolean isBindEventBus() {
        return true;
    }

    @Override
    protected void getBundle(Bundle extras) {

    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.fragment_fighting;
    }

    /**
     * Event code 16 is the only event handled; any other code is ignored.
     */
    @Override
    protected void onEventComming(EventCenter eventCenter) {
        if (eventCenter.getEventCode() == 16) {
            fightingListPresenter.changeForWar();
        }
    }

    /**
     * The city headers (third in challenge mode, second in war mode) are skipped here because
     * their label is set in chooseType or onActivityResult, so the text 其他城市 never replaces the
     * chosen city.
     */
    @Override
    public void chooseItem(String bean) {

        switch (type) {
            case "1":
                tvMatchType.setText(bean);
                break;
            case "2":
                if (flag) {
                    tvMoney.setText(bean);
                }
                break;
            case "3":
                if (!flag) {
                    tvGender.setText(bean);
                }
                break;
        }
    }

    /**
     * Turns the chosen position into a filter value for the header recorded in type, resets page
     * to 1 and reloads; positions not listed leave the filter unchanged.
     */
    @Override
    public void chooseType(int position) {

        switch (type) {
            case "1":
                if (!flag) {

                    switch (position) {
                        case 0:
                            customerSex = "";
                            break;
                        case 1:
                            customerSex = "1";
                            break;
                        case 2:
                            customerSex = "0";
                            break;
                    }
                } else {
                    switch (position) {
                        case 0:
                            matchTime = "";
                            break;
                        case 1:
                        case 2:
                        case 3:
                        case 4:
                        case 5:
                            // Position 3 (后天) gives offset 2, so the filter becomes the date two
                            // days from today in yyyy-MM-dd form.
                            matchTime = DateUtils.getCurrentDateByOffset("yyyy-MM-dd", Calendar.DATE, position - 1);
                            break;
                        case 6:
                            matchTime = "1";
                            break;
                    }
                }
                page = 1;
                if (!flag) {
                    fightingListPresenter.initChallengeData();
                } else {
                    fightingListPresenter.initData();

                }
                break;
            case "2":
                page = 1;
                if (!flag) {
                    switch (position) {
                        case 0:
                            city = "";
                            fightingListPresenter.initChallengeData();
                            tvMoney.setText("城市");
                            break;
                        case 1:
                            // Choosing another city does not reload here; the reload happens in
                            // onActivityResult once a city comes back with request code 1.
                            readyGoForResult(LoactionActivity.class, 1);
                            break;
                    }
                } else {

                    switch (position) {
                        case 0:
                            customerSex = "";
                            break;
                        case 1:
                            customerSex = "1";
                            break;
                        case 2:
                            customerSex = "0";
                            break;
                    }
                    fightingListPresenter.initData();
                }
                break;
            case "3":
                page = 1;
                if (!flag) {
                    // Position 6 (1w以上) becomes "6"; position 0 becomes "0" rather than an empty
                    // filter.
                    matchMoney = "" + position;
                    fightingListPresenter.initChallengeData();
                } else {
                    switch (position) {
                        case 0:
                            city = "";
                            fightingListPresenter.initData();
                            tvGender.setText("城市");
                            break;
                        case 1:
                            readyGoForResult(LoactionActivity.class, 1);
                            break;
                    }
                }
                break;
        }
    }

    /**
     * Only request code 1 with RESULT_OK is handled; a cancelled pick leaves city and the header
     * unchanged and triggers no reload. The city goes to the header that holds the city filter for
     * the current mode.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == 1 && resultCode == Activity.RESULT_OK) {
            city = data.getStringExtra("loaction");
            if (!flag) {
                tvMoney.setText(city);
                fightingListPresenter.initChallengeData();
            } else {
                tvGender.setText(city);
                fightingListPresenter.initData();
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * fightingListPresenter is null until init has run, so the guard keeps an early resume from
     * failing; afterwards every resume reloads the current list.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (fightingListPresenter != null) {
            if (!flag) {
                fightingListPresenter.initChallengeData();
            } else {
                fightingListPresenter.initData();
            }
        }
    }

    /**
     * Resets all three arrows, whichever popup was open.
     */
    @Override
    public void popDismiss() {
        ivMatchType.setImageResource(R.mipmap.iv_arrow_down);
        ivGender.setImageResource(R.mipmap.iv_arrow_down);
        ivMoney.setImageResource(R.mipmap.iv_arrow_down);
    }

    @Override
    public void showError(String msg) {

    }

    @Override
    public void goLogin() {
        readyGo(LoginActivity.class);
    }

    /**
     * rows and page come from the base class and are returned as text for the request.
     */
    @Override
    public String getRows() {
        return rows + "";
    }

    @Override
    public String getPage() {
        return page + "";
    }

    @Override
    public void pullToRefreshSuccess() {
        super.pullToRefreshSuccess();
    }

    /**
     * Passes only the item list of the response to the base class.
     */
    @Override
    public void loadMoreSuccess(FightingList fightingList) {
        super.loadMoreSuccess(fightingList.list);
    }

    @Override
    public void pullToRefreshFail() {
        super.pullTorefreshFail();
    }

    @Override
    public void loadMoreFail() {
        super.loadMoreFail();
    }

    @Override
    public String getMatchMoney() {
        return matchMoney;
    }

    @Override
    public String getCustomerSex() {
        return customerSex;
    }

    @Override
    public String getMatchType() {
        return matchType;
    }

    /**
     * A city ending in 市 loses that last character, so 杭州市 is sent as 杭州; a value
     * StringUtils.isEmpty reports as empty is returned unchanged.
     */
    @Override
    public String getMatchCity() {
        return StringUtils.isEmpty(city) ? city : city.substring(city.length() - 1).equals("市") ? city.substring(0, city.length() - 1) : city;
    }

    /**
     * Returns the same field as getMatchMoney.
     */
    @Override
    public String getCustomerWorth() {
        return matchMoney;
    }

    @Override
    public String getCustomerType() {
        return customerType;
    }

    /**
     * The detail screen receives the match id and its matchType under the keys matchId and
     * matchType.
     */
    @Override
    public void onItemClick(FightingList.Fighting fighting) {
        Bundle bundle = new Bundle();
        bundle.putString("matchId",fighting.id);
        bundle.putString("matchType",fighting.matchType);
        readyGo(MatchDetailActivity.class,bundle);
    }

    /**
     * Passes the whole item as a Serializable under the key fighting.
     */
    @Override
    public void clickFighting(FightingList.Fighting fighting) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("fighting", fighting);
        readyGo(ReleaseFightingActivity.class, bundle);
    }

    @Override
    public void clickHeader(String customerId) {
        Bundle bundle = new Bundle();
        bundle.putString("customerId", customerId);
        readyGo(UserDetailActivity.class, bundle);
    }

    @Override
    public String getMatchTime() {
        return matchTime;
    }

    @Override
    public void onItemUserDetail(FightingList.Fighting fighting) {
        Bundle bundle = new Bundle();
        bundle.putString("customerId", fighting.customerId);
        readyGo(UserDetailActivity.class, bundle);
    }

    /**
     * Each location update is forwarded to checkPresenter, which reaches this listener and the
     * permissions helper through getLocationListener and getRxPermission.
     */
    AMapLocationListener locationListener = new AMapLocationListener() {
        @Override
        public void onLocationChanged(AMapLocation aMapLocation) {
            checkPresenter.checkLocation(aMapLocation);
        }

    };


    @Override
    public AMapLocationListener getLocationListener() {
        return locationListener;
    }

    @Override
    public RxPermissions getRxPermission() {
        return rxPermissions;
    }

    /**
     * Stores the located city as the city filter and fills the address label, then keeps that
     * label hidden.
     */
    @Override
    public void setCity(String city) {
        this.city = city;
        tvAddress.setText(city);
        tvAddress.setVisibility(View.GONE);
    }

    @Override
    public void setLatLonPoint(LatLonPoint latLonPoint) {

    }
}
