/*
 * Shows a pull-to-refresh list of fights that can be filtered by match date and by gender. init
 * creates WarPresenter and ChooseGenderPresenter, takes the RecyclerView adapter from WarPresenter
 * and loads the first page. Tapping the date or gender header opens a shared popup and records
 * which filter it serves in type. The popup's chooseItem and chooseType callbacks then update the
 * header label and matchTime or customerSex, and the list reloads from page 1. The IWarView
 * getters return the current filters, page and row count as strings for the data request.
 */
package ixrovik.qiutiaozhan.ui.fighting;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.util.Calendar;

import butterknife.Bind;
import butterknife.OnClick;

import ixrovik.qiutiaozhan.R;
import ixrovik.qiutiaozhan.mvp.model.FightingList;
import ixrovik.qiutiaozhan.mvp.model.IWarView;
import ixrovik.qiutiaozhan.mvp.presenter.ChooseGenderPresenter;
import ixrovik.qiutiaozhan.mvp.presenter.WarPresenter;
import ixrovik.qiutiaozhan.mvp.view.IChooseGenderView;
import ixrovik.qiutiaozhan.ui.base.BasePullToRefreshFragment;
import ixrovik.qiutiaozhan.ui.home.MatchDetailActivity;
import ixrovik.tools.eventbus.EventCenter;
import ixrovik.tools.utils.DateUtils;
import ixrovik.tools.utils.ToastUtils;

public class WarFragment extends BasePullToRefreshFragment<FightingList.Fighting> implements IWarView, IChooseGenderView {

    @Bind(R.id.tv_date)
    TextView tvDate;
    @Bind(R.id.iv_date)
    ImageView ivDate;
    @Bind(R.id.rl_date)
    RelativeLayout rlDate;
    @Bind(R.id.tv_gender)
    TextView tvGender;
    @Bind(R.id.iv_gender)
    ImageView ivGender;
    @Bind(R.id.rl_gender)
    RelativeLayout rlGender;
    @Bind(R.id.recyclerView)
    RecyclerView recyclerView;
    private WarPresenter warPresenter;
    /**
     * Null until a gender is chosen, then "" for all, "1" for 男 or "0" for 女.
     */
    private String customerSex;
    /**
     * Null until a date is chosen, then "" for all, a yyyy-MM-dd date, or "1" for the last option.
     */
    private String matchTime;
    /**
     * Set in click when a popup opens and read by chooseItem and chooseType, so each selection
     * applies to the popup that was opened last.
     */
    private String type = "1"; //当type = 1 为约战时间,为2 为参战性别
    private ChooseGenderPresenter chooseGenderPresenter;


    @Override
    protected int getContentLayoutId() {
        return R.layout.fragment_war;
    }

    @Override
    protected void onEventComming(EventCenter eventCenter) {

    }

    @Override
    protected int getChildLayoutId() {
        return 0;
    }

    @Override
    protected void loadData() {
        // Reloads with page left at its current value. refresh is the variant that returns to page
        // 1.
        warPresenter.initData();
    }

    public void refresh() {
        page = 1;
        warPresenter.initData();
    }

    @Override
    protected boolean isBindEventBus() {
        return false;
    }

    @Override
    protected void getBundle(Bundle bundle) {

    }

    @Override
    protected void init() {
        // Must exist before the adapter is taken from it, and before loadData can run.
        warPresenter = new WarPresenter(this);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
        chooseGenderPresenter = new ChooseGenderPresenter(this);
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setAdapter(warPresenter.initAdapter());
        warPresenter.initData();
    }

