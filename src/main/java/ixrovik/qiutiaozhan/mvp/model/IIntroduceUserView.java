/*
 * View contract that receives a User and supplies the consult id.
 */
package ixrovik.qiutiaozhan.mvp.model;

import ixrovik.qiutiaozhan.mvp.view.IBaseView;

public interface IIntroduceUserView extends IBaseView {

    void setData(User data);

    String getConsultId();//用于从Activity中取出consultId

}
