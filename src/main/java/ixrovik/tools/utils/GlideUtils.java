package ixrovik.tools.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.widget.ImageView;

import com.bumptech.glide.DrawableTypeRequest;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;

/**
 * 图片加载 through Glide: plain, circle (head images), circle with a white ring, rounded corners.
 * A model is a url or file path (String) or a resource id (int).
 */
public class GlideUtils {
    private static final GlideUtils INSTANCE = new GlideUtils();

    public static GlideUtils getInstance() {
        return INSTANCE;
    }

    public void initImage(Context context, String url, ImageView imageView) {
        glide(context).load(url).centerCrop().into(imageView);
    }

    public void initImage(Context context, int resId, ImageView imageView) {
        glide(context).load(resId).centerCrop().into(imageView);
    }

    public void initCircleImage(Context context, String url, ImageView imageView) {
        circle(context, glide(context).load(url), 0, imageView);
    }

    public void initCircleImage(Context context, int resId, ImageView imageView) {
        circle(context, glide(context).load(resId), 0, imageView);
    }

    /**
     * Circle head image inside a white ring.
     */
    public void initWhileCircleImage(Context context, String url, ImageView imageView) {
        // The ring is 2dp in pixels, e.g. 4 at density 2. The white disk shows only in that band
        // around the image.
        int ring = Utils.dp2px(2, context);
        circle(context, glide(context).load(url), ring, imageView);
    }

    /**
     * Corners rounded by radius dp.
     */
    public void initRadiusImage(Context context, String url, ImageView imageView, int radius) {
        // CenterCrop before rounding puts the corners on the edges of the cropped image.
        glide(context).load(url)
                .transform(new CenterCrop(context), new RoundTransform(context, Utils.dp2px(radius, context)))
                .into(imageView);
    }

    /**
     * Loads are tied to the application, not to the screen: a load may finish after its screen
     * has gone, and no support-library fragment is added to the screen to track it.
     */
    private static RequestManager glide(Context context) {
        return Glide.with(context.getApplicationContext());
    }

    private void circle(Context context, DrawableTypeRequest<?> request, int ring, ImageView imageView) {
        // CenterCrop runs first, so the circle is cut from the image already scaled to the view.
        request.transform(new CenterCrop(context), new CircleTransform(context, ring)).into(imageView);
    }

    /**
     * Crops the bitmap to the largest centred circle; a ring wider than 0 is drawn white around it.
     */
    static class CircleTransform extends BitmapTransformation {
        private final int ring;

        CircleTransform(Context context, int ring) {
            super(context);
            this.ring = ring;
        }

        @Override
        protected Bitmap transform(BitmapPool pool, Bitmap source, int outWidth, int outHeight) {
            // Takes the largest centred square, e.g. 300×200 gives size 200 with x 50 and y 0.
            int size = Math.min(source.getWidth(), source.getHeight());
            int x = (source.getWidth() - size) / 2;
            int y = (source.getHeight() - size) / 2;
            Bitmap square = Bitmap.createBitmap(source, x, y, size, size);
            // ARGB_8888 keeps the area outside the circle transparent.
            Bitmap result = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(result);
            Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
            float r = size / 2f;
            // The white disk is drawn at full radius and the image over it at r - ring, leaving a
            // ring of that width.
            if (ring > 0) {
                paint.setColor(Color.WHITE);
                canvas.drawCircle(r, r, r, paint);
            }
            paint.setShader(new BitmapShader(square, BitmapShader.TileMode.CLAMP, BitmapShader.TileMode.CLAMP));
            canvas.drawCircle(r, r, r - ring, paint);
            return result;
        }

        @Override
        public String getId() {
            // Glide caches transformed images under this id, so the id must change with ring.
            // Otherwise a plain circle could be reused where a ringed one is asked for.
            return "circle" + ring;
        }
    }

    /**
     * Rounds the corners by a radius in pixels.
     */
    static class RoundTransform extends BitmapTransformation {
        private final float radius;

        RoundTransform(Context context, float radius) {
            super(context);
            this.radius = radius;
        }

        @Override
        protected Bitmap transform(BitmapPool pool, Bitmap source, int outWidth, int outHeight) {
            Bitmap result = Bitmap.createBitmap(source.getWidth(), source.getHeight(), Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(result);
            Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
            paint.setShader(new BitmapShader(source, BitmapShader.TileMode.CLAMP, BitmapShader.TileMode.CLAMP));
            canvas.drawRoundRect(new RectF(0, 0, source.getWidth(), source.getHeight()), radius, radius, paint);
            return result;
        }

        @Override
        public String getId() {
            // Includes the radius for the same cache reason, e.g. "round12.0".
            return "round" + radius;
        }
    }
}
