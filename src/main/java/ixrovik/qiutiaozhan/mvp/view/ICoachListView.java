/*
 * Extends IBaseView for a paged CoachInfo list: String name, page and rows getters, refresh and
 * load-more result callbacks, and an item click.
 */
package ixrovik.qiutiaozhan.mvp.view;

import java.util.List;

import ixrovik.qiutiaozhan.mvp.model.CoachInfo;

public interface ICoachListView extends IBaseView {

    String getCostomerName();

    void pullToRefreshSuccess();

    void pullToRefreshFail();

    void loadMoreSuccess(List<CoachInfo> list);

    void loadMoreFail();

    String getRows();

    String getPage();

    void clickItem(CoachInfo coachInfo);
}
