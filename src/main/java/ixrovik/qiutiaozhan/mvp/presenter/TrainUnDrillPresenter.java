/*
 * Loads pages of join records with status "1" for the logged-in customer and the view's service
 * id, keeps them in one list that backs an item_history adapter, and keeps two counters for the
 * view. MyTrainList requests the page and row count the view reports: page "1" replaces the list
 * and later pages append to it. num goes up for each arriving row whose isClock is "N" and down
 * for any other row. Each row the adapter binds gets an activate button whose confirm dialog calls
 * the view's clickActivate, then moves one from num to nums.
 */
package ixrovik.qiutiaozhan.mvp.presenter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.ArrayList;
import java.util.HashMap;

import ixrovik.qiutiaozhan.R;
import ixrovik.qiutiaozhan.http.HttpMethods;
import ixrovik.qiutiaozhan.mvp.model.HistoryBean;
import ixrovik.qiutiaozhan.mvp.view.IUndrillView;
import ixrovik.qiutiaozhan.utils.InfoUtils;
import ixrovik.tools.http.ProgressSubscriber;
import ixrovik.tools.utils.DateUtils;
import ixrovik.tools.utils.GlideUtils;

public class TrainUnDrillPresenter {
    private IUndrillView iUndrillView;
    /**
     * The adapter built in initAdapter wraps this same list, so it is changed in place and then
     * followed by notifyDataSetChanged rather than being replaced.
     */
    private ArrayList<HistoryBean.History> mData = new ArrayList<>();
    private CommonAdapter<HistoryBean.History> commonAdapter;
    private SweetAlertDialog sweetAlertDialog;
    /**
     * A running balance that is reset on a page-"1" load and lowered by one per confirmed
     * activation; for example, a first page with rows N, N, Y leaves it at 1.
     */
    private int num = 0;
    /**
     * Counts confirmed activations; only the confirm handler changes it, and a page-"1" load does
     * not reset it.
     */
    private int nums = 0;

    public TrainUnDrillPresenter(IUndrillView iUndrillView) {
        this.iUndrillView = iUndrillView;
    }

    public void setAdapter(CommonAdapter<HistoryBean.History> adapter) {
        this.commonAdapter = adapter;
    }

    /**
     * The view supplies page and rows as strings, and the page value alone decides whether a reply
     * counts as a refresh or a load-more.
     */
    public void MyTrainList() {
        HashMap<String, String> map = new HashMap<>();
        map.put("customerId", InfoUtils.getID());
        map.put("suId", iUndrillView.getSuId());
        map.put("status", "1");
        map.put("page", iUndrillView.getPage());
        map.put("rows", iUndrillView.getRow());
        HttpMethods.getInstance().appSuJoinInfoList(map, new ProgressSubscriber<HistoryBean>(iUndrillView.getContext(), new ProgressSubscriber.SubscriberOnNextListener<HistoryBean>() {
            @Override
            public void onNext(HistoryBean historyBean) {
                // Any reply code other than "1" leaves the list and counters as they are and only
                // reports failure to the view.
                if (historyBean.code.equals("1")) {
                    if (historyBean.list != null && historyBean.list.size() != 0) {
                        // A first page starts over, so the old rows and the balance are dropped
                        // before the new rows are appended; without this a refresh would duplicate
                        // rows.
                        if (iUndrillView.getPage().equals("1")) {
                            num = 0;
                            mData.clear();
                        }
                        for (HistoryBean.History history :
                                historyBean.list) {
                            mData.add(history);
                            // Counted once as the row arrives, not on each bind of the row.
                            if (history.isClock.equals("N")) {
                                num++;
                            } else {
                                num--;
                            }
                        }
                        if (iUndrillView.getPage().equals("1")) {
                            iUndrillView.pullToRefreshSuccess();
                        } else {
                            // Only the new batch is passed on, though mData already holds it by
                            // this point.
                            iUndrillView.loadMoreSuccess(historyBean.list);
                        }
                        if (commonAdapter != null) {
                            commonAdapter.notifyDataSetChanged();
                        }
                    } else {
                        // An empty first page clears the old rows so the list shows nothing, while
                        // an empty later page keeps the loaded rows and reports load-more failure.
                        if (iUndrillView.getPage().equals("1")) {
                            mData.clear();
                            if (commonAdapter != null) {
                                commonAdapter.notifyDataSetChanged();
                            }
                            iUndrillView.pullToRefreshFail();
                        } else {
                            iUndrillView.loadMoreFail();
                        }
                    }
                } else {
                    if (iUndrillView.getPage().equals("1")) {
                        iUndrillView.pullToRefreshFail();
                    } else {
                        iUndrillView.loadMoreFail();
                    }
                }
            }
        }, false));
    }

