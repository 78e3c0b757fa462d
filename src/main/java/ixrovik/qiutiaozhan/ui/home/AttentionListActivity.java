/*
 * Shows a paged, pull-to-refresh list of FollowBean.Follow entries for the user whose id arrives
 * in the launch bundle under "customerId". AttentionListPresenter reads that id, the page and the
 * row count back through the view getters. init installs the presenter's adapter and asks for
 * data, and loadData repeats the request. The success and failure callbacks toggle the empty
 * block, and tapping a header opens UserDetailActivity for that user.
 */
package ixrovik.qiutiaozhan.ui.home;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;

import java.util.List;

import ixrovik.qiutiaozhan.R;
import ixrovik.qiutiaozhan.mvp.model.FollowBean;
import ixrovik.qiutiaozhan.mvp.presenter.AttentionListPresenter;
import ixrovik.qiutiaozhan.mvp.view.IAttentionListView;
import ixrovik.qiutiaozhan.ui.base.BasePullToRefreshActivity;
import ixrovik.tools.eventbus.EventCenter;
import ixrovik.tools.utils.ToastUtils;

/**
 * FileName: ixrovik.qiutiaozhan.ui.home.AttentionListActivity
 */
public class AttentionListActivity extends BasePullToRefreshActivity<FollowBean.Follow> implements IAttentionListView {

	@Bind(R.id.iv_title_left)
	ImageView ivTitleLeft;
	@Bind(R.id.tv_title)
	TextView tvTitle;
	@Bind(R.id.title_bg)
	RelativeLayout titleBg;
	@Bind(R.id.recyclerView)
	RecyclerView recyclerView;
	@Bind(R.id.iv)
	ImageView iv;
	@Bind(R.id.tv)
	TextView tv;
	@Bind(R.id.rl_empty)
	RelativeLayout rlEmpty;
	/**
	 * Set from the launch bundle; null if the bundle has no "customerId" entry.
	 */
	private String customerId;
	private AttentionListPresenter attentionListPresenter;

	@Override
	protected void init() {
		super.init();
		tvTitle.setText("关注");
		attentionListPresenter=new AttentionListPresenter(this);
		recyclerView.setLayoutManager(new LinearLayoutManager(this));
		// Unlike AllUserActivity, the adapter is taken from initAdapter's return value and set
		// here, before initData requests data.
		recyclerView.setAdapter(attentionListPresenter.initAdapter());
		attentionListPresenter.initData();
		initEmptyView();
	}

	private void initEmptyView() {

		tv.setText("没有找到相应的结果");
		iv.setImageResource(R.mipmap.null_attention);
	}

	@Override
	protected boolean isBindEventBus() {
		return false;
	}

	@Override
	protected void getBundle(Bundle bundle) {
		customerId = bundle.getString("customerId");
	}

	@Override
	protected int getContentLayoutId() {
		return R.layout.activity_attention_list;
	}

	@Override
	protected void onEventComming(EventCenter eventCenter) {

	}

	@Override
	protected void loadData() {
		attentionListPresenter.initData();
	}

	@Override
	public Context getContext() {
		return this;
	}

	@Override
	public void showError(String msg) {
		ToastUtils.show(mContext, msg);
	}

	/**
	 * No-op: nothing happens when the presenter calls goLogin.
	 */
	@Override
	public void goLogin() {

	}

	@Override
	public String getCustomerId() {
		return customerId;
	}

	@Override
	public int getPage() {
		// Returned as an int, whereas AllUserActivity sends page and rows as strings.
		return page;
	}

	@Override
	public int getRows() {
		return rows;
	}

	@Override
	public void pullToRefreshSuccess() {
		super.pullToRefreshSuccess();
		rlEmpty.setVisibility(View.GONE);
	}

	@Override
	public void loadMoreSuccess(List<FollowBean.Follow> list) {
		super.loadMoreSuccess(list);
		rlEmpty.setVisibility(View.GONE);
	}

	/**
	 * A failed refresh shows the empty block, both success callbacks hide it, and a failed
	 * load-more leaves it unchanged.
	 */
	@Override
	public void pullToRefreshFail() {
		super.pullTorefreshFail();
		rlEmpty.setVisibility(View.VISIBLE);
	}

	@Override
	public void loadMoreFail() {
		super.loadMoreFail();

	}

	@Override
	public void clickHeader(String customerId) {
		// Forwards the tapped header's id under the same "customerId" key this screen reads in
		// getBundle.
		Bundle bundle=new Bundle();
		bundle.putString("customerId",customerId);
		readyGo(UserDetailActivity.class,bundle);
	}
}
