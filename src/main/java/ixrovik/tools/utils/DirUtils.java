package ixrovik.tools.utils;

import android.os.Environment;

import java.io.File;

/**
 * 目录工具类
 */
public class DirUtils {
    private static String mDCIMDir = null;

    /**
     * 改工具用于获得SD卡DCIM下面的目录
     */
    public static String getDCIMDir() {
        // Cached after the first call; a null result from a failed create is not cached, so it is
        // retried next time.
        if (mDCIMDir != null) {
            return mDCIMDir;
        } else {
            // Relative path that createDir appends to the external storage root.
            String downloadPath = File.separator + "DCIM" + File.separator + "Camera" + File.separator;
            mDCIMDir = DirUtils.createDir(downloadPath);
            return mDCIMDir;
        }
    }

    /**
     * 用于创建目录。返回值: 如果sd卡不存在或没有读写权限则返回null, 如果创建一个新目录返回该目录的路径, 如果已经存在则直接返回
     *
     * @param dirName 不需要sdcard～拼接，只需要用File.separator隔开就可以了
     * @return 目录在sdcard上的完整路径 如果是null说明创建不成功
     */
    private static String createDir(String dirName) {
        // Stays null when storage is not mounted or mkdirs fails.
        String dir = null;
        boolean isHaveSDCard = Environment.getExternalStorageState().equals(
                android.os.Environment.MEDIA_MOUNTED);
        if (isHaveSDCard) {
            File dirFile = Environment.getExternalStorageDirectory();
            File destDir = new File(dirFile.getAbsolutePath() + dirName);
            if (!destDir.exists()) {
                boolean isSuccess = destDir.mkdirs();
                if (isSuccess) {
                    // Returned paths always end with a separator so callers can append a file
                    // name.
                    dir = destDir.getPath() + File.separator;
                }
            } else {
                dir = destDir.getPath() + File.separator;
            }
        }
        return dir;
    }


}
