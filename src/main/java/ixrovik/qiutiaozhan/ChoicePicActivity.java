/*
 * Opens the camera or an image picker, turns the reply into a bitmap, may crop its centre square,
 * shrinks it so its longer side is at most MAX_SIDE, and saves it as a JPEG whose path goes back
 * to the caller. onCreate only launches the outside screen. onActivityResult does all the rest and
 * always finishes the activity, setting RESULT_PIC only once the file is written. decode and
 * scaleDown share MAX_SIDE: decode samples down only by powers of two, and scaleDown then cuts to
 * the exact size.
 */
package ixrovik.qiutiaozhan;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.widget.Toast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * Picks one picture for the caller and answers with result code 200 and its local path under
 * "pic_path". Extras: "from_camra" (take a photo, else choose from the album), "need_zoom" (cut
 * the centre square, as for a head image) and "zeen" (a course or training picture: keep its
 * shape). The picture is scaled down and written as a JPEG in the app's cache folder. It shows no
 * screen of its own: the camera or the album is the screen.
 */
public class ChoicePicActivity extends Activity {

    /**
     * Returned in place of RESULT_OK; when saving fails no result is set, so the caller gets the
     * default cancelled code.
     */
    public static final int RESULT_PIC = 200;
    private static final int REQUEST_CAMERA = 1;
    private static final int REQUEST_ALBUM = 2;
    private static final int MAX_SIDE = 1080;

    /**
     * Both flags are read from the intent again in every onCreate, so they are back after a
     * recreation without being kept in the saved bundle.
     */
    private boolean needZoom;
    private boolean zeen;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        needZoom = getIntent().getBooleanExtra("need_zoom", false);
        zeen = getIntent().getBooleanExtra("zeen", false);
        // After a recreation, for example while the camera was open, the outside screen is already
        // running and its reply will still reach onActivityResult; launching again would open a
        // second one.
        if (savedInstanceState != null) {
            return;
        }
        boolean fromCamera = getIntent().getBooleanExtra("from_camra", false);
        Intent intent;
        if (fromCamera) {
            intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        } else {
            intent = new Intent(Intent.ACTION_GET_CONTENT);
            intent.setType("image/*");
        }
        try {
            startActivityForResult(intent, fromCamera ? REQUEST_CAMERA : REQUEST_ALBUM);
        } catch (ActivityNotFoundException e) {
            Toast.makeText(this, fromCamera ? "没有可用的相机" : "没有可用的相册", Toast.LENGTH_SHORT).show();
            finish();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled or empty reply also ends without a result.
        if (resultCode != RESULT_OK || data == null) {
            finish();
            return;
        }
        Bitmap bitmap = null;
        if (requestCode == REQUEST_CAMERA && data.getExtras() != null) {
            // Without an output file the camera answers with the picture itself.
            bitmap = (Bitmap) data.getExtras().get("data");
        } else if (requestCode == REQUEST_ALBUM && data.getData() != null) {
            bitmap = decode(data.getData());
        }
        if (bitmap == null) {
            Toast.makeText(this, "图片读取失败", Toast.LENGTH_SHORT).show();
            finish();
            return;
        }
        // zeen wins over need_zoom, so a picture with both flags keeps its shape; cropping comes
        // before scaling, so a 4000x3000 photo becomes 3000x3000 and then 1080x1080.
        if (needZoom && !zeen) {
            bitmap = centreSquare(bitmap);
        }
        bitmap = scaleDown(bitmap);
        try {
            // The millisecond time in the name keeps one picture's file from overwriting an
            // earlier one.
            File file = new File(getCacheDir(), "pic_" + System.currentTimeMillis() + ".jpg");
            FileOutputStream out = new FileOutputStream(file);
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
            out.close();
            setResult(RESULT_PIC, new Intent().putExtra("pic_path", file.getAbsolutePath()));
        } catch (IOException e) {
            Toast.makeText(this, "图片保存失败", Toast.LENGTH_SHORT).show();
        }
        finish();
    }

    private Bitmap decode(Uri uri) {
        try {
            InputStream in = getContentResolver().openInputStream(uri);
            if (in == null) {
                return null;
            }
            BitmapFactory.Options options = new BitmapFactory.Options();
            // The first pass reads only the size and uses up the stream, so the stream is opened
            // again for the real decode.
            options.inJustDecodeBounds = true;
            BitmapFactory.decodeStream(in, null, options);
            in.close();
            int shortest = Math.min(options.outWidth, options.outHeight);
            options.inSampleSize = 1;
            // Doubles the sample size while the halved short side still stays at least MAX_SIDE: a
            // short side of 3000 gives 2 (1500), because 4 would give 750; an unknown size (-1)
            // keeps 1.
            while (shortest / (options.inSampleSize * 2) >= MAX_SIDE) {
                options.inSampleSize *= 2;
            }
            options.inJustDecodeBounds = false;
            in = getContentResolver().openInputStream(uri);
            if (in == null) {
                return null;
            }
            Bitmap bitmap = BitmapFactory.decodeStream(in, null, options);
            in.close();
            return bitmap;
        } catch (IOException | SecurityException e) {
            return null;
        }
    }

    private static Bitmap centreSquare(Bitmap bitmap) {
        // The offsets centre the square: 4000x3000 gives a side of 3000 taken from x 500, y 0.
        int side = Math.min(bitmap.getWidth(), bitmap.getHeight());
        return Bitmap.createBitmap(bitmap, (bitmap.getWidth() - side) / 2, (bitmap.getHeight() - side) / 2, side, side);
    }

    private static Bitmap scaleDown(Bitmap bitmap) {
        int longest = Math.max(bitmap.getWidth(), bitmap.getHeight());
        if (longest <= MAX_SIDE) {
            return bitmap;
        }
        // 4000x3000 gives a scale of 0.27 and 1080x810; rounding each side keeps the shape within
        // a pixel.
        float scale = (float) MAX_SIDE / longest;
        return Bitmap.createScaledBitmap(bitmap, Math.round(bitmap.getWidth() * scale), Math.round(bitmap.getHeight() * scale), true);
    }
}
