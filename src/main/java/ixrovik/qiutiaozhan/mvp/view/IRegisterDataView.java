/*
 * Collects registration details, all as strings, including age and gender. isForWx and
 * getWxHeaderImg sit beside the local header path and the haveHeagerImg flag. On success it
 * receives a User.
 */
package ixrovik.qiutiaozhan.mvp.view;

import android.content.Context;

import ixrovik.qiutiaozhan.mvp.model.User;

public interface IRegisterDataView {
    boolean isForWx();
    String getHeaderPath();
    String getNickName();
    String getProvince();
    String getCity();
    String getGender();
    String getPhone();

    String getCustomerID();
    String getAge();

    void showError(String error);

    void toMainActivity(User data);

    Context getContext();

    String getWxHeaderImg();

    boolean haveHeagerImg();
}
