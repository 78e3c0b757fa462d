/*
 * Submits a logged-in user's review of a purchased course, sending the reviewer's id together with
 * the purchase id, course id, review text and recipient id, all taken from the view. A success
 * toast is followed by finsh on the view, while a failure shows a toast and leaves the view open.
 * Users who are not logged in are sent to log in and no request is made.
 */
package ixrovik.qiutiaozhan.mvp.presenter;

import java.util.HashMap;

import ixrovik.qiutiaozhan.http.HttpMethods;
import ixrovik.qiutiaozhan.mvp.model.BaseBean;
import ixrovik.qiutiaozhan.mvp.view.ICourseCommentView;
import ixrovik.qiutiaozhan.utils.InfoUtils;
import ixrovik.tools.http.ProgressSubscriber;
import ixrovik.tools.utils.ToastUtils;

public class CourseCommentPresenter {

    private ICourseCommentView iCourseCommentView;

    public CourseCommentPresenter(ICourseCommentView iCourseCommentView) {
        this.iCourseCommentView = iCourseCommentView;
    }

    public void Comment() {
        if(!InfoUtils.isLogin()) {
            iCourseCommentView.goLogin();
        } else {
            HashMap<String, String> map = new HashMap<>();
            map.put("commCustomerId", InfoUtils.getID());
            map.put("ceBuyInfoId", iCourseCommentView.getCeBuyId());
            map.put("ceComment", iCourseCommentView.getComment());
            map.put("ceId", iCourseCommentView.getCeId());
            map.put("reCustomerId", iCourseCommentView.getReCustomerId());
            ProgressSubscriber<BaseBean> progressSubscriber = new ProgressSubscriber<>(iCourseCommentView.getContext(), new ProgressSubscriber.SubscriberOnNextListener<BaseBean>() {
                @Override
                public void onNext(BaseBean baseBean) {
                    if (baseBean.code.equals("1")) {
                        ToastUtils.show(iCourseCommentView.getContext(), "评价成功");
                        iCourseCommentView.finsh();
                    } else {
                        ToastUtils.show(iCourseCommentView.getContext(), "评价失败");
                    }
                }
            }, false);
            HttpMethods.getInstance().appCourseComment(map, progressSubscriber);
        }
    }
}
