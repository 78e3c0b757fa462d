/*
 * Fetches the logged-in user's phone number and hands a successful reply to the view, or sends the
 * view to login when no user is logged in.
 */
package ixrovik.qiutiaozhan.mvp.presenter;

import ixrovik.qiutiaozhan.http.HttpMethods;
import ixrovik.qiutiaozhan.mvp.model.GetPhone;
import ixrovik.qiutiaozhan.mvp.view.IGetPhoneView;
import ixrovik.qiutiaozhan.utils.InfoUtils;
import ixrovik.tools.http.ProgressSubscriber;

public class GetPhonePresenter {

    private IGetPhoneView iGetPhoneView;

    public GetPhonePresenter(IGetPhoneView iGetPhoneView) {
        this.iGetPhoneView = iGetPhoneView;
    }

    public void getPhonew() {
        if (!InfoUtils.isLogin()) {
            iGetPhoneView.goLogin();
        } else {
            HttpMethods.getInstance().appGetLoginPhone(InfoUtils.getID(), new ProgressSubscriber<>(iGetPhoneView.getContext(), new ProgressSubscriber.SubscriberOnNextListener<GetPhone>() {
                @Override
                public void onNext(GetPhone getPhone) {
                    // Replies with any other code are dropped, and the view gets no callback.
                    if (getPhone.code.equals("1")) {
                        iGetPhoneView.getPhone(getPhone);
                    }
                }
            }, false));
        }
    }

}
