/*
 * Supplies a Context and receives a type int, an item text, and popDismiss.
 */
package ixrovik.qiutiaozhan.mvp.view;

import android.content.Context;

public interface IChooseGenderView {
    Context getContext();
    void chooseType(int type );
    void chooseItem(String content);
    void popDismiss();
}
