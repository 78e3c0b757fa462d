/*
 * Loads a user's circle posts or match records from the server into a RecyclerView and handles
 * taps, likes, comment-count changes and share links for them. Each source is paged into its own
 * cache list (circleNewArrayList or matchArrayList), and the chosen cache is copied into mData,
 * which is the only list the adapter draws. Page "1" from the view clears the cache and reports a
 * pull-to-refresh result; any other page appends and reports a load-more result. Build the adapter
 * with initCircleNewsAdapter or addHeader before loading or changing anything, because the
 * callbacks and change methods notify it. The position field is set by taps when a header is
 * shown, and the later count updates and deletion act on it.
 */
package ixrovik.qiutiaozhan.mvp.presenter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;
import com.zhy.adapter.recyclerview.wrapper.HeaderAndFooterWrapper;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

import rx.Subscriber;

import ixrovik.qiutiaozhan.R;
import ixrovik.qiutiaozhan.adapter.CircleNewsDelegates;
import ixrovik.qiutiaozhan.http.HttpMethods;
import ixrovik.qiutiaozhan.mvp.model.BaseBean;
import ixrovik.qiutiaozhan.mvp.model.CircleNews;
import ixrovik.qiutiaozhan.mvp.view.ICircleNewsView;
import ixrovik.qiutiaozhan.utils.InfoUtils;
import ixrovik.tools.http.ProgressSubscriber;
import ixrovik.tools.utils.StringUtils;

public class CircleNewsPresenter {
    private ICircleNewsView iCircleNewsView;
    /**
     * Rendered list; it is rebuilt from one of the two caches rather than edited page by page, so
     * it always shows every page loaded so far for the active source.
     */
    private ArrayList<CircleNews.CircleNew> mData = new ArrayList<>();
    private MultiItemTypeAdapter<CircleNews.CircleNew> circleNewMultiItemTypeAdapter;
    private HeaderAndFooterWrapper<CircleNews.CircleNew> circleNewHeaderAndFooterWrapper;
    /**
     * Index into mData of the last item tapped while a header is shown (adapter position minus
     * one); changeItemCommentNum, changeItemZanNum and delMatch all act on this index.
     */
    public int position;

    /**
     * Circle posts gathered over all loaded pages; emptied when page "1" arrives with data.
     */
    private ArrayList<CircleNews.CircleNew> circleNewArrayList = new ArrayList<>();
    /**
     * Match records gathered over all loaded pages; changeMatch restores mData from here without a
     * new request.
     */
    private ArrayList<CircleNews.CircleNew> matchArrayList = new ArrayList<>();
    /**
     * True when the list has no header, so adapter positions equal mData indices; false makes the
     * click handler subtract one for the header row.
     */
    private boolean isCircleNewsList;

    public CircleNewsPresenter(ICircleNewsView iCircleNewsView) {
        this.iCircleNewsView = iCircleNewsView;
    }

    public void setCircleNewsList(boolean circleNewsList) {
        isCircleNewsList = circleNewsList;
    }

    public ArrayList<CircleNews.CircleNew> getMatchArrayList() {
        return matchArrayList;
    }

