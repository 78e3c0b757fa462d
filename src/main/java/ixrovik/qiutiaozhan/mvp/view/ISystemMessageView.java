/*
 * Message list contract that hands out its RecyclerView directly, with paging as strings. It
 * receives refresh and error outcomes and has no load-more callback.
 */
package ixrovik.qiutiaozhan.mvp.view;

import android.content.Context;
import android.support.v7.widget.RecyclerView;

public interface ISystemMessageView {
    RecyclerView getRecyclerView();
    String getPage();
    String getRows();
    void pullToRefreshSuccess();
    void pullToRefreshFail();
    Context getContext();
    void showError(String error);
}
