/*
 * Extends IBaseView with a comment text getter, three id getters and finsh.
 */
package ixrovik.qiutiaozhan.mvp.view;

public interface ICourseCommentView extends IBaseView {

    String getComment();

    void finsh();

    String getCeBuyId();

    String getReCustomerId();

    String getCeId();
}
