// Stand-in for AMap's location SDK (Gaode): not served by any registry here, and AMap's servers
// can't be reached. Distance between two points, by android.location.Location.
package com.amap.api.location;

import android.location.Location;

public class CoordinateConverter {
    /** Metres between the points; 0 when either is not known (null). */
    public static float calculateLineDistance(DPoint from, DPoint to) {
        if (from == null || to == null) {
            return 0f;
        }
        float[] result = new float[1];
        Location.distanceBetween(from.getLatitude(), from.getLongitude(), to.getLatitude(), to.getLongitude(), result);
        return result[0];
    }
}
