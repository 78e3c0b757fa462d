/*
 * Lists the user's coach orders for one status, one page at a time, through a RecyclerView adapter
 * built over the shared list. initData replaces the rows on page "1" and appends them on later
 * pages. refresh reloads a single order and swaps it in place. Each row shows pay or comment
 * buttons by its order status, and taps on rows and buttons are passed to the view.
 */
package ixrovik.qiutiaozhan.mvp.presenter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import ixrovik.qiutiaozhan.R;
import ixrovik.qiutiaozhan.http.HttpMethods;
import ixrovik.qiutiaozhan.mvp.model.BaseBean;
import ixrovik.qiutiaozhan.mvp.model.CoachOrder;
import ixrovik.qiutiaozhan.mvp.view.IMyCoachListView;
import ixrovik.qiutiaozhan.utils.InfoUtils;
import ixrovik.tools.http.ProgressSubscriber;
import ixrovik.tools.utils.GlideUtils;

/**
 * One tab of the user's coach orders (appMyJoinCoachList, by status), paged by the view; a row
 * that changed is reloaded alone by refresh(coId) (appMyJoinCoachListOne).
 */
public class MyCoachListPresenter {

    /**
     * The view supplies the status, page and rows and receives results and clicks.
     */
    private IMyCoachListView iMyCoachListView;
    /**
     * The adapter is bound to this instance, so rows change in place and are never replaced by a
     * new list.
     */
    private ArrayList<CoachOrder> mData = new ArrayList<>();
    /**
     * Null until initAdapter runs; replies only notify it when it exists.
     */
    private CommonAdapter<CoachOrder> commonAdapter;

    public MyCoachListPresenter(IMyCoachListView iMyCoachListView) {
        this.iMyCoachListView = iMyCoachListView;
    }

    /**
     * Without a login the view is sent to log in and nothing is requested.
     */
    public void initData() {
        if (!InfoUtils.isLogin()) {
            iMyCoachListView.goLogin();
            return;
        }
        HashMap<String, String> map = new HashMap<>();
        map.put("customerId", InfoUtils.getID());
        // The status picks which tab of orders the server returns.
        map.put("status", iMyCoachListView.getStatus());
        map.put("page", iMyCoachListView.getPage());
        map.put("rows", iMyCoachListView.getRows());
        HttpMethods.getInstance().appMyJoinCoachList(map, new ProgressSubscriber<>(iMyCoachListView.getContext(), new ProgressSubscriber.SubscriberOnNextListener<BaseBean<List<CoachOrder>>>() {
            @Override
            public void onNext(BaseBean<List<CoachOrder>> baseBean) {
                // Only the exact string "1" counts as the first page.
                boolean firstPage = iMyCoachListView.getPage().equals("1");
                // A code other than "1", a null list and an empty list all take the same path, and
                // msg is never shown. For example, page "1" with an error code clears the rows and
                // reports refresh failure.
                if ("1".equals(baseBean.code) && baseBean.list != null && baseBean.list.size() != 0) {
                    if (firstPage) {
                        mData.clear();
                        iMyCoachListView.pullToRefreshSuccess();
                    } else {
                        // The view sees the new page before its rows are appended.
                        iMyCoachListView.loadMoreSuccess(baseBean.list);
                    }
                    mData.addAll(baseBean.list);
                } else if (firstPage) {
                    mData.clear();
                    iMyCoachListView.pullToRefreshFail();
                } else {
                    // A failed later page keeps the rows already loaded.
                    iMyCoachListView.loadMoreFail();
                }
                // The adapter is notified on every reply, including failures, so a cleared first
                // page also clears the screen.
                if (commonAdapter != null) {
                    commonAdapter.notifyDataSetChanged();
                }
            }
        }, false));
    }

    /**
     * Reloads the order coId and replaces its row, if this tab shows it.
     */
    public void refresh(final String coId) {
        // Reloads the order and replaces its row without a progress indicator of its own. A code
        // other than "1" or a missing info is ignored silently.
        HttpMethods.getInstance().appMyJoinCoachListOne(coId, new ProgressSubscriber<>(iMyCoachListView.getContext(), new ProgressSubscriber.SubscriberOnNextListener<BaseBean<CoachOrder>>() {
            @Override
            public void onNext(BaseBean<CoachOrder> baseBean) {
                if (!"1".equals(baseBean.code) || baseBean.info == null) {
                    return;
                }
                // Rows are matched by coId from the top down, and only the first match is
                // replaced. If the order is not in this tab, nothing changes.
                for (int i = 0; i < mData.size(); i++) {
                    if (coId.equals(mData.get(i).coId)) {
                        mData.set(i, baseBean.info);
                        if (commonAdapter != null) {
                            commonAdapter.notifyDataSetChanged();
                        }
                        return;
                    }
                }
            }
        }, true));
    }

    public CommonAdapter<CoachOrder> initAdapter() {
        commonAdapter = new CommonAdapter<CoachOrder>(iMyCoachListView.getContext(), R.layout.item_my_coach_list, mData) {
            @Override
            protected void convert(ViewHolder holder, final CoachOrder coachOrder, int position) {
                ImageView ivHeader = holder.getView(R.id.iv_header);
                GlideUtils.getInstance().initCircleImage(iMyCoachListView.getContext(), coachOrder.reCustomerHeadimg, ivHeader);
                holder.setText(R.id.tv_name, coachOrder.reCustomerName)
                        .setText(R.id.tv_theme, coachOrder.themeName)
                        .setText(R.id.tv_status, statusText(coachOrder.coCustomerStatus))
                        .setText(R.id.tv_time, "预定时间:" + coachOrder.coStartTime)
                        .setText(R.id.tv_address, "预定地点:" + coachOrder.coArena)
                        .setText(R.id.tv_money, "￥" + coachOrder.currentPrice);
                // Pay shows only for status "0". Comment shows only for status "7" with isEvaluate
                // "N", so "7" with "Y" shows neither button.
                boolean unpaid = "0".equals(coachOrder.coCustomerStatus);
                boolean toComment = "7".equals(coachOrder.coCustomerStatus) && "N".equals(coachOrder.isEvaluate);
                holder.setVisible(R.id.bt_pay, unpaid).setVisible(R.id.bt_comment, toComment);
                // Both listeners are set on every bind even when a button is hidden, and each
                // reports this row's order.
                holder.setOnClickListener(R.id.bt_pay, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        iMyCoachListView.toPay(coachOrder);
                    }
                }).setOnClickListener(R.id.bt_comment, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        iMyCoachListView.Comment(coachOrder);
                    }
                });
            }
        };
        commonAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                // The position indexes mData directly.
                iMyCoachListView.itemClick(mData.get(position));
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                return false;
            }
        });
        return commonAdapter;
    }

    /**
     * The order states as the detail screen names them.
     */
    private String statusText(String status) {
        // A null status gives an empty label.
        if (status == null) {
            return "";
        }
        // For example, "6" reads 未完成 and "5" reads 投诉/退款. A status not listed, such as "4", shows
        // no label.
        switch (status) {
            case "0":
                return "待支付";
            case "1":
                return "待应答";
            case "3":
            case "6":
                return "未完成";
            case "2":
            case "5":
                return "投诉/退款";
            case "7":
                return "结束";
            default:
                return "";
        }
    }
}
