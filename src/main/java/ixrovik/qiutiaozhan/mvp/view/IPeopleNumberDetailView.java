/*
 * Given a ball id, the screen shows UserNum data and reacts when a User.info header is clicked.
 */
package ixrovik.qiutiaozhan.mvp.view;

import ixrovik.qiutiaozhan.mvp.model.User;
import ixrovik.qiutiaozhan.mvp.model.UserNum;

public interface IPeopleNumberDetailView extends IBaseView {
    String getBallId();
    void setData(UserNum data);
    void clickHeader(User.info data);
}
