/*
 * Paged order list contract with page and row as strings. Refresh reports no data, while load-more
 * hands over TrainOrderBean.TrainOrder items.
 */
package ixrovik.qiutiaozhan.mvp.view;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

import ixrovik.qiutiaozhan.mvp.model.TrainOrderBean;

public interface ITrainOrderView {
    void pullToRefreshSuccess();
    void pullToRefreshFail();

    void loadMoreSuccess(List<TrainOrderBean.TrainOrder> orders);

    void loadMoreFail();

    String getPage();

    String getRow();

    void clickItem(TrainOrderBean.TrainOrder data);

    /**
     * closeOrder carries position and backing list with the id, whereas reFund and toAsses pair
     * the order id with a message string.
     */
    void closeOrder(String id, int position, ArrayList<TrainOrderBean.TrainOrder> data);

    void reFund(String orderId, String reFundMsg);

    void toAsses(String orderId, String assMsg);

    void toDetails(String id);

    Context getContext();
}