    /**
     * 初始化
     */
    public MultiItemTypeAdapter<CircleNews.CircleNew> initCircleNewsAdapter() {
        // The adapter is handed mData itself, so every later clear/add on mData shows up once the
        // adapter is notified.
        circleNewMultiItemTypeAdapter = new MultiItemTypeAdapter<>(iCircleNewsView.getContext(), mData);
        CircleNewsDelegates circleNewsDelegates = new CircleNewsDelegates(iCircleNewsView.getContext(), iCircleNewsView);
        circleNewMultiItemTypeAdapter.addItemViewDelegate(circleNewsDelegates);
        circleNewMultiItemTypeAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                // Without a header, the adapter position is used directly as the mData index.
                if (isCircleNewsList) {
                    CircleNews.CircleNew circleNew = mData.get(position);
                    // Skips the placeholder row that initCircleNews adds when the first page is
                    // empty.
                    if (!circleNew.isEmpty) {
                        iCircleNewsView.onItemClickCircleNews(mData.get(position));
                    }
                } else {
                    // position 0 is the header view
                    if (position > 0) {
                        // With a header at position 0, a tap on adapter position 3 maps to mData
                        // index 2, and that index is kept for later count updates and deletion.
                        CircleNewsPresenter.this.position = position - 1;
                        CircleNews.CircleNew circleNew = mData.get(position - 1);
                        // Only a non-placeholder item in a circle-post view opens as a post;
                        // everything else, including a placeholder in a circle-post view, goes to
                        // the match handler.
                        if (iCircleNewsView.isCircleNews() && !circleNew.isEmpty) {
                            iCircleNewsView.onItemClickCircleNews(circleNew);
                        } else {
                            iCircleNewsView.onItemClickMatch(circleNew);
                        }
                    }
                }
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                // Returning false leaves long presses unconsumed.
                return false;
            }
        });
        return circleNewMultiItemTypeAdapter;
    }

    /**
     * 添加头布局
     */
    public HeaderAndFooterWrapper<CircleNews.CircleNew> addHeader() {
        // The wrapper wraps the inner adapter, so that adapter is created first; the added header
        // is why the click handler offsets positions by one.
        initCircleNewsAdapter();
        circleNewHeaderAndFooterWrapper = new HeaderAndFooterWrapper<>(circleNewMultiItemTypeAdapter);
        circleNewHeaderAndFooterWrapper.addHeaderView(iCircleNewsView.getHeaderView());
        return circleNewHeaderAndFooterWrapper;
    }

    /**
     * Inflates the empty-state layout and sets its fixed text; the image view is looked up but
     * left as it is.
     */
    private View initEmpty() {
        View inflate = View.inflate(iCircleNewsView.getContext(), R.layout.empty_view, null);
        ImageView iv = inflate.findViewById(R.id.iv);
        TextView tv = inflate.findViewById(R.id.tv);
        tv.setText("该用户暂时没有动态");
        return inflate;
    }

    /**
     * 比赛动态
     */
    public void initMatch() {
        HashMap<String, String> hashMap = new HashMap<>();
        hashMap.put("customerId", iCircleNewsView.getCustomerId());
        hashMap.put("page", iCircleNewsView.getPage());
        hashMap.put("rows", iCircleNewsView.getRows());
        // Only challenge views add matchType "2" to the query; other views send no match type.
        if (iCircleNewsView.isChallenge())
            hashMap.put("matchType", "2");
        HttpMethods.getInstance().appCustomerDetailsMatchList(hashMap, new ProgressSubscriber<>(iCircleNewsView.getContext(), new ProgressSubscriber.SubscriberOnNextListener<CircleNews>() {
            @Override
            public void onNext(CircleNews circleNews) {
                // Any code other than "1" is reported as a failed refresh or load-more for the
                // current page, leaving the lists untouched.
                if (circleNews.code.equals("1")) {
                    if (circleNews.list != null && circleNews.list.size() != 0) {
                        // Page "1" starts the cache over; later pages append to it, so loading
                        // pages 1 and 2 of 10 rows each leaves 20 records.
                        if (iCircleNewsView.getPage().equals("1")) {
                            matchArrayList.clear();
                        }
                        for (CircleNews.CircleNew circleNew : circleNews.list) {
                            // Marked as match records, not circle posts, before caching.
                            circleNew.isCircleNews = false;
                            matchArrayList.add(circleNew);
                        }
                        mData.clear();
                        mData.addAll(matchArrayList);
                        if (iCircleNewsView.getPage().equals("1")) {
                            iCircleNewsView.pullToRefreshSuccess();
                        } else {
                            iCircleNewsView.loadMoreSuccess(circleNews);
                        }
                        circleNewMultiItemTypeAdapter.notifyDataSetChanged();
                    } else {
                        // An empty first page clears the shown list; an empty later page only
                        // reports load-more failure and keeps what is shown.
                        if (iCircleNewsView.getPage().equals("1")) {
                            mData.clear();
                            if (circleNewHeaderAndFooterWrapper != null) {
                                circleNewHeaderAndFooterWrapper.notifyDataSetChanged();
                            }
                            iCircleNewsView.pullToRefreshFail();
                        } else {
                            iCircleNewsView.loadMoreFail();
                        }
                    }
                    // The wrapper is notified only when addHeader built it; without a header only
                    // the inner adapter is refreshed.
                    if (circleNewHeaderAndFooterWrapper != null) {
                        circleNewHeaderAndFooterWrapper.notifyDataSetChanged();
                    }
                } else {
                    if (iCircleNewsView.getPage().equals("1")) {
                        iCircleNewsView.pullToRefreshFail();
                    } else {
                        iCircleNewsView.loadMoreFail();
                    }
                }
            }
        }, false));
    }

    /**
     * 动态
     */
    public void initCircleNews() {
        HashMap<String, String> hashMap = new HashMap<>();
        // Signed-out users are sent customerId "0".
        if (InfoUtils.isLogin()) {
            hashMap.put("customerId", InfoUtils.getID());
        } else {
            hashMap.put("customerId", "0");
        }
        // friendId and topicId are sent only when the view supplies them, narrowing the feed to
        // one user's or one topic's posts.
        if (!StringUtils.isEmpty(iCircleNewsView.getCustomerId())) {
            hashMap.put("friendId", iCircleNewsView.getCustomerId());
        }
        if (!StringUtils.isEmpty(iCircleNewsView.getTopicId())) {
            hashMap.put("topicId", iCircleNewsView.getTopicId());
        }
        hashMap.put("page", iCircleNewsView.getPage());
        hashMap.put("rows", iCircleNewsView.getRows());

        ProgressSubscriber<CircleNews> circleNewsProgressSubscriber = new ProgressSubscriber<>(iCircleNewsView.getContext(), new ProgressSubscriber.SubscriberOnNextListener<CircleNews>() {
            @Override
            public void onNext(CircleNews circleNews) {
                // Success handling mirrors initMatch, except that an empty first page gets a
                // placeholder row instead of an empty list.
                if (circleNews.code.equals("1")) {
                    //当有数据返回
                    if (circleNews.list != null && circleNews.list.size() != 0) {
                        if (!iCircleNewsView.isUserDetail()) {
                            if (iCircleNewsView.getPage().equals("1")) {
                                circleNewArrayList.clear();
                            }
                        }
                        if (iCircleNewsView.getPage().equals("1")) {
                            circleNewArrayList.clear();
                        }
                        for (CircleNews.CircleNew circleNew : circleNews.list) {
                            circleNew.isCircleNews = true;
                            circleNewArrayList.add(circleNew);
                        }
                        mData.clear();
                        mData.addAll(circleNewArrayList);
                        if (iCircleNewsView.getPage().equals("1")) {
                            iCircleNewsView.pullToRefreshSuccess();
                        } else {
                            iCircleNewsView.loadMoreSuccess(circleNews);
                        }
                        //当数据返回null时候
                    } else {
                        if (iCircleNewsView.getPage().equals("1")) {
                            mData.clear();
                            // CircleNew is an inner class, so an enclosing CircleNews instance is
                            // needed to create one.
                            CircleNews.CircleNew circleNew = new CircleNews().new CircleNew();
                            // The placeholder makes the list show one empty-state row; the click
                            // handlers leave it alone in circle-post views.
                            circleNew.isEmpty = true;
                            circleNew.isCircleNews = true;
                            mData.add(circleNew);
                            iCircleNewsView.pullToRefreshFail();
                        } else {
                            iCircleNewsView.loadMoreFail();
                        }
                    }
                    // Both adapters are null-checked, so this callback can run whether or not the
                    // adapter or the header wrapper exists.
                    if (circleNewMultiItemTypeAdapter != null) {
                        circleNewMultiItemTypeAdapter.notifyDataSetChanged();
                    }
                    if (circleNewHeaderAndFooterWrapper != null) {
                        circleNewHeaderAndFooterWrapper.notifyDataSetChanged();
                    }
                } else {
                    if (iCircleNewsView.getPage().equals("1")) {
                        iCircleNewsView.pullToRefreshFail();
                    } else {
                        iCircleNewsView.loadMoreFail();
                    }
                }
            }
        }, false);
        // Network errors end the refresh or load-more the same way as a non-success code, so the
        // view's loading state is always closed.
        circleNewsProgressSubscriber.setErrorListener(new ProgressSubscriber.ErrorListener() {
            @Override
            public void onError(Throwable e) {
                if (iCircleNewsView.getPage().equals("1")) {
                    iCircleNewsView.pullToRefreshFail();
                } else {
                    iCircleNewsView.loadMoreFail();
                }
            }
        });
        HttpMethods.getInstance().appCircleNewsList(hashMap, circleNewsProgressSubscriber);
    }

    /**
     * 改变某一item评论数
     */
    public void changeItemCommentNum(Integer comment) {
        // Relies on the position saved by the last tap in header mode; mData must still hold an
        // item at that index. The item is removed and put back at the same index after its count
        // is set.
        CircleNews.CircleNew circleNew = mData.get(position);
        circleNew.commentNum = comment + "";
        mData.remove(position);
        mData.add(position, circleNew);
        circleNewMultiItemTypeAdapter.notifyDataSetChanged();
        circleNewHeaderAndFooterWrapper.notifyDataSetChanged();
    }

    /**
     * 改变某一item点赞数
     */
    public void changeItemZanNum(Integer zanNum) {
        // Sets the new like count from the caller and also marks the item as liked.
        CircleNews.CircleNew circleNew = mData.get(position);
        circleNew.likesNum = zanNum + "";
        circleNew.isLike = "Y";
        mData.remove(position);
        mData.add(position, circleNew);
        circleNewMultiItemTypeAdapter.notifyDataSetChanged();
        circleNewHeaderAndFooterWrapper.notifyDataSetChanged();
    }

    /**
     * Here position is the caller's index into mData, not the position field.
     */
    public void clickZan(String circleId, int position) {
        // 点赞
        if (!InfoUtils.isLogin()) {
            iCircleNewsView.goLogin();
        } else {
            HttpMethods.getInstance().appCircleLikes(InfoUtils.getID(), circleId, new ProgressSubscriber<BaseBean>(iCircleNewsView.getContext(), new ProgressSubscriber.SubscriberOnNextListener<BaseBean>() {
                        @Override
                        public void onNext(BaseBean baseBean) {
                            if (baseBean.code.equals("1")) {
                                CircleNews.CircleNew circleNew = mData.get(position);
                                circleNew.isLike = "Y";
                                // likesNum is held as a decimal string, so it is parsed and
                                // rewritten: "4" becomes "5".
                                int i = Integer.parseInt(circleNew.likesNum);
                                circleNew.likesNum = (i + 1) + "";
                                mData.remove(position);
                                mData.add(position, circleNew);
                                circleNewMultiItemTypeAdapter.notifyDataSetChanged();
                                if (circleNewHeaderAndFooterWrapper != null)
                                    circleNewHeaderAndFooterWrapper.notifyDataSetChanged();
                            } else {
                                iCircleNewsView.showError(baseBean.msg);
                            }
                        }
                    }
                    , false));
        }
    }

    /**
     * Shows the cached circle posts again without a request.
     */
    public void changeCircleNews() {
        mData.clear();
        mData.addAll(circleNewArrayList);
        circleNewMultiItemTypeAdapter.notifyDataSetChanged();
        if (circleNewHeaderAndFooterWrapper != null)
            circleNewHeaderAndFooterWrapper.notifyDataSetChanged();
    }

    /**
     * Shows the cached match records again without a request.
     */
    public void changeMatch() {
        mData.clear();
        mData.addAll(matchArrayList);
        circleNewMultiItemTypeAdapter.notifyDataSetChanged();
        if (circleNewHeaderAndFooterWrapper != null)
            circleNewHeaderAndFooterWrapper.notifyDataSetChanged();
    }

    public void delMatch() {
        // Removes only from mData; matchArrayList still holds the record, so a later changeMatch
        // shows it again.
        mData.remove(position);
        circleNewMultiItemTypeAdapter.notifyDataSetChanged();
        if (circleNewHeaderAndFooterWrapper != null)
            circleNewHeaderAndFooterWrapper.notifyDataSetChanged();

    }

    //清除缓存数据
    public void cleanData() {
        // Only the match cache is cleared; mData and the post cache are left as they are.
        matchArrayList.clear();
    }

    /**
     * Asks the server for a share link to the view's current circle post; signed-out users are
     * sent to login instead.
     */
    public void initShareUrl() {
        if (!InfoUtils.isLogin()) {
            iCircleNewsView.goLogin();
        } else {
            HashMap<String, String> hashMap = new HashMap<>();
            hashMap.put("customerId", InfoUtils.getID());
            hashMap.put("circleId", iCircleNewsView.getCircleId());
            // A plain Subscriber is used, so no progress dialog is shown and any stream error
            // shows a fixed network message.
            HttpMethods.getInstance().appCuCircleShare(hashMap, new Subscriber<JsonObject>() {
                @Override
                public void onCompleted() {

                }

                @Override
                public void onError(Throwable e) {
                    iCircleNewsView.showError("网络异常、请稍后再试");
                }

                @Override
                public void onNext(JsonObject jsonObject) {
                    JSONObject jsonObject1 = null;
                    try {
                        // The Gson object is reparsed as org.json through its string form; if
                        // "code" or "shareAddress" is missing, getString throws JSONException,
                        // which is only printed.
                        jsonObject1 = new JSONObject(jsonObject.toString());
                        if (jsonObject1.getString("code").equals("1")) {
                            iCircleNewsView.shareUrlSuccess(jsonObject1.getString("shareAddress"));
                        } else {
                            iCircleNewsView.showError("未获取链接、请重试");
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            });
        }
    }
}
