/*
 * Extends IBaseView with a GetPhone result callback and a getContext declaration.
 */
package ixrovik.qiutiaozhan.mvp.view;

import android.content.Context;

import ixrovik.qiutiaozhan.mvp.model.GetPhone;

public interface IGetPhoneView extends IBaseView {
    void getPhone(GetPhone phoneBean);

    Context getContext();
}
