/*
 * Base view with hidePosition and showPosition toggles and click callbacks for a system message by
 * position or a Chat session.
 */
package ixrovik.qiutiaozhan.mvp.view;

import ixrovik.qiutiaozhan.mvp.model.Chat;

public interface IChatListView extends IBaseView {
    void hidePosition();

    void showPosition();

    void onItemCilckSystemMsg(int position);

    void onItemCilckSessionMsg(Chat conversation);
}
