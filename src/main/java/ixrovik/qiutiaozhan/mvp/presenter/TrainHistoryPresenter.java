/*
 * Loads paged join records with status "3" for one training item and shows them in a read-only
 * list. MyTrainList fills mData, which backs the adapter from initAdapter, and reports refresh or
 * load-more outcomes to the view. Tapping a row's picture passes its join id to the view.
 */
package ixrovik.qiutiaozhan.mvp.presenter;

import android.view.View;
import android.widget.ImageView;

import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.ArrayList;
import java.util.HashMap;

import ixrovik.qiutiaozhan.R;
import ixrovik.qiutiaozhan.http.HttpMethods;
import ixrovik.qiutiaozhan.mvp.model.HistoryBean;
import ixrovik.qiutiaozhan.mvp.view.ITrainHistoryView;
import ixrovik.qiutiaozhan.utils.InfoUtils;
import ixrovik.tools.http.ProgressSubscriber;
import ixrovik.tools.utils.DateUtils;
import ixrovik.tools.utils.GlideUtils;

public class TrainHistoryPresenter {

    /**
     * Backs the adapter; replaced on page "1" and appended to on later pages.
     */
    private ArrayList<HistoryBean.History> mData = new ArrayList<>();
    private CommonAdapter<HistoryBean.History> commonAdapter;
    private ITrainHistoryView iTrainHistoryView;

    public TrainHistoryPresenter(ITrainHistoryView iTrainHistoryView) {
        this.iTrainHistoryView = iTrainHistoryView;
    }

    public void setAdapter(CommonAdapter<HistoryBean.History> commonAdapter) {
        this.commonAdapter = commonAdapter;
    }

    /**
     * Page and row counts come from the view as strings; page "1" marks a refresh and any other
     * value a load-more.
     */
    public void MyTrainList() {
        HashMap<String, String> map = new HashMap<>();
        map.put("customerId", InfoUtils.getID());
        map.put("suId", iTrainHistoryView.getSuId());
        map.put("status", "3");
        map.put("page", iTrainHistoryView.getPage());
        map.put("rows", iTrainHistoryView.getRow());
        HttpMethods.getInstance().appSuJoinInfoList(map, new ProgressSubscriber<HistoryBean>(iTrainHistoryView.getContext(), new ProgressSubscriber.SubscriberOnNextListener<HistoryBean>() {
            @Override
            public void onNext(HistoryBean historyBean) {
                // Only code "1" is success; other codes report failure without touching the list.
                if (historyBean.code.equals("1")) {
                    if (historyBean.list != null && historyBean.list.size() != 0) {
                        if (iTrainHistoryView.getPage().equals("1")) {
                            mData.clear();
                        }
                        for (HistoryBean.History history : historyBean.list) {
                            mData.add(history);
                        }
                        // Rows are appended before the view is told, so its callbacks see the
                        // updated list.
                        if (iTrainHistoryView.getPage().equals("1")) {
                            iTrainHistoryView.pullToRefreshSuccess();
                        } else {
                            iTrainHistoryView.loadMoreSuccess(historyBean.list);
                        }
                        if (commonAdapter != null) {
                            commonAdapter.notifyDataSetChanged();
                        }
                    } else {
                        // An empty first page clears old rows and refreshes the adapter before
                        // reporting failure; an empty later page keeps the list as it is.
                        if (iTrainHistoryView.getPage().equals("1")) {
                            mData.clear();
                            if (commonAdapter != null) {
                                commonAdapter.notifyDataSetChanged();
                            }
                            iTrainHistoryView.pullToRefreshFail();
                        } else {
                            iTrainHistoryView.loadMoreFail();
                        }
                    }
                } else {
                    if (iTrainHistoryView.getPage().equals("1")) {
                        iTrainHistoryView.pullToRefreshFail();
                    } else {
                        iTrainHistoryView.loadMoreFail();
                    }
                }
            }
        }, false));
    }

    /**
     * Stores the new adapter in the field so later loads notify it; call this before MyTrainList
     * for the first page to appear.
     */
    public CommonAdapter<HistoryBean.History> initAdapter() {

        commonAdapter = new CommonAdapter<HistoryBean.History>(
                iTrainHistoryView.getContext(), R.layout.item_history, mData) {
            @Override
            protected void convert(ViewHolder holder, final HistoryBean.History history, int position) {
                ImageView ivPic = holder.getView(R.id.iv_pic);
                GlideUtils.getInstance().initCircleImage(iTrainHistoryView.getContext(), history.customerHeadimg, ivPic);
                // Drops the last two characters of createTime before reformatting it as
                // yyyy-MM-dd.
                String createTime = history.createTime.substring(0, history.createTime.length() - 2);
                String starTime = DateUtils.getStringByFormat(createTime, "yyyy-MM-dd");
                holder.setText(R.id.tv_name, history.joinCustomerName)
                        .setText(R.id.his_phone, history.joinCustomerPhone)
                        .setText(R.id.his_num, history.unUsedPackageNum + "/" + history.packageNum + "课次")
                        .setText(R.id.his_time, starTime);
                // The listener is set again on each bind, so it always carries the row bound now.
                holder.setOnClickListener(R.id.iv_pic, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        iTrainHistoryView.clickItem(history.suJoinInfoId);
                    }
                });
            }
        };
        return commonAdapter;
    }
}
