/*
 * Binds the logged-in user's account to the WeChat open id the view supplies. A logged-out user is
 * sent to login. On code "1" the view continues with registForWx; any other code shows a toast
 * saying the WeChat account is already bound to another phone number.
 */
package ixrovik.qiutiaozhan.mvp.presenter;

import ixrovik.qiutiaozhan.http.HttpMethods;
import ixrovik.qiutiaozhan.mvp.model.BaseBean;
import ixrovik.qiutiaozhan.mvp.view.IBindWechatView;
import ixrovik.qiutiaozhan.utils.InfoUtils;
import ixrovik.tools.http.ProgressSubscriber;
import ixrovik.tools.utils.ToastUtils;

public class BinWechatPresenter {
    private IBindWechatView iBindWechatView;

    public BinWechatPresenter(IBindWechatView iBindWechatView) {
        this.iBindWechatView = iBindWechatView;
    }

    public void goWechat() {
        if (!InfoUtils.isLogin()) {
            iBindWechatView.goLogin();
        } else {
            HttpMethods.getInstance().appBindWechat(InfoUtils.getID(), iBindWechatView.getOpenId(), new ProgressSubscriber<>(iBindWechatView.getContext(), new ProgressSubscriber.SubscriberOnNextListener<BaseBean>() {
                @Override
                public void onNext(BaseBean baseBean) {
                    if (baseBean.code.equals("1")) {
                        iBindWechatView.registForWx();
                    } else {
                        ToastUtils.show(iBindWechatView.getContext(), "该微信号已绑定其他手机号");
                    }

                }
            },false));
        }
    }
}
