/*
 * Base activity for paged lists shown in an XRefreshView. It configures the widget, tracks the
 * page number and whether the last load-more worked, and leaves the request itself to loadData.
 * The refresh listener resets to page 1, and the load-more listener advances the page. Subclasses
 * then report each outcome through the success and fail methods, which stop the widget's animation
 * and decide whether more pages exist.
 */
package ixrovik.qiutiaozhan.ui.base;

import android.view.Gravity;
import android.widget.TextView;

import com.andview.refreshview.XRefreshView;
import com.andview.refreshview.XRefreshViewFooter;

import java.util.List;

import ixrovik.qiutiaozhan.R;

/**
 * 这是需要分页,上拉加载,下拉刷新的列表页面.
 * 此基类已处理了xRefreshView的常用功能,在子类只需处理网络请求部分.
 */
public abstract class BasePullToRefreshActivity<T> extends BaseActivity {

    /**
     * Assigned in initView, so it is null until init has run. The layout must contain a view with
     * id xRefreshView.
     */
    public XRefreshView xRefreshView;
    public int page = 1;//当前页
    public int rows = 10;//每页10个数据
    /**
     * True for a page-1 refresh and false for a load-more. It is set just before loadData, so a
     * subclass can tell which kind of result it is handling.
     */
    public boolean isPullToRefresh = true;//是否初次加载
    public boolean loadMoreSuccess = true;//上拉加载更多是否成功

    @Override
    protected void init() {
        initView();
    }

    private void initView() {
        xRefreshView = (XRefreshView) findViewById(R.id.xRefreshView);
        // Keeps the header shown for 1000 ms after a refresh finishes.
        xRefreshView.setPinnedTime(1000);
        xRefreshView.setMoveForHorizontal(true);
        xRefreshView.setPullLoadEnable(true);
        xRefreshView.setAutoLoadMore(true);
        xRefreshView.enableReleaseToLoadMore(true);
        xRefreshView.enableRecyclerViewPullUp(true);
        xRefreshView.enablePullUpWhenLoadCompleted(true);

        //设置Footer
        XRefreshViewFooter xRefreshViewFooter = new XRefreshViewFooter(this);
        xRefreshView.setCustomFooterView(xRefreshViewFooter);

        xRefreshView.setXRefreshViewListener(new XRefreshView.SimpleXRefreshListener() {
            @Override
            public void onRefresh(boolean isPullDown) {
                isPullToRefresh = true;
                loadMoreSuccess = true;
                page = 1;
                loadData();
                //重新设置是否有更多数据
                xRefreshView.setLoadComplete(false);
            }

            @Override
            public void onLoadMore(boolean isSilence) {
                // Example: loading page 2 fails, loadMoreFail clears loadMoreSuccess, and the next
                // pull-up requests page 2 again instead of page 3.
                isPullToRefresh = false;
                if (loadMoreSuccess) {
                    //上拉加载更多时，只有之前数据加载成功才可以继续加载数据，否则页数不变
                    page++;
                }
                loadData();
            }
        });

        //当没有数据时，给出提示
        TextView emptyView = new TextView(this);
        emptyView.setText("没有数据，点击刷新");
        emptyView.setGravity(Gravity.CENTER);
        xRefreshView.setEmptyView(emptyView);
    }

    /**
     * 具体的网络请求实现，在init()确认RercyView的adapter
     * loadData()里实现网络请求，请求成功时调用pullToRefreshSuccess（）
     * adapter调用setItemList()方法给他list，notifi刷新视图
     */
    protected abstract void loadData();

    protected void loadMoreSuccess(List<T> datas) {
        //没有更多数据后应该调用setLoadComplete(true);这个方法会隐藏footerview
        if (datas.size() < rows) {
            // With rows = 10, a page of 7 items is treated as the last one; an empty list ends
            // loading too.
            xRefreshView.setLoadComplete(true);
        }
        xRefreshView.stopLoadMore();
        // Re-enables page advance after an earlier failure.
        loadMoreSuccess = true;
    }

    //数据刷新成功，给Adpater设置数据
    protected void pullToRefreshSuccess() {
        xRefreshView.stopRefresh();
    }
    //数据刷新成功，给Adpater设置数据
    protected void pullToRefreshSuccess(List<T> datas) {
        loadMoreSuccess = true;
        // A first page shorter than rows turns pull-up loading off altogether, rather than only
        // hiding the footer as loadMoreSuccess does.
        if (datas.size() < rows) {
            xRefreshView.setPullLoadEnable(false);
        }
        xRefreshView.stopRefresh();
    }

    protected void loadMoreFail() {
        xRefreshView.stopLoadMore();
        // Leaves page unchanged on the next pull-up, so the same page is retried.
        loadMoreSuccess = false;
    }

    protected void pullTorefreshFail() {
        xRefreshView.stopRefresh();
    }
}
