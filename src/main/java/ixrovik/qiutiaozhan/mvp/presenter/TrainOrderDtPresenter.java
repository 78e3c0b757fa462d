/*
 * Loads the detail of one joined training for the signed-in user, plus that training's list of
 * progress records. Both requests use InfoUtils.getID() and the view's join id. show passes the
 * detail bean to the view on code "1", or the server's msg on any other code. showDesk creates its
 * adapter on the first successful response, and mData is filled only at that moment; both are then
 * handed to the view. Every successful response, the first included, ends with a notify.
 */
package ixrovik.qiutiaozhan.mvp.presenter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.ArrayList;

import ixrovik.qiutiaozhan.R;
import ixrovik.qiutiaozhan.http.HttpMethods;
import ixrovik.qiutiaozhan.mvp.model.TrainOrderDtBean;
import ixrovik.qiutiaozhan.mvp.model.TrainProcessBean;
import ixrovik.qiutiaozhan.mvp.view.ITrainOrderDtView;
import ixrovik.qiutiaozhan.utils.InfoUtils;
import ixrovik.tools.http.ProgressSubscriber;
import ixrovik.tools.utils.StringUtils;

/**
 * 训练订单详情Presenter
 */

public class TrainOrderDtPresenter {
    private ITrainOrderDtView iTrainOrderDtView;
    /**
     * Progress records the adapter renders; they are added only in the response that creates the
     * adapter.
     */
    private ArrayList<TrainProcessBean.Desk> mData = new ArrayList<>();
    private CommonAdapter<TrainProcessBean.Desk> commonAdapter;


    public TrainOrderDtPresenter(ITrainOrderDtView iTrainOrderDtView) {
        this.iTrainOrderDtView = iTrainOrderDtView;
    }

    /**
     * 展示
     */
    public void show() {
        ProgressSubscriber<TrainOrderDtBean> subscriber = new ProgressSubscriber<TrainOrderDtBean>(iTrainOrderDtView.getContext(), new ProgressSubscriber.SubscriberOnNextListener<TrainOrderDtBean>() {
            @Override
            public void onNext(TrainOrderDtBean trainOrderDt) {
                // Only code "1" counts as success; any other code shows the server message through
                // the view.
                if (trainOrderDt.code.equals("1")){
                    iTrainOrderDtView.showDt(trainOrderDt);
                }else {
                    iTrainOrderDtView.showError(trainOrderDt.msg);
                }

            }
        },false);
        // The detail is requested for the current user's id and the join id supplied by the view.
        HttpMethods.getInstance().appMyJoinSuInfo(InfoUtils.getID(),iTrainOrderDtView.getJoinId(),subscriber);
    }

    public void showDesk() {
        ProgressSubscriber<TrainProcessBean> subscriber = new ProgressSubscriber<TrainProcessBean>(iTrainOrderDtView.getContext(), new ProgressSubscriber.SubscriberOnNextListener<TrainProcessBean>() {
            @Override
            public void onNext(TrainProcessBean trainProcessBean) {
                if (trainProcessBean.code.equals("1")){
                    // A null adapter marks the first successful response; later successful
                    // responses skip both filling mData and creating the adapter.
                    if(commonAdapter==null){
                        // A null or empty list leaves mData empty, but the adapter is still
                        // created and handed to the view.
                        if(trainProcessBean.list != null&&trainProcessBean.list.size()!=0){
                            mData.addAll(trainProcessBean.list);
                        }

                        commonAdapter = new CommonAdapter<TrainProcessBean.Desk>(iTrainOrderDtView.getContext(), R.layout.item_train_process, mData) {
                            @Override
                            protected void convert(ViewHolder holder, TrainProcessBean.Desk desk, final int position) {
                                LinearLayout linearLayout = (LinearLayout) holder.getView(R.id.ll);
                                final TextView tv_evealue = (TextView)holder.getView(R.id.tv_grade);
                                final TextView tv_msg = (TextView) holder.getView(R.id.tv_comment);
                                // A null record hides its row's layout instead of filling it.
                                if(desk != null){
                                    linearLayout.setVisibility(View.VISIBLE);
                                    // An empty evaluate shows the no-rating placeholder; otherwise
                                    // the value gets "分" appended, so "4" shows as "4分".
                                    if(StringUtils.isEmpty(desk.evaluate)){
                                        tv_evealue.setText("暂无评分");
                                    }else {
                                        // Reads from the response list by position instead of from
                                        // desk; it lines up because mData was copied in order from
                                        // that same list.
                                        holder.setText(R.id.tv_grade,trainProcessBean.list.get(position).evaluate+"分");
                                    }
                                    if(StringUtils.isEmpty(desk.evaluateMsg)){
                                        tv_msg.setText("暂无评论");
                                    }else {
                                        holder.setText(R.id.tv_comment,trainProcessBean.list.get(position).evaluateMsg);
                                    }
                                    holder.setText(R.id.tv_create_time,trainProcessBean.list.get(position).createTime);
                                }else {
                                    linearLayout.setVisibility(View.GONE);
                                }

                            }
                        };
                        // The view receives both the adapter and the list it renders.
                        iTrainOrderDtView.setAdapter(commonAdapter,mData);

                    }
                    // Runs on every successful response, including the one that just created the
                    // adapter.
                    commonAdapter.notifyDataSetChanged();
                }
            }
        },false);

        // Uses the same user id and join id as show, but a different endpoint.
        HttpMethods.getInstance().appMyJoinSuProcess(InfoUtils.getID(),iTrainOrderDtView.getJoinId(),subscriber);
    }
}
