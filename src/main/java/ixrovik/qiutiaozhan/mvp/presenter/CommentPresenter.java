/*
 * Shows a circle post's comments and likes in one RecyclerView and switches which of the two lists
 * is visible. Comments and likes are kept in two separate lists. mData is the single list the
 * adapter renders. Every load, send, like or tab switch rebuilds mData from one of the two lists
 * and then notifies the adapter and its header wrapper. Notifications are skipped while the
 * adapter is null, so initAdapter or addHeader must run before any change reaches the screen.
 * Requests go through HttpMethods with ProgressSubscriber callbacks, and results, errors and login
 * prompts go back to ICommentView.
 */
package ixrovik.qiutiaozhan.mvp.presenter;

import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;
import com.zhy.adapter.recyclerview.wrapper.HeaderAndFooterWrapper;

import java.util.ArrayList;
import java.util.HashMap;

import ixrovik.qiutiaozhan.adapter.CommentDelegates;
import ixrovik.qiutiaozhan.adapter.ZanDelegates;
import ixrovik.qiutiaozhan.http.HttpMethods;
import ixrovik.qiutiaozhan.mvp.model.BaseBean;
import ixrovik.qiutiaozhan.mvp.model.CircleNewInfo;
import ixrovik.qiutiaozhan.mvp.model.CommentList;
import ixrovik.qiutiaozhan.mvp.view.ICommentView;
import ixrovik.qiutiaozhan.utils.InfoUtils;
import ixrovik.tools.http.ProgressSubscriber;
import ixrovik.tools.utils.StringUtils;

public class CommentPresenter {
    /**
     * Set to true by initZan and never set back to false in this class; getIsZan reports it.
     */
    private boolean isZan = false;

    /**
     * Backing list handed to the adapter. It is cleared and refilled in place, never replaced, so
     * the adapter keeps seeing the same list object.
     */
    private ArrayList<CommentList.Comment> mData = new ArrayList<>();
    /**
     * Per-tab stores that survive tab switches. changeComment and changeZan copy one of them into
     * mData without a new request.
     */
    private ArrayList<CommentList.Comment> commentListData = new ArrayList<>();
    private ArrayList<CommentList.Comment> zanListData = new ArrayList<>();

    private ICommentView iCommentView;

    private MultiItemTypeAdapter<CommentList.Comment> commentMultiItemTypeAdapter;

    private HeaderAndFooterWrapper<CommentList.Comment> headerAndFooterWrapper;

    public CommentPresenter(ICommentView iCommentView) {
        this.iCommentView = iCommentView;
    }

    /**
     * Registers two delegates on one adapter, so each row is drawn by whichever delegate accepts
     * it, judged by the row's isComment flag. Each call builds a new adapter, and later
     * notifications go only to the newest one.
     */
    public MultiItemTypeAdapter<CommentList.Comment> initAdapter() {
        commentMultiItemTypeAdapter = new MultiItemTypeAdapter<>(iCommentView.getContext(), mData);
        CommentDelegates commentDelegates = new CommentDelegates(iCommentView.getContext(), iCommentView);
        ZanDelegates zanDelegates = new ZanDelegates(iCommentView.getContext(), iCommentView);
        commentMultiItemTypeAdapter.addItemViewDelegate(commentDelegates);
        commentMultiItemTypeAdapter.addItemViewDelegate(zanDelegates);
        return commentMultiItemTypeAdapter;
    }

    public boolean getIsZan() {
        return this.isZan;
    }

    /**
     * Calls initAdapter itself, so callers need only this method to get a wrapped adapter with the
     * view's header row in front.
     */
    public HeaderAndFooterWrapper<CommentList.Comment> addHeader() {
        initAdapter();
        headerAndFooterWrapper = new HeaderAndFooterWrapper<CommentList.Comment>(commentMultiItemTypeAdapter);
        headerAndFooterWrapper.addHeaderView(iCommentView.getHeaderView());
        return headerAndFooterWrapper;
    }

