package ixrovik.qiutiaozhan.utils;

import android.graphics.Bitmap;

import java.io.ByteArrayOutputStream;

/**
 * Bitmap sizing for sharing.
 */
public class FastBlur {

    /**
     * The bitmap scaled down (keeping its proportions) until its JPEG form is at most maxSizeKb
     * kilobytes, as WeChat wants for a thumbnail (32 KB); a small enough bitmap is returned as is.
     */
    public static Bitmap imageZoom(Bitmap bitmap, double maxSizeKb) {
        Bitmap result = bitmap;
        double kb = jpegKb(result);
        // Stops once a side reaches 1 pixel, even if the image is still too big, so the loop
        // always ends.
        while (kb > maxSizeKb && result.getWidth() > 1 && result.getHeight() > 1) {
            // Size grows with area, so the side shrinks by the square root of the ratio, plus 10%
            // margin. E.g. 128 KB against 32 gives 2.2, so 1000 px becomes 454.
            double scale = Math.sqrt(kb / maxSizeKb) * 1.1;
            int width = Math.max(1, (int) (result.getWidth() / scale));
            int height = Math.max(1, (int) (result.getHeight() / scale));
            result = Bitmap.createScaledBitmap(result, width, height, true);
            kb = jpegKb(result);
        }
        return result;
    }

    private static double jpegKb(Bitmap bitmap) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // Measured at quality 100, so it matches a full-quality JPEG.
        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
        return out.size() / 1024.0;
    }
}
