/*
 * Hosts the four-tab home screen. ButterKnife binds the views and click methods; each tab click
 * resets all tab styles, highlights one tab and asks MainPresenter to show the matching fragment.
 * Chat and Me first require a login. init checks for a newer app version and resumes push if it
 * was stopped. For a logged-in user it also reports the login and signs in to the chat SDK and
 * JPush. An event-bus handler logs the user out everywhere when the account is signed in
 * elsewhere.
 */
package ixrovik.qiutiaozhan;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import cn.jpush.android.api.JPushInterface;
import cn.jpush.android.api.TagAliasCallback;
import cn.pedant.SweetAlert.SweetAlertDialog;

import com.google.gson.JsonObject;
import com.hyphenate.EMCallBack;
import com.hyphenate.chat.EMClient;

import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;

import ixrovik.qiutiaozhan.app.MyApplication;
import ixrovik.qiutiaozhan.http.HttpMethods;
import ixrovik.qiutiaozhan.mvp.presenter.MainPresenter;
import ixrovik.qiutiaozhan.mvp.view.IMainView;
import ixrovik.qiutiaozhan.ui.base.BaseActivity;
import ixrovik.qiutiaozhan.ui.login.LoginActivity;
import ixrovik.qiutiaozhan.utils.InfoUtils;
import ixrovik.qiutiaozhan.utils.SharedPreferencesUtil;
import ixrovik.tools.application.AppManager;
import ixrovik.tools.eventbus.EventCenter;
import ixrovik.tools.http.ProgressSubscriber;
import ixrovik.tools.utils.MyLog;
import ixrovik.tools.utils.Utils;

public class MainActivity extends BaseActivity implements IMainView {


    @Bind(R.id.fl_main)
    FrameLayout flMain;
    @Bind(R.id.iv_home)
    ImageView ivHome;
    @Bind(R.id.iv_chat)
    ImageView ivChat;
    @Bind(R.id.iv_chat_position)
    ImageView ivChatPosition;
    @Bind(R.id.iv_me_position)
    ImageView ivMePosition;
    @Bind(R.id.tv_chat)
    TextView tvChat;
    @Bind(R.id.iv_fighting)
    ImageView ivFighting;
    @Bind(R.id.tv_fighting)
    TextView tvFighting;
    @Bind(R.id.iv_me)
    ImageView ivMe;
    @Bind(R.id.tv_me)
    TextView tvMe;
    @Bind(R.id.tv_home)
    TextView tvHome;
    /**
     * Created in init; every click method dereferences it, so clicks must not arrive before init
     * has run.
     */
    private MainPresenter mainPresenter;

    @OnClick(R.id.rl_home)
    public void clickHome() {
        // clean() runs first so only the newly chosen tab ends up highlighted. Without it, earlier
        // selections would stay blue.
        clean();
        ivHome.setImageResource(R.mipmap.iv_home_check);
        tvHome.setTextColor(Color.parseColor("#ff2ba1fe"));
        mainPresenter.showFragment(R.id.rl_home);
    }

    @OnClick(R.id.rl_chat)
    public void clickChat() {
        // When not logged in, the tab styling and fragment are left unchanged and the login screen
        // opens instead.
        if (InfoUtils.isLogin()) {
            clean();
            ivChat.setImageResource(R.mipmap.iv_chat_check);
            tvChat.setTextColor(Color.parseColor("#ff2ba1fe"));
            mainPresenter.showFragment(R.id.rl_chat);
        } else {
            goLogin();
        }
    }

    @OnClick(R.id.rl_fighting)
    public void clickFighting() {
        clean();
        ivFighting.setImageResource(R.mipmap.iv_fighting_check);
        tvFighting.setTextColor(Color.parseColor("#ff2ba1fe"));
        mainPresenter.showFragment(R.id.rl_fighting);
    }

