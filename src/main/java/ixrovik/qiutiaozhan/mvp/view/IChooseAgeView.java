/*
 * Supplies a Context and receives the chosen age as a string.
 */
package ixrovik.qiutiaozhan.mvp.view;

import android.content.Context;

public interface IChooseAgeView {
    Context getContext();
    void setAge(String age);
}
