/*
 * Makes two login-gated requests for one course, both using the course id the view supplies. show
 * fetches the course details and passes them to the view. buyCourse sends the buyer's form and, on
 * success, hands the returned order to the view for payment. A reply with any other code is
 * dropped without telling the user.
 */
package ixrovik.qiutiaozhan.mvp.presenter;

import java.util.HashMap;

import ixrovik.qiutiaozhan.http.HttpMethods;
import ixrovik.qiutiaozhan.mvp.model.BuyOrder;
import ixrovik.qiutiaozhan.mvp.model.CourseDtBean;
import ixrovik.qiutiaozhan.mvp.view.IBuyCourseView;
import ixrovik.qiutiaozhan.utils.InfoUtils;
import ixrovik.tools.http.ProgressSubscriber;
import ixrovik.tools.utils.ToastUtils;

/**
 * 类目：BuyCoursePresenter
 * 功能描述：调和IBuyCourseView与CourseDtBean、BuyOrder
 */
public class BuyCoursePresenter{
    private IBuyCourseView iBuyCourseView;
    public BuyCoursePresenter(IBuyCourseView iBuyCourseView) {
        this.iBuyCourseView=iBuyCourseView;
    }
    /**
     * 课程详情
     */
    public void show() {
        if (!InfoUtils.isLogin()) {
            iBuyCourseView.goLogin();
        } else {
            HttpMethods.getInstance().appCourseDetails(InfoUtils.getID(), iBuyCourseView.getCeId(), new ProgressSubscriber<CourseDtBean>(iBuyCourseView.getContext(), new ProgressSubscriber.SubscriberOnNextListener<CourseDtBean>() {

                @Override
                public void onNext(CourseDtBean courseDtBean) {
                    // Only code "1" reaches the view; any other code leaves the screen unchanged.
                    if (courseDtBean.code.equals("1")) {
                        iBuyCourseView.show(courseDtBean);
                    }
                }
            },false));
        }
    }
    /**
     * 购买课程
     */
    public void buyCourse() {
        if (!InfoUtils.isLogin()) {
            iBuyCourseView.goLogin();
        } else {
            // Every field, including quantity and total money, is read from the view as a string
            // and sent without any check here.
            HashMap<String,String> map=new HashMap<>();
            map.put("customerId", InfoUtils.getID());
            map.put("ceId", iBuyCourseView .getCeId());
            map.put("buyNum",iBuyCourseView .getBuyNum());
            map.put("buyPhone",iBuyCourseView.getBuyPhone());
            map.put("buyName",iBuyCourseView.getBuyName());
            map.put("idCard",iBuyCourseView.getBuyCard());
            map.put("totalMoney", iBuyCourseView.getBuyMoney());
            HttpMethods.getInstance().appBuyCourse(map, new ProgressSubscriber<BuyOrder>(iBuyCourseView.getContext(), new ProgressSubscriber.SubscriberOnNextListener<BuyOrder>() {
                @Override
                public void onNext(BuyOrder buyOrder) {
                    // A null order or any code but "1" is ignored. Otherwise a toast is shown
                    // before the view moves on to payment.
                    if (buyOrder != null && "1".equals(buyOrder.code)) {
                        ToastUtils.show(iBuyCourseView.getContext(),"进入购买");
                        iBuyCourseView.reGoPay(buyOrder);
                    }
                }
            },false));
        }
    }
}
