/*
 * Standalone chat contract with String getters for names, text, header image, image path, voice
 * and voice seconds, plus a RecyclerView. Callbacks cover header clicks with a boolean side flag,
 * send success with a type and a Chat, and errors.
 */
package ixrovik.qiutiaozhan.mvp.view;

import android.content.Context;
import android.support.v7.widget.RecyclerView;

import ixrovik.qiutiaozhan.mvp.model.Chat;

public interface IMsgView {

    Context getContext();

    String getUserName();

    String getNickName();

    String getContent();

    String getHeaderImg();

    RecyclerView getRecycler();

    void clickHeader(boolean isLeft);

    void sendMessageSuccess(String type,Chat chat);

    String getImgPath();


    String getVoice();

    String getVoiceSeconds();

    void showError(String error);

}
