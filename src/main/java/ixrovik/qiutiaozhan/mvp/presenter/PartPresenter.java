/*
 * Loads the current customer's join records page by page and shows them in a RecyclerView list
 * whose row buttons depend on each record's status code. PartList sends the request and merges the
 * results into mData, the one list shared by reference with the adapter built in initAdapter, so
 * each change to it is followed by notifyDataSetChanged. Row buttons open SweetAlertDialog
 * confirmations, and confirmed actions go to IPartView methods (regoPay, Cancel, Quit, Complaint,
 * closeRureau) with the record's id or the record itself. If no adapter exists yet, PartList still
 * fills mData but skips the refresh, and an adapter created later starts from that filled list.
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
import ixrovik.qiutiaozhan.mvp.model.JoinBean;
import ixrovik.qiutiaozhan.mvp.view.IPartView;
import ixrovik.qiutiaozhan.utils.InfoUtils;
import ixrovik.tools.http.ProgressSubscriber;
import ixrovik.tools.utils.DateUtils;

/**
 * 类描述：我参与的
 */

public class PartPresenter {
    /**
     * Created by initAdapter or supplied through setAdapter; PartList checks it for null, while
     * the row confirm handlers call it directly because they exist only inside rows of an adapter
     * built by initAdapter.
     */
    private CommonAdapter<JoinBean.Join> commonAdapter;
    private IPartView iPartView;
    /**
     * Holds the most recently opened confirmation dialog; each button click replaces it with a new
     * instance, and the confirm callbacks act on their own dialog parameter rather than on this
     * field.
     */
    private SweetAlertDialog sweetAlertDialog;
    /**
     * Read once when the presenter is constructed, so a later change of the stored id does not
     * reach requests made by this instance.
     */
    private String customerId = InfoUtils.getID();
    /**
     * Backing list handed by reference to the adapter in initAdapter; PartList changes it in place
     * and never reassigns it, so the adapter keeps seeing the same list.
     */
    private ArrayList<JoinBean.Join> mData = new ArrayList<>();

    public PartPresenter(IPartView iPartView) {
        this.iPartView = iPartView;
    }

    /**
     * An adapter set here is only used for notifyDataSetChanged calls; its rows come from whatever
     * list it was built on.
     */
    public void setAdapter(CommonAdapter<JoinBean.Join> commonAdapter) {
        this.commonAdapter = commonAdapter;
    }

    /**
     * Parameters are read from the view at call time, so the caller sets page before calling ("1"
     * means first page). The response handler calls getPage() again, so the page should not change
     * while the request is in flight.
     */
    public void PartList() {
        HashMap<String, String> map = new HashMap<>();
        map.put("customerId", customerId);
        map.put("status", iPartView.getStatus());
        map.put("page", iPartView.getPage());
        map.put("rows", iPartView.getRows());
        // Only onNext is handled here; how network errors and the progress display are treated is
        // left to ProgressSubscriber.
        HttpMethods.getInstance().appMyJoinBureau(map, new ProgressSubscriber<JoinBean>(iPartView.getContext(), new ProgressSubscriber.SubscriberOnNextListener<JoinBean>() {
            @Override
            public void onNext(JoinBean joinBean) {
                // Code "1" marks success; any other code leaves mData unchanged and reports
                // failure to the refresh or load-more callback that matches the page.
                if (joinBean.code.equals("1")) {
                    if (joinBean.list != null && joinBean.list.size() != 0) {
                        // Page "1" is a refresh, so old rows are cleared before new ones are
                        // appended. For page "2" and later the items go after the existing ones,
                        // so 10 rows plus a page of 10 gives 20.
                        if (iPartView.getPage().equals("1")) {
                            mData.clear();
                        }
                        for (JoinBean.Join i : joinBean.list) {
                            mData.add(i);
                        }
                        if (iPartView.getPage().equals("1")) {
                            iPartView.pullToRefreshSuccess();
                        } else {
                            iPartView.loadMoreSuccess(joinBean);
                        }
                        // Skipped when no adapter exists yet; mData still holds the rows for an
                        // adapter created later.
                        if (commonAdapter != null) {
                            commonAdapter.notifyDataSetChanged();
                        }
                    } else {
                        // An empty or missing list on page 1 empties the visible list before it
                        // reports failure. An empty later page only reports that nothing more
                        // loaded and keeps the rows already shown.
                        if (iPartView.getPage().equals("1")) {
                            mData.clear();
                            if (commonAdapter != null) {
                                commonAdapter.notifyDataSetChanged();
                            }
                            iPartView.pullToRefreshFail();
                        } else {
                            iPartView.loadMoreFail();
                        }
                    }
                } else {
                    if (iPartView.getPage().equals("1")) {
                        iPartView.pullToRefreshFail();
                    } else {
                        iPartView.loadMoreFail();
                    }
                }
            }
        }, false));
    }

