/*
 * Contract for a match list screen. It reports the match type, status and paging values as
 * strings, accepts a ready CommonAdapter of CircleNews.Match, and is told which match was clicked.
 */
package ixrovik.qiutiaozhan.mvp.view;

import android.content.Context;

import com.zhy.adapter.recyclerview.CommonAdapter;

import ixrovik.qiutiaozhan.mvp.model.CircleNews;

public interface IMyMatchView {
    String getMatchType();
    String getMatchStatus();
    String getPage();
    String getRows();
    void setAdapter(CommonAdapter<CircleNews.Match> Adapter);
    Context getContext();
    boolean isClick();
    void onItemClick( CircleNews.Match data);
}
