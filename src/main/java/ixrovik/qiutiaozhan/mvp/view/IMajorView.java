/*
 * Extends IBaseView with five String getters and finsh1.
 */
package ixrovik.qiutiaozhan.mvp.view;

public interface IMajorView extends IBaseView {

    String getRealName();

    String getDentityNum();

    String getHonorMessage();

    String getHeaderPath();

    String getAuthType();

    void finsh1();
}
