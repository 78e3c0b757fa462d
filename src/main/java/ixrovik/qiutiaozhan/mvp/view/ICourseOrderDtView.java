/*
 * Extends IBaseView: supplies a buy info id and receives a BuyCourseDt through showData.
 */
package ixrovik.qiutiaozhan.mvp.view;

import ixrovik.qiutiaozhan.mvp.model.BuyCourseDt;

public interface ICourseOrderDtView extends IBaseView{
    String getBuyInfoId();

    void showData(BuyCourseDt body);
}
