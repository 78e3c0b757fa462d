/*
 * Loads and saves a coach's explanation record, made of a worth value and explanation text, for
 * the current user. checkExplain fetches it and reports success or failure to the view.
 * saveExplain sends only when the view reports a change and the worth is non-empty, and it rejects
 * other cases locally with a toast.
 */
package ixrovik.qiutiaozhan.mvp.presenter;

import java.util.HashMap;

import ixrovik.qiutiaozhan.http.HttpMethods;
import ixrovik.qiutiaozhan.mvp.model.BaseBean;
import ixrovik.qiutiaozhan.mvp.model.Explain;
import ixrovik.qiutiaozhan.mvp.view.IRecordView;
import ixrovik.qiutiaozhan.utils.InfoUtils;
import ixrovik.tools.http.ProgressSubscriber;
import ixrovik.tools.utils.StringUtils;
import ixrovik.tools.utils.ToastUtils;

public class RecordPresenter {
    private IRecordView iRecordView;

    public RecordPresenter(IRecordView iRecordView) {
        this.iRecordView = iRecordView;
    }

    /**
     * 获取执教理念
     */
    public void checkExplain() {
        // Any code other than "1" calls getExplainFail, which is given no message.
        HttpMethods.getInstance().appGetCustomerExplain(InfoUtils.getID(),
                new ProgressSubscriber<Explain>(
                        iRecordView.getContext(), new ProgressSubscriber.SubscriberOnNextListener<Explain>() {
                    @Override
                    public void onNext(Explain explain) {
                        if (explain.code.equals("1")) {
                            iRecordView.getExplainSuccess(explain);
                        } else {
                            iRecordView.getExplainFail();
                        }
                    }
                }, false
                ));
    }

    /**
     * 保存(添加)执教理念
     * <p/>
     * customerId
     * customerWorth 身价
     * explainNews 执教理念内容
     */
    public void saveExplain() {
        // Unchanged content is rejected with a toast and no request is made.
        if (!iRecordView.isChange()) {
            ToastUtils.show(iRecordView.getContext(), "内容未修改，无需保存");
        } else {
            HashMap<String, String> map = new HashMap<>();
            map.put("customerId", InfoUtils.getID());
            // Worth is required; explainNews is sent as given, even when empty, and on failure the
            // whole BaseBean goes to addExplainFail.
            if (!StringUtils.isEmpty(iRecordView.getCustomerWorth())) {
                map.put("customerWorth", iRecordView.getCustomerWorth());
                map.put("explainNews", iRecordView.getExplainNews());
                HttpMethods.getInstance().appAddCustomerExplain(
                        map, new ProgressSubscriber<BaseBean>(
                                iRecordView.getContext(), new ProgressSubscriber.SubscriberOnNextListener<BaseBean>() {
                            @Override
                            public void onNext(BaseBean baseBean) {
                                if (baseBean.code.equals("1")) {
                                    iRecordView.addExplainSuccess();
                                } else {
                                    iRecordView.addExplainFail(baseBean);
                                }
                            }
                        }, false
                ));
            } else
                ToastUtils.show(iRecordView.getContext(), "身价不能为空");
        }
    }
}
