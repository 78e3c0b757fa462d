/*
 * Base view that supplies buyer name, phone, card, number and money as strings plus getCeId. It
 * shows a CourseDtBean and takes a BuyOrder to reGoPay.
 */
package ixrovik.qiutiaozhan.mvp.view;

import ixrovik.qiutiaozhan.mvp.model.BuyOrder;
import ixrovik.qiutiaozhan.mvp.model.CourseDtBean;

public interface IBuyCourseView extends IBaseView {
    String getBuyName();
    String getBuyPhone();
    String getBuyCard();
    String getBuyNum();
    String getBuyMoney();
    void show(CourseDtBean course);
    void reGoPay(BuyOrder order);
    String getCeId();

}
