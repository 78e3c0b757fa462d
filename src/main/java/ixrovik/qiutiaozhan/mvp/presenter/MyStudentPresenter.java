/*
 * Fetches the logged-in user's order with one coach, renders its timeline of status events, and
 * sends settlement or complaint requests for that order. Every request pairs the coach id from
 * getCoachId with the user id from InfoUtils. initData passes the returned CoachOrder to the view,
 * and the view then supplies a list to initAdapter; this presenter keeps no list of its own.
 * requestToPay and complain post to the same endpoint and differ only in the status parameter.
 * Server code "1" means success, and any other code is shown through showError with the server
 * message.
 */
package ixrovik.qiutiaozhan.mvp.presenter;

import android.graphics.Color;
import android.widget.TextView;

import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.HashMap;
import java.util.List;

import ixrovik.qiutiaozhan.R;
import ixrovik.qiutiaozhan.http.HttpMethods;
import ixrovik.qiutiaozhan.mvp.model.BaseBean;
import ixrovik.qiutiaozhan.mvp.model.CoachOrder;
import ixrovik.qiutiaozhan.mvp.view.IMyStudentView;
import ixrovik.qiutiaozhan.utils.InfoUtils;
import ixrovik.tools.http.ProgressSubscriber;

public class MyStudentPresenter {

    private IMyStudentView iMyStudentView;

    public MyStudentPresenter(IMyStudentView iMyStudentView) {
        this.iMyStudentView = iMyStudentView;
    }

    /**
     * Loads the order; only a "1" code reaches getDataSuccess.
     */
    public void initData() {
        HashMap<String, String> params = new HashMap<>();
        params.put("coId", iMyStudentView.getCoachId());
        params.put("customerId", InfoUtils.getID());
        HttpMethods.getInstance().appMyJoinCoachInfo(params, new ProgressSubscriber<>(iMyStudentView.getContext(), new ProgressSubscriber.SubscriberOnNextListener<BaseBean<CoachOrder>>() {
            @Override
            public void onNext(BaseBean<CoachOrder> coachOrderBaseBean) {
                if (coachOrderBaseBean.code.equals("1")) {
                    iMyStudentView.getDataSuccess(coachOrderBaseBean.info);
                } else {
                    iMyStudentView.showError(coachOrderBaseBean.msg);
                }
            }
        }, false));
    }

    /**
     * Builds a row adapter over the list the caller passes in. Each event row shows a label
     * coloured by event type and a time line built from createTime.
     */
    public CommonAdapter<CoachOrder.Status> initAdapter(List<CoachOrder.Status> list) {
        CommonAdapter<CoachOrder.Status> adapter = new CommonAdapter<CoachOrder.Status>(iMyStudentView.getContext(), R.layout.join_ball_games_list_item, list) {
            @Override
            protected void convert(ViewHolder holder, CoachOrder.Status item, int position) {
                // The label and time stay empty unless the switch matches a type.
                String name = "";
                String time = "";
                // Drops the last two characters of createTime, so a 21-character value keeps its
                // first 19. A createTime shorter than two characters throws
                // StringIndexOutOfBoundsException.
                String timeStr = item.createTime.substring(0, item.createTime.length() - 2);
                // Green is the default; reject and refund types switch it to red and complaint
                // switches it to orange.
                String color = "7ab770";
                // Types map to labels: "0" order placed, "1" applied, "2" rejected, "3" agreed,
                // "4" settled, "5" complained, "6" and "8" paid, "7" and "9" refunded, "10"
                // reviewed. An unlisted type leaves name and time empty, so the row shows blank
                // text in the default green.
                switch (item.type) {
                    case "0":
                        name = "下单";
                        time = "下单时间:" + timeStr;
                        break;
                    case "1":
                        name = "申请";
                        time = "申请时间:" + timeStr;
                        break;
                    case "2":
                        name = "拒绝";
                        time = "拒绝时间:" + timeStr;
                        color = "ff5555";
                        break;
                    case "3":
                        name = "同意";
                        time = "同意时间:" + timeStr;
                        break;
                    case "4":
                        name = "结算";
                        time = "结算时间:" + timeStr;
                        break;
                    case "5":
                        name = "投诉";
                        time = "投诉时间:" + timeStr;
                        color = "ffae28";
                        break;
                    case "6":
                        name = "支付";
                        time = "支付时间:" + timeStr;
                        break;
                    case "7":
                        name = "退款";
                        time = "退款时间:" + timeStr;
                        color = "ff5555";
                        break;
                    // Shows the same label and time prefix as type "6".
                    case "8":
                        name = "支付";
                        time = "支付时间:" + timeStr;
                        break;
                    // Shows the same label and red colour as type "7".
                    case "9":
                        name = "退款";
                        time = "退款时间:" + timeStr;
                        color = "ff5555";
                        break;
                    case "10":
                        name = "评价";
                        time = "评价时间:" + timeStr;
                        break;
                }
                TextView tvName = holder.getView(R.id.tv_name);
                tvName.setText(name);
                // The stored colour has no leading hash, so one is added here before parsing.
                tvName.setTextColor(Color.parseColor("#" + color));
                holder.setText(R.id.tv_time, time);
            }
        };
        return adapter;
    }

    /**
     * Requests settlement with status "0". On code "1" the view is told through toPaySuccess.
     */
    public void requestToPay() {
        HashMap<String, String> params = new HashMap<>();
        params.put("coId", iMyStudentView.getCoachId());
        params.put("customerId", InfoUtils.getID());
        params.put("status", "0");
        HttpMethods.getInstance().appCoSettlement(params, new ProgressSubscriber<>(iMyStudentView.getContext(), new ProgressSubscriber.SubscriberOnNextListener<BaseBean>() {
            @Override
            public void onNext(BaseBean baseBean) {
                if (baseBean.code.equals("1")) {
                    iMyStudentView.toPaySuccess();
                } else {
                    iMyStudentView.showError(baseBean.msg);
                }
            }
        }, false));
    }

    /**
     * Calls the same settlement endpoint as requestToPay, but with status "1".
     */
    public void complain() {
        HashMap<String, String> params = new HashMap<>();
        params.put("coId", iMyStudentView.getCoachId());
        params.put("customerId", InfoUtils.getID());
        params.put("status", "1");
        HttpMethods.getInstance().appCoSettlement(params, new ProgressSubscriber<>(iMyStudentView.getContext(), new ProgressSubscriber.SubscriberOnNextListener<BaseBean>() {
            @Override
            public void onNext(BaseBean baseBean) {
                if (baseBean.code.equals("1")) {
                    // Success uses the same toPaySuccess callback that requestToPay uses.
                    iMyStudentView.toPaySuccess();
                } else {
                    iMyStudentView.showError(baseBean.msg);
                }
            }
        }, false));
    }
}
