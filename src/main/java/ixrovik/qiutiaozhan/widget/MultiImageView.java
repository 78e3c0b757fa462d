/*
 * Rebuilds its children from scratch on every setList. A single picture becomes one fixed-width
 * image. Two or more pictures are laid out as horizontal rows of at most three square cells,
 * stacked vertically. Each image is loaded through GlideUtils and cropped to fill its cell. Its
 * click handler carries the image's index in the list, so the listener receives that position.
 */
package ixrovik.qiutiaozhan.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import java.util.List;

import ixrovik.qiutiaozhan.entity.PhotoInfo;
import ixrovik.tools.utils.GlideUtils;

/**
 * The pictures of a post: one picture alone, larger (in its own proportions when its size is
 * known), or several in rows of three. A tap on a picture tells the listener its index.
 */
public class MultiImageView extends LinearLayout {

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    private static final int PER_ROW = 3;

    private OnItemClickListener onItemClickListener;

    public MultiImageView(Context context) {
        this(context, null);
    }

    public MultiImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public void setList(List<PhotoInfo> list) {
        // Old pictures are removed first, so a null or empty list leaves the view empty.
        removeAllViews();
        if (list == null || list.isEmpty()) {
            return;
        }
        float density = getResources().getDisplayMetrics().density;
        int gap = (int) (4 * density);
        if (list.size() == 1) {
            PhotoInfo photo = list.get(0);
            int width = (int) (180 * density);
            // The height keeps the picture's proportions when both w and h are positive, otherwise
            // the picture is square; e.g. at density 2, a width of 360 and a 400×800 photo give
            // 720.
            int height = photo.w > 0 && photo.h > 0 ? width * photo.h / photo.w : width;
            // The height is capped at twice the width, so a 100×500 photo, which would be 1800
            // high, is drawn 720 high at density 2.
            addView(image(photo, 0), new LayoutParams(width, Math.min(height, width * 2)));
            return;
        }
        int cell = (int) (100 * density);
        LinearLayout row = null;
        for (int i = 0; i < list.size(); i++) {
            // Every third picture opens a new row, and only rows after the first get the top gap.
            if (i % PER_ROW == 0) {
                row = new LinearLayout(getContext());
                row.setOrientation(HORIZONTAL);
                LayoutParams rowParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
                rowParams.topMargin = i == 0 ? 0 : gap;
                addView(row, rowParams);
            }
            LayoutParams params = new LayoutParams(cell, cell);
            // The gap goes only between cells, not before the first cell of a row; e.g. five
            // pictures give a row of three and a row of two.
            params.leftMargin = i % PER_ROW == 0 ? 0 : gap;
            row.addView(image(list.get(i), i), params);
        }
    }

    private ImageView image(PhotoInfo photo, final int position) {
        ImageView imageView = new ImageView(getContext());
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        GlideUtils.getInstance().initImage(getContext(), photo.url, imageView);
        imageView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClick(v, position);
                }
            }
        });
        return imageView;
    }
}