    @OnClick(R.id.rl_me)
    public void clickMe() {
        if (InfoUtils.isLogin()) {
            clean();
            ivMe.setImageResource(R.mipmap.iv_me_check);
            tvMe.setTextColor(Color.parseColor("#ff2ba1fe"));
            mainPresenter.showFragment(R.id.rl_me);
        } else {
            goLogin();
        }
    }

    /**
     * Resets all four tab icons to their normal images and all four labels to grey (#ff666f73).
     * The click methods then recolour one tab blue (#ff2ba1fe).
     */
    private void clean() {
        ivHome.setImageResource(R.mipmap.iv_home_normal);
        ivChat.setImageResource(R.mipmap.iv_chat_normal);
        ivFighting.setImageResource(R.mipmap.iv_fighting_normal);
        ivMe.setImageResource(R.mipmap.iv_me_normal);

        tvHome.setTextColor(Color.parseColor("#ff666f73"));
        tvChat.setTextColor(Color.parseColor("#ff666f73"));
        tvFighting.setTextColor(Color.parseColor("#ff666f73"));
        tvMe.setTextColor(Color.parseColor("#ff666f73"));
    }

    @Override
    protected void init() {
        // Starts the version check before the presenter exists. Its result only opens a dialog and
        // never uses mainPresenter.
        checkVersion();
        //开启极光推送
        boolean pushStopped = JPushInterface.isPushStopped(MyApplication.getContext());
        // Push is resumed only when it reports stopped, for example after the forced logout below
        // called stopPush.
        if (pushStopped) {
            JPushInterface.resumePush(MyApplication.getContext());
        }
        // Must come before any showFragment call below, and before any tab click.
        mainPresenter = new MainPresenter(this);
        //显示用户界面
        if (InfoUtils.isLogin()) {
            //默认显示聊天界面
            mainPresenter.showFragment(R.id.rl_chat);
            //上传用户登录信息
            mainPresenter.customerLoginRecord();
            loginEMClient();
            loginJPush();
        }

        // Runs for every user after the logged-in branch, so the home fragment is requested last
        // even when the chat fragment was requested just before. init never calls clean(), so the
        // tab icons and colours stay as the layout defines them.
        mainPresenter.showFragment(R.id.rl_home);
    }

