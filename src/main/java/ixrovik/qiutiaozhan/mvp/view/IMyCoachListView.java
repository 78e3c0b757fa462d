/*
 * Extends IBaseView for a paged CoachOrder list with String rows, page and status, refresh and
 * load-more callbacks, and three actions, each taking a CoachOrder.
 */
package ixrovik.qiutiaozhan.mvp.view;

import java.util.List;

import ixrovik.qiutiaozhan.mvp.model.CoachOrder;

public interface IMyCoachListView extends IBaseView {
    String getRows();

    String getPage();

    String getStatus();

    void pullToRefreshSuccess();

    void pullToRefreshFail();

    void loadMoreSuccess(List<CoachOrder> body);

    void loadMoreFail();

    void itemClick(CoachOrder coachOrder);

    void toPay(CoachOrder coachOrder);

    void Comment(CoachOrder coachOrder);
}
