// Stand-in for the Android design support library's android.support.design.widget.TabLayout: the
// support library is not served by any registry here. A horizontal row of text tabs; a click
// selects a tab and tells the listeners; setupWithViewPager makes one tab per page (titled by the
// adapter's getPageTitle) and keeps tab and page in step both ways.
package android.support.design.widget;

import android.content.Context;
import android.content.res.ColorStateList;
import android.database.DataSetObserver;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * The real TabLayout extends HorizontalScrollView and draws a sliding selection indicator. This
 * stub is a plain LinearLayout with neither, and the constructor passes its attributes only to
 * LinearLayout, so tab attributes set in XML, such as tabMode, are ignored.
 */
public class TabLayout extends LinearLayout {

    public static final int MODE_SCROLLABLE = 0;
    public static final int MODE_FIXED = 1;

    public interface OnTabSelectedListener {
        void onTabSelected(Tab tab);

        void onTabUnselected(Tab tab);

        void onTabReselected(Tab tab);
    }

    public static final class Tab {
        private final TabLayout mParent;
        private final TextView mView;
        private CharSequence mText;
        private int mPosition = -1;

        Tab(TabLayout parent) {
            mParent = parent;
            mView = new TextView(parent.getContext());
            mView.setGravity(Gravity.CENTER);
            int pad = (int) (12 * parent.getResources().getDisplayMetrics().density);
            mView.setPadding(pad, pad, pad, pad);
            // Text colours are two fixed values here, one for the selected state. The real class
            // takes them from the tabTextColor and tabSelectedTextColor attributes.
            mView.setTextColor(new ColorStateList(
                    new int[][]{{android.R.attr.state_selected}, {}}, new int[]{0xff2ba1fe, 0xff666f73}));
            mView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    select();
                }
            });
        }

        public Tab setText(CharSequence text) {
            mText = text;
            mView.setText(text);
            return this;
        }

        public CharSequence getText() {
            return mText;
        }

        public int getPosition() {
            return mPosition;
        }

        public boolean isSelected() {
            return mParent.mSelected == this;
        }

        public void select() {
            mParent.selectTab(this);
        }
    }

    private final List<Tab> mTabs = new ArrayList<>();
    private final List<OnTabSelectedListener> mListeners = new ArrayList<>();
    private Tab mSelected;
    private int mMode = MODE_FIXED;
    private ViewPager mViewPager;
    private PagerAdapter mPagerAdapter;
    private OnTabSelectedListener mPagerTabListener;
    private ViewPager.OnPageChangeListener mPageListener;
    private final DataSetObserver mAdapterObserver = new DataSetObserver() {
        @Override
        public void onChanged() {
            populateFromPager();
        }
    };

    public TabLayout(Context context) {
        this(context, null);
    }

    public TabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
    }

    public Tab newTab() {
        return new Tab(this);
    }

    public void addTab(Tab tab) {
        addTab(tab, mTabs.isEmpty());
    }

    public void addTab(Tab tab, boolean setSelected) {
        tab.mPosition = mTabs.size();
        mTabs.add(tab);
        addView(tab.mView, new LayoutParams(mMode == MODE_FIXED ? 0 : LayoutParams.WRAP_CONTENT,
                LayoutParams.MATCH_PARENT, mMode == MODE_FIXED ? 1 : 0));
        if (setSelected) selectTab(tab);
    }

    public void removeAllTabs() {
        mTabs.clear();
        removeAllViews();
        mSelected = null;
    }

    public Tab getTabAt(int index) {
        return index < 0 || index >= mTabs.size() ? null : mTabs.get(index);
    }

    public int getTabCount() {
        return mTabs.size();
    }

    public int getSelectedTabPosition() {
        return mSelected == null ? -1 : mSelected.mPosition;
    }

    public void setTabMode(int mode) {
        mMode = mode;
        for (Tab tab : mTabs) {
            LayoutParams lp = (LayoutParams) tab.mView.getLayoutParams();
            lp.width = mode == MODE_FIXED ? 0 : LayoutParams.WRAP_CONTENT;
            lp.weight = mode == MODE_FIXED ? 1 : 0;
        }
        requestLayout();
    }

    public int getTabMode() {
        return mMode;
    }

    public void addOnTabSelectedListener(OnTabSelectedListener listener) {
        if (!mListeners.contains(listener)) mListeners.add(listener);
    }

    public void removeOnTabSelectedListener(OnTabSelectedListener listener) {
        mListeners.remove(listener);
    }

    void selectTab(Tab tab) {
        Tab old = mSelected;
        List<OnTabSelectedListener> listeners = new ArrayList<>(mListeners);
        if (old == tab) {
            for (OnTabSelectedListener l : listeners) l.onTabReselected(tab);
            return;
        }
        mSelected = tab;
        if (old != null) old.mView.setSelected(false);
        if (tab != null) tab.mView.setSelected(true);
        if (old != null) {
            for (OnTabSelectedListener l : listeners) l.onTabUnselected(old);
        }
        if (tab != null) {
            for (OnTabSelectedListener l : listeners) l.onTabSelected(tab);
        }
    }

    public void setupWithViewPager(ViewPager viewPager) {
        if (mViewPager != null) {
            mViewPager.removeOnPageChangeListener(mPageListener);
            removeOnTabSelectedListener(mPagerTabListener);
            if (mPagerAdapter != null) mPagerAdapter.unregisterDataSetObserver(mAdapterObserver);
        }
        mViewPager = viewPager;
        mPagerAdapter = null;
        if (viewPager == null) return;
        mPageListener = new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                if (getSelectedTabPosition() != position && position < mTabs.size()) {
                    selectTab(mTabs.get(position));
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        };
        viewPager.addOnPageChangeListener(mPageListener);
        mPagerTabListener = new OnTabSelectedListener() {
            @Override
            public void onTabSelected(Tab tab) {
                mViewPager.setCurrentItem(tab.getPosition());
            }

            @Override
            public void onTabUnselected(Tab tab) {
            }

            @Override
            public void onTabReselected(Tab tab) {
            }
        };
        mListeners.add(0, mPagerTabListener);
        mPagerAdapter = viewPager.getAdapter();
        if (mPagerAdapter != null) mPagerAdapter.registerDataSetObserver(mAdapterObserver);
        populateFromPager();
    }

    private void populateFromPager() {
        removeAllTabs();
        if (mPagerAdapter == null) return;
        for (int i = 0; i < mPagerAdapter.getCount(); i++) {
            addTab(newTab().setText(mPagerAdapter.getPageTitle(i)), false);
        }
        int current = mViewPager.getCurrentItem();
        if (current < mTabs.size()) selectTab(mTabs.get(current));
    }
}
