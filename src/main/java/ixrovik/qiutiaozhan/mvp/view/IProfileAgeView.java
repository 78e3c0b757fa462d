/*
 * Age picker contract that receives the chosen age as a String and supplies a Context.
 */
package ixrovik.qiutiaozhan.mvp.view;

import android.content.Context;

public interface IProfileAgeView {
    void setAge(String age);
    Context getContext();
}
