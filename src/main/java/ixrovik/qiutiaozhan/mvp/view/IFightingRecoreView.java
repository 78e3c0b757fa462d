/*
 * Standalone paged Match list with String id, rows and page getters, refresh and load-more
 * callbacks, an item click, and its own getContext.
 */
package ixrovik.qiutiaozhan.mvp.view;

import android.content.Context;

import java.util.List;

import ixrovik.qiutiaozhan.mvp.model.Match;

public interface IFightingRecoreView {

    String getId();

    String getRows();

    String getPage();

    void onItemClick(Match match);

    void pullToRefreshSuccess();

    void pullToRefreshFail();

    void loadMoreSuccess(List<Match> list);

    void loadMoreFail();

    Context getContext();
}
