/*
 * Drives a coach detail screen whose list shows a header view above one of three tabs of rows
 * (themes, courses, comments), fetched page by page from the server and cached per tab. Each fetch
 * method first marks its tab as shown, then sends the page, rows and coach id taken from the view.
 * On reply it refills or extends that tab's cache, reports a refresh or load-more result to the
 * view, and copies the cache into the adapter's backing list only if that tab is still the shown
 * one. The change methods switch tabs from the caches alone, without a request. Replies that land
 * before initAdapter still fill mData; only the notify is skipped, because the wrapper is still
 * null.
 */
package ixrovik.qiutiaozhan.mvp.presenter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;
import com.zhy.adapter.recyclerview.wrapper.HeaderAndFooterWrapper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import ixrovik.qiutiaozhan.R;
import ixrovik.qiutiaozhan.adapter.CoachCommentDelegates;
import ixrovik.qiutiaozhan.adapter.CourseDelegates;
import ixrovik.qiutiaozhan.adapter.ThemeDelegates;
import ixrovik.qiutiaozhan.http.HttpMethods;
import ixrovik.qiutiaozhan.mvp.model.BaseBean;
import ixrovik.qiutiaozhan.mvp.model.CoachComment;
import ixrovik.qiutiaozhan.mvp.model.CoachDetailBean;
import ixrovik.qiutiaozhan.mvp.model.CoachInfo;
import ixrovik.qiutiaozhan.mvp.model.MyTrainBean;
import ixrovik.qiutiaozhan.mvp.model.Theme;
import ixrovik.qiutiaozhan.mvp.model.User;
import ixrovik.qiutiaozhan.mvp.view.ICoachDetailView2;
import ixrovik.qiutiaozhan.utils.InfoUtils;
import ixrovik.tools.http.ProgressSubscriber;
import ixrovik.tools.utils.GlideUtils;

