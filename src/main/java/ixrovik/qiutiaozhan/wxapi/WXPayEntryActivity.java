package ixrovik.qiutiaozhan.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelpay.PayResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;

import ixrovik.qiutiaozhan.ui.fighting.ReleaseFightingActivity;
import ixrovik.qiutiaozhan.ui.home.SubscribeActivity;
import ixrovik.qiutiaozhan.ui.home.ToPayActivity;
import ixrovik.qiutiaozhan.utils.WXUtils;
import ixrovik.tools.application.AppManager;
import ixrovik.tools.eventbus.EventCenter;
import ixrovik.tools.eventbus.RxBus;

/**
 * 该类是微信支付的具体实现类
 */
public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler {

    private IWXAPI api;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The static handle is empty when the process was recreated for this callback.
        if (WXUtils.getWXAPI() == null) {
            WXUtils.rigist(this);
        }
        WXUtils.getWXAPI().handleIntent(getIntent(), this);

    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        WXUtils.getWXAPI().handleIntent(intent, this);
    }

    @Override
    public void onReq(BaseReq req) {
    }

    /**
     * Only type 5 (payment result) is handled; other response types show nothing and leave the
     * activity open.
     */
    @Override
    public void onResp(BaseResp resp) {

        // 5 = 支付结果
        if (resp.getType() == 5) {
            PayResp payResp = (PayResp) resp;

            // An error code other than 0, -1 or -2 keeps the default dialog type and an empty
            // message.
            String content = "";
            SweetAlertDialog sweetAlertDialog = new SweetAlertDialog(this);
            if (payResp.errCode == 0) {
                sweetAlertDialog.changeAlertType(SweetAlertDialog.SUCCESS_TYPE);
                content = "支付成功";
                //通知更新界面数据
                RxBus.getDefault().post(new EventCenter<>(1024));

            } else if (payResp.errCode == -1) {
                //ERR_COMM
                sweetAlertDialog.changeAlertType(SweetAlertDialog.ERROR_TYPE);
                content = "支付遇上了一点点小问题，请重新尝试一次";

            } else if (payResp.errCode == -2) {
                //ERR_USER_CANCEL
                sweetAlertDialog.changeAlertType(SweetAlertDialog.WARNING_TYPE);
                content = "您取消了订单的支付";
            }
            sweetAlertDialog.setTitleText("提示").
                    setContentText(content).
                    showCancelButton(false)
                    .setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                        @Override
                        public void onClick(SweetAlertDialog sweetAlertDialog) {
                            sweetAlertDialog.dismiss();
                            // Closes the screens that led to payment so the user does not return
                            // to a stale order flow.
                            AppManager.getAppManager().finishActivity(ToPayActivity.class);
                            AppManager.getAppManager().finishActivity(ReleaseFightingActivity.class);
                            AppManager.getAppManager().finishActivity(SubscribeActivity.class);

                            // Event code 16 is posted on every confirm, whatever the payment
                            // outcome.
                            RxBus.getDefault().post(new EventCenter<>(16));
                            // The activity finishes only when the dialog is confirmed, since the
                            // cancel button is hidden.
                            finish();
                        }
                    }).show();
        }
    }


}
