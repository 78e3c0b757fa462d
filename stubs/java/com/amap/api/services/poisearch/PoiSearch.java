// Stand-in for AMap's search SDK (Gaode): not served by any registry here, and AMap's search
// servers can't be reached. searchPOIAsyn answers on the main looper from android.location.Geocoder's
// getFromLocationName (the keyword, or the query's city when the keyword is empty): the places
// within the bound's radius (nearest first when asked), one page of pageSize, pages counted from 0;
// result code 1000 is success, 1804 means the Geocoder could not answer.
package com.amap.api.services.poisearch;

import android.content.Context;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;

import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

public class PoiSearch {
    public interface OnPoiSearchListener {
        void onPoiSearched(PoiResult result, int rCode);

        void onPoiItemSearched(PoiItem item, int rCode);
    }

    public static class Query {
        final String keyword;
        final String city;
        int pageSize = 20;
        int pageNum;

        /** The category (ctgr) has no meaning for the Geocoder. */
        public Query(String keyword, String ctgr, String city) {
            this.keyword = keyword;
            this.city = city;
        }

        public void setPageSize(int pageSize) {
            this.pageSize = pageSize;
        }

        public void setPageNum(int pageNum) {
            this.pageNum = pageNum;
        }
    }

    public static class SearchBound {
        final LatLonPoint center;
        final int radius;
        final boolean distanceSort;

        public SearchBound(LatLonPoint center, int radiusInMeters, boolean isDistanceSort) {
            this.center = center;
            this.radius = radiusInMeters;
            this.distanceSort = isDistanceSort;
        }
    }

    private final Context context;
    private final Query query;
    private OnPoiSearchListener listener;
    private SearchBound bound;

    public PoiSearch(Context context, Query query) {
        this.context = context;
        this.query = query;
    }

    public void setOnPoiSearchListener(OnPoiSearchListener listener) {
        this.listener = listener;
    }

    public void setBound(SearchBound bound) {
        this.bound = bound;
    }

    public void searchPOIAsyn() {
        // The Geocoder lookup runs inside this posted task, so it blocks the main thread until the
        // answer comes (up to 30 seconds from API 33). AMap does its search off the main thread
        // and posts only the result.
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (listener == null) {
                    return;
                }
                try {
                    listener.onPoiSearched(new PoiResult(query, search()), 1000);
                } catch (IOException e) {
                    listener.onPoiSearched(null, 1804);
                }
            }
        });
    }

    private ArrayList<PoiItem> search() throws IOException {
        String name = query.keyword == null || query.keyword.isEmpty() ? query.city : query.keyword;
        ArrayList<PoiItem> found = new ArrayList<>();
        if (name == null || name.isEmpty()) {
            return found;
        }
        for (Address a : byName(name, (query.pageNum + 1) * query.pageSize)) {
            if (!a.hasLatitude() || !a.hasLongitude()) {
                continue;
            }
            LatLonPoint point = new LatLonPoint(a.getLatitude(), a.getLongitude());
            if (bound != null && metres(point) > bound.radius) {
                continue;
            }
            String title = a.getFeatureName() != null ? a.getFeatureName() : name;
            String snippet = a.getMaxAddressLineIndex() >= 0 ? a.getAddressLine(0) : "";
            found.add(new PoiItem(point, title, snippet, a.getAdminArea(), a.getLocality(), a.getSubLocality()));
        }
        if (bound != null && bound.distanceSort) {
            Collections.sort(found, (x, y) -> Float.compare(metres(x.getLatLonPoint()), metres(y.getLatLonPoint())));
        }
        int from = Math.min(found.size(), query.pageNum * query.pageSize);
        return new ArrayList<>(found.subList(from, Math.min(found.size(), from + query.pageSize)));
    }

    private float metres(LatLonPoint point) {
        float[] result = new float[1];
        Location.distanceBetween(bound.center.getLatitude(), bound.center.getLongitude(), point.getLatitude(), point.getLongitude(), result);
        return result[0];
    }

    @SuppressWarnings("unchecked")
    private List<Address> byName(String name, int max) throws IOException {
        if (!Geocoder.isPresent()) {
            throw new IOException("no Geocoder");
        }
        Geocoder geocoder = new Geocoder(context);
        if (Build.VERSION.SDK_INT < 33) {
            return geocoder.getFromLocationName(name, max);
        }
        // from API 33 the blocking call is built on this one, which answers from another thread
        final Object[] answer = new Object[1];
        final CountDownLatch done = new CountDownLatch(1);
        geocoder.getFromLocationName(name, max, new Geocoder.GeocodeListener() {
            @Override
            public void onGeocode(List<Address> addresses) {
                answer[0] = addresses;
                done.countDown();
            }

            @Override
            public void onError(String message) {
                answer[0] = new IOException(message);
                done.countDown();
            }
        });
        try {
            done.await(30, TimeUnit.SECONDS);
        } catch (InterruptedException e) {
            throw new IOException(e);
        }
        if (answer[0] instanceof IOException) {
            throw (IOException) answer[0];
        }
        return answer[0] == null ? Collections.<Address>emptyList() : (List<Address>) answer[0];
    }
}
