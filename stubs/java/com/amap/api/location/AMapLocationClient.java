// Stand-in for AMap's location SDK (Gaode): not served by any registry here, and AMap's servers
// can't be reached. startLocation reports, on the main looper, the newest last known
// fix of any android.location.LocationManager provider with its android.location.Geocoder address
// (province, city, district, address) - a Robolectric run sets both -, or error 12 without the
// location permission, 13 when there is no fix. Unless the option asks for a single fix, later
// fixes of the enabled providers are reported as they come, until onDestroy.
package com.amap.api.location;

import android.content.Context;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Handler;
import android.os.Looper;

import java.util.List;

public class AMapLocationClient {
    private final Context context;
    private final LocationManager manager;
    private final Handler main = new Handler(Looper.getMainLooper());
    private AMapLocationClientOption option = new AMapLocationClientOption();
    private AMapLocationListener listener;
    private final LocationListener updates = new LocationListener() {
        @Override
        public void onLocationChanged(Location fix) {
            report(locate(fix));
        }
    };

    public AMapLocationClient(Context context) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        this.manager = (LocationManager) this.context.getSystemService(Context.LOCATION_SERVICE);
    }

    public void setLocationOption(AMapLocationClientOption option) {
        this.option = option;
    }

    public void setLocationListener(AMapLocationListener listener) {
        this.listener = listener;
    }

    public void startLocation() {
        main.post(new Runnable() {
            @Override
            public void run() {
                report(lastKnown());
            }
        });
        if (!option.onceLocation) {
            try {
                for (String provider : manager.getProviders(true)) {
                    if (LocationManager.PASSIVE_PROVIDER.equals(provider)) {
                        continue; // it repeats the other providers' fixes
                    }
                    manager.requestLocationUpdates(provider, option.interval, 0f, updates, Looper.getMainLooper());
                }
            } catch (SecurityException e) {
                // reported by lastKnown as error 12
            }
        }
    }

    public void onDestroy() {
        manager.removeUpdates(updates);
        main.removeCallbacksAndMessages(null);
        listener = null;
    }

    private void report(AMapLocation location) {
        if (listener != null) {
            listener.onLocationChanged(location);
        }
    }

    private AMapLocation lastKnown() {
        Location newest = null;
        try {
            for (String provider : manager.getAllProviders()) {
                Location fix = manager.getLastKnownLocation(provider);
                if (fix != null && (newest == null || fix.getTime() > newest.getTime())) {
                    newest = fix;
                }
            }
        } catch (SecurityException e) {
            return new AMapLocation(12, "缺少定位权限", e.toString());
        }
        if (newest == null) {
            return new AMapLocation(13, "定位失败", "no last known location from any provider");
        }
        return locate(newest);
    }

    private AMapLocation locate(Location fix) {
        AMapLocation location = new AMapLocation(fix);
        if (option.needAddress && Geocoder.isPresent()) {
            try {
                List<Address> found = new Geocoder(context).getFromLocation(fix.getLatitude(), fix.getLongitude(), 1);
                if (found != null && !found.isEmpty()) {
                    Address a = found.get(0);
                    location.country = a.getCountryName();
                    location.province = a.getAdminArea();
                    location.city = a.getLocality() != null ? a.getLocality() : a.getSubAdminArea();
                    location.district = a.getSubLocality();
                    location.address = a.getMaxAddressLineIndex() >= 0 ? a.getAddressLine(0) : null;
                    location.poiName = a.getFeatureName();
                }
            } catch (Exception e) {
                location.locationDetail = "no address: " + e;
            }
        }
        return location;
    }
}
