/*
 * Robolectric shadow that answers every Geocoder query from fixed Address records built by place.
 * A reverse lookup returns HERE whatever the coordinates. A name search on API 33 or newer filters
 * PLACES by substring and hands the result to the listener at once.
 */
package ixrovik.qiutiaozhan.ui.fighting;

import android.location.Address;
import android.location.Geocoder;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * A Geocoder for every instance (the AMap stand-in makes its own): a position is in 武汉市 at 光谷,
 * a name finds the places below whose name holds it.
 */
@Implements(Geocoder.class)
public class ShadowPlaces {
    /**
     * HERE is not in PLACES, so searching by name never finds it.
     */
    static final Address HERE = place("光谷广场", 30.505, 114.398, "武汉市");
    static final List<Address> PLACES = new ArrayList<>();

    static {
        PLACES.add(place("北京羽毛球馆", 39.90, 116.40, "北京市"));
        PLACES.add(place("江汉羽毛球馆", 30.60, 114.27, "武汉市"));
        PLACES.add(place("光谷羽毛球馆", 30.51, 114.40, "武汉市"));
    }

    /**
     * Every record gets province 湖北省, district 洪山区 and the address line name + "路1号"; only the
     * name, position and city differ.
     */
    private static Address place(String name, double lat, double lng, String city) {
        Address a = new Address(Locale.CHINA);
        a.setFeatureName(name);
        a.setLatitude(lat);
        a.setLongitude(lng);
        a.setAdminArea("湖北省");
        a.setLocality(city);
        a.setSubLocality("洪山区");
        a.setAddressLine(0, name + "路1号");
        return a;
    }

    @Implementation
    protected static boolean isPresent() {
        return true;
    }

    @Implementation
    protected List<Address> getFromLocation(double latitude, double longitude, int maxResults) {
        List<Address> here = new ArrayList<>();
        // Each call returns a new one-element list, ignoring the coordinates and maxResults.
        here.add(HERE);
        return here;
    }

    @Implementation(minSdk = 33)
    protected void getFromLocationName(String name, int maxResults, Geocoder.GeocodeListener listener) {
        List<Address> found = new ArrayList<>();
        for (Address a : PLACES) {
            // Keeps names that contain the query, in list order, up to maxResults. For example,
            // "羽毛球馆" with maxResults 2 gives the 北京 and 江汉 halls, and "光谷" gives only 光谷羽毛球馆.
            if (a.getFeatureName().contains(name) && found.size() < maxResults) {
                found.add(a);
            }
        }
        // The listener runs on the calling thread before the method returns.
        listener.onGeocode(found);
    }
}
