// Stand-in for the Android support library's android.support.v4.view.ViewPager: the support library
// is not served by any registry here. Every page of the adapter is instantiated and kept (as with an
// offscreen limit covering all pages); the pages fill the pager and only the current one is visible.
// A horizontal swipe or setCurrentItem changes the page and tells the OnPageChangeListeners.
package android.support.v4.view;

import android.content.Context;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

public class ViewPager extends ViewGroup {

    public static final int SCROLL_STATE_IDLE = 0;

    public interface OnPageChangeListener {
        void onPageScrolled(int position, float positionOffset, int positionOffsetPixels);

        void onPageSelected(int position);

        void onPageScrollStateChanged(int state);
    }

    private PagerAdapter mAdapter;
    private final List<Object> mItems = new ArrayList<>();
    private int mCurItem;
    private int mOffscreenPageLimit = 1;
    private final List<OnPageChangeListener> mListeners = new ArrayList<>();
    private final int mTouchSlop;
    private float mDownX, mDownY;
    private final DataSetObserver mObserver = new DataSetObserver() {
        @Override
        public void onChanged() {
            dataSetChanged();
        }
    };

    public ViewPager(Context context) {
        this(context, null);
    }

    public ViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void setAdapter(PagerAdapter adapter) {
        if (mAdapter != null) {
            mAdapter.unregisterDataSetObserver(mObserver);
            mAdapter.startUpdate(this);
            for (int i = 0; i < mItems.size(); i++) mAdapter.destroyItem(this, i, mItems.get(i));
            mAdapter.finishUpdate(this);
            mItems.clear();
        }
        mAdapter = adapter;
        mCurItem = 0;
        if (adapter != null) {
            adapter.registerDataSetObserver(mObserver);
            dataSetChanged();
        }
    }

    public PagerAdapter getAdapter() {
        return mAdapter;
    }

    void dataSetChanged() {
        int count = mAdapter.getCount();
        List<Object> old = new ArrayList<>(mItems);
        mItems.clear();
        for (int i = 0; i < count; i++) mItems.add(null);
        mAdapter.startUpdate(this);
        for (int i = 0; i < old.size(); i++) {
            int p = mAdapter.getItemPosition(old.get(i));
            if (p == PagerAdapter.POSITION_UNCHANGED) p = i;
            if (p < 0 || p >= count || mItems.get(p) != null) {
                mAdapter.destroyItem(this, i, old.get(i));
            } else {
                mItems.set(p, old.get(i));
            }
        }
        for (int i = 0; i < count; i++) {
            if (mItems.get(i) == null) mItems.set(i, mAdapter.instantiateItem(this, i));
        }
        mCurItem = Math.max(0, Math.min(mCurItem, count - 1));
        if (count > 0) mAdapter.setPrimaryItem(this, mCurItem, mItems.get(mCurItem));
        mAdapter.finishUpdate(this);
        updateVisibility();
    }

    public void setCurrentItem(int item) {
        setCurrentItem(item, true);
    }

    /**
     * smoothScroll is ignored, and the page switches at once with no animation.
     */
    public void setCurrentItem(int item, boolean smoothScroll) {
        if (mAdapter == null || mAdapter.getCount() == 0) return;
        item = Math.max(0, Math.min(item, mAdapter.getCount() - 1));
        if (item == mCurItem) return;
        mCurItem = item;
        mAdapter.setPrimaryItem(this, item, mItems.get(item));
        updateVisibility();
        // All three callbacks fire together after the switch, with none of the scroll progress the
        // support library reports in between.
        for (OnPageChangeListener l : new ArrayList<>(mListeners)) {
            l.onPageSelected(item);
            l.onPageScrolled(item, 0f, 0);
            l.onPageScrollStateChanged(SCROLL_STATE_IDLE);
        }
    }

    public int getCurrentItem() {
        return mCurItem;
    }

    public void setOffscreenPageLimit(int limit) {
        // Stored but unused, since every page is kept; no minimum of 1 is enforced as in the
        // support library.
        mOffscreenPageLimit = limit;
    }

    public int getOffscreenPageLimit() {
        return mOffscreenPageLimit;
    }

    public void addOnPageChangeListener(OnPageChangeListener listener) {
        mListeners.add(listener);
    }

    public void removeOnPageChangeListener(OnPageChangeListener listener) {
        mListeners.remove(listener);
    }

    public void setOnPageChangeListener(OnPageChangeListener listener) {
        // This drops listeners added with addOnPageChangeListener, while the support library keeps
        // this one apart from that list.
        mListeners.clear();
        if (listener != null) mListeners.add(listener);
    }

    private void updateVisibility() {
        Object current = mItems.isEmpty() ? null : mItems.get(mCurItem);
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            boolean isCurrent = current != null && mAdapter.isViewFromObject(child, current);
            // Pages other than the current one are set GONE and laid over the same spot, not
            // placed side by side.
            child.setVisibility(isCurrent ? VISIBLE : GONE);
        }
    }

    @Override
    public void addView(View child, int index, LayoutParams params) {
        super.addView(child, index, params);
        if (mAdapter != null) updateVisibility();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = getDefaultSize(0, widthMeasureSpec);
        int height = getDefaultSize(0, heightMeasureSpec);
        setMeasuredDimension(width, height);
        int w = MeasureSpec.makeMeasureSpec(width - getPaddingLeft() - getPaddingRight(), MeasureSpec.EXACTLY);
        int h = MeasureSpec.makeMeasureSpec(height - getPaddingTop() - getPaddingBottom(), MeasureSpec.EXACTLY);
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() != GONE) child.measure(w, h);
        }
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() != GONE) {
                child.layout(getPaddingLeft(), getPaddingTop(),
                        getPaddingLeft() + child.getMeasuredWidth(), getPaddingTop() + child.getMeasuredHeight());
            }
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            mDownX = ev.getX();
            mDownY = ev.getY();
        } else if (ev.getActionMasked() == MotionEvent.ACTION_MOVE) {
            float dx = Math.abs(ev.getX() - mDownX);
            return dx > mTouchSlop && dx > Math.abs(ev.getY() - mDownY);
        }
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            mDownX = ev.getX();
            mDownY = ev.getY();
        } else if (ev.getActionMasked() == MotionEvent.ACTION_UP) {
            float dx = ev.getX() - mDownX;
            // Moves one page per swipe on release past the touch slop, with no drag following or
            // fling velocity.
            if (Math.abs(dx) > mTouchSlop) setCurrentItem(mCurItem + (dx < 0 ? 1 : -1));
        }
        return true;
    }
}