public class CoachDetailPresenter2 {
    private ICoachDetailView2 iCoachDetailView2;
    /**
     * Backing list handed to the multi-type adapter. It is never replaced, only cleared and
     * refilled from the cache that shownList names, so the adapter always sees the same instance.
     */
    private ArrayList<CoachDetailBean> mData = new ArrayList<>();
    /**
     * Wraps the multi-type adapter so the view's header sits at position 0. It stays null until
     * initAdapter runs, which is why every notify below checks it first.
     */
    private HeaderAndFooterWrapper<CoachDetailBean> coachDetailBeanHeaderAndFooterWrapper;
    private MultiItemTypeAdapter<CoachDetailBean> coachDetailBeanMultiItemTypeAdapter;
    /**
     * Per-tab caches that accumulate every fetched page. Each entry carries the page it came from
     * and one of the isTheme, isComment or isCourse flags.
     */
    private ArrayList<CoachDetailBean> themeList=new ArrayList<>();
    private ArrayList<CoachDetailBean> commentList=new ArrayList<>();
    private ArrayList<CoachDetailBean> courseList=new ArrayList<>();
    /**
     * Points at one of the three caches and is compared by identity. A reply for a tab the user
     * has since left therefore updates that tab's cache without touching the visible rows. It is
     * null until a fetch or change method runs.
     */
    private ArrayList<CoachDetailBean> shownList;
    public CoachDetailPresenter2(ICoachDetailView2 iCoachDetailView2) {
        this.iCoachDetailView2 = iCoachDetailView2;
    }
    /**
     * Builds the list adapter over mData with one delegate per row kind, wraps it with the header
     * view and returns the wrapper. The click handler's header arithmetic assumes the list is
     * driven through this returned wrapper.
     */
    public HeaderAndFooterWrapper<CoachDetailBean> initAdapter() {
        coachDetailBeanMultiItemTypeAdapter = new MultiItemTypeAdapter<>(iCoachDetailView2.getContext(), mData);
        coachDetailBeanMultiItemTypeAdapter.addItemViewDelegate(new ThemeDelegates(iCoachDetailView2));
        coachDetailBeanMultiItemTypeAdapter.addItemViewDelegate(new CourseDelegates(iCoachDetailView2));
        coachDetailBeanMultiItemTypeAdapter.addItemViewDelegate(new CoachCommentDelegates(iCoachDetailView2));
        coachDetailBeanHeaderAndFooterWrapper = new HeaderAndFooterWrapper<>(coachDetailBeanMultiItemTypeAdapter);
        coachDetailBeanHeaderAndFooterWrapper.addHeaderView(iCoachDetailView2.getHeaderView());
        coachDetailBeanMultiItemTypeAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                //除去headerview的偏移量
                CoachDetailBean item=mData.get(position-1);
                // Only course rows react to taps; theme and comment rows fall through with no
                // action.
                if(item.isCourse){
                    iCoachDetailView2.clickCourse(item.train);
                }

            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                // Returning false leaves long presses unconsumed.
                return false;
            }
        });
        return coachDetailBeanHeaderAndFooterWrapper;
    }
    /**
     * Adapter for the coach's image strip. Each row loads customerPic into iv_img through
     * GlideUtils, and a tap reports the raw position to the view, since this list has no header to
     * offset.
     */
    public CommonAdapter<CoachInfo.BackImg> initImgAdapter(List<CoachInfo.BackImg> imgs){
        CommonAdapter<CoachInfo.BackImg> commentCommonAdapter = new CommonAdapter<CoachInfo.BackImg>(iCoachDetailView2.getContext(), R.layout.coach_detail_img, imgs) {
            @Override
            protected void convert(ViewHolder holder,CoachInfo.BackImg s, final int position) {
                ImageView iv_img = holder.getView(R.id.iv_img);
                GlideUtils.getInstance().initImage(iCoachDetailView2.getContext(),s.customerPic,iv_img);
            }
        };
        commentCommonAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                iCoachDetailView2.clickImg(position);
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                return false;
            }
        });
        return commentCommonAdapter;
    }
    /**
     * Fetches one page of the coach's comments, using the page and rows the view currently holds.
     * It marks comments as the shown tab before the request so that the reply is mirrored into the
     * visible list.
     */
    public void initComment() {
        shownList=commentList;
        HashMap<String,String> hashMap=new HashMap<>();
        hashMap.put("page",iCoachDetailView2.getPage());
        hashMap.put("rows",iCoachDetailView2.getRows());
        hashMap.put("customerId",iCoachDetailView2.getCoachId());
        ProgressSubscriber<BaseBean<List<CoachComment>>> baseBeanProgressSubscriber = new ProgressSubscriber<>(iCoachDetailView2.getContext(), new ProgressSubscriber.SubscriberOnNextListener<BaseBean<List<CoachComment>>>() {

            @Override
            public void onNext(BaseBean<List<CoachComment>> commentBaseBean) {
                // Only code "1" counts as success. Any other code leaves the cache untouched and
                // just reports a failed refresh when page is "1", or a failed load-more otherwise.
                if(commentBaseBean.code.equals("1")){
                    // A null or empty list on page "1" empties the cache and counts as a failed
                    // refresh. On a later page it only reports load-more failure, keeping the
                    // earlier pages.
                    if (commentBaseBean.list == null || commentBaseBean.list.size()==0) {
                        if (iCoachDetailView2.getPage().equals("1")) {
                            commentList.clear();
                            iCoachDetailView2.pullToRefreshFail();
                        } else {
                            iCoachDetailView2.loadMoreFail();
                        }
                        // mData is rebuilt even on an empty result while the comments tab is shown,
                        // so the visible list follows this response.
                        if(shownList==commentList){
                            mData.clear();
                            mData.addAll(commentList);
                            if(coachDetailBeanHeaderAndFooterWrapper!=null){
                                coachDetailBeanHeaderAndFooterWrapper.notifyDataSetChanged();
                            }
                        }
                    } else {
                        // Page "1" is a refresh, so the old cache is dropped before the new rows
                        // are appended below. A later page hands the view its own set of wrapped
                        // rows, without page set, through loadMoreSuccess, while the cache gets
                        // separate copies.
                        if(iCoachDetailView2.getPage().equals("1")){
                            commentList.clear();
                            iCoachDetailView2.pullToRefreshSuccess();
                        }else {
                            ArrayList<CoachDetailBean> newList=new ArrayList<>();
                            for(CoachComment coachComment :commentBaseBean.list){
                                CoachDetailBean coachDetailBean=new CoachDetailBean();
                                coachDetailBean.isComment=true;
                                coachDetailBean.coachComment =coachComment;
                                newList.add(coachDetailBean);
                            }
                            iCoachDetailView2.loadMoreSuccess(newList);
                        }
                        // Example: page "2" with three comments appends three entries tagged page
                        // 2, so a cache holding ten rows from page 1 now holds thirteen.
                        // Integer.parseInt throws NumberFormatException if the view's page text is
                        // not a plain integer.
                        for(CoachComment coachComment :commentBaseBean.list){
                            CoachDetailBean coachDetailBean=new CoachDetailBean();
                            coachDetailBean.page=Integer.parseInt(iCoachDetailView2.getPage());
                            coachDetailBean.isComment=true;
                            coachDetailBean.coachComment =coachComment;
                            commentList.add(coachDetailBean);
                        }
                        // The whole cache is copied into mData and a full notifyDataSetChanged is
                        // sent, rather than a range insert.
                        if(shownList==commentList){
                            mData.clear();
                            mData.addAll(commentList);
                            if(coachDetailBeanHeaderAndFooterWrapper!=null){
                                coachDetailBeanHeaderAndFooterWrapper.notifyDataSetChanged();
                            }
                        }
                    }
                }else {
                    if(iCoachDetailView2.getPage().equals("1")){
                        iCoachDetailView2.pullToRefreshFail();
                    }else {
                        iCoachDetailView2.loadMoreFail();
                    }
                }

            }
        },false);
        // Errors delivered to the subscriber take the same split as a bad code: a refresh failure
        // on page "1", a load-more failure otherwise, with the cache unchanged.
        baseBeanProgressSubscriber.setErrorListener(new ProgressSubscriber.ErrorListener() {
            @Override
            public void onError(Throwable e) {
                if(iCoachDetailView2.getPage().equals("1")){
                    iCoachDetailView2.pullToRefreshFail();
                }else {
                    iCoachDetailView2.loadMoreFail();
                }
            }
        });

        HttpMethods.getInstance().appEvaluateList(hashMap,baseBeanProgressSubscriber);
    }
    /**
     * Same flow as initComment, applied to the coach's courses. Rows are stored in courseList
     * flagged isCourse, which is the flag the item click handler tests before calling clickCourse.
     */
    public void initCourse() {
        shownList=courseList;

        HashMap<String,String> hashMap=new HashMap<>();
        hashMap.put("page",iCoachDetailView2.getPage());
        hashMap.put("rows",iCoachDetailView2.getRows());
        hashMap.put("customerId",iCoachDetailView2.getCoachId());
        final ProgressSubscriber<BaseBean<List<MyTrainBean.Train>>> baseBeanProgressSubscriber = new ProgressSubscriber<>(iCoachDetailView2.getContext(), new ProgressSubscriber.SubscriberOnNextListener<BaseBean<List<MyTrainBean.Train>>>() {

            @Override
            public void onNext(BaseBean<List<MyTrainBean.Train>> courseBaseBean) {
                if(courseBaseBean.code.equals("1")){
                    if (courseBaseBean.list == null || courseBaseBean.list.size()==0) {

                        if (iCoachDetailView2.getPage().equals("1")) {
                            courseList.clear();
                            iCoachDetailView2.pullToRefreshFail();
                        } else {
                            iCoachDetailView2.loadMoreFail();
                        }
                        if(shownList==courseList){
                            mData.clear();
                            mData.addAll(courseList);
                            if(coachDetailBeanHeaderAndFooterWrapper!=null){
                                coachDetailBeanHeaderAndFooterWrapper.notifyDataSetChanged();
                            }
                        }
                    } else {

                        if(iCoachDetailView2.getPage().equals("1")){
                            courseList.clear();
                            iCoachDetailView2.pullToRefreshSuccess();
                        }else {
                            ArrayList<CoachDetailBean> newList=new ArrayList<>();
                            for(MyTrainBean.Train train :courseBaseBean.list){
                                CoachDetailBean coachDetailBean=new CoachDetailBean();
                                coachDetailBean.isCourse=true;
                                coachDetailBean.train =train;
                                newList.add(coachDetailBean);
                            }
                            iCoachDetailView2.loadMoreSuccess(newList);
                        }
                        // Each entry records its page number, as in the other two tabs, so cached
                        // rows can be traced back to the page that produced them.
                        for(MyTrainBean.Train train :courseBaseBean.list){
                            CoachDetailBean coachDetailBean=new CoachDetailBean();
                            coachDetailBean.page=Integer.parseInt(iCoachDetailView2.getPage());
                            coachDetailBean.isCourse=true;
                            coachDetailBean.train =train;
                            courseList.add(coachDetailBean);
                        }
                        if(shownList==courseList){
                            mData.clear();
                            mData.addAll(courseList);
                            if(coachDetailBeanHeaderAndFooterWrapper!=null){
                                coachDetailBeanHeaderAndFooterWrapper.notifyDataSetChanged();
                            }
                        }
                    }
                }else {
                    if(iCoachDetailView2.getPage().equals("1")){
                        iCoachDetailView2.pullToRefreshFail();
                    }else {
                        iCoachDetailView2.loadMoreFail();
                    }
                }

            }
        },false);
        baseBeanProgressSubscriber.setErrorListener(new ProgressSubscriber.ErrorListener() {
            @Override
            public void onError(Throwable e) {
                if(iCoachDetailView2.getPage().equals("1")){
                    iCoachDetailView2.pullToRefreshFail();
                }else {
                    iCoachDetailView2.loadMoreFail();
                }
            }
        });

        HttpMethods.getInstance().getCourseList(hashMap,baseBeanProgressSubscriber);
    }
    /**
     * Same flow as initComment, applied to the coach's themes. Rows flagged isTheme are stored in
     * themeList and shown only while shownList points at it.
     */
    public void initTheme() {
        shownList=themeList;

        HashMap<String,String> hashMap=new HashMap<>();
        hashMap.put("page",iCoachDetailView2.getPage());
        hashMap.put("rows",iCoachDetailView2.getRows());
        hashMap.put("customerId",iCoachDetailView2.getCoachId());
        ProgressSubscriber<BaseBean<List<Theme>>> baseBeanProgressSubscriber = new ProgressSubscriber<>(iCoachDetailView2.getContext(), new ProgressSubscriber.SubscriberOnNextListener<BaseBean<List<Theme>>>() {

            @Override
            public void onNext(BaseBean<List<Theme>> httpResult) {
                if(httpResult.code.equals("1")){
                    if (httpResult.list == null || httpResult.list.size()==0) {
                        if (iCoachDetailView2.getPage().equals("1")) {
                            themeList.clear();
                            iCoachDetailView2.pullToRefreshFail();
                        } else {
                            iCoachDetailView2.loadMoreFail();
                        }
                        if(shownList==themeList){
                            mData.clear();
                            mData.addAll(themeList);
                            if(coachDetailBeanHeaderAndFooterWrapper!=null){
                                coachDetailBeanHeaderAndFooterWrapper.notifyDataSetChanged();
                            }
                        }
                    } else {
                        if(iCoachDetailView2.getPage().equals("1")){
                            themeList.clear();
                            iCoachDetailView2.pullToRefreshSuccess();
                        }else {
                            ArrayList<CoachDetailBean> newList=new ArrayList<>();
                            for(Theme theme :httpResult.list){
                                CoachDetailBean coachDetailBean=new CoachDetailBean();
                                coachDetailBean.isTheme=true;
                                coachDetailBean.theme =theme;
                                newList.add(coachDetailBean);
                            }
                            iCoachDetailView2.loadMoreSuccess(newList);
                        }
                        for(Theme theme :httpResult.list){
                            CoachDetailBean coachDetailBean=new CoachDetailBean();
                            coachDetailBean.page=Integer.parseInt(iCoachDetailView2.getPage());
                            coachDetailBean.isTheme=true;
                            coachDetailBean.theme =theme;
                            themeList.add(coachDetailBean);
                        }
                        if(shownList==themeList){
                            mData.clear();
                            mData.addAll(themeList);
                            if(coachDetailBeanHeaderAndFooterWrapper!=null){
                                coachDetailBeanHeaderAndFooterWrapper.notifyDataSetChanged();
                            }
                        }
                    }
                }else {
                    if(iCoachDetailView2.getPage().equals("1")){
                        iCoachDetailView2.pullToRefreshFail();
                    }else {
                        iCoachDetailView2.loadMoreFail();
                    }
                }

            }
        },false);
        baseBeanProgressSubscriber.setErrorListener(new ProgressSubscriber.ErrorListener() {
            @Override
            public void onError(Throwable e) {
                if(iCoachDetailView2.getPage().equals("1")){
                    iCoachDetailView2.pullToRefreshFail();
                }else {
                    iCoachDetailView2.loadMoreFail();
                }
            }
        });

        HttpMethods.getInstance().appThemeList(hashMap,baseBeanProgressSubscriber);
    }
    /**
     * Loads the coach's profile. customerId is the logged-in user's id, or "0" when nobody is
     * logged in, and friendId is the coach. On code "1" info goes to setData; otherwise the
     * server's msg goes to showError.
     */
    public void initData() {
        HashMap<String,String> hashMap=new HashMap<>();
        if(InfoUtils.isLogin()){
            hashMap.put("customerId", InfoUtils.getID());
        }else{
            hashMap.put("customerId", "0");//未登入
        }
        hashMap.put("friendId", iCoachDetailView2.getCoachId());
        // No error listener is attached here, so unlike the list fetches, failures never reach the
        // refresh or load-more callbacks.
        HttpMethods.getInstance().appCoachDetails(hashMap, new ProgressSubscriber<User>(iCoachDetailView2.getContext(), new ProgressSubscriber.SubscriberOnNextListener<User>() {

            @Override
            public void onNext(User userBaseBean) {

                if(userBaseBean.code.equals("1")){
                    iCoachDetailView2.setData(userBaseBean.info);
                }else {
                    iCoachDetailView2.showError(userBaseBean.msg);
                }

            }
        },false));
    }
    /**
     * Sends the follow request with the logged-in user's id from InfoUtils and the id from
     * getReCustomerId. It does no login check of its own, and the server's msg is shown on any
     * code other than "1".
     */
    public void changeAttention(){
        HttpMethods.getInstance().appCustomerFans(InfoUtils.getID(), iCoachDetailView2.getReCustomerId(),new ProgressSubscriber<>(iCoachDetailView2.getContext(), new ProgressSubscriber.SubscriberOnNextListener<BaseBean>() {

            @Override
            public void onNext(BaseBean httpResult) {
                if(httpResult.code.equals("1")){
                    iCoachDetailView2.changeAttentionSuccess();
                }else {
                    iCoachDetailView2.showError(httpResult.msg);
                }

            }
        },false));
    }

    /**
     * Returns the live cache itself, so changes made by a caller appear the next time the comment
     * tab is copied into mData.
     */
    public ArrayList<CoachDetailBean> getCommentList() {
        return commentList;
    }

    /**
     * Shows the cached comments without a request. It also makes later comment replies update the
     * screen, while replies for the other tabs stop doing so.
     */
    public void changeComment() {
        shownList=commentList;
        mData.clear();
        mData.addAll(commentList);
        if(coachDetailBeanHeaderAndFooterWrapper!=null){
            coachDetailBeanHeaderAndFooterWrapper.notifyDataSetChanged();
        }
    }

    /**
     * Returns the live theme cache, with the same sharing as getCommentList.
     */
    public ArrayList<CoachDetailBean> getThemeList() {
        return themeList;
    }

    /**
     * Switches the visible rows to the cached themes; later theme replies now redraw the list.
     */
    public void changeTheme() {
        shownList=themeList;
        mData.clear();
        mData.addAll(themeList);
        if(coachDetailBeanHeaderAndFooterWrapper!=null){
            coachDetailBeanHeaderAndFooterWrapper.notifyDataSetChanged();
        }
    }

    /**
     * Returns the live course cache, with the same sharing as getCommentList.
     */
    public ArrayList<CoachDetailBean> getCourseList() {
        return courseList;
    }

    /**
     * Switches the visible rows to the cached courses; later course replies now redraw the list.
     */
    public void changeCourse() {
        shownList=courseList;
        mData.clear();
        mData.addAll(courseList);
        if(coachDetailBeanHeaderAndFooterWrapper!=null){
            coachDetailBeanHeaderAndFooterWrapper.notifyDataSetChanged();
        }
    }
}
