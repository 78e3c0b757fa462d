// Stand-in for the Android support library's android.support.v4.content.ContextCompat: the support
// library is not served by any registry here; asks the context's real permission state.
package android.support.v4.content;

import android.content.Context;
import android.os.Process;

public class ContextCompat {

    public static int checkSelfPermission(Context context, String permission) {
        return context.checkPermission(permission, Process.myPid(), Process.myUid());
    }
}
