/*
 * Shows a filterable, pageable list of challenge entries. init creates both presenters, installs
 * the list adapter taken from challengePresenter, and loads. The gender and worth rows open a
 * choice popup through chooseGenderPresenter. Its callbacks chooseItem, chooseType and popDismiss
 * then update the row labels, the filter fields and the arrow icons. The shared field type records
 * which popup is open, so click must set it before the popup reports a pick. The getter methods
 * expose the current city, sex, worth, page and rows as strings.
 */
package ixrovik.qiutiaozhan.ui.fighting;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import ixrovik.qiutiaozhan.R;
import ixrovik.qiutiaozhan.mvp.model.FightingList;
import ixrovik.qiutiaozhan.mvp.presenter.ChallengePresenter;
import ixrovik.qiutiaozhan.mvp.presenter.ChooseGenderPresenter;
import ixrovik.qiutiaozhan.mvp.view.IChooseGenderView;
import ixrovik.qiutiaozhan.mvp.view.IFightChallengeView;
import ixrovik.qiutiaozhan.ui.base.BasePullToRefreshFragment;
import ixrovik.qiutiaozhan.ui.home.IntroduceUserActivity;
import ixrovik.qiutiaozhan.ui.login.LoginActivity;
import ixrovik.tools.eventbus.EventCenter;
import ixrovik.tools.utils.ToastUtils;

public class ChallengeFragment extends BasePullToRefreshFragment<FightingList.Fighting> implements
        IFightChallengeView,IChooseGenderView {
    @Bind(R.id.tv_gender)
    TextView tvGender;
    @Bind(R.id.iv_gender)
    ImageView ivGender;
    @Bind(R.id.rl_gender)
    RelativeLayout rlGender;
    @Bind(R.id.tv_money)
    TextView tvMoney;
    @Bind(R.id.iv_money)
    ImageView ivMoney;
    @Bind(R.id.rl_money)
    RelativeLayout rlMoney;
    @Bind(R.id.recyclerView)
    RecyclerView recyclerView;
    private ChallengePresenter challengePresenter;
    private ChooseGenderPresenter chooseGenderPresenter;
    /**
     * "1" marks the gender popup and "2" the worth popup; chooseItem and chooseType both switch on
     * this value.
     */
    private String type = "1";
    /**
     * Both filters stay null until the user picks from a popup, so the getters return null on the
     * first load.
     */
    private String customerSex;
    private String matchMoney;

    @Override
    protected int getChildLayoutId() {
        return 0;
    }

    @Override
    protected void loadData() {
        // Reloads with whatever filters and page are current at the time of the call.
        challengePresenter.initData();
    }

    @Override
    protected void init() {
        challengePresenter = new ChallengePresenter(this);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
        chooseGenderPresenter=new ChooseGenderPresenter(this);
        recyclerView.setLayoutManager(linearLayoutManager);
        // The adapter comes from challengePresenter, so the presenter must be created before this
        // line.
        recyclerView.setAdapter(challengePresenter.initAdapter());
        challengePresenter.initData();
    }

    @OnClick({R.id.rl_gender, R.id.rl_money})
    public void click(View view){
        switch (view.getId()) {
            case R.id.rl_gender:
                // Type is set before the popup opens so that the later chooseItem and chooseType
                // callbacks apply to gender. The arrow points up until popDismiss resets it.
                type = "1";
                ivGender.setImageResource(R.mipmap.iv_arrow_top);
                chooseGenderPresenter.showPop(new String[]{"全部", "男", "女"},view);
                break;
            case R.id.rl_money:
                type = "2";
                ivMoney.setImageResource(R.mipmap.iv_arrow_top);
                // Seven worth options; the index of the picked one becomes matchMoney in
                // chooseType.
                chooseGenderPresenter.showPop(new String[]{"全部","0~100", "100~500", "500~1000", "1000~5000", "5000~1w", "1w以上"},view);
                break;
        }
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
        return R.layout.fragment_challenge;
    }

    @Override
    protected void onEventComming(EventCenter eventCenter) {

    }

    @Override
    public String getMatchCity() {
        // Assumes any parent fragment is a FightFragment; with no parent the city is null.
        return getParentFragment()==null?null:((FightFragment)getParentFragment()).getCity();
    }

    @Override
    public String getCustomerSex() {
        return customerSex;
    }

    @Override
    public String getCustomerType() {
        // No customer type value is ever supplied.
        return null;
    }

    @Override
    public String getCustomerWorth() {
        return matchMoney;
    }

    @Override
    public String getPage() {
        // page and rows come from the base class and are handed out as text.
        return page + "";
    }

    @Override
    public String getRows() {
        return rows + "";
    }

    @Override
    public void pullToRefreshSuccess() {
        super.pullToRefreshSuccess();
    }

    @Override
    public void loadMoreSuccess(FightingList fightings) {
        // Unwraps the entry list before passing it to the base class's paging logic.
        super.loadMoreSuccess(fightings.list);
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
    public void showError(String msg) {
        ToastUtils.show(mContext, msg);
    }

    @Override
    public void goLogin() {
        readyGo(LoginActivity.class);
    }

    @Override
    public void clickFighting(FightingList.Fighting fighting) {

    }

    @Override
    public void clickHeader(String customerId) {

    }

    @Override
    public void clickItem(FightingList.Fighting fighting) {
        Bundle bundle = new Bundle();
        bundle.putString("consultId", fighting.customerId);
        readyGo(IntroduceUserActivity.class, bundle);
    }

    @Override
    public void chooseItem(String item) {
        // Writes the picked label into the row of the open popup; any other type leaves both
        // labels unchanged.
        switch (type) {
            case "1":
                tvGender.setText(item);
                break;
            case "2":
                tvMoney.setText(item);
                break;
        }
    }

    /**
     * Maps the picked row to a filter value and reloads from the first page. Gender rows reload and return at once;
     * worth rows fall through to the reload at the end. With an unknown type the data reloads with
     * no change.
     */
    @Override
    public void chooseType(int position) {
        // Every pick restarts paging at the first page, so results from the old filter are not
        // extended.
        page = 1;
        switch (type) {
            case "1":
                switch (position){
                    case 0:
                        // Index 0 is the all-genders label and sets an empty value. For example,
                        // index 1 (the second label) sends "1" and index 2 sends "0".
                        customerSex="";
                        challengePresenter.initData();
                        return;
                    case 1:
                        customerSex="1";
                        challengePresenter.initData();
                        return;
                    case 2:
                        customerSex="0";
                        challengePresenter.initData();
                        return;
                    default:
                        challengePresenter.initData();
                        return;
                }
            case "2":
                // The raw index is sent. For example, "100~500" is index 2, so matchMoney becomes
                // "2". Index 0 gives "0", not an empty value as it does for gender.
                matchMoney=position+"";
                break;
        }
        challengePresenter.initData();
    }

    @Override
    public void popDismiss() {
        // Both arrows are reset because the dismiss callback does not say which popup closed.
        ivMoney.setImageResource(R.mipmap.iv_arrow_down);
        ivGender.setImageResource(R.mipmap.iv_arrow_down);
    }

    /**
     * Reloads from the first page and keeps the current sex and worth filters.
     */
    public void refresh(){
        page = 1;
        challengePresenter.initData();
    }
}
