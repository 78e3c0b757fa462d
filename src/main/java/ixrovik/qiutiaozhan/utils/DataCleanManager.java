/*
 * Measures and empties the app's two cache folders. getTotalCacheSize adds up both folders with
 * the recursive getFolderSize, counting the external folder only when storage is mounted, and
 * formats the total in megabytes. The clean methods use deleteContents, which removes everything
 * inside a folder but keeps the folder itself.
 */
package ixrovik.qiutiaozhan.utils;

import android.content.Context;
import android.os.Environment;

import java.io.File;
import java.math.BigDecimal;

/**
 * Size and clearing of the app's caches (internal cache dir and external cache dir).
 */
public class DataCleanManager {

    /**
     * Size of both caches as text, e.g. "0.00MB" or "1.25MB".
     */
    public static String getTotalCacheSize(Context context) throws Exception {
        long size = getFolderSize(context.getCacheDir());
        // When external storage is not mounted, only the internal cache is counted.
        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
            size += getFolderSize(context.getExternalCacheDir());
        }
        return getFormatSize(size);
    }

    public static void cleanInternalCache(Context context) {
        deleteContents(context.getCacheDir());
    }

    public static void cleanExternalCache(Context context) {
        // The same mount check as in the size method, so the external folder is cleaned only when
        // it is also counted.
        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
            deleteContents(context.getExternalCacheDir());
        }
    }

    static long getFolderSize(File file) {
        // A null or missing file counts as 0, so an absent external cache folder adds nothing.
        if (file == null || !file.exists()) {
            return 0;
        }
        if (!file.isDirectory()) {
            return file.length();
        }
        long size = 0;
        File[] files = file.listFiles();
        // listFiles returns null when the folder cannot be read, and that case is treated as
        // empty.
        if (files != null) {
            for (File f : files) {
                size += getFolderSize(f);
            }
        }
        return size;
    }

    /**
     * Deletes what is inside the folder, keeping the folder itself.
     */
    private static void deleteContents(File dir) {
        // A plain file, or a null, returns at once; the caller deletes the file itself.
        if (dir == null || !dir.isDirectory()) {
            return;
        }
        File[] files = dir.listFiles();
        if (files == null) {
            return;
        }
        for (File f : files) {
            // Children go first because File.delete removes a directory only when it is empty. The
            // result of delete is not checked.
            deleteContents(f);
            f.delete();
        }
    }

    static String getFormatSize(long bytes) {
        // Divides by 1,048,576 and rounds half-up to two places: 1,310,720 bytes gives "1.25MB",
        // and 5,000 bytes (0.0048) gives "0.00MB". toPlainString keeps the text out of exponent
        // form.
        BigDecimal mb = new BigDecimal(bytes).divide(new BigDecimal(1024 * 1024), 2, BigDecimal.ROUND_HALF_UP);
        return mb.toPlainString() + "MB";
    }
}