    /**
     * 检测新版本
     */
    private void checkVersion() {
        // Captured as final locals so the anonymous callback can compare against versionCode.
        final String verName = Utils.getVerName(mContext);
        final int versionCode = Utils.getVersionCode(mContext);
        MyLog.i("版本号名称" + verName);
        MyLog.i("版本" + versionCode);
        HttpMethods.getInstance().appAndroidEdition(new ProgressSubscriber<JsonObject>(mContext, new ProgressSubscriber.SubscriberOnNextListener<JsonObject>() {
            @Override
            public void onNext(JsonObject jsonObject) {
                try {
                    // Round-trips the Gson object through its string form to use org.json getters,
                    // which throw JSONException for missing or mistyped keys.
                    JSONObject object = new JSONObject(jsonObject.toString());
                    String code = object.getString("code");
                    // Only a response whose "code" is the string "1" is examined further.
                    if (code.equals("1")) {
                        int editionNum = object.getInt("editionNum");
                        // For example, editionNum 12 with versionCode 10 shows the dialog, while
                        // editionNum 10 shows nothing.
                        if (editionNum > versionCode) {
                            String editionDetails = object.getString("editionDetails");
                            showPop(editionDetails);
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }


        }, false));

    }

    /**
     * 弹出对话框，提示升级
     */
    private void showPop(String editionDetails) {
        // Replaces each "//n" with "/n". These are literal slash characters, not escape sequences.
        String replaceString = editionDetails.replace("//n", "/n");
        // The confirm button only dismisses the dialog; nothing here blocks continued use of the
        // app.
        SweetAlertDialog pDialog = new SweetAlertDialog(mContext, SweetAlertDialog.WARNING_TYPE).setTitleText("提示").setContentText(replaceString).setConfirmText("确定").setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
            @Override
            public void onClick(SweetAlertDialog sweetAlertDialog) {
                sweetAlertDialog.dismiss();
            }
        });
        pDialog.show();
    }


    /**
     * 显示消息小红点
     */
    public void showPosition() {

        // The null check covers calls made after unbind has cleared the field.
        if (null != ivChatPosition) {
            ivChatPosition.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 隐藏消息小红点
     */
    public void hidePosition() {
        if (null != ivChatPosition) {
            // INVISIBLE keeps the badge's layout space, whereas hideMePosition uses GONE, which
            // removes the space.
            ivChatPosition.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * 显示我的小红点
     */
    public void showMeposition() {
        if (null != ivMePosition) {
            ivMePosition.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 隐藏我的小红点
     */
    public void hideMePosition() {
        if (null != ivMePosition) {
            ivMePosition.setVisibility(View.GONE);
        }
    }

    /**
     * 登录环信
     */
    private void loginEMClient() {
        MyLog.i("用户id为：" + InfoUtils.getID());
        // Logs in with the stored user id and a fixed password constant; the result arrives later
        // on the callback.
        EMClient.getInstance().login(InfoUtils.getID(), "EM_PASSWORD_PLACEHOLDER", new EMCallBack() {

            @Override
            public void onSuccess() {
                // 获取当前用户的所有群组和会话列表
                EMClient.getInstance().groupManager().loadAllGroups();
                // Loading groups and conversations only after a successful login makes them
                // available to the chat screens.
                EMClient.getInstance().chatManager().loadAllConversations();
                MyLog.i("登录成功");
            }

            @Override
            public void onError(int code, String message) {
                //  message 错误提示
                MyLog.i("错误提示:" + message);
            }

            @Override
            public void onProgress(int progress, String status) {

            }
        });

    }

    /**
     * 登录极光
     */
    private void loginJPush() {
        JPushInterface.setAlias(MainActivity.this, InfoUtils.getID(), new TagAliasCallback() {
            @Override
            public void gotResult(int i, String s, Set<String> set) {
                // Result codes 6002 and 6014 make it call itself to repeat the same setAlias
                // request. There is no delay or count limit, so retries continue while either code
                // comes back.
                if (i == 6002 || i == 6014) {
                    loginJPush();
                }
            }
        });//设置别名为用户id
    }

    @Override
    protected boolean isBindEventBus() {
        // Returning true is what makes onEventComming receive events.
        return true;
    }

    @Override
    protected void getBundle(Bundle extras) {

    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_main;
    }

    @Override
    protected void onEventComming(EventCenter center) {
        //接收到下线通知
        if (center.getEventCode() == 1048576) {
            new SweetAlertDialog(mContext, SweetAlertDialog.WARNING_TYPE).setTitleText("提示").setContentText("您的账号在其他位置登录").setConfirmText("确定").setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                @Override
                public void onClick(SweetAlertDialog sweetAlertDialog) {
                    // Clears saved preferences and finishes every activity, then logs out of the
                    // chat SDK, stops push and opens the login screen. Because push is stopped
                    // here, init resumes it on the next start.
                    SharedPreferencesUtil.clearAllKey();
                    AppManager.getAppManager().finishAllActivity();
                    EMClient.getInstance().logout(true);   //退出环信
                    JPushInterface.stopPush(MyApplication.getContext());   //关闭极光推送
                    readyGo(LoginActivity.class);
                    sweetAlertDialog.dismiss();
                }
            }).show();

        }
    }

    @Override
    public FragmentTransaction getFragmentTransaction() {
        // Returns a new, uncommitted transaction on each call; the caller must commit it.
        return getSupportFragmentManager().beginTransaction();
    }

    @Override
    public Context getContext() {
        return this;
    }

    @Override
    public void showError(String str) {
    }

    @Override
    public void goLogin() {
        Bundle bundle = new Bundle();
        // toMain=false is passed to LoginActivity; what it does with the flag is up to that
        // activity.
        bundle.putBoolean("toMain", false);
        readyGo(LoginActivity.class, bundle);
    }

}
