/*
 * Province and city picker contract. It gives the selected province as an int index and takes a
 * String array of city names. It then receives the chosen city first and the province second.
 */
package ixrovik.qiutiaozhan.mvp.view;

import android.content.Context;
import android.view.View;
import android.view.Window;

public interface IMyProRegionView {

   int getProvinceItem();
   void setCity(String city,String province);
   void setCityData(String[] data);
   Context getContext();
   Window getWindow();
   View getAddressView();
}
