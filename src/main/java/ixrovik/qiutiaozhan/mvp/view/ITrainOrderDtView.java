/*
 * Order detail contract. It supplies a join id, shows a TrainOrderDtBean, and takes a
 * CommonAdapter of TrainProcessBean.Desk together with an ArrayList of the same Desk type.
 */
package ixrovik.qiutiaozhan.mvp.view;

import android.content.Context;

import com.zhy.adapter.recyclerview.CommonAdapter;

import java.util.ArrayList;

import ixrovik.qiutiaozhan.mvp.model.TrainOrderDtBean;
import ixrovik.qiutiaozhan.mvp.model.TrainProcessBean;

public interface ITrainOrderDtView {
    Context getContext();
    String getJoinId();
    void showDt(TrainOrderDtBean bean);
    void showError(String e);
    void setAdapter(CommonAdapter<TrainProcessBean.Desk>adapter, ArrayList<TrainProcessBean.Desk>data);
}
