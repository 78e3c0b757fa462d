/*
 * Challenge release form. Message, time, arena with latitude and longitude, city, money, type and
 * site fee are all read as strings. Success returns the raw BaseBean.
 */
package ixrovik.qiutiaozhan.mvp.view;

import android.content.Context;

import ixrovik.qiutiaozhan.mvp.model.BaseBean;

public interface IReleaseChallengeView {
    String getMatchMsg();
    String getMatchTime();
    String getMatchArena();
    String getMatchArenaLat();
    String getMatchArenaLng();
    String getMatchCity();
    String getMatchMoney();
    String getMatchType();
    String getMatchSiteFee();
    String getSiteFeeType();
    void showError(String error);
    Context getContext();
    void releaseChallengeSuccess(BaseBean result);
}
