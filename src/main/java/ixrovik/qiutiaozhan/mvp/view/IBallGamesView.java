/*
 * Paged ball list with page and rows as strings. Its filter inputs are a date, a city and an AMap
 * DPoint. It has item-click and setYear callbacks.
 */
package ixrovik.qiutiaozhan.mvp.view;

import com.amap.api.location.DPoint;

import java.util.List;

import ixrovik.qiutiaozhan.mvp.model.BallList;

public interface IBallGamesView extends IBaseView {
	void loadMoreSuccess(List<BallList.Ball> data);
	void pullToRefreshSuccess();
	void pullToRefreshFail();
	void loadMoreFail();
	String getRows();
	String getPage();
	String getDate();
	DPoint getDPoint();
	String getCity();
	void onItemClick(BallList.Ball ball);
	void setYear(String format);
}
