/*
 * Lists comments, page by page, through one of two presenters chosen from the start bundle.
 * getBundle stores "replayId" as customerId and also stores "ceId". init builds
 * AllCommentPresenter when ceId is empty and AllCommentsPresenter otherwise. loadData calls
 * whichever presenter exists, and that presenter reads the ids and paging values back through the
 * getters. Results arrive through the refresh and load-more callbacks.
 */
package ixrovik.qiutiaozhan.ui.me.MyInformation;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import java.util.List;

import ixrovik.qiutiaozhan.R;
import ixrovik.qiutiaozhan.mvp.model.CourseComment;
import ixrovik.qiutiaozhan.mvp.presenter.AllCommentPresenter;
import ixrovik.qiutiaozhan.mvp.presenter.AllCommentsPresenter;
import ixrovik.qiutiaozhan.mvp.view.IAllCommentView;
import ixrovik.qiutiaozhan.mvp.view.IAllCommentsView;
import ixrovik.qiutiaozhan.ui.base.BasePullToRefreshActivity;
import ixrovik.tools.eventbus.EventCenter;
import ixrovik.tools.utils.StringUtils;

/**
 * All comments, paged. Given "replayId" (the commented customer, as the course detail passes it)
 * it lists that customer's comments (AllCommentPresenter); given "ceId" instead, the comments of
 * that course (AllCommentsPresenter).
 */
public class AllCommentActivity extends BasePullToRefreshActivity<CourseComment> implements IAllCommentView, IAllCommentsView {

    /**
     * Comes from the "replayId" extra; it is what getCustomerId hands to the customer presenter.
     */
    private String customerId;
    private String ceId;
    /**
     * Only one of these two presenters is ever created, and which one depends on ceId at init
     * time.
     */
    private AllCommentPresenter allCommentPresenter;
    private AllCommentsPresenter allCommentsPresenter;

    @Override
    protected void init() {
        super.init();
        ((TextView) findViewById(R.id.tv_title)).setText("全部评论");
        findViewById(R.id.iv_title_left).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        RecyclerView recyclerView = (RecyclerView) findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // A non-empty ceId wins even if "replayId" is also present. init relies on getBundle
        // having stored both values before it runs.
        if (StringUtils.isEmpty(ceId)) {
            allCommentPresenter = new AllCommentPresenter(this);
            recyclerView.setAdapter(allCommentPresenter.initAdapter());
        } else {
            allCommentsPresenter = new AllCommentsPresenter(this);
            recyclerView.setAdapter(allCommentsPresenter.initAdapter());
        }
        // Loads the first page at once through whichever presenter was just created.
        loadData();
    }

    @Override
    protected void loadData() {
        // Exactly one presenter is set by init, so a null here means the course presenter exists.
        // A call before init would find neither presenter.
        if (allCommentPresenter != null) {
            allCommentPresenter.show();
        } else {
            allCommentsPresenter.showCourseComment();
        }
    }

    @Override
    protected boolean isBindEventBus() {
        return false;
    }

    @Override
    protected void getBundle(Bundle extras) {
        // Bundle.getString returns null for a missing key, so a start with only one of the two
        // keys leaves the other field null.
        customerId = extras.getString("replayId");
        ceId = extras.getString("ceId");
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_all_comment;
    }

    @Override
    protected void onEventComming(EventCenter eventCenter) {

    }

    @Override
    public Context getContext() {
        return this;
    }

    @Override
    public String getCustomerId() {
        return customerId;
    }

    @Override
    public String getCeId() {
        return ceId;
    }

    /**
     * Unlike the other lists, these views take page and rows as ints, not strings.
     */
    @Override
    public int getPage() {
        return page;
    }

    @Override
    public int getRows() {
        return rows;
    }

    @Override
    public void loadMoreSuccess(List<CourseComment> list) {
        super.loadMoreSuccess(list);
    }

    @Override
    public void loadMoreFail() {
        super.loadMoreFail();
    }

    @Override
    public void pullToRefreshSuccess() {
        super.pullToRefreshSuccess();
    }

    @Override
    public void pullToRefreshFail() {
        // Routes to the base method, which is spelled pullTorefreshFail.
        super.pullTorefreshFail();
    }
}
