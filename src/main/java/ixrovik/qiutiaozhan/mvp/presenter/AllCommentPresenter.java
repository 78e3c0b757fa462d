/*
 * Loads one customer's course comments from the server page by page through appCourseCuCommentList
 * and shows them in a list. Results pile up in mData, which is the same list the adapter from
 * initAdapter is built over. A first page replaces the rows and a later page is added after them.
 * The view supplies the customer id, page, row count and context, and is told whether each refresh
 * or load-more worked. initAdapter may run before or after show, since the adapter is null-checked
 * before each refresh.
 */
package ixrovik.qiutiaozhan.mvp.presenter;

import android.widget.ImageView;

import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import ixrovik.qiutiaozhan.R;
import ixrovik.qiutiaozhan.http.HttpMethods;
import ixrovik.qiutiaozhan.mvp.model.BaseBean;
import ixrovik.qiutiaozhan.mvp.model.CourseComment;
import ixrovik.qiutiaozhan.mvp.view.IAllCommentView;
import ixrovik.tools.http.ProgressSubscriber;
import ixrovik.tools.utils.DateUtils;
import ixrovik.tools.utils.GlideUtils;

public class AllCommentPresenter {

    private IAllCommentView iAllCommentView;

    public AllCommentPresenter(IAllCommentView iAllCommentView) {
        this.iAllCommentView = iAllCommentView;
    }

    /**
     * Builds the query from the view's current state. The page number is read again when the reply
     * arrives, so the view should not change it while a request is in flight.
     */
    public void show() {
        HashMap<String, String> map = new HashMap<>();
        map.put("customerId", iAllCommentView.getCustomerId());
        map.put("page", "" + iAllCommentView.getPage());
        map.put("rows", "" + iAllCommentView.getRows());
        HttpMethods.getInstance().appCourseCuCommentList(map, new ProgressSubscriber<>(iAllCommentView.getContext(), new ProgressSubscriber.SubscriberOnNextListener<BaseBean<List<CourseComment>>>() {
            @Override
            public void onNext(BaseBean<List<CourseComment>> mBaseBean) {
                // Only code "1" counts as success. Any other code reports a failure for the
                // current page and leaves mData as it was.
                if (mBaseBean.code.equals("1")) {
                    if (mBaseBean.list != null && mBaseBean.list.size() != 0) {//有数据
                        // Page 1 clears before the addAll below, so a refresh replaces the rows.
                        // For example, 10 rows on page 1 give 10 items, and 10 more on page 2 make
                        // 20.
                        if (iAllCommentView.getPage() == 1) {//初始化数据
                            mData.clear();
                            iAllCommentView.pullToRefreshSuccess();
                        } else {
                            // The view gets only the newly fetched page, while the adapter redraws
                            // from the whole of mData.
                            iAllCommentView.loadMoreSuccess(mBaseBean.list);
                        }
                        mData.addAll(mBaseBean.list);
                        if (commonAdapter != null) {
                            commonAdapter.notifyDataSetChanged();
                        }
                    } else {
                        // An empty first page clears the rows so the list shows nothing. An empty
                        // later page keeps what is already shown and reports load-more as failed.
                        if (iAllCommentView.getPage() == 1) {//刷新
                            mData.clear();
                            iAllCommentView.pullToRefreshFail();
                        } else {//加载更多
                            iAllCommentView.loadMoreFail();
                        }
                        if (commonAdapter != null) {
                            commonAdapter.notifyDataSetChanged();
                        }
                    }
                } else {
                    if (iAllCommentView.getPage() == 1) {
                        iAllCommentView.pullToRefreshFail();
                    } else {
                        iAllCommentView.loadMoreFail();
                    }
                }
            }
        }, false));
    }

    /**
     * The adapter holds this list object, so it is only ever cleared and added to, never
     * reassigned.
     */
    private ArrayList<CourseComment> mData = new ArrayList<>();
    private CommonAdapter<CourseComment> commonAdapter;

    public CommonAdapter<CourseComment> initAdapter() {
        commonAdapter = new CommonAdapter<CourseComment>(iAllCommentView.getContext(), R.layout.course_comment_list_item, mData) {
            @Override
            protected void convert(ViewHolder holder, CourseComment courseComment, int position) {
                ImageView ivCommentHeader = (ImageView) holder.getView(R.id.iv_comment_header);
                GlideUtils.getInstance().initCircleImage(iAllCommentView.getContext(), courseComment.customerHeadimg, ivCommentHeader);
                // Two characters are cut from the end of createTime before it is formatted. A
                // value shorter than two characters throws StringIndexOutOfBoundsException, and a
                // null value throws NullPointerException.
                holder.setText(R.id.tv_comment_name, courseComment.customerName)
                        .setText(R.id.tv_time, DateUtils.friendlyTime(courseComment.createTime.substring(0, courseComment.createTime.length() - 2)))
                        .setText(R.id.tv_name, courseComment.courseName)
                        .setText(R.id.tv_comment, courseComment.ceComment);
            }
        };
        return commonAdapter;
    }

}
