/*
 * View contract that only has to supply a support-library FragmentTransaction.
 */
package ixrovik.qiutiaozhan.mvp.model;

import android.support.v4.app.FragmentTransaction;

public interface IFightView {

    FragmentTransaction getFragmentTransaction();
}
