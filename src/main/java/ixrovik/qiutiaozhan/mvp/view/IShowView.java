/*
 * Exposes a support-library FragmentTransaction and a Context; nothing is pushed back.
 */
package ixrovik.qiutiaozhan.mvp.view;

import android.content.Context;
import android.support.v4.app.FragmentTransaction;

public interface IShowView {
    FragmentTransaction getFragmentTransaction();
    Context getContext();
}
