/*
 * Receives a list of AuthImgBean.Auth entries together with an AuthImgBean, and supplies a
 * Context.
 */
package ixrovik.qiutiaozhan.mvp.view;

import android.content.Context;

import java.util.ArrayList;

import ixrovik.qiutiaozhan.mvp.model.AuthImgBean;

public interface IShowMajorView {
    Context getContext();
    void show(ArrayList<AuthImgBean.Auth> auth,AuthImgBean authImg);
}
