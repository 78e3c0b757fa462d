/*
 * Lists the arenas carried in the serialized coach info passed as "user", and turns a tap on an
 * arena's navigation button into a RouteActivity start. getBundle stores the coach info. init
 * hands a copy of its arena list to AddressListPresenter and installs the adapter the presenter
 * builds. The presenter calls back through IAddressListView for navigation, errors and login.
 */
package ixrovik.qiutiaozhan.ui.home;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import java.util.ArrayList;

import ixrovik.qiutiaozhan.R;
import ixrovik.qiutiaozhan.mvp.model.CoachInfo;
import ixrovik.qiutiaozhan.mvp.model.User;
import ixrovik.qiutiaozhan.mvp.presenter.AddressListPresenter;
import ixrovik.qiutiaozhan.mvp.view.IAddressListView;
import ixrovik.qiutiaozhan.ui.base.BaseActivity;
import ixrovik.qiutiaozhan.ui.fighting.RouteActivity;
import ixrovik.qiutiaozhan.ui.login.LoginActivity;
import ixrovik.tools.eventbus.EventCenter;
import ixrovik.tools.utils.ToastUtils;

/**
 * The coach's arenas (the "user" extra's arenaList), each with a navigation button that opens the
 * route to it.
 */
public class AddressListActivity extends BaseActivity implements IAddressListView {
    /**
     * Null when the "user" extra is absent; init then gives the presenter no data.
     */
    private User.info user;

    @Override
    protected void init() {
        ((TextView) findViewById(R.id.tv_title)).setText("线下地址");
        findViewById(R.id.iv_title_left).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        AddressListPresenter addressListPresenter = new AddressListPresenter(this);
        // setData must come before initAdapter: the adapter keeps the list it is built with.
        if (user != null && user.arenaList != null) {
            // A fresh ArrayList, so changes made to the presenter's list do not touch the coach
            // info's own arenaList.
            addressListPresenter.setData(new ArrayList<>(user.arenaList));
        }
        RecyclerView recyclerView = (RecyclerView) findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(addressListPresenter.initAdapter());
    }

    @Override
    public void clickNavigation(CoachInfo.Arena arena) {
        // Only coordinates are passed, no "city", so RouteActivity shows the end point without a
        // city name.
        Intent intent = new Intent(this, RouteActivity.class);
        intent.putExtra("endLat", arena.arenaLat);
        intent.putExtra("endLng", arena.arenaLng);
        startActivity(intent);
    }

    @Override
    protected boolean isBindEventBus() {
        return false;
    }

    @Override
    protected void getBundle(Bundle extras) {
        user = (User.info) extras.getSerializable("user");
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_address_list;
    }

    @Override
    protected void onEventComming(EventCenter eventCenter) {

    }

    @Override
    public void goLogin() {
        // IAddressListView callback for a required login; it opens LoginActivity.
        readyGo(LoginActivity.class);
    }

    @Override
    public void showError(String content) {
        ToastUtils.show(mContext, content);
    }

    @Override
    public Context getContext() {
        // The activity itself serves as the Context the presenter asks for.
        return this;
    }
}