    @OnClick({R.id.rl_gender, R.id.iv_banner, R.id.rl_date})
    public void click(View view) {
        switch (view.getId()) {
            case R.id.rl_gender:
                // The arrow points up while the popup is open. popDismiss turns it back down.
                ivGender.setImageResource(R.mipmap.iv_arrow_top);
                chooseGenderPresenter.showPop(new String[]{"全部", "男", "女"}, view);
                type = "2";
                break;
            case R.id.iv_banner:
                readyGo(WarRuleActivity.class);
                break;
            case R.id.rl_date:
                ivDate.setImageResource(R.mipmap.iv_arrow_top);
                // Labels for three and four days ahead, as MM-dd. They sit at indices 4 and 5 of
                // the options below, matching the offsets chooseType uses.
                String threeDay = DateUtils.getCurrentDateByOffset("MM-dd", Calendar.DAY_OF_MONTH, 3);
                String fourDay = DateUtils.getCurrentDateByOffset("MM-dd", Calendar.DAY_OF_MONTH, 4);
                chooseGenderPresenter.showPop(new String[]{"全部", "今天", "明天", "后天", threeDay, fourDay, "约定时间"}, view);
                type = "1";
                break;
        }
    }

    @Override
    public String getMatchCity() {
        // Expects the parent to be a FightFragment and gives null when there is no parent.
        return getParentFragment() == null ? null : ((FightFragment) getParentFragment()).getCity();
    }

    @Override
    public String getMatchTime() {
        return matchTime;
    }

    @Override
    public String getCustomerSex() {
        return customerSex;
    }

    @Override
    public String getMatchMoney() {
        // No money filter is applied in this list.
        return null;
    }

    @Override
    public String getPage() {
        // page and rows come from the base fragment and are sent as strings.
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
    public void loadMoreSuccess(FightingList fightingList) {
        // Passes on only the list inside the response.
        super.loadMoreSuccess(fightingList.list);
    }

    @Override
    public void onResume() {
        super.onResume();
        // loadData dereferences warPresenter, so reloading on resume waits until init has created
        // it.
        if (warPresenter != null) loadData();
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
    public void showError(String error) {
        ToastUtils.show(mContext, error);
    }

    @Override
    public void clickItem(FightingList.Fighting fighting) {
        Bundle bundle = new Bundle();
        // The detail screen gets the match by its id and type.
        bundle.putString("matchId", fighting.id);
        bundle.putString("matchType", fighting.matchType);
        readyGo(MatchDetailActivity.class, bundle);
    }

    @Override
    public void chooseItem(String itemStr) {
        // Any type other than "1" or "2" leaves both labels as they were.
        switch (type) {
            case "1":
                tvDate.setText(itemStr);
                break;
            case "2":
                tvGender.setText(itemStr);
                break;
        }
    }

    @Override
    public void chooseType(int type) {
        // this.type picks the filter, while the parameter is the index of the chosen popup option.
        switch (this.type) {
            case "1":
                switch (type) {
                    case 0:
                        matchTime = "";
                        break;
                    case 1:
                    case 2:
                    case 3:
                    case 4:
                    case 5:
                        // The index maps to a day offset one lower. For example, index 1 "今天"
                        // gives today, index 3 "后天" gives today+2, and index 4 gives today+3, the
                        // same day as the threeDay label.
                        matchTime = DateUtils.getCurrentDateByOffset("yyyy-MM-dd", Calendar.DAY_OF_MONTH, type - 1);
                        break;
                    case 6:
                        // Index 6, the last option, is sent as the literal "1" rather than as a
                        // date.
                        matchTime = "1";
                        break;

                }
                break;
            case "2":
                switch (type) {
                    case 0:
                        // Indices follow the options 全部, 男, 女. An index outside the handled cases
                        // leaves the filter unchanged, but the list is still refreshed.
                        customerSex = "";
                        break;
                    case 1:
                        customerSex = "1";
                        break;
                    case 2:
                        customerSex = "0";
                        break;
                }
                break;
        }
        // Reloads from the first page, so the filtered rows replace the old ones.
        refresh();
    }

    @Override
    public void popDismiss() {
        // Both arrows are reset because the callback does not say which popup closed.
        ivDate.setImageResource(R.mipmap.iv_arrow_down);
        ivGender.setImageResource(R.mipmap.iv_arrow_down);
    }
}
