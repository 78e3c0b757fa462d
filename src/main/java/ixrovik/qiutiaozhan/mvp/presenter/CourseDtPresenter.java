/*
 * Fetches a course's details and passes them to the view's show method only when the response code
 * is "1". Other codes are dropped without any message.
 */
package ixrovik.qiutiaozhan.mvp.presenter;

import ixrovik.qiutiaozhan.http.HttpMethods;
import ixrovik.qiutiaozhan.mvp.model.CourseDtBean;
import ixrovik.qiutiaozhan.mvp.view.ICourseDtView;
import ixrovik.qiutiaozhan.utils.InfoUtils;
import ixrovik.tools.http.ProgressSubscriber;

public class CourseDtPresenter {
    private ICourseDtView iCourseDtView;

    public CourseDtPresenter(ICourseDtView iCourseDtView) {
        this.iCourseDtView = iCourseDtView;
    }
    
    public void ShowDt() {
        ProgressSubscriber<CourseDtBean> progressSubscriber = new ProgressSubscriber<>(iCourseDtView.getContext(), new ProgressSubscriber.SubscriberOnNextListener<CourseDtBean>() {
            @Override
            public void onNext(CourseDtBean courseDtBean) {
                if (courseDtBean.code.equals("1")) {
                    iCourseDtView.show(courseDtBean);
                }
            }
        }, false);
        // When nobody is logged in, "0" is sent as the user id, so the details can still load for
        // a guest.
        HttpMethods.getInstance().appCourseDetails(InfoUtils.isLogin() ? InfoUtils.getID() : "0", iCourseDtView.getCeId(), progressSubscriber);
    }
}
