/*
 * Extends IBaseView with two String id getters, a User.info setter and changeAttentionSuccess.
 */
package ixrovik.qiutiaozhan.mvp.view;

import ixrovik.qiutiaozhan.mvp.model.User;

public interface ICoachInfoView extends IBaseView {

    String getCoachId();

    void setData(User.info data);

    String getReCustomerId();

    void changeAttentionSuccess();


}
