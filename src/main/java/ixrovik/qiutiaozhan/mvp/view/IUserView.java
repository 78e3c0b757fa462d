/*
 * User page contract. It supplies customer id and paging strings, exposes a header View, and
 * receives the CustomerPic list or an error.
 */
package ixrovik.qiutiaozhan.mvp.view;

import android.content.Context;
import android.view.View;

import java.util.List;

import ixrovik.qiutiaozhan.mvp.model.User;

public interface IUserView {
    View getHeaderView();

    void setImg(List<User.CustomerPic> data);

    String getRows();

    String getPage();
    String getCustomerId();
    Context getContext();

    void showError(String error);
}
