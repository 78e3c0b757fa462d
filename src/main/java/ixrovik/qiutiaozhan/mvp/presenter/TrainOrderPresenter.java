/*
 * Pages the signed-in user's training orders into mData and draws each row according to its order
 * status. MyTrainList sends customerId, page and rows to appMyJoinSuList. On a page value of "1"
 * it replaces the rows; on any later page it appends them; in both cases it reports the refresh or
 * load-more result to the view. The adapter is either built over mData by initAdapter or supplied
 * through setAdapter, and it is notified only once one of these has run. Row buttons pass refund,
 * view, buy-again, rate and delete actions to the view, most of them after a confirmation dialog.
 */
package ixrovik.qiutiaozhan.mvp.presenter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.ArrayList;
import java.util.HashMap;

import ixrovik.qiutiaozhan.R;
import ixrovik.qiutiaozhan.http.HttpMethods;
import ixrovik.qiutiaozhan.mvp.model.TrainOrderBean;
import ixrovik.qiutiaozhan.mvp.view.ITrainOrderView;
import ixrovik.qiutiaozhan.utils.InfoUtils;
import ixrovik.tools.http.ProgressSubscriber;

/**
 * 课程订单Presenter
 */

public class TrainOrderPresenter {
    private ITrainOrderView iTrainOrderView;
    /**
     * Backing list for initAdapter's adapter; MyTrainList rewrites it, and row clicks and
     * closeOrder read it by position.
     */
    private ArrayList<TrainOrderBean.TrainOrder> mData = new ArrayList<>();
    private CommonAdapter<TrainOrderBean.TrainOrder> commonAdapter;
    /**
     * Holds the most recent confirmation dialog; each button click replaces it with a new one.
     */
    private SweetAlertDialog sweetAlertDialog;


    public TrainOrderPresenter(ITrainOrderView iTrainOrderView) {
        this.iTrainOrderView = iTrainOrderView;
    }

    /**
     * Only the notify calls use an adapter set here; what it displays depends on the list it was
     * built over.
     */
    public void setAdapter(CommonAdapter<TrainOrderBean.TrainOrder> adapter) {
        this.commonAdapter = adapter;
    }

    /**
     * Failure codes and empty pages leave the rows unchanged, except on page "1", where an empty
     * success clears them.
     */
    public void MyTrainList() {
        HashMap<String, String> map = new HashMap<>();
        map.put("customerId", InfoUtils.getID());
        map.put("page", iTrainOrderView.getPage());
        map.put("rows", iTrainOrderView.getRow());

        ProgressSubscriber<TrainOrderBean> progressSubscriber = new ProgressSubscriber<TrainOrderBean>(iTrainOrderView.getContext(), new ProgressSubscriber.SubscriberOnNextListener<TrainOrderBean>() {
            @Override
            public void onNext(TrainOrderBean trainOrderBean) {
                // Code "1" is success; any other code only ends the refresh or load-more state and
                // leaves mData as it is.
                if (trainOrderBean.code.equals("1")) {   //请求成功
                    if (trainOrderBean.list != null && trainOrderBean.list.size() != 0) {
                        // On a refresh the old rows are cleared before the new ones are added; for
                        // example, page "1" with 10 orders leaves 10 rows, and page "2" with 10
                        // more leaves 20.
                        if (iTrainOrderView.getPage().equals("1")) {
                            mData.clear();
                        }
                        for (TrainOrderBean.TrainOrder trainOrder : trainOrderBean.list) {
                            mData.add(trainOrder);
                        }

                        // The view is told only after mData holds the new rows.
                        if (iTrainOrderView.getPage().equals("1")) {
                            //第一页
                            iTrainOrderView.pullToRefreshSuccess();
                        } else {
                            //后续页
                            iTrainOrderView.loadMoreSuccess(trainOrderBean.list);
                        }
                        //刷新
                        if (commonAdapter != null) {
                            commonAdapter.notifyDataSetChanged();
                        }
                    } else {//数据为空
                        //第一页
                        if (iTrainOrderView.getPage().equals("1")) {
                            //如果是第1页
                            // 加载新数据前 , 需要 清空原始数据
                            mData.clear();
                            if (commonAdapter != null) {
                                commonAdapter.notifyDataSetChanged();
                            }

                            iTrainOrderView.pullToRefreshFail();
                        } else {
                            // An empty later page keeps the rows already loaded and only ends
                            // load-more.
                            iTrainOrderView.loadMoreFail();
                        }
                    }

                } else {  //请求失败

                    //刷新状态
                    if (iTrainOrderView.getPage().equals("1")) {
                        //刷新结束
                        iTrainOrderView.pullToRefreshFail();
                    } else {
                        //加载失败
                        iTrainOrderView.loadMoreFail();
                    }
                }


            }
        }, false);

        // No error listener is set on this subscriber, so network failures do not call
        // pullToRefreshFail or loadMoreFail from here.
        HttpMethods.getInstance().appMyJoinSuList(map, progressSubscriber);
    }

