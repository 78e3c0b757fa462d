/*
 * Profile editing contract in which every field is read as a String, age included. The header
 * image is exposed three ways: as a URL, as a local path and through the haveHeagerImg flag. Once
 * saved, toActivity receives a User.
 */
package ixrovik.qiutiaozhan.mvp.view;

import android.content.Context;

import ixrovik.qiutiaozhan.mvp.model.User;

public interface IMyprofileView {
    String getProvince();

    String getCity();

    String getAge();

    String getSex();

    String getNickName();

    String getRemark();

    Context getContext();

    String getAddPic();

    String getDeletePic();

    String getCustomerID();

    String getHeaderImg();

    boolean haveHeagerImg();

    void setHeaderImg(String url);

    String getHeaderPath();

    void toActivity(User data);

    void showError(String error);
}
