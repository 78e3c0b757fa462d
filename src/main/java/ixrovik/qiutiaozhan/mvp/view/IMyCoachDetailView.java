/*
 * Extends IBaseView: supplies a coach id, receives a CoachOrder, and gets pay-request and
 * complaint success signals.
 */
package ixrovik.qiutiaozhan.mvp.view;

import ixrovik.qiutiaozhan.mvp.model.CoachOrder;

public interface IMyCoachDetailView extends IBaseView {
    String getCoachId();

    void getDataSuccess(CoachOrder body);

    void requestToPaySuccess();

    void complainSuccess();
}
