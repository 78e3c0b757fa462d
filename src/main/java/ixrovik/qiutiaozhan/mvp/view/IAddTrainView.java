/*
 * Stand-alone contract that does not extend IBaseView, so it declares its own getContext and
 * showError. The rest are string getters for entered fields and callbacks for the header image and
 * finsh().
 */
package ixrovik.qiutiaozhan.mvp.view;

import android.content.Context;

public interface IAddTrainView {
    Context getContext();
    String getHeaderPath();
    void setHeaderImg(String path);
    void showError(String error);
    String getSuTitle();
    String getSuPackage();
    String getSuCity();
    String getSuTime();
    String getSuEndTime();
    String getSuArena();
    String getSuDetails();
    String getSuLat();
    String getSuAddress();
    String getSuImg();
    String getSuLng();
    String getAssisTant();
    String getSuProvince();
    void finsh();
}
