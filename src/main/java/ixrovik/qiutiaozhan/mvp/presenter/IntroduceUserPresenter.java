/*
 * Loads one consult's user record for a view. When nobody is logged in, it only sends the view to
 * login. Otherwise it posts the logged-in customer id and the view's consult id to the server and
 * passes the reply to the view as data or as an error message.
 */
package ixrovik.qiutiaozhan.mvp.presenter;

import java.util.HashMap;

import ixrovik.qiutiaozhan.http.HttpMethods;
import ixrovik.qiutiaozhan.mvp.model.IIntroduceUserView;
import ixrovik.qiutiaozhan.mvp.model.User;
import ixrovik.qiutiaozhan.utils.InfoUtils;
import ixrovik.tools.http.ProgressSubscriber;

public class IntroduceUserPresenter {
    private IIntroduceUserView iIntroduceUserView;

    public IntroduceUserPresenter(IIntroduceUserView iIntroduceUserView) {
        this.iIntroduceUserView = iIntroduceUserView;
    }

    public void initData() {
        if (!InfoUtils.isLogin()) {
            iIntroduceUserView.goLogin();
        } else {
            HashMap<String, String> map = new HashMap<>();
            map.put("customerId", InfoUtils.getID());
            map.put("consultId", iIntroduceUserView.getConsultId());
            HttpMethods.getInstance().appLookConsult(map, new ProgressSubscriber<User>(iIntroduceUserView.getContext(), new ProgressSubscriber.SubscriberOnNextListener<User>() {
                @Override
                public void onNext(User user) {
                    // Only a reply with code "1" counts as success; any other code shows the
                    // reply's msg through showError.
                    if (user.code.equals("1")) {
                        iIntroduceUserView.setData(user);
                    } else {
                        iIntroduceUserView.showError(user.msg);
                    }
                }
            },false));
        }
    }
}
