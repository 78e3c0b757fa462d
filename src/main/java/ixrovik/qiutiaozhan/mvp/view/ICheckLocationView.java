/*
 * Supplies an AMapLocationListener and an RxPermissions instance, then receives the resolved city
 * and LatLonPoint.
 */
package ixrovik.qiutiaozhan.mvp.view;

import android.content.Context;

import com.amap.api.location.AMapLocationListener;
import com.amap.api.services.core.LatLonPoint;
import com.tbruyelle.rxpermissions.RxPermissions;

public interface ICheckLocationView {
    AMapLocationListener getLocationListener();
    RxPermissions getRxPermission();

    Context getContext();

    void setCity(String city);

    void setLatLonPoint(LatLonPoint lp);
}
