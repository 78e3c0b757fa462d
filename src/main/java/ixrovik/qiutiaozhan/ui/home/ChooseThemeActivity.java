/*
 * Shows the themes of the coach passed as "user" and, on a tap, opens SubscribeActivity to book
 * that theme. getBundle stores the coach info and the coach id. init builds the list through
 * ChooseThemePresenter from a copy of the theme list. The presenter reports taps back through
 * clickItem, which forwards both stored values together with the chosen theme.
 */
package ixrovik.qiutiaozhan.ui.home;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import ixrovik.qiutiaozhan.R;
import ixrovik.qiutiaozhan.mvp.model.Theme;
import ixrovik.qiutiaozhan.mvp.model.User;
import ixrovik.qiutiaozhan.mvp.presenter.ChooseThemePresenter;
import ixrovik.qiutiaozhan.mvp.view.IChooseThemeView;
import ixrovik.qiutiaozhan.ui.base.BaseActivity;
import ixrovik.qiutiaozhan.ui.login.LoginActivity;
import ixrovik.tools.eventbus.EventCenter;
import ixrovik.tools.utils.ToastUtils;

/**
 * Lists the coach's themes (the "user" extra's themeList); a tap books that theme on
 * SubscribeActivity with the theme, the coach and the coach id ("friendId").
 */
public class ChooseThemeActivity extends BaseActivity implements IChooseThemeView {
    private User.info user;
    /**
     * The coach id, kept only to be passed on to SubscribeActivity as "friendId".
     */
    private String friendId;

    @Override
    protected void init() {
        ((TextView) findViewById(R.id.tv_title)).setText("选择主题");
        findViewById(R.id.iv_title_left).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // Copies the themes, so a null user or theme list leaves an empty list for the adapter.
        List<Theme> themes = new ArrayList<>();
        if (user != null && user.themeList != null) {
            themes.addAll(user.themeList);
        }
        RecyclerView recyclerView = (RecyclerView) findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(new ChooseThemePresenter(this).initAdapter(themes));
    }

    @Override
    public void clickItem(Theme theme) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("theme", theme);
        // The whole coach info goes along with the theme, so the booking screen gets the coach's
        // data too; with a null user this extra is null.
        bundle.putSerializable("user", user);
        bundle.putString("friendId", friendId);
        readyGo(SubscribeActivity.class, bundle);
    }

    @Override
    protected boolean isBindEventBus() {
        return false;
    }

    @Override
    protected void getBundle(Bundle extras) {
        user = (User.info) extras.getSerializable("user");
        friendId = extras.getString("friendId");
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_choose_theme;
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
        // The activity itself serves as the Context the presenter asks for.
        return this;
    }
}
