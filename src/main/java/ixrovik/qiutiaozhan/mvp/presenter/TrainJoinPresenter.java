/*
 * Starts a purchase for a training package: toPay sends the user, item, package, name and phone to
 * the join endpoint and passes the reply to the view.
 */
package ixrovik.qiutiaozhan.mvp.presenter;

import java.util.HashMap;

import ixrovik.qiutiaozhan.http.HttpMethods;
import ixrovik.qiutiaozhan.mvp.model.TrainPay;
import ixrovik.qiutiaozhan.mvp.view.ITrainJoinView;
import ixrovik.qiutiaozhan.utils.InfoUtils;
import ixrovik.tools.http.ProgressSubscriber;
import ixrovik.tools.utils.ToastUtils;

public class TrainJoinPresenter {
    private ITrainJoinView iTrainJoinView;

    public TrainJoinPresenter(ITrainJoinView iTrainJoinView) {
        this.iTrainJoinView = iTrainJoinView;
    }

    /**
     * Every request value is read from the view at call time, so the form must be filled before
     * calling.
     */
    public void toPay() {
        HashMap<String, String> map = new HashMap<>();
        map.put("customerId", InfoUtils.getID());
        map.put("suId", iTrainJoinView.getSuId());
        map.put("packageId", iTrainJoinView.getPakegeId());
        map.put("customerName", iTrainJoinView.getName());
        map.put("customerPhone", iTrainJoinView.getPhone());
        HttpMethods.getInstance().appJoinSu(map, new ProgressSubscriber<TrainPay>(iTrainJoinView.getContext(), new ProgressSubscriber.SubscriberOnNextListener<TrainPay>() {
            @Override
            public void onNext(TrainPay trainPay) {
                // Only code "1" shows the purchase toast and passes the TrainPay to reGoPay; other
                // codes are ignored.
                if (trainPay.code.equals("1")) {
                    ToastUtils.show(iTrainJoinView.getContext(), "进入购买");
                    iTrainJoinView.reGoPay(trainPay);
                }
            }
        },false));
    }
}
