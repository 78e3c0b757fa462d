/*
 * Fetches the logged-in customer's authentication images and passes them to the view. On a reply
 * with code "1", ShowPic appends the reply's list (when present) to the auth field and calls show
 * with that list and the full reply; any other code produces no callback.
 */
package ixrovik.qiutiaozhan.mvp.presenter;

import java.util.ArrayList;

import ixrovik.qiutiaozhan.http.HttpMethods;
import ixrovik.qiutiaozhan.mvp.model.AuthImgBean;
import ixrovik.qiutiaozhan.mvp.view.IShowMajorView;
import ixrovik.qiutiaozhan.utils.InfoUtils;
import ixrovik.tools.http.ProgressSubscriber;

public class ShowMajorPresenter {
    private ArrayList<AuthImgBean.Auth> auth = new ArrayList<>();
    private IShowMajorView iShowMajorView;

    public ShowMajorPresenter(IShowMajorView iShowMajorView) {
        this.iShowMajorView = iShowMajorView;
    }

    public void ShowPic() {
        HttpMethods.getInstance().appCustomerAuthInfo(InfoUtils.getID(), new ProgressSubscriber<>(iShowMajorView.getContext(), new ProgressSubscriber.SubscriberOnNextListener<AuthImgBean>() {
            @Override
            public void onNext(AuthImgBean authImgBean) {
                if (authImgBean.code.equals("1")){
                    // A null list is skipped, so show still runs and receives the list as it
                    // already stands.
                    if (authImgBean.info.list != null) {
                        auth.addAll(authImgBean.info.list);
                    }
                    iShowMajorView.show(auth, authImgBean);
                }
            }
        }, false));
    }
}
