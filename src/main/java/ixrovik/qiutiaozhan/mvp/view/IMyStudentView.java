/*
 * Supplies a coach id, receives CoachOrder data, and gets a separate callback once payment
 * succeeds.
 */
package ixrovik.qiutiaozhan.mvp.view;

import ixrovik.qiutiaozhan.mvp.model.CoachOrder;

public interface IMyStudentView extends IBaseView {
    String getCoachId();
    void getDataSuccess(CoachOrder data);
    void toPaySuccess();
}
