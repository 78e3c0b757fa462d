/*
 * Topic post contract. It supplies topic id and title, text, circle picture, match type and match
 * id as strings, and receives a success or error callback.
 */
package ixrovik.qiutiaozhan.mvp.view;

import android.content.Context;

public interface IReleaseTopicView {
    String getTopicId();
    String getTopicTItle();
    String getReleaseNews();
    String getCirclePic();
    String getMatchType();
    String getMatchId();
    Context getContext();

    void showError(String error);

    void releaseTopicSuccess();
}
