/*
 * Sends the user's feedback text to the server for the current user id. On a "1" reply it saves
 * the current id again through InfoUtils; on any other reply nothing happens and the view is not
 * told.
 */
package ixrovik.qiutiaozhan.mvp.presenter;

import ixrovik.qiutiaozhan.http.HttpMethods;
import ixrovik.qiutiaozhan.mvp.model.BaseBean;
import ixrovik.qiutiaozhan.mvp.view.IPoinionView;
import ixrovik.qiutiaozhan.utils.InfoUtils;
import ixrovik.tools.http.ProgressSubscriber;

public class PoinionPresenter {

    private IPoinionView iPoinionView;

    public PoinionPresenter(IPoinionView iPoinionView) {
        this.iPoinionView = iPoinionView;
    }

    /**
     * 意见反馈
     */
    public void Poinion() {
        // The text is read from getReleaseNews at call time and sent without any emptiness check.
        HttpMethods.getInstance().appCustomerFeedback(InfoUtils.getID(), iPoinionView.getReleaseNews(),
                new ProgressSubscriber<BaseBean>(
                        iPoinionView.getContext(), new ProgressSubscriber.SubscriberOnNextListener<BaseBean>() {
                    @Override
                    public void onNext(BaseBean baseBean) {
                        if (baseBean.code.equals("1")) {
                            InfoUtils.saveId(InfoUtils.getID());
                        }
                    }
                }, false
                ));
    }

}
