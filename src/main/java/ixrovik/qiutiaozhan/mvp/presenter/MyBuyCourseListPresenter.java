/*
 * Fetches the signed-in customer's purchased course orders from the server one page at a time and
 * shows them in a RecyclerView list, with a label, a message and action buttons chosen by each
 * order's status code. The view supplies the status filter, page and row count; CourseList sends
 * them, and its callback merges the results into the one shared list mData. initAdapter builds the
 * adapter over that same list, so any change to mData appears after notifyDataSetChanged.
 * CourseList may run before initAdapter because each refresh checks the adapter for null. Every
 * button action goes back to the view, and most of them first ask for confirmation in a warning
 * dialog.
 */
package ixrovik.qiutiaozhan.mvp.presenter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.HashMap;

import ixrovik.qiutiaozhan.R;
import ixrovik.qiutiaozhan.http.HttpMethods;
import ixrovik.qiutiaozhan.mvp.model.BuyCourse;
import ixrovik.qiutiaozhan.mvp.model.BuyCourse.BuCourseList;
import ixrovik.qiutiaozhan.mvp.view.IMyBuyCourseView;
import ixrovik.qiutiaozhan.utils.InfoUtils;
import ixrovik.tools.http.ProgressSubscriber;
import ixrovik.tools.utils.DateUtils;

/**
 * Presenter that sits between IMyBuyCourseView and the HTTP layer; it holds the list data and
 * builds the adapter that displays it.
 */
public class MyBuyCourseListPresenter {
    /**
     * The view gives the request parameters and the Context, and it receives every result and
     * action callback.
     */
    private IMyBuyCourseView iMyBuyCourseView;
    /**
     * Read once, when the presenter is created, and reused for every request this instance sends.
     */
    private String customerId = InfoUtils.getID();
    /**
     * Points to the dialog opened most recently; each button press builds a new dialog and
     * overwrites it.
     */
    private SweetAlertDialog sweetAlertDialog;
    /**
     * The one list shared by the network callback, the adapter and the view's Cancel/closeRureau
     * calls; all of them change or read this instance.
     */
    private ArrayList<BuCourseList> mData = new ArrayList<>();
    /**
     * Null until initAdapter runs, which is why the network callback checks it before notifying.
     */
    private CommonAdapter<BuyCourse.BuCourseList> commonAdapter;


    /**
     * Stores the view only; nothing is fetched until CourseList is called.
     */
    public MyBuyCourseListPresenter(IMyBuyCourseView iMyBuyCourseView) {
        this.iMyBuyCourseView = iMyBuyCourseView;
    }

