/*
 * Base view that supplies coach and re-customer ids. It receives User.info data, a Theme order
 * click and attention-change success.
 */
package ixrovik.qiutiaozhan.mvp.view;

import ixrovik.qiutiaozhan.mvp.model.Theme;
import ixrovik.qiutiaozhan.mvp.model.User;

public interface ICoachDetailView extends IBaseView {
    void setData(User.info info);
    String getCoachId();
    void clickOrder(Theme theme);
    String getReCustomerId();
    void changeAttentionSuccess();
}
