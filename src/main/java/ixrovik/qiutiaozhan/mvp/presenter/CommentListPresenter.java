/*
 * Loads pages of comments for one customer id supplied by ICommentListView and binds them to a
 * single list adapter. initData sends the customer id, page and rows. On a reply with code "1", it
 * either replaces or extends mData depending on whether the page is 1, tells the view whether
 * refresh or load-more succeeded, and refreshes the adapter if initAdapter has already built it.
 * The adapter reads its rows directly from mData, so the two methods share that list.
 */
package ixrovik.qiutiaozhan.mvp.presenter;

import android.widget.ImageView;
import android.widget.RatingBar;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import ixrovik.qiutiaozhan.R;
import ixrovik.qiutiaozhan.adapter.CommonAdapter;
import ixrovik.qiutiaozhan.adapter.ViewHolder;
import ixrovik.qiutiaozhan.http.HttpMethods;
import ixrovik.qiutiaozhan.mvp.model.BaseBean;
import ixrovik.qiutiaozhan.mvp.model.CoachComment;
import ixrovik.qiutiaozhan.mvp.view.ICommentListView;
import ixrovik.tools.http.ProgressSubscriber;
import ixrovik.tools.utils.DateUtils;
import ixrovik.tools.utils.GlideUtils;

public class CommentListPresenter {
    /**
     * Backing list for the adapter; initData clears or appends to this same list in place.
     */
    private ArrayList<CoachComment> mData=new ArrayList<>();
    private ICommentListView iCommentListView;
    /**
     * Null until initAdapter runs, so initData notifies it only when it is present.
     */
    private CommonAdapter<CoachComment> commentCommonAdapter;

    public CommentListPresenter(ICommentListView iCommentListView) {
        this.iCommentListView=iCommentListView;
    }
    public void initData(){
        HashMap<String, String> map = new HashMap<>();
        // Comments are requested for the id from getFriendId. page and rows come back as ints and
        // are turned into strings by concatenation.
        map.put("customerId",iCommentListView.getFriendId());
        map.put("page",iCommentListView.getPage()+"");
        map.put("rows",iCommentListView.getRows()+"");
        HttpMethods.getInstance().appEvaluateList(map, new ProgressSubscriber<BaseBean<List<CoachComment>>>(iCommentListView.getContext(), new ProgressSubscriber.SubscriberOnNextListener<BaseBean<List<CoachComment>>>() {
            @Override
            public void onNext(BaseBean<List<CoachComment>> listBaseBean) {
                // Code "1" is success; other codes change nothing in mData and only report
                // failure.
                if (listBaseBean.code.equals("1")){
                    if (listBaseBean.list==null||listBaseBean.list.size()==0){
                        // The page is an int here and is compared with 1 numerically. Page 1 with
                        // no rows empties the list, while an empty later page keeps the existing
                        // rows.
                        if (iCommentListView.getPage()==1){
                            mData.clear();
                            iCommentListView.pullToRefreshFail();
                        }else{
                            iCommentListView.loadMoreFail();
                        }
                        if (commentCommonAdapter!=null){
                            commentCommonAdapter.notifyDataSetChanged();
                        }
                    }else{
                        // Page 1 replaces the rows by clearing before the addAll below; later
                        // pages append, so 10 rows plus a 10-row page 2 gives 20.
                        if (iCommentListView.getPage()==1){
                            mData.clear();
                            iCommentListView.pullToRefreshSuccess();
                        }else {
                            iCommentListView.loadMoreSuccess(listBaseBean.list);
                        }
                        mData.addAll(listBaseBean.list);
                        if (commentCommonAdapter!=null){
                            commentCommonAdapter.notifyDataSetChanged();
                        }
                    }
                }else{
                    if (iCommentListView.getPage()==1){
                        iCommentListView.pullToRefreshFail();
                    }else{
                        iCommentListView.loadMoreFail();
                    }
                }
            }
        },false));
    }
    public CommonAdapter<CoachComment> initAdapter(){
        commentCommonAdapter = new CommonAdapter<CoachComment>(iCommentListView.getContext(),R.layout.coach_comment_list_item, mData) {

            @Override
            public void convert(ViewHolder holder, final CoachComment coachComment) {
                ImageView ivCommentHeader = holder.getView(R.id.iv_comment_header);
                RatingBar ratingBar = holder.getView(R.id.ratingbar_comment);
                GlideUtils.getInstance().initCircleImage(iCommentListView.getContext(), coachComment.customerHeadimg,ivCommentHeader);
                // evaluate must be numeric text. The score is rounded up, so "3.2" shows 4 stars
                // and "4.0" shows 4.
                double value = Double.parseDouble(coachComment.evaluate);
                ratingBar.setRating((float)Math.ceil(value));
                // createTime loses its last two characters before friendlyTime formats it, so it
                // must be at least two characters long; a 21-character value, for example, is cut
                // to 19.
                holder.setText(R.id.tv_comment_name,coachComment.customerName)
                        .setText(R.id.tv_time, DateUtils.friendlyTime(coachComment.createTime.substring(0,coachComment.createTime.length()-2)))
                        .setText(R.id.tv_comment,coachComment.evaluateMsg);
            }
        };
        return commentCommonAdapter;
    }

}