    /**
     * Requests one page of orders and sends the outcome to the view's pull-to-refresh or load-more
     * callbacks, depending on whether the page is "1".
     */
    public void CourseList() {
        // The parameters are read from the view at call time, so the view must set its page number
        // before calling; page and rows are sent as strings.
        HashMap<String, String> hashMap = new HashMap<>();
        hashMap.put("customerId", customerId);
        hashMap.put("status", iMyBuyCourseView.getStatus());
        hashMap.put("page", iMyBuyCourseView.getPage());
        hashMap.put("rows", iMyBuyCourseView.getRow());

        // The server response arrives in onNext below; this presenter handles no other outcome of
        // the subscriber.
        HttpMethods.getInstance().appMyBuyCourse(hashMap, new ProgressSubscriber<>(iMyBuyCourseView.getContext(),
                new ProgressSubscriber.SubscriberOnNextListener<BuyCourse>() {
                    @Override
                    public void onNext(BuyCourse buyCourse) {
                        // Only code "1" counts as success; any other code reports a failure, the
                        // same way an empty page does.
                        if (buyCourse.code.equals("1")) {
                            // A null list and an empty list are handled alike, as "no results".
                            if (buyCourse.list == null || buyCourse.list.size() == 0) {
                                //返回数据为空
                                if (iMyBuyCourseView.getPage().equals("1")) {
                                    // On page 1 the old rows are cleared so that an empty first
                                    // page also empties the screen, and not just reports a
                                    // failure.
                                    mData.clear();
                                    if(commonAdapter!=null){
                                        commonAdapter.notifyDataSetChanged();
                                    }
                                    // The view hears a refresh failure even though the request
                                    // worked, because it returned no rows.
                                    iMyBuyCourseView.pullToRefreshFail();
                                }
                                else {
                                    // An empty later page leaves mData unchanged and tells the
                                    // view that no more could be loaded.
                                    iMyBuyCourseView.loadMoreFail();
                                }
                            } else {
                                //返回数据不为空显示到界面上
                                if (iMyBuyCourseView.getPage().equals("1")) {
                                    //下拉刷新
                                    mData.clear();
                                }
                                // Rows are appended, so page 1 becomes a replacement (mData was
                                // cleared above) and later pages grow the list; for example, 10
                                // rows and then a 10-row page 2 give 20.
                                for (BuyCourse.BuCourseList buyCourseList : buyCourse.list) {
                                    mData.add(buyCourseList);
                                }

                                if (iMyBuyCourseView.getPage().equals("1")) {
                                    //下拉刷新
                                    iMyBuyCourseView.pullToRefreshSuccess();
                                }
                                else {
                                    // The view gets only this page's new items, which mData
                                    // already holds by this point.
                                    iMyBuyCourseView.loadMoreSuccess(buyCourse.list);
                                }

                                // Notified after the view callbacks, so whatever the view does in
                                // them happens before the list redraws.
                                if(commonAdapter!=null){
                                    commonAdapter.notifyDataSetChanged();
                                }
                            }

                        } else {
                            //拉取数据失败

                            if (iMyBuyCourseView.getPage().equals("1")) {
                                // On failure mData is left as it was, even on page 1, so stale
                                // rows stay visible.
                                iMyBuyCourseView.pullToRefreshFail();
                            }
                            else {
                                iMyBuyCourseView.loadMoreFail();
                            }

                        }
                    }
                }, false));
    }

