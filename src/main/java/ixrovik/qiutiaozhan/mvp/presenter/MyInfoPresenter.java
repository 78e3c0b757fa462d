/*
 * Fetches the profile for the id from InfoUtils.getID() and passes it to the view when the server
 * answers with code "1".
 */
package ixrovik.qiutiaozhan.mvp.presenter;

import ixrovik.qiutiaozhan.http.HttpMethods;
import ixrovik.qiutiaozhan.mvp.model.MyInfo;
import ixrovik.qiutiaozhan.mvp.view.IMyInfoView;
import ixrovik.qiutiaozhan.utils.InfoUtils;
import ixrovik.tools.http.ProgressSubscriber;

public class MyInfoPresenter {
    private IMyInfoView iMyInfo;

    public MyInfoPresenter(IMyInfoView myInfo) {
        this.iMyInfo = myInfo;
    }

    public void getMyInfo() {
        HttpMethods.getInstance().appGetMyInfo(InfoUtils.getID(), new ProgressSubscriber<MyInfo>(iMyInfo.getContext(), new ProgressSubscriber.SubscriberOnNextListener<MyInfo>() {
            @Override
            public void onNext(MyInfo myInfo) {
                // Any other code is dropped without a message, so the view keeps what it showed
                // before.
                if (myInfo.code.equals("1"))
                    iMyInfo.setInfo(myInfo);
            }
        }, false));
    }
}
