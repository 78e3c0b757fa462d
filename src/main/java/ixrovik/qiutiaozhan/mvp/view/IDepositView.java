/*
 * Extends IBaseView with String amount, openId, type and customer id getters and a BalanceBean
 * callback.
 */
package ixrovik.qiutiaozhan.mvp.view;

import ixrovik.qiutiaozhan.mvp.model.BalanceBean;

public interface IDepositView extends IBaseView {


    String getAmount();

    String getOpenId();

    String getType();

    String getCustomerID();

    void show(BalanceBean bean);
}
