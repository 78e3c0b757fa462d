/*
 * Fetches the logged-in customer's level for a view, and sends the view to login instead when
 * nobody is logged in.
 */
package ixrovik.qiutiaozhan.mvp.presenter;

import ixrovik.qiutiaozhan.http.HttpMethods;
import ixrovik.qiutiaozhan.mvp.model.LevelBean;
import ixrovik.qiutiaozhan.mvp.view.ILevelView;
import ixrovik.qiutiaozhan.utils.InfoUtils;
import ixrovik.tools.http.ProgressSubscriber;

public class LevelPresenter {
    private ILevelView iLevelView;

    public LevelPresenter(ILevelView iLevelView) {
        this.iLevelView = iLevelView;
    }

    public void getMyLevle() {
        if (!InfoUtils.isLogin()) {
            iLevelView.goLogin();
        } else {
            HttpMethods.getInstance().appGetMyLevel(InfoUtils.getID(), new ProgressSubscriber<LevelBean>(iLevelView.getContext(), new ProgressSubscriber.SubscriberOnNextListener<LevelBean>() {
                @Override
                public void onNext(LevelBean levelBean) {
                    // Only a reply with code "1" reaches the view; any other reply is dropped, so
                    // the view gets no callback and no error for it.
                    if (levelBean.code.equals("1")) {
                        iLevelView.getLevel(levelBean);
                    }
                }
            }, false));
        }
    }
}
