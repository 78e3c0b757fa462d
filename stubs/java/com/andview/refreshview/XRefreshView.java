// Stand-in for com.andview.refreshview (XRefreshView 3.x): not served by any registry here.
// A vertical container around the list: pulling down at the top calls the listener's onRefresh,
// pulling up at the bottom (or scrolling to the bottom, with auto load-more) calls onLoadMore;
// the header and footer show the state until stopRefresh / stopLoadMore.
package com.andview.refreshview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewTreeObserver;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * A pull here moves nothing: the list stays in place and only a text header is shown or hidden
 * above it, whereas the library's view slides the content with the finger and animates it back
 * when released.
 */
public class XRefreshView extends LinearLayout {

    public interface XRefreshViewListener {
        void onRefresh(boolean isPullDown);

        void onLoadMore(boolean isSilence);
    }

    public static class SimpleXRefreshListener implements XRefreshViewListener {
        @Override
        public void onRefresh(boolean isPullDown) {
        }

        @Override
        public void onLoadMore(boolean isSilence) {
        }
    }

    private XRefreshViewListener listener;
    private final TextView header;
    private View footer;
    private View content;
    private View emptyView;
    private boolean pullRefreshEnable = true;
    private boolean pullLoadEnable;
    private boolean autoLoadMore;
    private boolean loadComplete;
    private boolean refreshing;
    private boolean loadingMore;
    private final int touchSlop;
    private final int pullDistance;
    private float downX, downY;
    private int dragging; // 1 pulling down, -1 pulling up, 0 none

    public XRefreshView(Context context) {
        this(context, null);
    }

    public XRefreshView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        pullDistance = (int) (48 * context.getResources().getDisplayMetrics().density);
        header = new TextView(context);
        header.setGravity(Gravity.CENTER);
        header.setPadding(0, pullDistance / 4, 0, pullDistance / 4);
        header.setVisibility(GONE);
        addView(header, 0, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        if (getChildCount() > 1) {
            content = getChildAt(1);
            // the list fills what the header and footer leave
            LayoutParams lp = (LayoutParams) content.getLayoutParams();
            if (lp.height == LayoutParams.MATCH_PARENT) {
                lp.height = 0;
                lp.weight = 1;
            }
        }
        if (footer == null) {
            setCustomFooterView(new XRefreshViewFooter(getContext()));
        }
        getViewTreeObserver().addOnScrollChangedListener(new ViewTreeObserver.OnScrollChangedListener() {
            @Override
            public void onScrollChanged() {
                // auto load-more: the list was scrolled to its end
                if (autoLoadMore && content != null && content.canScrollVertically(-1)
                        && !content.canScrollVertically(1)) {
                    startLoadMore();
                }
            }
        });
    }

    public void setXRefreshViewListener(XRefreshViewListener listener) {
        this.listener = listener;
    }

    public void setCustomFooterView(View footerView) {
        if (footer != null) {
            removeView(footer);
        }
        footer = footerView;
        addView(footer, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        updateFooter();
    }

    /** Kept; the real view shows it only after enableEmptyView(true), which the app never calls. */
    public void setEmptyView(View emptyView) {
        this.emptyView = emptyView;
    }

    public void setPullRefreshEnable(boolean enable) {
        pullRefreshEnable = enable;
    }

    public void setPullLoadEnable(boolean enable) {
        pullLoadEnable = enable;
        updateFooter();
    }

    public void setAutoLoadMore(boolean autoLoadMore) {
        this.autoLoadMore = autoLoadMore;
    }

    /** No more data: the footer is hidden and load-more is not called until this is reset. */
    public void setLoadComplete(boolean complete) {
        loadComplete = complete;
        loadingMore = false;
        updateFooter();
    }

    public void stopRefresh() {
        refreshing = false;
        header.setVisibility(GONE);
    }

    public void stopLoadMore() {
        stopLoadMore(true);
    }

    public void stopLoadMore(boolean hideFooter) {
        loadingMore = false;
        updateFooter();
    }

    // Look and feel of the real pull animation; nothing to do here.
    public void setPinnedTime(int pinnedTime) {
    }

    public void setMoveForHorizontal(boolean moveForHorizontal) {
    }

    public void enableReleaseToLoadMore(boolean enable) {
    }

    public void enableRecyclerViewPullUp(boolean enable) {
    }

    public void enablePullUpWhenLoadCompleted(boolean enable) {
    }

    private void startRefresh() {
        if (refreshing || !pullRefreshEnable) {
            header.setVisibility(refreshing ? VISIBLE : GONE);
            return;
        }
        refreshing = true;
        header.setText("正在刷新...");
        header.setVisibility(VISIBLE);
        if (listener != null) {
            listener.onRefresh(true);
        }
    }

    private void startLoadMore() {
        if (loadingMore || refreshing || !pullLoadEnable || loadComplete) {
            return;
        }
        loadingMore = true;
        updateFooter();
        if (listener != null) {
            listener.onLoadMore(false);
        }
    }

    private void updateFooter() {
        if (footer == null) {
            return;
        }
        footer.setVisibility(pullLoadEnable && !loadComplete ? VISIBLE : GONE);
        if (footer instanceof XRefreshViewFooter) {
            if (loadingMore) {
                ((XRefreshViewFooter) footer).onStateLoading();
            } else {
                ((XRefreshViewFooter) footer).onStateNormal();
            }
        }
    }

    private boolean canScroll(int direction) {
        return content != null && content.canScrollVertically(direction);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downX = ev.getX();
            downY = ev.getY();
            dragging = 0;
        } else if (ev.getActionMasked() == MotionEvent.ACTION_MOVE && dragging == 0) {
            dragging = dragDirection(ev);
        }
        return dragging != 0;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = ev.getX();
                downY = ev.getY();
                dragging = 0;
                return true;
            case MotionEvent.ACTION_MOVE:
                if (dragging == 0) {
                    dragging = dragDirection(ev);
                }
                if (dragging == 1 && !refreshing) {
                    header.setText(ev.getY() - downY > pullDistance ? "释放立即刷新" : "下拉刷新");
                    header.setVisibility(VISIBLE);
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                float dy = ev.getY() - downY;
                boolean released = ev.getActionMasked() == MotionEvent.ACTION_UP;
                if (dragging == 1) {
                    if (released && dy > pullDistance) {
                        startRefresh();
                    } else if (!refreshing) {
                        header.setVisibility(GONE);
                    }
                } else if (dragging == -1 && released && -dy > touchSlop) {
                    startLoadMore();
                }
                dragging = 0;
                return true;
        }
        return super.onTouchEvent(ev);
    }

    private int dragDirection(MotionEvent ev) {
        float dx = ev.getX() - downX;
        float dy = ev.getY() - downY;
        if (Math.abs(dy) <= touchSlop || Math.abs(dy) <= Math.abs(dx)) {
            return 0;
        }
        if (dy > 0 && pullRefreshEnable && !refreshing && !canScroll(-1)) {
            return 1;
        }
        if (dy < 0 && pullLoadEnable && !loadComplete && !loadingMore && !canScroll(1)) {
            return -1;
        }
        return 0;
    }
}
