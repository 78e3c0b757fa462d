/*
 * Shows and edits a list of up to five assistant users and hands the list back to the caller when
 * the screen finishes. The list arrives under the "user" extra. The same list object is given to
 * AssistantPresenter, which builds the RecyclerView adapter and may remove entries through
 * deleteArrayList. New users come back from SearchUserActivity through onActivityResult, where
 * duplicates are rejected and the five-user cap is applied. init hands userList to the presenter,
 * so the list must already hold the incoming users at that point.
 */
package ixrovik.qiutiaozhan.ui.me;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.zhy.adapter.recyclerview.CommonAdapter;

import java.io.Serializable;
import java.util.ArrayList;

import ixrovik.qiutiaozhan.R;
import ixrovik.qiutiaozhan.mvp.model.User;
import ixrovik.qiutiaozhan.mvp.presenter.AssistantPresenter;
import ixrovik.qiutiaozhan.mvp.view.IAssistantView;
import ixrovik.qiutiaozhan.ui.base.BaseActivity;
import ixrovik.qiutiaozhan.ui.home.SearchUserActivity;
import ixrovik.qiutiaozhan.ui.login.LoginActivity;
import ixrovik.qiutiaozhan.widget.MyRelativeLayout;
import ixrovik.tools.eventbus.EventCenter;
import ixrovik.tools.utils.ToastUtils;

public class AssistantActivity extends BaseActivity implements IAssistantView {
    private AssistantPresenter assistantPresenter;
    public static String SEARCH_TYPE = "type";
    public static String SEARCH_TYPE_CODE = "1";
    /**
     * Request code used both to start SearchUserActivity and to recognise its reply in
     * onActivityResult.
     */
    private int SEARCH_RESULT_CODE = 5555;
    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.iv_title_right)
    ImageView ivRight;
    @Bind(R.id.iv)
    ImageView iv;
    @Bind(R.id.tv)
    TextView tv;
    @Bind(R.id.rl_empty)
    RelativeLayout rlEmpty;
    @Bind(R.id.rl)
    MyRelativeLayout rl;
    @Bind(R.id.recycler_user)
    RecyclerView recyclerUser;
    /**
     * Replaced in getBundle by the launching intent's list, appended to after a search, and shrunk
     * by deleteArrayList.
     */
    private ArrayList<User.info> userList = new ArrayList<>();//存储专属助教的list

    @Override
    protected boolean isBindEventBus() {
        return false;
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_assistant;
    }

    @Override
    protected void getBundle(Bundle bundle) {
        userList.clear();
        // The cast assumes the caller put an ArrayList of User.info under "user". The reassignment
        // discards the list that was just cleared.
        userList = (ArrayList<User.info>) bundle.getSerializable("user");
    }

    @Override
    protected void init() {
        tv.setText("暂无助教");
        iv.setImageResource(R.mipmap.iv_empty_order);
        tvTitle.setText(R.string.add_assistant);
        ivRight.setVisibility(View.VISIBLE);
        ivRight.setImageResource(R.mipmap.add_course);
        assistantPresenter = new AssistantPresenter(this);
        assistantPresenter.setDate(userList);
        assistantPresenter.initAdapter();
        // When more than five users arrive, only a toast is shown; this branch installs no layout
        // manager and no finish listener.
        if (userList.size() > 5) {
            ToastUtils.show(mContext, "最多添加5位助教");
        } else {
            LinearLayoutManager layoutManager = new LinearLayoutManager(this);
            recyclerUser.setLayoutManager(layoutManager);
            rl.setListener(new MyRelativeLayout.OnFinishListener() {
                @Override
                public void isLeftFinish() {
                    // Each user is stored under its index as a string key, so three users go out
                    // as extras "0", "1" and "2".
                    Intent resultIntent = new Intent();
                    for (int i = 0; i < userList.size(); i++) {
                        resultIntent.putExtra(i + "", (Serializable) userList.get(i));
                    }
                    setResult(Activity.RESULT_OK, resultIntent);
                    finish();
                }

                @Override
                public void isRightClick() {

                }
            });
        }
    }

    @Override
    protected void onResume() {
        // The empty placeholder is decided here, so it shows the state of the list each time the
        // screen comes back to the foreground.
        if (userList.isEmpty()) {
            rlEmpty.setVisibility(View.VISIBLE);
        } else {
            rlEmpty.setVisibility(View.GONE);
        }
        super.onResume();
    }

    @OnClick(R.id.iv_title_right)
    public void clickTitleRight() {
        Bundle bundle = new Bundle();
        // This screen always sends SEARCH_TYPE_CODE under SEARCH_TYPE. The reply is matched in
        // onActivityResult by SEARCH_RESULT_CODE.
        bundle.putString(SEARCH_TYPE, SEARCH_TYPE_CODE);
        readyGoForResult(SearchUserActivity.class, SEARCH_RESULT_CODE, bundle);
    }

    @Override
    protected void onEventComming(EventCenter eventCenter) {

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == SEARCH_RESULT_CODE && resultCode == Activity.RESULT_OK) {
            Bundle bundle = data.getExtras();
            String id = bundle.getString("customerId");
            User.info info = (User.info) bundle.getSerializable("info");
            // Duplicates are found by customerId, not by object identity. If a user with id "42"
            // is already listed, picking them again only shows the already-added toast.
            boolean isContian = false;
            for (User.info user : userList) {
                if (user.customerId.equals(id)) {
                    isContian = true;
                    break;
                }
            }
            if (!isContian) {
                // The five-user cap is enforced here. With five users present, the picked user is
                // dropped and a toast is shown instead.
                if (userList.size() < 5) {
                    userList.add(info);
                    assistantPresenter.notifyDataSetChanged(userList);
                } else {
                    ToastUtils.show(mContext, "最多添加5位助教");
                }
            }else {
                ToastUtils.show(mContext, "已添加此用户");
            }
        }
    }

    @Override
    public void setAdapter(CommonAdapter<User.info> adapter) {
        recyclerUser.setAdapter(adapter);
    }

    @Override
    public void deleteArrayList(User.info s) {
        // List.remove matches by equals on User.info, so removal depends on how that class defines
        // equality.
        userList.remove(s);
    }

    @Override
    public Context getContext() {
        return this;
    }

    @Override
    public void showError(String msg) {
        ToastUtils.show(mContext, msg);
    }

    @Override
    public void goLogin() {
        readyGo(LoginActivity.class);
    }

}
