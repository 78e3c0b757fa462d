/*
 * Detail screen contract. It supplies customer id and SuId strings, receives a TrainDetailsBean to
 * show, and exposes a FragmentTransaction.
 */
package ixrovik.qiutiaozhan.mvp.view;

import android.content.Context;
import android.support.v4.app.FragmentTransaction;

import ixrovik.qiutiaozhan.mvp.model.TrainDetailsBean;

public interface ITrainDtView {
    Context getContext();
    String getCustomerId();
    String getSuId();
    void show(TrainDetailsBean bean);
   FragmentTransaction getFragmentTransactions();
}