    /**
     * 初始化适配器
     */
    public CommonAdapter<BuyCourse.BuCourseList> initAdapter() {

        // Binds item_join rows directly over mData, so the adapter shows whatever mData holds when
        // it is notified.
        commonAdapter = new CommonAdapter<BuCourseList>(iMyBuyCourseView.getContext(), R.layout.item_join, mData) {
            @Override
            protected void convert(ViewHolder holder, BuCourseList buCourseList, int position) {
                // Drops the last two characters of the start and end time strings before
                // formatting them as "yyyy-MM-dd"; each string needs at least two characters, or
                // substring throws.
                String starTime = DateUtils.getStringByFormat(buCourseList.ceStsrtTime.substring(0, buCourseList.ceStsrtTime.length() - 2), "yyyy-MM-dd");
                String endTime = DateUtils.getStringByFormat(buCourseList.ceEndTime.substring(0, buCourseList.ceEndTime.length() - 2), "yyyy-MM-dd");
                holder.setText(R.id.tv_site, buCourseList.courseName);
                holder.setText(R.id.tv_time, buCourseList.ceAddress + "/" + starTime + "-" + endTime);
                // Quantity and total money are shown as the server sent them, with no formatting.
                holder.setText(R.id.tv_number, "数量" + buCourseList.buyNum);
                holder.setText(R.id.tv_money, "共￥" + buCourseList.totalMoney + "元");
                ImageView iv1 = (ImageView) holder.getView(R.id.iv_one);
                ImageView iv2 = (ImageView) holder.getView(R.id.iv_two);
                TextView tvStatus = (TextView) holder.getView(R.id.tv_satus);
                TextView tvMessage = (TextView) holder.getView(R.id.tv_message);
                // ViewHolders are recycled, so all four optional views are hidden first; each case
                // then shows only the ones it needs, and a status that matches no case leaves all
                // of them hidden.
                iv1.setVisibility(View.GONE);
                iv2.setVisibility(View.GONE);
                tvStatus.setVisibility(View.GONE);
                tvMessage.setVisibility(View.GONE);

                // The status string picks the row's content; cases "0" to "8" are handled, and no
                // default exists.
                switch (buCourseList.status) {
                    // An unpaid order shows two buttons: continue payment and cancel order.
                    case "0":

                        tvStatus.setVisibility(View.VISIBLE);
                        tvStatus.setText("待支付");
                        iv1.setVisibility(View.VISIBLE);
                        iv2.setVisibility(View.VISIBLE);
                        iv1.setImageResource(R.mipmap.continue_pay);
                        iv2.setImageResource(R.mipmap.cancel_order);

                        // The listeners capture this binding's item and position; a rebind
                        // replaces them on the same views.
                        iv1.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                //继续支付
                                iMyBuyCourseView.regoPay(buCourseList);
                                // Refreshes right after the view's call, so it shows any change
                                // that call made to mData at once.
                                commonAdapter.notifyDataSetChanged();
                            }
                        });

                        // Cancelling asks for confirmation first; nothing is sent to the view
                        // unless the user confirms.
                        iv2.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                sweetAlertDialog = new SweetAlertDialog(iMyBuyCourseView.getContext(), SweetAlertDialog.WARNING_TYPE);
                                sweetAlertDialog.setTitleText("提示")
                                        .setContentText("确定取消订单？")
                                        .setCancelText("取消")
                                        .setConfirmText("确定")
                                        .showCancelButton(true)
                                        .setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                                            @Override
                                            public void onClick(SweetAlertDialog sDialog) {
                                                // The view receives the position and the shared
                                                // list, so it can remove the row from mData itself
                                                // before the refresh below.
                                                iMyBuyCourseView.Cancel(buCourseList.ceBuyInfoId,position,mData);
                                                sDialog.dismiss();
                                                commonAdapter.notifyDataSetChanged();
                                            }
                                        })
                                        .show();
                            }
                        });

                        break;

                    // A paid order allows a refund only until its ceTime deadline has passed.
                    case "1":

                        // Now and the deadline are compared in epoch milliseconds; for example,
                        // now 1000 with a deadline of 2000 shows the active refund button, while
                        // now 3000 shows the grey closed one.
                        Long curDate = System.currentTimeMillis();
                        // ceTime is read as "yyyy-MM-dd HH:mm:ss" in the device's default time
                        // zone.
                        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                        Long cursDate = null;
                        try {
                            // If parsing fails, cursDate stays null, and the row falls into the
                            // refund-closed branch below.
                            cursDate = sdf.parse(buCourseList.ceTime).getTime();
                        } catch (ParseException e) {
                            e.printStackTrace();
                        }
                        // Equality counts as still open, so a refund is allowed at the exact
                        // deadline millisecond.
                        if (cursDate != null && curDate <= cursDate) {
                            //当前时间小于等于活动报名截止时间
                            tvStatus.setVisibility(View.VISIBLE);
                            tvStatus.setText("未完成");
                            tvMessage.setVisibility(View.VISIBLE);
                            tvMessage.setText("报名截止时间前允许退款");
                            iv1.setVisibility(View.VISIBLE);
                            iv1.setImageResource(R.mipmap.drawback);

                            iv1.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    sweetAlertDialog = new SweetAlertDialog(iMyBuyCourseView.getContext(), SweetAlertDialog.WARNING_TYPE);
                                    sweetAlertDialog.setTitleText("提示")
                                            .setContentText("确定退款？")
                                            .setCancelText("取消")
                                            .setConfirmText("确定")
                                            .showCancelButton(true)
                                            .setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                                                @Override
                                                public void onClick(SweetAlertDialog sDialog) {
                                                    // Only the order id is passed here; unlike cancel
                                                    // and close, the refund call gets no position or
                                                    // list.
                                                    iMyBuyCourseView.Quit(buCourseList.ceBuyInfoId);
                                                    sDialog.dismiss();
                                                    commonAdapter.notifyDataSetChanged();
                                                }
                                            })
                                            .show();
                                }
                            });

                        } else {
                            //当前时间大于活动报名截止时间

                            tvStatus.setVisibility(View.VISIBLE);
                            tvStatus.setText("未完成");
                            iv1.setVisibility(View.VISIBLE);
                            iv1.setImageResource(R.mipmap.drawback_gray);
                            // The grey icon is marked not clickable, and this branch sets no
                            // listener on it.
                            iv1.setClickable(false);

                            tvMessage.setVisibility(View.VISIBLE);
                            tvMessage.setText("退款通道已关闭");
                        }
                        break;
                    // A settling order offers a complaint button, which asks for confirmation
                    // before it calls Complaint.
                    case "2":

                        tvStatus.setVisibility(View.VISIBLE);
                        tvStatus.setText("未完成");
                        tvMessage.setVisibility(View.VISIBLE);
                        tvMessage.setText("活动已完成正在结算,如有争议请投诉");
                        iv1.setVisibility(View.VISIBLE);
                        iv1.setImageResource(R.mipmap.complaint);

                        iv1.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {

                                sweetAlertDialog = new SweetAlertDialog(iMyBuyCourseView.getContext(), SweetAlertDialog.WARNING_TYPE);
                                sweetAlertDialog.setTitleText("提示")
                                        .setContentText("申请投诉将移交客服处理")
                                        .setCancelText("取消")
                                        .setConfirmText("确定")
                                        .showCancelButton(true)
                                        .setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                                            @Override
                                            public void onClick(SweetAlertDialog sDialog) {
                                                iMyBuyCourseView.Complaint(buCourseList.ceBuyInfoId);
                                                sDialog.dismiss();
                                                commonAdapter.notifyDataSetChanged();
                                            }
                                        })
                                        .show();
                            }
                        });

                        break;

                    // A finished order shows a close button if isComm is "Y"; for any other value
                    // it shows the comment button.
                    case "3":

                        if (buCourseList.isComm.equals("Y")) {
                            //已评论
                            tvStatus.setVisibility(View.VISIBLE);
                            tvStatus.setText("已完成");
                            tvMessage.setVisibility(View.VISIBLE);
                            tvMessage.setText("活动结束,已结算");
                            iv1.setVisibility(View.VISIBLE);
                            iv1.setImageResource(R.mipmap.close_bureau);

                            iv1.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    // Closing goes through close() below, which adds its own
                                    // confirmation dialog.
                                    close(buCourseList,position,mData);
                                }
                            });

                        } else {
                            //未评论
                            tvStatus.setVisibility(View.VISIBLE);
                            tvStatus.setText("已完成");
                            tvMessage.setVisibility(View.VISIBLE);
                            tvMessage.setText("活动结束,已结算");
                            iv1.setVisibility(View.VISIBLE);
                            iv1.setImageResource(R.mipmap.estimate);

                            iv1.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    //去评论
                                    iMyBuyCourseView.regoComment(buCourseList);
                                }
                            });
                        }
                        break;

                    // A complaint in progress offers only a details button, which opens the same
                    // screen as tapping the row.
                    case "4":

                        tvStatus.setVisibility(View.VISIBLE);
                        tvStatus.setText("投诉/退款");
                        tvMessage.setVisibility(View.VISIBLE);
                        tvMessage.setText("投诉中!客服已介入,请保证电话畅通");
                        iv1.setVisibility(View.VISIBLE);
                        iv1.setImageResource(R.mipmap.see_details);

                        iv1.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                //查看详情
                                seeDetails(buCourseList);
                            }
                        });
                        break;

                    // Cases "5", "7" and "8" differ only in their message; each one offers the
                    // close-order button.
                    case "5":

                        tvStatus.setVisibility(View.VISIBLE);
                        tvStatus.setText("投诉/退款");
                        tvMessage.setVisibility(View.VISIBLE);
                        tvMessage.setText("投诉生效，退款成功");
                        iv1.setVisibility(View.VISIBLE);
                        iv1.setImageResource(R.mipmap.close_bureau);

                        iv1.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                close(buCourseList,position,mData);
                            }
                        });
                        break;

                    // This case tests isComm for "N", while case "3" tests for "Y"; so an
                    // unexpected value here leads to close, but in case "3" it leads to comment.
                    case "6":

                        if (buCourseList.isComm.equals("N")) {
                            tvStatus.setVisibility(View.VISIBLE);
                            tvStatus.setText("已完成");
                            tvMessage.setVisibility(View.VISIBLE);
                            tvMessage.setText("投诉失败，已结算");
                            iv1.setVisibility(View.VISIBLE);
                            iv1.setImageResource(R.mipmap.estimate);

                            iv1.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    //去评价
                                    iMyBuyCourseView.regoComment(buCourseList);
                                }
                            });
                        } else {
                            tvStatus.setVisibility(View.VISIBLE);
                            tvStatus.setText("已完成");
                            tvMessage.setVisibility(View.VISIBLE);
                            tvMessage.setText("投诉失败，已结算");
                            iv1.setVisibility(View.VISIBLE);
                            iv1.setImageResource(R.mipmap.close_bureau);

                            iv1.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    close(buCourseList,position,mData);
                                }
                            });
                        }
                        break;

                    // The activity was closed and refunded; the only action is closing the order.
                    case "7":

                        tvStatus.setVisibility(View.VISIBLE);
                        tvStatus.setText("投诉/退款");
                        tvMessage.setVisibility(View.VISIBLE);
                        tvMessage.setText("活动已被关闭，退款成功");
                        iv1.setVisibility(View.VISIBLE);
                        iv1.setImageResource(R.mipmap.close_bureau);

                        iv1.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                close(buCourseList,position,mData);
                            }
                        });
                        break;

                    // A plain refund ends the same way, with the close-order button.
                    case "8":

                        tvStatus.setVisibility(View.VISIBLE);
                        tvStatus.setText("投诉/退款");
                        tvMessage.setVisibility(View.VISIBLE);
                        tvMessage.setText("退款成功");
                        iv1.setVisibility(View.VISIBLE);
                        iv1.setImageResource(R.mipmap.close_bureau);

                        iv1.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                close(buCourseList,position,mData);
                            }
                        });
                        break;

                }
            }
        };
        //点击事件
        commonAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            // Tapping anywhere on a row opens that order through the view, whatever its status.
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                // The click position indexes the shared mData directly, so it must match the list
                // the adapter last drew.
                BuCourseList buCourseList = mData.get(position);
                iMyBuyCourseView.ClickItem(buCourseList);
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                // Returning false leaves long clicks unhandled.
                return false;
            }
        });

        // This is the same instance that CourseList notifies; calling initAdapter again replaces
        // the field with a new adapter over the same list.
        return commonAdapter;
    }

    /**
     * 查看详情
     */
    private void seeDetails(BuCourseList buCourseList){
        // The same view call as a row tap, reached from the details button.
        iMyBuyCourseView.ClickItem(buCourseList);
    }

    /**
     * 关闭订单
     */
    private void close(BuCourseList buCourseList,int position,ArrayList<BuCourseList> mData){
        // Each call builds a fresh dialog and stores it in the shared field, so the field always
        // holds the latest dialog.
        sweetAlertDialog = new
                SweetAlertDialog(iMyBuyCourseView.getContext(), SweetAlertDialog.WARNING_TYPE);
        sweetAlertDialog.setTitleText("提示")
                .setContentText("确定关闭订单？")
                .setCancelText("取消")
                .setConfirmText("确定")
                .showCancelButton(true)
                .setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                    @Override
                    public void onClick(SweetAlertDialog sDialog) {
                        //关闭订单
                        iMyBuyCourseView.closeRureau(buCourseList.ceBuyInfoId,position,mData);
                        // The dialog is dismissed after the view call returns, then the list is
                        // redrawn, so a row the view removed disappears at once.
                        sDialog.dismiss();
                        commonAdapter.notifyDataSetChanged();
                    }
                })
                .show();


    }


}
