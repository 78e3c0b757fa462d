// Stand-in for com.bigkoo.convenientbanner (ConvenientBanner 2.0.5): not served by any registry here.
// A FrameLayout showing one page at a time: each page is a view made and filled by a holder from the
// creator; a horizontal fling or the turning timer moves to the next page; dots show the current one.
// Clicks are reported by the listeners the holders set on their views.
package com.bigkoo.convenientbanner;

import android.content.Context;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.List;

public class ConvenientBanner extends FrameLayout {

    public enum Transformer {
        DefaultTransformer
    }

    private final List<View> pages = new ArrayList<>();
    private final LinearLayout indicator;
    private int[] indicatorIds;
    private int current;
    private long turningTime;
    private boolean turning;
    private final GestureDetector gestureDetector;

    private final Runnable turnTask = new Runnable() {
        @Override
        public void run() {
            if (turning) {
                showPage(current + 1);
                postDelayed(this, turningTime);
            }
        }
    };

    public ConvenientBanner(Context context) {
        this(context, null);
    }

    public ConvenientBanner(Context context, AttributeSet attrs) {
        super(context, attrs);
        indicator = new LinearLayout(context);
        addView(indicator, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT,
                Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL));
        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
                if (e1 == null || Math.abs(velocityX) < Math.abs(velocityY)) {
                    return false;
                }
                showPage(velocityX < 0 ? current + 1 : current - 1);
                return true;
            }
        });
    }

    @SuppressWarnings("unchecked")
    public ConvenientBanner setPages(CBViewHolderCreator holderCreator, List datas) {
        for (View page : pages) {
            removeView(page);
        }
        pages.clear();
        for (int i = 0; i < datas.size(); i++) {
            CBPageAdapter.Holder holder = (CBPageAdapter.Holder) holderCreator.createHolder();
            View page = holder.createView(getContext());
            holder.UpdateUI(getContext(), i, datas.get(i));
            pages.add(page);
            addView(page, indexOfChild(indicator), new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        }
        current = 0;
        showPage(0);
        return this;
    }

    /** Two images: a page's dot, and the dot of the page shown. */
    public ConvenientBanner setPageIndicator(int[] pageIndicatorIds) {
        indicatorIds = pageIndicatorIds;
        showPage(current);
        return this;
    }

    /** The page change animation; pages here change without one. */
    public ConvenientBanner setPageTransformer(Transformer transformer) {
        return this;
    }

    public ConvenientBanner startTurning(long autoTurningTime) {
        stopTurning();
        turning = true;
        turningTime = autoTurningTime;
        postDelayed(turnTask, autoTurningTime);
        return this;
    }

    public void stopTurning() {
        turning = false;
        removeCallbacks(turnTask);
    }

    private void showPage(int position) {
        if (pages.isEmpty()) {
            indicator.removeAllViews();
            return;
        }
        current = (position + pages.size()) % pages.size();
        for (int i = 0; i < pages.size(); i++) {
            pages.get(i).setVisibility(i == current ? VISIBLE : GONE);
        }
        indicator.removeAllViews();
        if (indicatorIds != null && pages.size() > 1) {
            for (int i = 0; i < pages.size(); i++) {
                ImageView dot = new ImageView(getContext());
                dot.setImageResource(indicatorIds[i == current ? 1 : 0]);
                dot.setPadding(4, 4, 4, 4);
                indicator.addView(dot);
            }
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (gestureDetector.onTouchEvent(ev)) {
            // a fling turns the page; the page under the finger gets no click
            MotionEvent cancel = MotionEvent.obtain(ev);
            cancel.setAction(MotionEvent.ACTION_CANCEL);
            super.dispatchTouchEvent(cancel);
            cancel.recycle();
            return true;
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    protected void onDetachedFromWindow() {
        removeCallbacks(turnTask);
        super.onDetachedFromWindow();
    }
}
