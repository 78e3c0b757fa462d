/*
 * Base view that supplies getBallId and receives the loaded BallList.Ball plus title, content and
 * share URL strings.
 */
package ixrovik.qiutiaozhan.mvp.view;

import ixrovik.qiutiaozhan.mvp.model.BallList;

public interface IBallGamesDetailView extends IBaseView {
	String getBallId();
	void initBallDetailSuccess(BallList.Ball course);
	void setTitle(String title);
	void setContent(String content);
	void setShareUrl(String url);
}
