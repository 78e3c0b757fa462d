/*
 * Reads the logged-in user's wallet balance and submits a withdrawal request, both through the
 * shared HTTP client. Each call checks the login first and, if there is none, sends the view to
 * log in instead of making a request.
 */
package ixrovik.qiutiaozhan.mvp.presenter;

import java.util.HashMap;

import ixrovik.qiutiaozhan.http.HttpMethods;
import ixrovik.qiutiaozhan.mvp.model.BalanceBean;
import ixrovik.qiutiaozhan.mvp.model.BaseBean;
import ixrovik.qiutiaozhan.mvp.view.IDepositView;
import ixrovik.qiutiaozhan.utils.InfoUtils;
import ixrovik.tools.http.ProgressSubscriber;
import ixrovik.tools.utils.ToastUtils;

public class DepositPresenter {
    private IDepositView iDepositView;

    public DepositPresenter(IDepositView iDepositView) {
        this.iDepositView=iDepositView;
    }

    /**
     * Only a reply with code "1" is shown; other codes are dropped without notice.
     */
    public void showBanlance() {
        if (!InfoUtils.isLogin()){
            iDepositView.goLogin();
        }else {
            HttpMethods.getInstance().appMyBalance(InfoUtils.getID(), new ProgressSubscriber<BalanceBean>(iDepositView.getContext(), new ProgressSubscriber.SubscriberOnNextListener<BalanceBean>() {
                @Override
                public void onNext(BalanceBean balanceBean) {
                    if (balanceBean.code.equals("1")){
                        iDepositView.show(balanceBean);
                    }
                }
            },false));
        }
    }

    /**
     * Sends the amount, the withdrawal type and the account id from the view; the reply code
     * decides whether a failure is shown.
     */
    public void Deposit() {
        if (!InfoUtils.isLogin()){
            iDepositView.goLogin();
        }else {
            // Each value goes out as a string, exactly as the view returns it.
            HashMap<String, String> hashMap = new HashMap<>();
            hashMap.put("customerId",InfoUtils.getID());//用户ID
            hashMap.put("cashingAmount",iDepositView.getAmount());//提现金额
            hashMap.put("type",iDepositView.getType());//提现方式
            hashMap.put("cashingAccount",iDepositView.getOpenId());//提现账号
            // A null reply is handled the same way as a reply with a failing code.
            HttpMethods.getInstance().appWalletCashing(hashMap,new ProgressSubscriber<BaseBean>(iDepositView.getContext(), new ProgressSubscriber.SubscriberOnNextListener<BaseBean>() {
                @Override
                public void onNext(BaseBean baseBean) {
                    // The screen has already shown that the request was sent; only a failure is
                    // shown here.
                    if (baseBean == null || !"1".equals(baseBean.code)){
                        ToastUtils.show(iDepositView.getContext(), "提现失败");
                    }
                }
            },false));
        }
    }
}
