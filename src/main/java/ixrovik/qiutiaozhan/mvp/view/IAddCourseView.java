/*
 * Contract for a screen that hands its entered values to callers as strings, such as name, cycle,
 * times, price, arena with lat and lng, and picture paths. It also takes callbacks to set the
 * header image, show an error and finsh().
 */
package ixrovik.qiutiaozhan.mvp.view;

import android.content.Context;

public interface IAddCourseView extends IBaseView {
    String getName();
    String getCycle();
    String getStarTime();
    String getEndTime();
    String getDescribe();
    String getCeTime();
    String getHeaderPath();
    void setHeaderImg(String path);
    String getPrice();
    /**
     * No-argument overload beside IBaseView's showError(String); an implementer must provide both.
     */
    void showError();
    String getCeArena();
    String getCeArenaLat();
    String getCeArenaLng();
    String getCeAssistant();
    String getRess();
    String getPic();
    void finsh();
    /**
     * Already inherited from IBaseView; redeclaring it changes nothing.
     */
    Context getContext();


}
