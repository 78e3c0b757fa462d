/*
 * Paged list contract for JoinBean.Join entries, filtered by a status string, with page and rows
 * also read as strings.
 */
package ixrovik.qiutiaozhan.mvp.view;

import android.content.Context;

import java.util.ArrayList;

import ixrovik.qiutiaozhan.mvp.model.JoinBean;

public interface IPartView {
    void pullToRefreshSuccess();

    void pullToRefreshFail();

    /**
     * Unlike most list views in this package, load-more receives the whole JoinBean rather than a
     * List.
     */
    void loadMoreSuccess(JoinBean data);

    void loadMoreFail();

    void Quit(String id);

    String getStatus();
    String getPage();
    String getRows();
    Context getContext();
    void ClickItem(JoinBean.Join data);

    void Complaint(String id);

    /**
     * closeRureau and Cancel take the id plus the position and backing list, while Quit and
     * Complaint take only the id.
     */
    void closeRureau(String id, int position, ArrayList<JoinBean.Join> data);

    void regoPay(JoinBean.Join data);

    void Cancel(String id, int position, ArrayList<JoinBean.Join> data);
}
