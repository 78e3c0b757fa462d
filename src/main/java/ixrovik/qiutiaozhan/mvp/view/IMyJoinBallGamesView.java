/*
 * Extends IBaseView: supplies a join info id, receives a BallList.Ball, and gets complaint and
 * refund success signals.
 */
package ixrovik.qiutiaozhan.mvp.view;

import ixrovik.qiutiaozhan.mvp.model.BallList;

public interface IMyJoinBallGamesView extends IBaseView {

    void setData(BallList.Ball body);

    String getJoinInfoId();

    void complainSuccess();

    void refundSuccess();
}
