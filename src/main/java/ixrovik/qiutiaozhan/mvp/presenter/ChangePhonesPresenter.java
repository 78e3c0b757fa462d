/*
 * Changes the account's login phone: it checks the number and code locally, sends them with the
 * user id, and on success stores the new phone before telling the view.
 */
package ixrovik.qiutiaozhan.mvp.presenter;

import java.util.HashMap;

import ixrovik.qiutiaozhan.http.HttpMethods;
import ixrovik.qiutiaozhan.mvp.model.ChangePhone;
import ixrovik.qiutiaozhan.mvp.view.IChangePhoneView;
import ixrovik.qiutiaozhan.utils.InfoUtils;
import ixrovik.tools.http.ProgressSubscriber;
import ixrovik.tools.utils.StringUtils;

/**
 * Binds the new phone number to the account with the code sent to it (appChangeLoginPhone).
 */
public class ChangePhonesPresenter {

    private IChangePhoneView iChangePhoneView;

    public ChangePhonesPresenter(IChangePhoneView iChangePhoneView) {
        this.iChangePhoneView = iChangePhoneView;
    }

    /**
     * The checks run in order: login, then phone format, then a non-empty code. The first one that
     * fails shows its message and stops the request.
     */
    public void ChangePhone() {
        if (!InfoUtils.isLogin()) {
            iChangePhoneView.goLogin();
            return;
        }
        if (!StringUtils.isPhone(iChangePhoneView.getPhone())) {
            iChangePhoneView.showError("手机号格式不正确");
            return;
        }
        if (StringUtils.isEmpty(iChangePhoneView.getCode())) {
            iChangePhoneView.showError("请输入验证码");
            return;
        }
        HashMap<String, String> map = new HashMap<>();
        map.put("customerId", InfoUtils.getID());
        // The phone and code are read from the view again here, so they are the values that were
        // just checked.
        map.put("loginPhone", iChangePhoneView.getPhone());
        map.put("checkCode", iChangePhoneView.getCode());
        HttpMethods.getInstance().appChangeLoginPhone(map, new ProgressSubscriber<>(iChangePhoneView.getContext(), new ProgressSubscriber.SubscriberOnNextListener<ChangePhone>() {
            @Override
            public void onNext(ChangePhone changePhone) {
                // The local copy is updated only on code "1", so a rejected change leaves the
                // stored phone as it was.
                if ("1".equals(changePhone.code)) {
                    InfoUtils.saveUserPhone(iChangePhoneView.getPhone());
                    // The view is told after the save, so it can read the new phone at once.
                    iChangePhoneView.ChangePhone(changePhone);
                } else {
                    iChangePhoneView.showError(changePhone.msg);
                }
            }
        }, false));
    }
}
