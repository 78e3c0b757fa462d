/*
 * Presenter for a coach order's detail screen. It reads the coach id from the view and the current
 * user id from InfoUtils, sends them to HttpMethods, and reports the outcome back through
 * IMyCoachDetailView callbacks. Each request runs through a ProgressSubscriber bound to the view's
 * context. Its listener treats code "1" as success and passes any other code's msg to showError.
 * initAdapter stands alone: it turns each status record into a title, a time line and a colored
 * label. requestToPay and complain call the same settlement endpoint and differ only in the status
 * value sent.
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
import ixrovik.qiutiaozhan.mvp.view.IMyCoachDetailView;
import ixrovik.qiutiaozhan.utils.InfoUtils;
import ixrovik.tools.http.ProgressSubscriber;

public class MyCoachDetailPresenter {
    /**
     * The view both supplies request inputs (coach id, context) and receives every result, so it
     * must stay valid while requests are in flight.
     */
    private IMyCoachDetailView iMyCoachDetailView;

    public MyCoachDetailPresenter(IMyCoachDetailView iMyCoachDetailView) {
        this.iMyCoachDetailView = iMyCoachDetailView;
    }

    /**
     * 获取详情数据
     */
    public void initData() {
        // Both ids are read at call time, so the request always uses the view's current coach id
        // and the user id stored now.
        HashMap<String, String> map = new HashMap<>();
        map.put("coId", iMyCoachDetailView.getCoachId());
        map.put("customerId", InfoUtils.getID());

        // The reply is typed as BaseBean<CoachOrder>. Only onNext is handled here, so transport
        // failures are left to ProgressSubscriber.
        HttpMethods.getInstance().appMyJoinCoachInfo(map, new ProgressSubscriber<>(iMyCoachDetailView.getContext(), new ProgressSubscriber.SubscriberOnNextListener<BaseBean<CoachOrder>>() {
            @Override
            public void onNext(BaseBean<CoachOrder> baseBean) {
                // Success is the exact string "1". Any other code takes the error branch with the
                // server's msg.
                if (baseBean.code.equals("1")) {
                    iMyCoachDetailView.getDataSuccess(baseBean.info);
                } else {
                    iMyCoachDetailView.showError(baseBean.msg);
                }
            }
        }, false));
    }

    /**
     * The given list is handed straight to CommonAdapter, which binds one
     * join_ball_games_list_item row per element through convert.
     */
    public CommonAdapter<CoachOrder.Status> initAdapter(List<CoachOrder.Status> list) {
        CommonAdapter<CoachOrder.Status> commonAdapter = new CommonAdapter<CoachOrder.Status>(iMyCoachDetailView.getContext(), R.layout.join_ball_games_list_item, list) {
            @Override
            protected void convert(ViewHolder holder, CoachOrder.Status status, int position) {
                String orderStatus = "";
                String time = "";
                // Drops the last two characters of createTime: a 21-character value keeps its
                // first 19. createTime must be non-null and at least two characters long, or
                // substring throws.
                String timeSs = status.createTime.substring(0, status.createTime.length() - 2);
                // The default code stays in place for an unrecognized type, so parseColor below
                // still receives a valid value.
                String color = "7ab770";
                // 按状态类型设置标题、时间文字和颜色，未知类型保持空白
                switch (status.type) {
                    case "0":
                        orderStatus="下单";
                        time="下单时间:"+timeSs;
                        color="7ab770";
                        break;
                    case "1":
                        orderStatus="申请";
                        time="申请时间:"+timeSs;
                        color="7ab770";
                        break;
                    case "2":
                        orderStatus="拒绝";
                        time="拒绝时间:"+timeSs;
                        color="ff5555";
                        break;
                    case "3":
                        orderStatus="同意";
                        time="同意时间:"+timeSs;
                        color="7ab770";
                        break;
                    case "4":
                        orderStatus="结算";
                        time="结算时间:"+timeSs;
                        color="7ab770";
                        break;
                    case "5":
                        orderStatus="投诉";
                        time="投诉时间:"+timeSs;
                        color="ffae28";
                        break;
                    case "6":
                        orderStatus="支付";
                        time="支付时间:"+timeSs;
                        color="7ab770";
                        break;
                    case "7":
                        orderStatus="退款";
                        time="退款时间:"+timeSs;
                        color="ff5555";
                        break;
                    // Types 8 and 6 share a title and time prefix but use different color codes.
                    // Types 9 and 7 share a title and differ from 7 in nothing shown.
                    case "8":
                        orderStatus="支付";
                        time="支付时间:"+timeSs;
                        color="ff5555";
                        break;
                    case "9":
                        orderStatus="退款";
                        time="退款时间:"+timeSs;
                        color="ff5555";
                        break;
                    case "10":
                        orderStatus="评价";
                        time="评价时间:"+timeSs;
                        color="7ab770";
                        break;
                }

                TextView tvName = (TextView) holder.getView(R.id.tv_name);
                tvName.setText(orderStatus);
                // color holds six bare hex digits, so "#" is prefixed to form the "#RRGGBB" string
                // Color.parseColor accepts.
                tvName.setTextColor(Color.parseColor("#" + color));

                // For an unrecognized type, time is still empty, so the time view is set to blank
                // text.
                holder.setText(R.id.tv_time, time);
            }
        };
        return commonAdapter;
    }

    /**
     * 申请结算
     */
    public void requestToPay() {
        // Builds the same coId/customerId map as initData, plus status "1". complain sends "0" to
        // the same endpoint.
        HashMap<String, String> map = new HashMap<>();
        map.put("coId", iMyCoachDetailView.getCoachId());
        map.put("customerId", InfoUtils.getID());
        map.put("status", "1");

        // A raw BaseBean is used because only code and msg are read from this reply.
        HttpMethods.getInstance().appCoSettlement(map, new ProgressSubscriber<>(iMyCoachDetailView.getContext(), new ProgressSubscriber.SubscriberOnNextListener<BaseBean>() {
            @Override
            public void onNext(BaseBean baseBean) {
                if (baseBean.code.equals("1")) {
                    iMyCoachDetailView.requestToPaySuccess();
                } else {
                    iMyCoachDetailView.showError(baseBean.msg);
                }
            }
        }, false));
    }

    /**
     * 投诉结算
     */
    public void complain() {
        // Identical to requestToPay except for status "0", and success is routed to
        // complainSuccess instead.
        HashMap<String, String> map = new HashMap<>();
        map.put("coId", iMyCoachDetailView.getCoachId());
        map.put("customerId", InfoUtils.getID());
        map.put("status", "0");

        HttpMethods.getInstance().appCoSettlement(map, new ProgressSubscriber<>(iMyCoachDetailView.getContext(), new ProgressSubscriber.SubscriberOnNextListener<BaseBean>() {
            @Override
            public void onNext(BaseBean baseBean) {
                if (baseBean.code.equals("1")) {
                    iMyCoachDetailView.complainSuccess();
                } else {
                    iMyCoachDetailView.showError(baseBean.msg);
                }
            }
        }, false));
    }
}
