/*
 * Filtered, paged user list. It supplies province, city, sex, type and type id filters, with page
 * and rows as strings. It takes a CommonAdapter of User.info and receives refresh, load-more and
 * error outcomes.
 */
package ixrovik.qiutiaozhan.mvp.view;

import android.content.Context;

import com.zhy.adapter.recyclerview.CommonAdapter;

import java.util.List;

import ixrovik.qiutiaozhan.mvp.model.User;

public interface IScreenView {

    String getCustomerCity();

    String getCustomerSex();

    String getCustomerType();

    String getPage();

    String getRows();

    void pullToRefreshSuccess();

    void pullToRefreshFail();

    void loadMoreSuccess(List<User.info> data);

    /**
     * Completion and stopLoadMore are separate calls from loadMoreSuccess and loadMoreFail.
     */
    void loadMoreComplete();

    void loadMoreFail();

    String getCustomerProvince();

    String getCustomerTypeId();

    Context getContext();

    void setAdapter(CommonAdapter<User.info> Adapter);

    void onItemClick(User.info data);

    void getDataError(String error);

    void stopRefresh();

    void stopLoadMore();

    /**
     * These two flags expose the screen's current click and pull-to-refresh state.
     */
    boolean isCanclick();

    boolean isPullToRefresh();
}
