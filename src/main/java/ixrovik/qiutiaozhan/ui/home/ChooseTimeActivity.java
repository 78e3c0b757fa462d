package ixrovik.qiutiaozhan.ui.home;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import ixrovik.qiutiaozhan.R;
import ixrovik.qiutiaozhan.mvp.model.DateBean;
import ixrovik.qiutiaozhan.mvp.model.TimeBean;
import ixrovik.qiutiaozhan.mvp.presenter.ChooseTimePresenter;
import ixrovik.qiutiaozhan.mvp.view.IChooseTimeView;
import ixrovik.qiutiaozhan.ui.base.BaseActivity;
import ixrovik.qiutiaozhan.ui.login.LoginActivity;
import ixrovik.tools.eventbus.EventCenter;
import ixrovik.tools.utils.DateUtils;
import ixrovik.tools.utils.ToastUtils;

/**
 * Picks a time range for a theme ("themeId") of a coach ("friendId"): a row of 15 days from
 * tomorrow, the slots of the chosen day, and an OK button that returns the range as the "time"
 * extra (a DateBean) with RESULT_OK.
 */
public class ChooseTimeActivity extends BaseActivity implements IChooseTimeView {
    private String friendId;
    private String themeId;
    /**
     * The day whose slots are shown, yyyy-MM-dd; tomorrow at first, like the presenter's dates.
     */
    private String time;
    /**
     * The presenter is kept because date taps, slot loads and submit all go through it after init.
     */
    private ChooseTimePresenter chooseTimePresenter;

    @Override
    protected void init() {
        ((TextView) findViewById(R.id.tv_title)).setText("选择时间");
        findViewById(R.id.iv_title_left).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        chooseTimePresenter = new ChooseTimePresenter(this);
        chooseTimePresenter.initDate();
        RecyclerView recyclerViewDate = (RecyclerView) findViewById(R.id.recyclerView_date);
        recyclerViewDate.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        recyclerViewDate.setAdapter(chooseTimePresenter.initDateAdapter());
        RecyclerView recyclerViewTime = (RecyclerView) findViewById(R.id.recyclerView_time);
        // Four slots per row.
        recyclerViewTime.setLayoutManager(new GridLayoutManager(this, 4));
        recyclerViewTime.setAdapter(chooseTimePresenter.initTimeAdapter());
        findViewById(R.id.bt_submit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                chooseTimePresenter.submit();
            }
        });
        // Page 0 loads tomorrow's slots at start, so the grid has slots before any date is tapped.
        changeDate(0);
    }

    @Override
    public void changeDate(int page) {
        // Page p is the day p+1 days from today, as the presenter builds its date row.
        time = DateUtils.getCurrentDateByOffset("yyyy-MM-dd", Calendar.DAY_OF_MONTH, page + 1);
        // The last day's slots go at once, so a failed load leaves no slots of another day.
        chooseTimePresenter.changeList(new ArrayList<TimeBean>());
        chooseTimePresenter.initTime();
    }

    @Override
    public void setTimeList(List<TimeBean> list) {
        chooseTimePresenter.changeList(list);
    }

    @Override
    public void checkTimeSuccess(DateBean date) {
        // The presenter passes an empty DateBean when no slot is selected.
        if (date.startDate == null) {
            showError("请选择时间");
            return;
        }
        Intent intent = new Intent();
        intent.putExtra("time", date);
        setResult(RESULT_OK, intent);
        finish();
    }

    @Override
    public String getThemeId() {
        return themeId;
    }

    @Override
    public String getTime() {
        return time;
    }

    @Override
    public String getFriendId() {
        return friendId;
    }

    @Override
    protected boolean isBindEventBus() {
        return false;
    }

    @Override
    protected void getBundle(Bundle extras) {
        // Both ids are passed on through the getters. A missing extra gives null.
        friendId = extras.getString("friendId");
        themeId = extras.getString("themeId");
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_choose_time;
    }

    @Override
    protected void onEventComming(EventCenter eventCenter) {

    }

    @Override
    public void goLogin() {
        readyGo(LoginActivity.class);
    }

    @Override
    public void showError(String content) {
        ToastUtils.show(mContext, content);
    }

    @Override
    public Context getContext() {
        return this;
    }
}
