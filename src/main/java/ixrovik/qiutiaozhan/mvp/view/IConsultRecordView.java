/*
 * Does not extend IBaseView, so it declares its own getContext. Otherwise it describes a paged
 * Match list with String id, rows and page getters, refresh and load-more callbacks, and two Match
 * click handlers.
 */
package ixrovik.qiutiaozhan.mvp.view;

import android.content.Context;

import java.util.List;

import ixrovik.qiutiaozhan.mvp.model.Match;

public interface IConsultRecordView {

    String getId();

    String getRows();

    String getPage();

    void onItemClick(Match match);

    void pullRefreshSuccess();

    void pullRefreshFail();

    void loadMoreSuccess(List<Match> list);

    void loadMoreFail();

    Context getContext();

    void clickDetail(Match match);
}
