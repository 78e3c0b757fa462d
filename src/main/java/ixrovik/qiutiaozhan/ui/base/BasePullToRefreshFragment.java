/*
 * Base fragment for paged lists shown in an XRefreshView, mirroring the activity variant. The
 * widget is configured in initView, which BaseFragment.onCreateView calls on the root view before
 * binding. The refresh listener resets to page 1, and the load-more listener advances the page
 * only after a successful load-more, then both call loadData. Subclasses report outcomes through
 * the success and fail methods, which stop the animation and decide whether more pages exist.
 */
package ixrovik.qiutiaozhan.ui.base;

import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.andview.refreshview.XRefreshView;
import com.andview.refreshview.XRefreshViewFooter;

import java.util.List;

import ixrovik.qiutiaozhan.R;

/**
 * 这是需要分页,上拉加载,下拉刷新的列表页面.
 * 此基类已处理了xRefreshView的常用功能,在子类只需处理网络请求部分.
 */
public abstract class BasePullToRefreshFragment<T> extends BaseFragment {

    public XRefreshView xRefreshView;
    public int page = 1;//当前页
    public int rows = 10;//每页10个数据
    public boolean isPullToRefresh = true;//是否初次加载
    public boolean loadMoreSuccess = true;//上拉加载更多是否成功

    @Override
    protected int getChildLayoutId() {
        // Returning 0 tells BaseFragment.onCreateView to add no child layout, so the content
        // layout alone must hold the xRefreshView.
        return 0;
    }

    @Override
    protected void initView(View view) {
        // This looks up the widget directly on the root view, because ButterKnife has not bound
        // anything yet at this point.
        xRefreshView = (XRefreshView) view.findViewById(R.id.xRefreshView);
        xRefreshView.setPinnedTime(1000);
        xRefreshView.setMoveForHorizontal(true);
        xRefreshView.setPullLoadEnable(true);
        xRefreshView.setAutoLoadMore(true);
        xRefreshView.enableReleaseToLoadMore(true);
        xRefreshView.enableRecyclerViewPullUp(true);
        xRefreshView.enablePullUpWhenLoadCompleted(true);

        //设置Footer
        XRefreshViewFooter xRefreshViewFooter = new XRefreshViewFooter(mContext);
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
                // Example: loading page 3 fails, loadMoreFail clears loadMoreSuccess, and the next
                // pull-up requests page 3 again.
                isPullToRefresh = false;
                if (loadMoreSuccess) {
                    //上拉加载更多时，只有之前数据加载成功才可以继续加载数据，否则页数不变
                    page++;
                }
                loadData();
            }
        });

        //当没有数据时，给出提示
        TextView emptyView = new TextView(mContext);
        emptyView.setText("没有数据，点击刷新");
        emptyView.setGravity(Gravity.CENTER);
        xRefreshView.setEmptyView(emptyView);
    }

    /**
     * 加载数据接口
     */
    protected abstract void loadData();

    protected void loadMoreSuccess(List<T> datas) {
        //没有更多数据后应该调用setLoadComplete(true);这个方法会隐藏footerview
        if (datas.size() < rows) {
            // With rows = 10, any shorter result, including an empty one, marks the list as
            // complete.
            xRefreshView.setLoadComplete(true);
        }
        xRefreshView.stopLoadMore();
        loadMoreSuccess = true;
    }

    //数据刷新成功，给Adpater设置数据
    protected void pullToRefreshSuccess() {
        xRefreshView.stopRefresh();
    }
    //数据刷新成功，给Adpater设置数据
    protected void pullToRefreshSuccess(List<T> datas) {
        loadMoreSuccess = true;
        if (datas.size() < rows) {
            // A short first page disables pull-up loading entirely instead of only hiding the
            // footer.
            xRefreshView.setPullLoadEnable(false);
        }
        xRefreshView.stopRefresh();
    }

    protected void loadMoreFail() {
        xRefreshView.stopLoadMore();
        // Keeps the page number from advancing on the next pull-up.
        loadMoreSuccess = false;
    }

    protected void pullTorefreshFail() {
        xRefreshView.stopRefresh();
    }
}