    /**
     * Builds the adapter over mData with the item_join layout and stores it in commonAdapter,
     * replacing any adapter given to setAdapter; the row-tap listener is attached before it is
     * returned.
     */
    public CommonAdapter<JoinBean.Join> initAdapter() {
        commonAdapter = new CommonAdapter<JoinBean.Join>(iPartView.getContext(), R.layout.item_join, mData) {
            @Override
            protected void convert(ViewHolder holder, final JoinBean.Join join, final int position) {
                // The last two characters of buStartTime and buEndTime are dropped before
                // formatting, so the row shows the start as yyyy-MM-dd HH:mm and the end as HH:mm
                // only. A value shorter than two characters makes substring throw.
                String starTime = DateUtils.getStringByFormat(join.buStartTime.substring(0, join.buStartTime.length() - 2), "yyyy-MM-dd HH:mm");
                String endTime = DateUtils.getStringByFormat(join.buEndTime.substring(0, join.buEndTime.length() - 2), "HH:mm");
                holder.setText(R.id.tv_time, "使用时间:" + starTime + "~" + endTime);
                holder.setText(R.id.tv_site, join.buTitle);
                holder.setText(R.id.tv_number, "数量:" + join.peopleNum + "人");
                holder.setText(R.id.tv_money, "共￥:" + join.totalMoney + "元");
                final ImageView iv1 = (ImageView) holder.getView(R.id.iv_one);
                final ImageView iv2 = (ImageView) holder.getView(R.id.iv_two);
                final TextView tvStatus = (TextView) holder.getView(R.id.tv_satus);
                final TextView tvMessage = (TextView) holder.getView(R.id.tv_message);
                // Rows are recycled, so all four optional views are hidden first and each status
                // case shows only what it needs; a status that matches no case leaves them all
                // hidden.
                iv1.setVisibility(View.GONE);
                iv2.setVisibility(View.GONE);
                tvStatus.setVisibility(View.GONE);
                tvMessage.setVisibility(View.GONE);
                // "0" shows pay and cancel buttons, "1" refund, "2" complaint and "4" details.
                // "3", "5", "6", "7" and "8" all route to close() and differ only in their texts;
                // iv2 is used only by "0".
                switch (join.status) {
                    case "0":
                        tvStatus.setVisibility(View.VISIBLE);
                        tvStatus.setText("待支付");
                        iv1.setVisibility(View.VISIBLE);
                        iv2.setVisibility(View.VISIBLE);
                        iv1.setImageResource(R.mipmap.continue_pay);
                        iv2.setImageResource(R.mipmap.cancel_order);
                        iv1.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                // Payment and cancellation each ask for confirmation first; only
                                // the confirm button calls the view.
                                sweetAlertDialog = new SweetAlertDialog(iPartView.getContext(), SweetAlertDialog.WARNING_TYPE);
                                sweetAlertDialog.setTitleText("提示")
                                        .setContentText("确定支付？")
                                        .setCancelText("取消")
                                        .setConfirmText("确定")
                                        .showCancelButton(true)
                                        .setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                                            @Override
                                            public void onClick(SweetAlertDialog sweetAlertDialog) {
                                                // The Join captured when this row was bound is
                                                // passed on, and notifyDataSetChanged then rebinds
                                                // every row after the view has handled the action.
                                                iPartView.regoPay(join);
                                                sweetAlertDialog.dismiss();
                                                commonAdapter.notifyDataSetChanged();
                                            }
                                        })
                                        .show();
                            }
                        });
                        iv2.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                sweetAlertDialog = new SweetAlertDialog(iPartView.getContext(), SweetAlertDialog.WARNING_TYPE);
                                sweetAlertDialog.setTitleText("提示")
                                        .setContentText("确定取消订单？")
                                        .setCancelText("取消")
                                        .setConfirmText("确定")
                                        .showCancelButton(true)
                                        .setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                                            @Override
                                            public void onClick(SweetAlertDialog sweetAlertDialog) {
                                                // Cancel receives the id, the row position and mData
                                                // itself, so the view can change the shared list;
                                                // the following notifyDataSetChanged redraws the
                                                // list from it.
                                                iPartView.Cancel(join.buJoinInfoId, position, mData);
                                                sweetAlertDialog.dismiss();
                                                commonAdapter.notifyDataSetChanged();
                                            }
                                        })
                                        .show();
                            }
                        });
                        break;
                    case "1":
                        // Start time parsed with seconds. If parsing fails, cursDate stays null
                        // and the refund channel shows as closed.
                        Long curDate = System.currentTimeMillis();
                        // Unlike the display code above, the full value including the last two
                        // characters is parsed here, in the device's default time zone.
                        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                        Long cursDate = null;
                        try {
                            cursDate = sdf.parse(join.buStartTime).getTime();
                        } catch (ParseException e) {
                            e.printStackTrace();
                        }
                        // Refund is allowed only when canRefund is exactly "Y". The listener is
                        // attached first; the two-hour check changes the icon and message and
                        // removes the listener, so the click no longer opens the refund dialog.
                        if (join.canRefund.equals("Y")){
                            tvStatus.setVisibility(View.VISIBLE);
                            tvStatus.setText("未完成");
                            tvMessage.setVisibility(View.VISIBLE);
                            tvMessage.setText("球局开始前2小时允许退款");
                            iv1.setVisibility(View.VISIBLE);
                            iv1.setImageResource(R.mipmap.drawback);
                            iv1.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    sweetAlertDialog = new SweetAlertDialog(iPartView.getContext(), SweetAlertDialog.WARNING_TYPE);
                                    sweetAlertDialog.setTitleText("提示")
                                            .setContentText("确定退款？")
                                            .setCancelText("取消")
                                            .setConfirmText("确定")
                                            .showCancelButton(true)
                                            .setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                                                @Override
                                                public void onClick(SweetAlertDialog sweetAlertDialog) {
                                                    iPartView.Quit(join.buJoinInfoId);
                                                    sweetAlertDialog.dismiss();
                                                    commonAdapter.notifyDataSetChanged();
                                                }
                                            })
                                            .show();
                                }
                            });
                            // 7200000 ms is two hours. The null test has to come first because the
                            // subtraction unboxes cursDate. A start 3 hours ahead gives 10800000 >
                            // 7200000 and keeps the refund button active; a start exactly 2 hours
                            // ahead, or one already past, closes it.
                            if(cursDate == null || (cursDate - curDate) <= 7200000){
                                iv1.setVisibility(View.VISIBLE);
                                iv1.setImageResource(R.mipmap.drawback_gray);
                                iv1.setOnClickListener(null);
                                tvMessage.setText("退款通道已关闭");
                            }
                        }else {
                            // Any other canRefund value shows only the gray icon. Status text
                            // stays hidden and any listener left from a recycled row is cleared.
                            iv1.setVisibility(View.VISIBLE);
                            iv1.setImageResource(R.mipmap.drawback_gray);
                            iv1.setOnClickListener(null);
                        }
                        break;
                    // Complaint gets only the record id, and only after the confirm button is
                    // pressed.
                    case "2":
                        tvStatus.setVisibility(View.VISIBLE);
                        tvStatus.setText("未完成");
                        tvMessage.setVisibility(View.VISIBLE);
                        tvMessage.setText("球局已完成正在结算,如有争议请投诉");
                        iv1.setVisibility(View.VISIBLE);
                        iv1.setImageResource(R.mipmap.complaint);
                        iv1.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                sweetAlertDialog = new SweetAlertDialog(iPartView.getContext(), SweetAlertDialog.WARNING_TYPE);
                                sweetAlertDialog.setTitleText("提示")
                                        .setContentText("申请投诉将移交客服处理")
                                        .setCancelText("取消")
                                        .setConfirmText("确定")
                                        .showCancelButton(true)
                                        .setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                                            @Override
                                            public void onClick(SweetAlertDialog sweetAlertDialog) {
                                                iPartView.Complaint(join.buJoinInfoId);
                                                sweetAlertDialog.dismiss();
                                                commonAdapter.notifyDataSetChanged();
                                            }
                                        })
                                        .show();
                            }
                        });
                        break;
                    case "3":
                        tvStatus.setVisibility(View.VISIBLE);
                        tvStatus.setText("已完成");
                        tvMessage.setVisibility(View.VISIBLE);
                        tvMessage.setText("球局结束,已结算");
                        iv1.setVisibility(View.VISIBLE);
                        iv1.setImageResource(R.mipmap.close_bureau);
                        // close() shows its own confirmation dialog before it calls the view, the
                        // same path used by statuses "5" to "8".
                        iv1.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                close(join, position, mData);
                            }
                        });
                        break;
                    // The details button asks for no confirmation and makes the same view call as
                    // tapping the row.
                    case "4":
                        tvStatus.setVisibility(View.VISIBLE);
                        tvStatus.setText("投诉/退款");
                        tvMessage.setVisibility(View.VISIBLE);
                        tvMessage.setText("投诉中!客服已介入,请保证电话畅通");
                        iv1.setVisibility(View.VISIBLE);
                        iv1.setImageResource(R.mipmap.see_details);
                        iv1.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                seeDetails(join);
                            }
                        });
                        break;
                    case "5":
                        tvStatus.setVisibility(View.VISIBLE);
                        tvStatus.setText("投诉/退款");
                        tvMessage.setVisibility(View.VISIBLE);
                        tvMessage.setText("投诉生效，退款成功");
                        iv1.setVisibility(View.VISIBLE);
                        iv1.setImageResource(R.mipmap.close_bureau);
                        iv1.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                close(join, position, mData);
                            }
                        });
                        break;
                    case "6":
                        tvStatus.setVisibility(View.VISIBLE);
                        tvStatus.setText("已完成");
                        tvMessage.setVisibility(View.VISIBLE);
                        tvMessage.setText("投诉失败，已结算");
                        iv1.setVisibility(View.VISIBLE);
                        iv1.setImageResource(R.mipmap.close_bureau);
                        iv1.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                close(join, position, mData);
                            }
                        });
                        break;
                    case "7":
                        tvStatus.setVisibility(View.VISIBLE);
                        tvStatus.setText("投诉/退款");
                        tvMessage.setVisibility(View.VISIBLE);
                        tvMessage.setText("球局已被关闭，退款成功");
                        iv1.setVisibility(View.VISIBLE);
                        iv1.setImageResource(R.mipmap.close_bureau);
                        iv1.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                close(join, position, mData);
                            }
                        });
                        break;
                    case "8":
                        tvStatus.setVisibility(View.VISIBLE);
                        tvStatus.setText("投诉/退款");
                        tvMessage.setVisibility(View.VISIBLE);
                        tvMessage.setText("退款成功");
                        iv1.setVisibility(View.VISIBLE);
                        iv1.setImageResource(R.mipmap.close_bureau);
                        iv1.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                close(join, position, mData);
                            }
                        });
                        break;
                }
            }
        };
        // Row taps look up the record in mData by adapter position, so mData must still match what
        // the adapter shows.
        commonAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                JoinBean.Join join = mData.get(position);
                iPartView.ClickItem(join);
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                // Returning false leaves long presses unconsumed.
                return false;
            }
        });
        return commonAdapter;
    }

    /**
     * The mData parameter hides the field. Callers inside the adapter pass the field itself, so
     * closeRureau gets the same list the adapter shows, and the notify after it redraws that list.
     */
    public void close(final JoinBean.Join join, final int position, final ArrayList<JoinBean.Join> mData) {
        sweetAlertDialog = new SweetAlertDialog(iPartView.getContext(), SweetAlertDialog.WARNING_TYPE);
        sweetAlertDialog.setTitleText("提示")
                .setContentText("确定关闭订单？")
                .setCancelText("取消")
                .setConfirmText("确定")
                .showCancelButton(true)
                .setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                    @Override
                    public void onClick(SweetAlertDialog sweetAlertDialog) {
                        iPartView.closeRureau(join.buJoinInfoId, position, mData);
                        sweetAlertDialog.dismiss();
                        commonAdapter.notifyDataSetChanged();
                    }
                })
                .show();
    }

    /**
     * Delegates to ClickItem, so viewing details from status "4" behaves the same as tapping the
     * row.
     */
    public void seeDetails(JoinBean.Join join) {
        iPartView.ClickItem(join);
    }
}
