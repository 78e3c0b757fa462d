/*
 * Join form contract. It supplies SuId, name, phone and getPakegeId as strings, and receives a
 * TrainPay through reGoPay.
 */
package ixrovik.qiutiaozhan.mvp.view;

import android.content.Context;

import ixrovik.qiutiaozhan.mvp.model.TrainPay;

public interface ITrainJoinView {
    Context getContext();
    String getSuId();
    String getName();
    String getPhone();
    void reGoPay(TrainPay data);
    String getPakegeId();
}
