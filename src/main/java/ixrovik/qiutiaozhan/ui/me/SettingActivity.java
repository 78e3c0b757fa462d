/*
 * Settings screen that offers cache size and clearing, opinion and replace screens, sign-out and
 * sharing. init shows the title and the current cache size and calls WXUtils.rigist. The click
 * methods are wired by the view binder, and each opens a screen or a dialog. Sign-out and cache
 * clearing each ask for confirmation in a SweetAlertDialog and act only in its confirm callback.
 * The share dialog is built on first use and reused after that.
 */
package ixrovik.qiutiaozhan.ui.me;

import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import cn.jpush.android.api.JPushInterface;
import cn.pedant.SweetAlert.SweetAlertDialog;

import com.hyphenate.chat.EMClient;

import ixrovik.qiutiaozhan.R;
import ixrovik.qiutiaozhan.app.MyApplication;
import ixrovik.qiutiaozhan.ui.base.BaseActivity;
import ixrovik.qiutiaozhan.ui.login.LoginActivity;
import ixrovik.qiutiaozhan.utils.DataCleanManager;
import ixrovik.qiutiaozhan.utils.InfoUtils;
import ixrovik.qiutiaozhan.utils.SharedPreferencesUtil;
import ixrovik.qiutiaozhan.utils.WXUtils;
import ixrovik.tools.application.AppManager;
import ixrovik.tools.eventbus.EventCenter;
import ixrovik.tools.utils.ToastUtils;
import ixrovik.tools.widget.ShareDialog;

public class SettingActivity extends BaseActivity{
    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.tv_cache)
    TextView TvCache;

    private DataCleanManager dataCleanManager;
    /**
     * Holds the confirmation dialog opened last; clickSignOut and clickCache both overwrite it.
     */
    private SweetAlertDialog sweetAlertDialog;

    private ShareDialog shareDialog;
    public String share = "http://www.share-app.example/shareapp/appshare.html";
    public String title = "发球吧-金牌教练就在你身边";
    /**
     * Built once, when the activity object is created, from the customer name at that moment.
     */
    public String content = InfoUtils.getcustomerName() + "欢迎你加入发球吧";

    @OnClick(R.id.setting_opinion)
    public void clickOpinion(){
        readyGo(OpinionActivity.class);
    }

    @OnClick(R.id.setting_replace)
    public void clickReplace(){
        readyGo(ReplaceActivity.class);
    }

    @OnClick(R.id.sign_out)
    public void clickSignOut(){
        sweetAlertDialog = new SweetAlertDialog(this, SweetAlertDialog.WARNING_TYPE);
        sweetAlertDialog.setTitleText("提示")
                .setContentText("确定要退出登录吗？")
                .setCancelText("取消")
                .setConfirmText("确定")
                .showCancelButton(true)
                .setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                    @Override
                    public void onClick(SweetAlertDialog sDialog) {
                        // Saved preferences are cleared and the activities tracked by AppManager
                        // are finished, then the EMClient session is logged out and JPush delivery
                        // is stopped, and only then is LoginActivity opened.
                        SharedPreferencesUtil.clearAllKey();
                        AppManager.getAppManager().finishAllActivity();
                        EMClient.getInstance().logout(true);
                        JPushInterface.stopPush(MyApplication.getContext());
                        readyGo(LoginActivity.class);
                        ToastUtils.show(mContext, "退出成功，请重新登录");
                    }
                })
                .show();
    }

    @Override
    protected void init() {
        tvTitle.setText("系统设置");
        // The cache size is measured once, when the screen opens; if measuring throws, the
        // exception is only printed and TvCache keeps its layout text.
        try {
            String total = DataCleanManager.getTotalCacheSize(this.mContext);
            TvCache.setText(total);
        } catch (Exception e) {
            e.printStackTrace();
        }
        WXUtils.rigist(this);
    }

    @OnClick(R.id.tv_cache)
    public void clickCache(){
        sweetAlertDialog = new SweetAlertDialog(this, SweetAlertDialog.WARNING_TYPE);
        sweetAlertDialog.setTitleText("缓存")
                .setContentText("确定要清除缓存吗？")
                .setCancelText("取消")
                .setConfirmText("确定")
                .showCancelButton(true)
                .setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                    @Override
                    public void onClick(SweetAlertDialog sweetAlertDialog) {
                        // Both the internal and the external cache are cleared. The label is then
                        // set to "0.00MB" directly instead of being measured again, and the
                        // confirm listener dismisses the dialog itself.
                        DataCleanManager.cleanInternalCache(mContext);
                        DataCleanManager.cleanExternalCache(mContext);
                        TvCache.setText("0.00MB");
                        sweetAlertDialog.dismiss();
                    }
                }).show();
    }

    @OnClick(R.id.setting_share)
    public void clickShare(){
        initSharePop();
    }

    private void initSharePop() {
        // The dialog and its listener are created only on the first tap; later taps show the same
        // instance.
        if (shareDialog == null) {
            shareDialog = new ShareDialog(this, R.style.MyDialogStyleTop);
            shareDialog.setListener(new ShareDialog.ClickListener() {
                @Override
                public void start() {
                    // Supplies two image resources for the two options, with an empty array of
                    // label strings.
                    shareDialog.setImage(2,
                            new String[]{},
                            new int[]{R.mipmap.wechat0,
                                    R.mipmap.wechat1
                            });
                }

                @Override
                public void click(int position) {
                    // Resets the "share" preference to an empty string before the switch, so it is
                    // cleared even for a position that matches neither case.
                    SharedPreferencesUtil.setSpString("share", "");
                    switch (position) {
                        // The two cases make the same WXUtils.share call and differ only in the
                        // last flag: false for position 1, true for position 2. Any other position
                        // does nothing.
                        case 1:
                            // 发送到好友
                            WXUtils.share(share, title, content,
                                    BitmapFactory.decodeResource(getResources(),
                                            R.mipmap.app), false);
                            // The app icon is decoded into a new Bitmap on every share.
                            break;
                        case 2:
                            // 发送到朋友圈
                            WXUtils.share(share, title, content,
                                    BitmapFactory.decodeResource(getResources(),
                                            R.mipmap.app), true);
                            break;
                    }
                }
            });
        }
        shareDialog.show();
    }

    @Override
    protected boolean isBindEventBus() {
        return false;
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_settings;
    }
    @Override
    protected void onEventComming(EventCenter eventCenter) {
    }


    @Override
    protected void getBundle(Bundle bundle) {

    }


}
