/*
 * Supplies a SuId and a Context, receives a TrainIntorBean to show, and exposes a
 * FragmentTransaction.
 */
package ixrovik.qiutiaozhan.mvp.view;

import android.content.Context;
import android.support.v4.app.FragmentTransaction;

import ixrovik.qiutiaozhan.mvp.model.TrainIntorBean;

public interface ITrainIntorView {
    Context getContext();
    String getSuId();
    void show(TrainIntorBean bean);
    FragmentTransaction getFragmentTransactions();
}
