/*
 * Release form shaped like the challenge form, except getJoinCustomer takes the place of
 * getMatchType. Every field is a string, and success returns the raw BaseBean.
 */
package ixrovik.qiutiaozhan.mvp.view;

import android.content.Context;

import ixrovik.qiutiaozhan.mvp.model.BaseBean;

public interface IReleaseFightingView {
    String getMatchMsg();
    String getMatchTime();
    String getMatchArena();
    String getMatchArenaLat();
    String getMatchArenaLng();
    String getMatchCity();
    String getMatchMoney();
    String getJoinCustomer();
    String getMatchSiteFee();
    String getSiteFeeType();
    void showError(String error);
    Context getContext();
    void releaseFightingSuccess(BaseBean result);
}
