// Stand-in for AMap's location SDK (Gaode): not served by any registry here, and AMap's servers
// can't be reached. Receives each fix (or failure) of an AMapLocationClient, on the main looper.
package com.amap.api.location;

public interface AMapLocationListener {
    void onLocationChanged(AMapLocation location);
}
