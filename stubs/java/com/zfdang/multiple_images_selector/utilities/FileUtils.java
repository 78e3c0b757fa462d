// Stand-in for com.zfdang.multiple_images_selector (multiple-images-selector 1.1.x): not served by
// any registry here. Makes the empty file a camera photo is written to.
package com.zfdang.multiple_images_selector.utilities;

import android.content.Context;
import android.os.Environment;

import java.io.File;
import java.io.IOException;

public class FileUtils {

    /** A new empty .jpg in the device's pictures folder, or in the app's cache if there is none. */
    public static File createTmpFile(Context context) throws IOException {
        File dir = null;
        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
            dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
            if (!dir.isDirectory() && !dir.mkdirs()) {
                dir = null;
            }
        }
        if (dir == null) {
            dir = context.getCacheDir();
        }
        return File.createTempFile("multi_image_" + System.currentTimeMillis(), ".jpg", dir);
    }
}