    /**
     * Loads one page of likes using the view's current page and rows. Page "1" is treated as a
     * refresh and any other page as a load-more.
     */
    public void initZan() {
        isZan = true;
        HashMap<String, String> map = new HashMap<>();
        map.put("circleId", iCommentView.getCircleId());
        map.put("page", iCommentView.getPage());
        map.put("rows", iCommentView.getRows());
        ProgressSubscriber<CommentList> zanListProgressSubscriber = new ProgressSubscriber<CommentList>(iCommentView.getContext(), new ProgressSubscriber.SubscriberOnNextListener<CommentList>() {
            @Override
            public void onNext(CommentList commentList) {
                // Only code "1" counts as success. Any other code shows the server's msg and
                // leaves the lists untouched.
                if (commentList.code.equals("1")) {
                    if (commentList.likesInfoList == null || commentList.likesInfoList.size() == 0) {
                        // An empty first page replaces the visible rows with a single placeholder
                        // row flagged isEmpty, so the empty state is drawn as a list row.
                        if(iCommentView.getPage().equals("1")) {
                            mData.clear();
                            CommentList commentList1 = new CommentList();
                            // Comment is an inner class of CommentList, so it needs a CommentList
                            // instance to be created.
                            CommentList.Comment comment = commentList1.new Comment();
                            comment.isComment = false;
                            comment.isEmpty = true;
                            // zanListData is cleared first, so only one placeholder is shown.
                            // sendComment and zan drop these rows once real data arrives.
                            zanListData.clear();
                            zanListData.add(comment);
                            mData.addAll(zanListData);
                            iCommentView.pullToRefreshFail();
                            if (commentMultiItemTypeAdapter != null) {
                                commentMultiItemTypeAdapter.notifyDataSetChanged();
                                if (headerAndFooterWrapper != null) {
                                    headerAndFooterWrapper.notifyDataSetChanged();
                                }
                            }
                        } else {
                            // An empty later page leaves every list as it is and only ends the
                            // load-more.
                            iCommentView.loadMoreFail();
                        }
                    } else {
                        // A refresh discards earlier likes, while a later page is appended. For
                        // example, 10 stored likes plus a page 2 of 10 gives 20 rows in mData.
                        if(iCommentView.getPage().equals("1")) {
                            zanListData.clear();
                        }
                        for(CommentList.Comment comment : commentList.likesInfoList) {
                            comment.isComment = false;
                            zanListData.add(comment);
                        } 
                        // mData is rebuilt from the whole likes list rather than appended to, so
                        // it always mirrors zanListData exactly.
                        mData.clear();
                        mData.addAll(zanListData);
                        if(iCommentView.getPage().equals("1")) {
                            iCommentView.pullToRefreshSuccess();
                        } else {
                            iCommentView.loadMoreSuccess(commentList);
                        }
                        if (commentMultiItemTypeAdapter != null) {
                            commentMultiItemTypeAdapter.notifyDataSetChanged();
                            if (headerAndFooterWrapper != null) {
                                headerAndFooterWrapper.notifyDataSetChanged();
                            }
                        }
                    }
                } else {
                    iCommentView.showError(commentList.msg);
                }
            }

        }, false);
        HttpMethods.getInstance().appCircleLikesList(map, zanListProgressSubscriber);
    }
    
    /**
     * Requires login first. Otherwise it fetches the post's details for the current user and
     * circle and passes them to the view.
     */
    public void loadCircleDetail() {
        if(!InfoUtils.isLogin()) {
            iCommentView.goLogin();
        } else {
            ProgressSubscriber<CircleNewInfo> subscriber = new ProgressSubscriber<CircleNewInfo>(iCommentView.getContext(), new ProgressSubscriber.SubscriberOnNextListener<CircleNewInfo>() {
                @Override
                public void onNext(CircleNewInfo circleNewInfo) {
                    if(circleNewInfo.code.equals("1")) {
                        iCommentView.loadCircleDetailSuccess(circleNewInfo);
                    } else {
                        iCommentView.showError(circleNewInfo.msg);
                    }
                }
            }, false);
            HttpMethods.getInstance().appCircleDetailsInfo(InfoUtils.getID(), iCommentView.getCircleId(), subscriber);
        }
    }