    /**
     * Builds the adapter over mData and keeps it in the field so MyTrainList and the row actions
     * can notify it.
     */
    public CommonAdapter<TrainOrderBean.TrainOrder> initAdapter() {
        commonAdapter = new CommonAdapter<TrainOrderBean.TrainOrder>(iTrainOrderView.getContext(), R.layout.item_train_order, mData) {
            @Override
            protected void convert(ViewHolder holder, final TrainOrderBean.TrainOrder trainOrder, final int position) {
                // The course-progress text is unused over total; for example, unUsedPackageNum 3
                // and packageNum 10 show "课时进程：3/10次课".
                holder.setText(R.id.tv_time, trainOrder.createTime)
                        .setText(R.id.tv_name, trainOrder.suTitle)
                        .setText(R.id.tv_item_time, "课程截止时间：" + trainOrder.suEndTime)
                        .setText(R.id.tv_item_cycle, "训练周期：" + trainOrder.suTime)
                        .setText(R.id.tv_item_arena, "训练场馆：" + trainOrder.suArena)
                        .setText(R.id.tv_item_tenor, "课时进程：" + trainOrder.unUsedPackageNum + "/" + trainOrder.packageNum + "次课");

                final TextView tvType = (TextView) holder.getView(R.id.tv_type);
                final TextView tvStatus = (TextView) holder.getView(R.id.tv_status);
                final TextView tvStatus2 = (TextView) holder.getView(R.id.tv_status2);

                final RelativeLayout rl_type = (RelativeLayout) holder.getView(R.id.rl_type);
                final RelativeLayout rlStatus = (RelativeLayout) holder.getView(R.id.rl_status);
                final RelativeLayout rlStatus2 = (RelativeLayout) holder.getView(R.id.rl_status2);

                // Recycled rows keep the visibility from their last bind, so everything is hidden
                // first and each status case shows only what it needs; unknown statuses leave all
                // three hidden.
                rl_type.setVisibility(View.GONE);
                rlStatus.setVisibility(View.GONE);
                rlStatus2.setVisibility(View.GONE);

                // Switching on a String throws NullPointerException when status is null.
                switch (trainOrder.status) {
                    case "1"://1：未训练(可退款);2：训练中;3：已结束;4：已退款(可删除订单);5：已过期
                        rl_type.setVisibility(View.VISIBLE);
                        rlStatus.setVisibility(View.VISIBLE);
                        tvType.setText("未训练");
                        tvStatus.setText("退款");
                        tvStatus.setEnabled(true);
                        // Listeners are set again on every bind, replacing whatever a recycled row
                        // held before.
                        rlStatus.setOnClickListener(new View.OnClickListener() {

                            @Override
                            public void onClick(View v) {
                                // A new dialog is created on each click, so tapping again never
                                // reuses a dismissed one.
                                sweetAlertDialog = new SweetAlertDialog(iTrainOrderView.getContext(),
                                        SweetAlertDialog.WARNING_TYPE);
                                sweetAlertDialog.setTitleText("提示")
                                        .setContentText("确定退款？")
                                        .setCancelText("取消")
                                        .setConfirmText("确定")
                                        .showCancelButton(true)
                                        .setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                                            @Override
                                            public void onClick(SweetAlertDialog sDialog) {
                                                // The refund itself is left to the view; the notify
                                                // below redraws rows, but mData is not changed here.
                                                iTrainOrderView.reFund(trainOrder.suId, trainOrder.suJoinInfoId);
                                                sDialog.dismiss();
                                                commonAdapter.notifyDataSetChanged();
                                            }
                                        })
                                        .show();
                            }
                        });
                        break;
                    // Orders in training only offer a view action, which goes to the same
                    // clickItem as a row tap.
                    case "2":
                        rl_type.setVisibility(View.VISIBLE);
                        rlStatus.setVisibility(View.VISIBLE);
                        tvType.setText("训练中");
                        tvStatus.setText("查看");
                        rlStatus.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                iTrainOrderView.clickItem(trainOrder);
                            }
                        });
                        break;
                    case "3":
                        rl_type.setVisibility(View.VISIBLE);
                        rlStatus.setVisibility(View.VISIBLE);
                        // The second action block is shown here but may be hidden again below,
                        // depending on isEvaluate.
                        rlStatus2.setVisibility(View.VISIBLE);
                        tvType.setText("已结束");
                        tvStatus.setText("再次购买");
                        rlStatus.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                sweetAlertDialog = new SweetAlertDialog(iTrainOrderView.getContext(),
                                        SweetAlertDialog.WARNING_TYPE);

                                sweetAlertDialog.setTitleText("提示")
                                        .setContentText("确定再次购买该课程吗？")
                                        .setCancelText("取消")
                                        .setConfirmText("确定")
                                        .showCancelButton(true)
                                        .setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                                            @Override
                                            public void onClick(SweetAlertDialog sDialog) {
                                                // Buying again sends only the course id to the view;
                                                // the ended order itself is not changed.
                                                iTrainOrderView.toDetails(trainOrder.suId);
                                                sDialog.dismiss();
                                                commonAdapter.notifyDataSetChanged();
                                            }
                                        })
                                        .show();

                            }
                        });
                        // isEvaluate must be non-null here; "Y" means the order is already rated,
                        // so the rating button is hidden.
                        if (trainOrder.isEvaluate.equals("Y")){
                            rlStatus2.setVisibility(View.GONE);
                        }else{
                            rlStatus2.setVisibility(View.VISIBLE);
                            tvStatus2.setText("评分");
                            rlStatus2.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    // Rating passes both the course id and the join-record id; the
                                    // notify then redraws from the unchanged mData.
                                    iTrainOrderView.toAsses(trainOrder.suId, trainOrder.suJoinInfoId);
                                    commonAdapter.notifyDataSetChanged();
                                }
                            });

                        }
                        break;
                    case "4":
                        rl_type.setVisibility(View.VISIBLE);
                        rlStatus.setVisibility(View.VISIBLE);
                        // Refunded orders use both blocks: buy-again on the first and delete on
                        // the second.
                        rlStatus2.setVisibility(View.VISIBLE);
                        tvType.setText("已退款");
                        tvStatus.setText("再次购买");
                        tvStatus2.setText("删除订单");
                        rlStatus.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                sweetAlertDialog = new SweetAlertDialog(iTrainOrderView.getContext(),
                                        SweetAlertDialog.WARNING_TYPE);

                                sweetAlertDialog.setTitleText("提示")
                                        .setContentText("确定再次购买该课程吗？")
                                        .setCancelText("取消")
                                        .setConfirmText("确定")
                                        .showCancelButton(true)
                                        .setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                                            @Override
                                            public void onClick(SweetAlertDialog sDialog) {
                                                iTrainOrderView.toDetails(trainOrder.suId);
                                                sDialog.dismiss();
                                                commonAdapter.notifyDataSetChanged();
                                            }
                                        })
                                        .show();

                            }
                        });
                        rlStatus2.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                sweetAlertDialog = new SweetAlertDialog(iTrainOrderView.getContext(),
                                        SweetAlertDialog.WARNING_TYPE);

                                sweetAlertDialog.setTitleText("提示")
                                        .setContentText("确定删除该订单吗？")
                                        .setCancelText("取消")
                                        .setConfirmText("确定")
                                        .showCancelButton(true)
                                        .setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                                            @Override
                                            public void onClick(SweetAlertDialog sDialog) {
                                                // The view receives the row position and the shared
                                                // list so it can act on that exact entry.
                                                iTrainOrderView.closeOrder(trainOrder.suJoinInfoId, position, mData);
                                                sDialog.dismiss();
                                                commonAdapter.notifyDataSetChanged();
                                            }
                                        })
                                        .show();


                            }
                        });

                        break;
                    // Expired orders use the first block only, for rating; the type label is
                    // always shown.
                    case "5":
                        rl_type.setVisibility(View.VISIBLE);
                        rlStatus.setVisibility(View.VISIBLE);
                        tvType.setText("已过期");
                        // For an expired order already rated, the whole action block is hidden,
                        // so no click listener left over from a recycled row can be reached.
                        if (trainOrder.isEvaluate.equals("Y")){
                            // isEvaluate must be non-null here, as in the ended case.
                            rlStatus.setVisibility(View.GONE);
                        }else{
                            rlStatus.setVisibility(View.VISIBLE);
                            tvStatus.setText("评分");
                            rlStatus.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    iTrainOrderView.toAsses(trainOrder.suId, trainOrder.suJoinInfoId);
                                }
                            });

                        }
                        break;
                    default:
                        break;
                }

            }
        };

        // A row tap maps its adapter position into mData, which matches only while the adapter is
        // the one built here over mData.
        commonAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                TrainOrderBean.TrainOrder item = mData.get(position);
                iTrainOrderView.clickItem(item);
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                return false;
            }
        });

        return commonAdapter;
    }

}
