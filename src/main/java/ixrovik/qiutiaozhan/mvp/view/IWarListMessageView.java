/*
 * Contract for a paged list of invitation messages: refresh and load-more outcomes, agree or
 * decline results, title clicks, errors, and the page, row and context values read from the
 * screen.
 */
package ixrovik.qiutiaozhan.mvp.view;

import android.content.Context;

import java.util.List;

import ixrovik.qiutiaozhan.mvp.model.InvitedMessageList;

public interface IWarListMessageView {
    void pullToRefreshSuccess();
    void pullToRefreshFail();
    void loadMoreSuccess(List<InvitedMessageList.InvitedMessage> matchList);
    void loadMoreFail();
    void unAgreeMatch();
    void agreeMatch();
    void clickTitle(InvitedMessageList.InvitedMessage invitedMessage);
    String getPage();
    String getRows();
    Context getContext();
    void showError(String error);


}