    /**
     * Mirrors initZan for comments, but reads list instead of likesInfoList and marks each row
     * isComment true so the comment delegate draws it.
     */
    public void initComment() {
        HashMap<String, String> map = new HashMap<>();
        map.put("circleId", iCommentView.getCircleId());
        map.put("page", iCommentView.getPage());
        map.put("rows", iCommentView.getRows());
        ProgressSubscriber<CommentList> progressSubscriber = new ProgressSubscriber<CommentList>(iCommentView.getContext(), new ProgressSubscriber.SubscriberOnNextListener<CommentList>() {
            @Override
            public void onNext(CommentList commentList) {
                if (commentList.code.equals("1")) {
                    // Same empty-page handling as likes.
                    if (commentList.list == null || commentList.list.size() == 0) {
                        if(iCommentView.getPage().equals("1")) {
                            mData.clear();
                            CommentList commentList1 = new CommentList();
                            CommentList.Comment comment = commentList1.new Comment();
                            comment.isComment = true;
                            comment.isEmpty = true;
                            commentListData.clear();
                            commentListData.add(comment);
                            mData.addAll(commentListData);
                            iCommentView.pullToRefreshFail();
                            if (commentMultiItemTypeAdapter != null) {
                                commentMultiItemTypeAdapter.notifyDataSetChanged();
                                if (headerAndFooterWrapper != null) {
                                    headerAndFooterWrapper.notifyDataSetChanged();
                                }
                            }
                        } else {
                            iCommentView.loadMoreFail();
                        }
                    } else {
                        // As with likes, page "1" resets the stored comments and later pages
                        // append to them.
                        if(iCommentView.getPage().equals("1")) {
                            commentListData.clear();
                        }
                        for (CommentList.Comment comment : commentList.list) {
                            comment.isComment = true;
                            commentListData.add(comment);
                        }
                        mData.clear();
                        mData.addAll(commentListData);
                        if(iCommentView.getPage().equals("1")) {
                            iCommentView.pullToRefreshSuccess();
                        } else {
                            iCommentView.loadMoreSuccess(commentList);
                        }
                        if (commentMultiItemTypeAdapter != null) {
                            commentMultiItemTypeAdapter.notifyDataSetChanged();
                            if (headerAndFooterWrapper != null) {
                                headerAndFooterWrapper.notifyDataSetChanged();
                            }
                        }
                    }

                } else {
                    iCommentView.showError(commentList.msg);
                }
                // This runs after every response, success or error. So the first comment load asks
                // the view to attach an adapter only once mData is already filled.
                if (commentMultiItemTypeAdapter == null) {
                    iCommentView.setAdapter();
                }
            }

        }, false);
        HttpMethods.getInstance().appCircleCommentList(map, progressSubscriber);
    }

    /**
     * Blank text is rejected before any request is made. The login check comes first, so a
     * logged-out user is sent to log in even when the text is empty.
     */
    public void sendComment(String comment) {
        if(!InfoUtils.isLogin()) {
            iCommentView.goLogin();
        } else if(StringUtils.isEmpty(comment)) {
            iCommentView.showError("评论内容不能为空");
        } else {
            HashMap<String, String> map = new HashMap<>();
            map.put("customerId", InfoUtils.getID());
            map.put("circleId", iCommentView.getCircleId());
            map.put("circleComment", comment);
            // commentParentId is sent only when the view has a parent id, which turns the new
            // comment into a reply to that comment.
            if(!StringUtils.isEmpty(iCommentView.getParentId())) {
                map.put("commentParentId", iCommentView.getParentId());
            }
            ProgressSubscriber<CommentList> subscriber = new ProgressSubscriber<CommentList>(iCommentView.getContext(), new ProgressSubscriber.SubscriberOnNextListener<CommentList>() {
                @Override
                public void onNext(CommentList commentList) {
                    if(commentList.code.equals("1")) {
                        commentList.info.isComment = true;
                        // The server's returned comment is inserted at index 0, so the newest
                        // comment appears first.
                        commentListData.add(0, commentList.info);
                        // i is decremented after each removal so the element that shifts into slot
                        // i is still checked. For example, [new, placeholder] loses the
                        // placeholder at index 1 and ends as [new].
                        for (int i = 0; i < commentListData.size(); i++) {
                            CommentList.Comment comment1 = commentListData.get(i);
                            if(comment1.isEmpty) {
                                commentListData.remove(i);
                                i--;
                            }
                        }
                        // This switches the visible rows to comments whatever tab was showing,
                        // unlike zan, which updates mData only when the view reports the likes
                        // tab.
                        mData.clear();
                        mData.addAll(commentListData);
                        if(commentMultiItemTypeAdapter != null) {
                            commentMultiItemTypeAdapter.notifyDataSetChanged();
                            if(headerAndFooterWrapper != null) {
                                headerAndFooterWrapper.notifyDataSetChanged();
                            }
                        }
                        iCommentView.sendCommentSuccess();
                    } else {
                        iCommentView.showError("评论失败");
                    }
                }
            }, false);
            HttpMethods.getInstance().appCircleComment(map, subscriber);
        }
    }

