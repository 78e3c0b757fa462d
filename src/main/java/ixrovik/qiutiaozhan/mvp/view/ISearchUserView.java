/*
 * Paged user search by name. It supplies name, rows and page as strings, takes a CommonAdapter of
 * User.info, and receives refresh, load-more, completion and error callbacks.
 */
package ixrovik.qiutiaozhan.mvp.view;

import android.content.Context;

import com.zhy.adapter.recyclerview.CommonAdapter;

import java.util.List;

import ixrovik.qiutiaozhan.mvp.model.User;

public interface ISearchUserView {
    String getEtName();

    void loadMoreSuccess(List<User.info> data);

    void loadMoreFail();

    /**
     * Despite the set prefix, this receives the clicked User.info.
     */
    void setOnItemClick(User.info data);

    Context getContext();

    void setAdapter(CommonAdapter<User.info> adapter);

    String getRows();
    String getPage();

    void pullToRefreshSuccess();

    void pullToRefreshFail();

    void loadMoreComplete();

    void stopLoadMore();

    void showError(String error);
}
