/*
 * Shows the system message list in a pull-to-refresh screen where pulling to load more is switched
 * off, so data arrives through the initial load and refreshes. A SystemMessagePresenter supplies
 * the adapter and data, reads page and rows as text, and can reach the recycler view through
 * getRecyclerView. The title-right delete image clears all messages only when some are loaded.
 * Refresh success hides the empty-state layout and refresh failure shows it.
 */
package ixrovik.qiutiaozhan.ui.chat;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;

import ixrovik.qiutiaozhan.R;
import ixrovik.qiutiaozhan.mvp.model.SystemMessageList;
import ixrovik.qiutiaozhan.mvp.presenter.SystemMessagePresenter;
import ixrovik.qiutiaozhan.mvp.view.ISystemMessageView;
import ixrovik.qiutiaozhan.ui.base.BasePullToRefreshActivity;
import ixrovik.tools.eventbus.EventCenter;
import ixrovik.tools.utils.ToastUtils;

public class SystemMessageActivity extends BasePullToRefreshActivity<SystemMessageList.SystemMessage> implements ISystemMessageView {


    @Bind(R.id.iv_title_left)
    ImageView ivTitleLeft;
    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.recyclerView)
    RecyclerView recyclerView;
    @Bind(R.id.iv_title_right)
    ImageView ivTitleRight;
    @Bind(R.id.iv)
    ImageView iv;
    @Bind(R.id.tv)
    TextView tv;
    @Bind(R.id.rl_empty)
    RelativeLayout rlEmpty;

    private SystemMessagePresenter systemMessagePresenter;


    @Override
    protected void init() {
        super.init();
        tvTitle.setText("系统消息");
        ivTitleLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // xRefreshView comes from the base class; disabling pull-load leaves only pull-to-refresh.
        xRefreshView.setPullLoadEnable(false);
        ivTitleRight.setVisibility(View.VISIBLE);
        ivTitleRight.setImageResource(R.mipmap.iv_delete);

        systemMessagePresenter = new SystemMessagePresenter(this);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setAdapter(systemMessagePresenter.initAdapter());
        // The initial load runs right after the adapter is attached.
        systemMessagePresenter.loadData();
        ivTitleRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Skips delAll when the presenter holds no messages.
                if (systemMessagePresenter.getData().size() > 0) {
                    systemMessagePresenter.delAll();
                }
            }
        });
        tv.setText("暂无系统消息");
        iv.setImageResource(R.mipmap.iv_empty_system_message);
    }

    @Override
    protected void loadData() {
        // page advances only when the loaded list has reached at least one full page. With rows 10
        // and 10 items, page 1 becomes 2 before the request; with 7 items it stays 1 and the same
        // page is fetched again.
        if (systemMessagePresenter.getData().size() >= rows) {
            page++;
        }
        systemMessagePresenter.loadData();
    }

    @Override
    protected boolean isBindEventBus() {
        return false;
    }

    @Override
    protected void getBundle(Bundle bundle) {

    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_system_message;
    }

    @Override
    protected void onEventComming(EventCenter eventCenter) {
    }

    @Override
    public Context getContext() {
        return this;
    }


    @Override
    public String getPage() {
        // Sent as text, e.g. page 2 becomes "2".
        return page + "";
    }

    @Override
    public String getRows() {
        return rows + "";
    }

    @Override
    public void pullToRefreshSuccess() {
        super.pullToRefreshSuccess();
        rlEmpty.setVisibility(View.GONE);
    }

    @Override
    public void showError(String msg) {
        ToastUtils.show(this, msg);
    }

    @Override
    public RecyclerView getRecyclerView() {
        return recyclerView;
    }

    @Override
    public void pullToRefreshFail() {
        super.pullTorefreshFail();
        rlEmpty.setVisibility(View.VISIBLE);
    }
}