    /**
     * Shows the likes that are already stored without a network call. If no like page has loaded
     * yet, zanListData is empty and so is the list.
     */
    public void changeZan() {
        mData.clear();
        mData.addAll(zanListData);
        if (commentMultiItemTypeAdapter != null) {
            commentMultiItemTypeAdapter.notifyDataSetChanged();
            if(headerAndFooterWrapper != null) {
                headerAndFooterWrapper.notifyDataSetChanged();
            }
        }
    }

    /**
     * Sends a like for the current user and circle. On success it adds a row built locally from
     * the stored user info instead of from the response.
     */
    public void zan() {
        if(!InfoUtils.isLogin()) {
            iCommentView.goLogin();
        } else {
            ProgressSubscriber<BaseBean> progressSubscriber = new ProgressSubscriber<BaseBean>(iCommentView.getContext(), new ProgressSubscriber.SubscriberOnNextListener<BaseBean>() {
                @Override
                public void onNext(BaseBean baseBean) {
                    if(baseBean.code.equals("1")) {
                        // The new like row copies the head image, name, id, type and real-name
                        // status from InfoUtils, so it matches what the like delegate shows for
                        // server rows.
                        CommentList.Comment comment = (new CommentList()).new Comment();
                        comment.customerHeadimg = InfoUtils.getcustomerHeadimg();
                        comment.customerName = InfoUtils.getcustomerName();
                        comment.customerId = InfoUtils.getID();
                        comment.isComment = false;
                        comment.customerType = InfoUtils.getcustomerType();
                        comment.realNameAuthStatus = InfoUtils.getRealNameAuthStatus();
                        zanListData.add(0, comment);
                        for (int i = 0; i < zanListData.size(); i++) {
                            CommentList.Comment comment1 = zanListData.get(i);
                            if(comment1.isEmpty) {
                                zanListData.remove(i);
                                i--;
                            }
                        }
                        // The stored likes are always updated, but mData is replaced only when the
                        // view says the likes tab is active, so a comments view is left as it is.
                        if(iCommentView.isZan()) {
                            mData.clear();
                            mData.addAll(zanListData);
                            commentMultiItemTypeAdapter.notifyDataSetChanged();
                            if (headerAndFooterWrapper != null) {
                                headerAndFooterWrapper.notifyDataSetChanged();
                            }
                        }
                        iCommentView.clickZanSuccess();
                    } else {
                        iCommentView.showError(baseBean.msg);
                    }
                }
            }, false);
            HttpMethods.getInstance().appCircleLikes(InfoUtils.getID(), iCommentView.getCircleId(), progressSubscriber);
        }
    }

    /**
     * Counterpart of changeZan that restores the stored comments, including an empty placeholder
     * row if the last comment load was empty.
     */
    public void changeComment() {
        mData.clear();
        mData.addAll(commentListData);
        if (commentMultiItemTypeAdapter != null) {
            commentMultiItemTypeAdapter.notifyDataSetChanged();
            if (headerAndFooterWrapper != null) {
                headerAndFooterWrapper.notifyDataSetChanged();
            }
        }
    }
}
