/*
 * Detail screen for a released ball game: supplies its id, shows a BallList.Ball, and learns when
 * cancelling succeeded.
 */
package ixrovik.qiutiaozhan.mvp.view;

import ixrovik.qiutiaozhan.mvp.model.BallList;

public interface IMyReleaseBallGamesDetailView extends IBaseView {
    String getBallId();
    void setData(BallList.Ball data);
    void cancelBallGamesSuccess();
}
