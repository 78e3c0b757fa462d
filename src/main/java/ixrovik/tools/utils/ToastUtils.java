/*
 * Shows a message as a short-duration Android toast in the given context.
 */
package ixrovik.tools.utils;

import android.content.Context;
import android.widget.Toast;

/**
 * 提示：a short toast.
 */
public class ToastUtils {

    public static void show(Context context, String msg) {
        Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
    }
}
