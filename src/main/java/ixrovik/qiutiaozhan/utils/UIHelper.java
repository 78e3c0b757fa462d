/*
 * Builds a full-screen black dialog in code that holds one image and an "n/total" caption, and
 * steps through a list of picture addresses by gesture. A one-element index array is shared by the
 * show runnable, which reloads the caption and the picture through GlideUtils, and by the gesture
 * listener that changes it. The root view feeds every touch to a GestureDetector. The detector
 * turns a confirmed single tap into dismissal and a fling into one step.
 */
package ixrovik.qiutiaozhan.utils;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.view.GestureDetector;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;

import ixrovik.tools.utils.GlideUtils;

/**
 * Screens shown from anywhere in the app.
 */
public class UIHelper {

    /**
     * Shows the pictures full screen, starting at position: a fling to the side goes to the next
     * or previous one, a tap closes the viewer.
     */
    public static void showPicInPhotoView(final Context context, final ArrayList<String> urls, int position) {
        // Without this, the clamp below would give index 0 on an empty list, and get(0) would
        // throw.
        if (urls == null || urls.isEmpty()) {
            return;
        }
        final Dialog dialog = new Dialog(context, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        FrameLayout root = new FrameLayout(context);
        root.setBackgroundColor(Color.BLACK);
        final ImageView imageView = new ImageView(context);
        imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        root.addView(imageView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        final TextView tvIndex = new TextView(context);
        tvIndex.setTextColor(Color.WHITE);
        root.addView(tvIndex, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT,
                Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL));

        // The position is clamped into the list, e.g. 7 with 3 urls gives 2 and -1 gives 0. It is
        // held in an array so the anonymous classes can change it.
        final int[] current = {Math.max(0, Math.min(position, urls.size() - 1))};
        final Runnable show = new Runnable() {
            @Override
            public void run() {
                tvIndex.setText((current[0] + 1) + "/" + urls.size());
                GlideUtils.getInstance().initImage(context, urls.get(current[0]), imageView);
            }
        };
        final GestureDetector detector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                // The down event must be claimed, or the detector never sees the rest of the
                // gesture and neither tap nor fling fires.
                return true;
            }

            @Override
            public boolean onSingleTapConfirmed(MotionEvent e) {
                dialog.dismiss();
                return true;
            }

            @Override
            public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
                // A leftward fling (negative velocityX) goes forward and a rightward one goes
                // back; a step past either end is dropped, and the picture stays.
                int next = current[0] + (velocityX < 0 ? 1 : -1);
                if (next >= 0 && next < urls.size()) {
                    current[0] = next;
                    show.run();
                }
                return true;
            }
        });
        root.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return detector.onTouchEvent(event);
            }
        });
        // Loads the starting picture and caption before the dialog appears.
        show.run();
        dialog.setContentView(root);
        dialog.show();
    }
}
