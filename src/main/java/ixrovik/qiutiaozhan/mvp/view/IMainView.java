/*
 * Extends IBaseView only to expose a support-library FragmentTransaction.
 */
package ixrovik.qiutiaozhan.mvp.view;

import android.support.v4.app.FragmentTransaction;

public interface IMainView extends  IBaseView{
    FragmentTransaction getFragmentTransaction();
}
