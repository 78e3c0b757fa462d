/*
 * Standalone: exposes a support-library FragmentTransaction and a Context.
 */
package ixrovik.qiutiaozhan.mvp.view;

import android.content.Context;
import android.support.v4.app.FragmentTransaction;

public interface IMoneyView {

    FragmentTransaction getFragmentTransactions();

    Context getContext();
}
