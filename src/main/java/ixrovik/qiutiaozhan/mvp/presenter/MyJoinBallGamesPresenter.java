/*
 * Shows the record history of one joined game and sends refund and complaint requests for it, all
 * keyed by the join id the view supplies. initAdapter builds an adapter over mData, and initData
 * refills that same list before handing the game details to the view. refund and complain only
 * report success or the server's message, and neither reloads mData.
 */
package ixrovik.qiutiaozhan.mvp.presenter;

import android.graphics.Color;

import java.util.ArrayList;
import java.util.HashMap;

import ixrovik.qiutiaozhan.R;
import ixrovik.qiutiaozhan.adapter.CommonAdapter;
import ixrovik.qiutiaozhan.adapter.ViewHolder;
import ixrovik.qiutiaozhan.http.HttpMethods;
import ixrovik.qiutiaozhan.mvp.model.BallList;
import ixrovik.qiutiaozhan.mvp.model.BaseBean;
import ixrovik.qiutiaozhan.mvp.model.User;
import ixrovik.qiutiaozhan.mvp.view.IMyJoinBallGamesView;
import ixrovik.qiutiaozhan.utils.InfoUtils;
import ixrovik.tools.http.ProgressSubscriber;

public class MyJoinBallGamesPresenter {
    private IMyJoinBallGamesView iMyJoinBallGamesView;
    /**
     * The adapter built by initAdapter wraps this same list, so initData only has to refill it.
     * Every successful load replaces the records, so a reload after a refund shows each once.
     */
    private ArrayList<User.info> mData = new ArrayList<>();

    public MyJoinBallGamesPresenter(IMyJoinBallGamesView iMyJoinBallGamesView) {
        this.iMyJoinBallGamesView = iMyJoinBallGamesView;
    }

    public void initData() {
        HashMap<String, String> map = new HashMap<>();
        // The only request parameter is the join id; unlike refund and complain, the id from
        // InfoUtils.getID() is not sent.
        map.put("buJoinInfoId", iMyJoinBallGamesView.getJoinInfoId());
        HttpMethods.getInstance().appMyJoinBureauDetailsInfo(map, new ProgressSubscriber<BaseBean<BallList.Ball>>(iMyJoinBallGamesView.getContext(), new ProgressSubscriber.SubscriberOnNextListener<BaseBean<BallList.Ball>>() {
            @Override
            public void onNext(BaseBean<BallList.Ball> baseBean) {
                if (baseBean.code.equals("1")) {
                    // info must not be null when code is "1", because its list is read here.
                    // mData is refilled first, as no notify call is made here: the view refreshes
                    // the adapter in setData.
                    mData.clear();
                    mData.addAll(baseBean.info.list);
                    iMyJoinBallGamesView.setData(baseBean.info);
                } else {
                    // On failure the server's msg is shown and mData keeps its previous records.
                    iMyJoinBallGamesView.showError(baseBean.msg);
                }
            }
        }, false));
    }

    /**
     * Each call returns a new adapter over the same mData list.
     */
    public CommonAdapter<User.info> initAdapter() {
        return new CommonAdapter<User.info>(iMyJoinBallGamesView.getContext(), R.layout.join_ball_games_list_item, mData) {
            @Override
            public void convert(ViewHolder holder, User.info item) {
                // 按记录类型显示标签、颜色和对应时间
                switch (item.type) {
                    // Types "4" and "7" share the completion label, and "6", "8" and "9" share the
                    // refund label; any other type leaves the row's text unchanged. Sign-up,
                    // settlement and completion are green, complaint is orange and refund is red.
                    case "2":
                        // The last two characters of createTime are cut off, so a 21-character
                        // time shows as its first 19 after the label, and createTime needs at
                        // least two characters.
                        holder.setText(R.id.tv_name, "报名").setTextColor(R.id.tv_name, Color.parseColor("#ff7ab770")).setText(R.id.tv_time, "报名时间:" + item.createTime.substring(0, item.createTime.length() - 2));
                        break;
                    case "3":
                        holder.setText(R.id.tv_name, "结算").setTextColor(R.id.tv_name, Color.parseColor("#ff7ab770")).setText(R.id.tv_time, "结算时间:" + item.createTime.substring(0, item.createTime.length() - 2));
                        break;
                    case "4":
                    case "7":
                        holder.setText(R.id.tv_name, "完成").setTextColor(R.id.tv_name, Color.parseColor("#ff7ab770")).setText(R.id.tv_time, "完成时间:" + item.createTime.substring(0, item.createTime.length() - 2));
                        break;
                    case "5":
                        holder.setText(R.id.tv_name, "投诉").setTextColor(R.id.tv_name, Color.parseColor("#ffffae28")).setText(R.id.tv_time, "投诉时间:" + item.createTime.substring(0, item.createTime.length() - 2));
                        break;
                    case "6":
                    case "8":
                    case "9":
                        holder.setText(R.id.tv_name, "退款").setTextColor(R.id.tv_name, Color.parseColor("#ffff5555")).setText(R.id.tv_time, "退款时间:" + item.createTime.substring(0, item.createTime.length() - 2));
                        break;
                }
            }
        };
    }

    /**
     * Quits the game using the id from InfoUtils.getID() and the join id. Success is reported
     * through refundSuccess and mData is not touched, so showing the new record needs another
     * initData call.
     */
    public void refund() {
        HttpMethods.getInstance().appQuitBureau(InfoUtils.getID(), iMyJoinBallGamesView.getJoinInfoId(), new ProgressSubscriber<BaseBean>(iMyJoinBallGamesView.getContext(), new ProgressSubscriber.SubscriberOnNextListener<BaseBean>() {
            @Override
            public void onNext(BaseBean baseBean) {
                if (baseBean.code.equals("1")) {
                    iMyJoinBallGamesView.refundSuccess();
                } else {
                    iMyJoinBallGamesView.showError(baseBean.msg);
                }
            }
        }, false));
    }

    /**
     * Files a complaint with the same two ids. Success goes to complainSuccess, and any other code
     * goes to showError with the server's msg.
     */
    public void complain() {
        HttpMethods.getInstance().appBuComplaint(InfoUtils.getID(), iMyJoinBallGamesView.getJoinInfoId(), new ProgressSubscriber<BaseBean>(iMyJoinBallGamesView.getContext(), new ProgressSubscriber.SubscriberOnNextListener<BaseBean>() {
            @Override
            public void onNext(BaseBean baseBean) {
                if (baseBean.code.equals("1"))
                    iMyJoinBallGamesView.complainSuccess();
                else
                    iMyJoinBallGamesView.showError(baseBean.msg);
            }
        }, false));
    }
}