    /**
     * Replaces any adapter set through setAdapter with one that binds rows from mData.
     */
    public CommonAdapter<HistoryBean.History> initAdapter() {
        commonAdapter = new CommonAdapter<HistoryBean.History>(iUndrillView.getContext(), R.layout.item_history, mData) {

            @Override
            protected void convert(ViewHolder holder, final HistoryBean.History history, int position) {
                // The coach badge for customerType "2" takes precedence, so realNameAuthStatus is
                // checked only for other types.
                if (history.customerType.equals("2")) {
                    holder.setImageResource(R.id.iv_attestation, R.mipmap.iv_coach_attestation_bg)
                            .setVisible(R.id.iv_attestation, true);
                } else {
                    if (history.realNameAuthStatus.equals("2")) {
                        holder.setImageResource(R.id.iv_attestation, R.mipmap.iv_name_attestation_bg)
                                .setVisible(R.id.iv_attestation, true);
                    } else {
                        holder.setVisible(R.id.iv_attestation, false);
                    }
                }
                ImageView imageView = holder.getView(R.id.iv_pic);
                RelativeLayout relativeLayout = holder.getView(R.id.rl_activate);
                TextView textView = holder.getView(R.id.tv_activate);
                // Recycled row views get the activate row, label and text set again on every bind.
                relativeLayout.setVisibility(View.VISIBLE);
                textView.setVisibility(View.VISIBLE);
                textView.setText("激活");
                GlideUtils.getInstance().initCircleImage(iUndrillView.getContext(), history.customerHeadimg, imageView);
                // createTime has its last two characters cut off before being formatted as
                // yyyy-MM-dd, so it needs at least two characters.
                String starTime = DateUtils.getStringByFormat(history.createTime.substring(0,history.createTime.length() - 2), "yyyy-MM-dd");
                holder.setText(R.id.tv_name, history.joinCustomerName)
                        .setText(R.id.his_phone, history.joinCustomerPhone)
                        .setText(R.id.his_num, history.unUsedPackageNum + "/" + history.packageNum + "课次")
                        .setText(R.id.his_time, starTime);
                holder.setOnClickListener(R.id.rl_activate, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Each click builds a new dialog, and the field keeps only the most recent
                        // one.
                        sweetAlertDialog = new SweetAlertDialog(iUndrillView.getContext(), SweetAlertDialog.WARNING_TYPE);
                        sweetAlertDialog.setTitleText("提示")
                                .setContentText("确定激活？")
                                .setCancelText("取消")
                                .setConfirmText("确定")
                                .showCancelButton(true)
                                .setConfirmClickListener(
                                        new SweetAlertDialog.OnSweetClickListener() {
                                            @Override
                                            public void onClick(SweetAlertDialog sDialog) {
                                                // The counters are changed locally right after the
                                                // request call, without waiting for any result from
                                                // it.
                                                iUndrillView.clickActivate(history.suId, history.suJoinInfoId);
                                                sDialog.dismiss();
                                                num--;
                                                nums++;
                                                iUndrillView.setNum(num);
                                                iUndrillView.setNums(nums);
                                            }
                                        }
                                ).show();
                    }
                });
                // Each bind pushes the current balance, so the view's number is refreshed whenever
                // a row is drawn, not only after a load.
                iUndrillView.setNum(num);
            }
        };
        return commonAdapter;
    }
}
