/*
 * Shared base contract extended by many views here: a Context, an error-message sink and a goLogin
 * callback.
 */
package ixrovik.qiutiaozhan.mvp.view;

import android.content.Context;

public interface IBaseView {
    void goLogin();
    void showError(String content);
    Context getContext();
}
