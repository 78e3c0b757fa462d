/*
 * Explanation record contract. It supplies a customer worth value and explanation text and says
 * whether they changed. It also receives add and fetch outcomes, with add failure carrying the
 * BaseBean result.
 */
package ixrovik.qiutiaozhan.mvp.view;

import android.content.Context;

import ixrovik.qiutiaozhan.mvp.model.BaseBean;
import ixrovik.qiutiaozhan.mvp.model.Explain;

public interface IRecordView {
    String getCustomerWorth();

    boolean isChange();

    String getExplainNews();

    void addExplainSuccess();

    void addExplainFail(BaseBean result);

    void getExplainSuccess(Explain data);

    void getExplainFail();

    Context getContext();
}
