// Stand-in for com.tbruyelle.rxpermissions (RxPermissions 0.9.x): not served by any registry here.
// Answers from the activity's real permission state (checkSelfPermission), which a Robolectric run
// can grant or deny; it shows no system dialog of its own.
package com.tbruyelle.rxpermissions;

import android.app.Activity;
import android.content.pm.PackageManager;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;

public class RxPermissions {
    private final Activity activity;

    public RxPermissions(Activity activity) {
        this.activity = activity;
    }

    /** One Boolean: true only if every permission is granted. */
    public Observable<Boolean> request(String... permissions) {
        for (String permission : permissions) {
            // A denied permission gives false at once; the library would first ask the user.
            if (!isGranted(permission)) {
                return Observable.just(false);
            }
        }
        return Observable.just(true);
    }

    /** One Permission per name, in the order given. */
    public Observable<Permission> requestEach(String... permissions) {
        List<Permission> result = new ArrayList<>();
        for (String permission : permissions) {
            result.add(new Permission(permission, isGranted(permission)));
        }
        return Observable.from(result);
    }

    private boolean isGranted(String permission) {
        return activity.checkSelfPermission(permission) == PackageManager.PERMISSION_GRANTED;
    }
}
