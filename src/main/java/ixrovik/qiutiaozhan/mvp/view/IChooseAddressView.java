/*
 * Supplies a Context, an anchor View, a Window and the selected province index as an int. It
 * receives a String array of cities and a city-plus-district pair.
 */
package ixrovik.qiutiaozhan.mvp.view;

import android.content.Context;
import android.view.View;
import android.view.Window;

public interface IChooseAddressView {
    Context getContext();
    View getAddressView();
    Window getWindow();
    int getProvinceItem();
    void setCityData(String[] cityData);
    void setCity(String city, String district);
}
