// Stand-in for the Android support library's android.support.v4.app.ActivityCompat: the support
// library is not served by any registry here; passes the request to the framework activity.
package android.support.v4.app;

import android.app.Activity;

public class ActivityCompat {

    public static void requestPermissions(Activity activity, String[] permissions, int requestCode) {
        // Unlike ActivityCompat, there is no API-level check; this framework call needs API 23.
        activity.requestPermissions(permissions, requestCode);
    }
}
