package ixrovik.qiutiaozhan.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;

import ixrovik.qiutiaozhan.utils.SharedPreferencesUtil;
import ixrovik.qiutiaozhan.utils.WXUtils;
import ixrovik.tools.utils.MyLog;
import ixrovik.tools.utils.ToastUtils;

/**
 * Receives WeChat callbacks for login and share; each callback finishes this activity once
 * handled.
 */
public class WXEntryActivity extends Activity implements IWXAPIEventHandler {


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The static handle is empty when the process was recreated for this callback.
        if (WXUtils.getWXAPI() == null) {
            WXUtils.rigist(this);
        }
        // Hands the launching intent to the SDK, which calls back onReq or onResp on this handler.
        WXUtils.getWXAPI().handleIntent(getIntent(), this);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // A reused instance gets the new intent here, so it must be handled too or the callback is
        // lost.
        WXUtils.getWXAPI().handleIntent(intent, this);
    }

    @Override
    public void onReq(BaseReq baseReq) {

    }

    @Override
    public void onResp(BaseResp baseResp) {

        switch (baseResp.errCode) {
            case BaseResp.ErrCode.ERR_AUTH_DENIED:
                //发送被拒绝
                ToastUtils.show(WXEntryActivity.this, "发送被拒绝");
                break;
            case BaseResp.ErrCode.ERR_USER_CANCEL:
                //取消
                ToastUtils.show(WXEntryActivity.this, "取消");
                break;


            case BaseResp.ErrCode.ERR_OK:
                MyLog.i("返回的数据" + baseResp.getType());

                //分享
                if (baseResp.getType() == 2) {
                    ToastUtils.show(WXEntryActivity.this, "分享成功");
                    String share = SharedPreferencesUtil.getSpString("share");
                    if (!TextUtils.isEmpty(share)) {
                    }
                }
                //授权
                else if (baseResp.getType() == 1) {
                    // The cast holds only because type 1 responses come back as SendAuth.Resp.
                    SendAuth.Resp authResp = (SendAuth.Resp) baseResp;
                    WXUtils.getToken(authResp.code);
                }

                break;

            default:
                ToastUtils.show(WXEntryActivity.this, "未知");
                break;
        }
        // Runs for every error code, so the activity never stays on screen after a response.
        finish();
    }


}
