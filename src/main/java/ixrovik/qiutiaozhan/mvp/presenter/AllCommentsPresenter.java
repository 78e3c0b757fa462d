/*
 * Fetches the comments of one course, picked by the view's ceId, from appCourseCommentList one
 * page at a time and keeps them in mData for the adapter that initAdapter returns. A first page
 * replaces the list and a later page appends to it, and the view is told whether each refresh or
 * load-more succeeded. The adapter and the network callback share mData, and the callback notifies
 * the adapter only once it exists. Rows show an avatar, the commenter, a friendly time, the course
 * name and the comment text.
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
import ixrovik.qiutiaozhan.mvp.view.IAllCommentsView;
import ixrovik.tools.http.ProgressSubscriber;
import ixrovik.tools.utils.DateUtils;
import ixrovik.tools.utils.GlideUtils;

public class AllCommentsPresenter {

    private IAllCommentsView iAllCommentsView;

    public AllCommentsPresenter(IAllCommentsView iAllCommentsView) {
        this.iAllCommentsView = iAllCommentsView;
    }

    /**
     * Page and row counts are sent as decimal strings. For example, page 3 becomes "3".
     */
    public void showCourseComment() {
        HashMap<String, String> map = new HashMap<>();
        map.put("ceId", iAllCommentsView.getCeId());
        map.put("page", "" + iAllCommentsView.getPage());
        map.put("rows", "" + iAllCommentsView.getRows());
        HttpMethods.getInstance().appCourseCommentList(map, new ProgressSubscriber<>(iAllCommentsView.getContext(), new ProgressSubscriber.SubscriberOnNextListener<BaseBean<List<CourseComment>>>() {
            @Override
            public void onNext(BaseBean<List<CourseComment>> mBaseBean) {
                // Any code other than "1" leaves mData untouched and only signals failure for the
                // page that was asked for.
                if (mBaseBean.code.equals("1")) {
                    if (mBaseBean.list != null && mBaseBean.list.size() != 0) {//有数据
                        // Clearing on page 1 stops a pull-to-refresh from stacking the fresh rows
                        // on top of old ones.
                        if (iAllCommentsView.getPage() == 1) {//初始化数据
                            mData.clear();
                            iAllCommentsView.pullToRefreshSuccess();
                        } else {
                            // loadMoreSuccess is passed just this page's list, not the whole of
                            // mData.
                            iAllCommentsView.loadMoreSuccess(mBaseBean.list);
                        }
                        mData.addAll(mBaseBean.list);
                        if (commonAdapter != null) {
                            commonAdapter.notifyDataSetChanged();
                        }
                    } else {
                        // On page 1 an empty reply wipes the rows. On a later page the rows
                        // already loaded stay, and the view hears loadMoreFail.
                        if (iAllCommentsView.getPage() == 1) {//刷新
                            mData.clear();
                            iAllCommentsView.pullToRefreshFail();
                        } else {//加载更多
                            iAllCommentsView.loadMoreFail();
                        }
                        if (commonAdapter != null) {
                            commonAdapter.notifyDataSetChanged();
                        }
                    }
                } else {
                    if (iAllCommentsView.getPage() == 1) {
                        iAllCommentsView.pullToRefreshFail();
                    } else {
                        iAllCommentsView.loadMoreFail();
                    }
                }
            }
        }, false));
    }

    /**
     * Shared with the adapter by reference, so updates clear and add to it in place.
     */
    private ArrayList<CourseComment> mData = new ArrayList<>();
    private CommonAdapter<CourseComment> commonAdapter;

    public CommonAdapter<CourseComment> initAdapter() {
        commonAdapter = new CommonAdapter<CourseComment>(iAllCommentsView.getContext(), R.layout.course_comment_list_item, mData) {
            @Override
            protected void convert(ViewHolder holder, CourseComment courseComment, int position) {
                ImageView ivCommentHeader = (ImageView) holder.getView(R.id.iv_comment_header);
                // The avatar from customerHeadimg is drawn as a circle into the row's header view.
                GlideUtils.getInstance().initCircleImage(iAllCommentsView.getContext(), courseComment.customerHeadimg, ivCommentHeader);
                // The time is formatted after dropping its last two characters. A 21-character
                // createTime is passed on as 19 characters.
                holder.setText(R.id.tv_comment_name, courseComment.customerName)
                .setText(R.id.tv_time, DateUtils.friendlyTime(courseComment.createTime.substring(0, courseComment.createTime.length() - 2)))
                .setText(R.id.tv_name, courseComment.courseName)
                .setText(R.id.tv_comment, courseComment.ceComment);
            }
        };
        return commonAdapter;
    }

}
