/*
 * Shows a paged, pull-to-refresh list of users that can be filtered by verification status, sex
 * and city. init creates two presenters with this activity as their view. ScreenPresenter fetches
 * people, reading filters and paging back through the getter methods, while ChooseGenderPresenter
 * shows the option popups. The type field records which filter row opened the popup, so
 * chooseItem, chooseType and popDismiss update the matching label and filter before getPeople runs
 * again. Choosing another city goes through LoactionActivity and returns in onActivityResult.
 */
package ixrovik.qiutiaozhan.ui.home;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.zhy.adapter.recyclerview.CommonAdapter;

import java.util.List;

import ixrovik.qiutiaozhan.R;
import ixrovik.qiutiaozhan.mvp.model.User;
import ixrovik.qiutiaozhan.mvp.presenter.ChooseGenderPresenter;
import ixrovik.qiutiaozhan.mvp.presenter.ScreenPresenter;
import ixrovik.qiutiaozhan.mvp.view.IChooseGenderView;
import ixrovik.qiutiaozhan.mvp.view.IScreenView;
import ixrovik.qiutiaozhan.ui.base.BasePullToRefreshActivity;
import ixrovik.tools.eventbus.EventCenter;
import ixrovik.tools.utils.MyLog;
import ixrovik.tools.utils.ToastUtils;

public class AllUserActivity extends BasePullToRefreshActivity<User.info>
		implements IScreenView ,IChooseGenderView{

	/**
	 * Request code passed to readyGoForResult for the city picker and checked again in
	 * onActivityResult.
	 */
	private static final int CHOOSE_LOCATION = 1;

	@Bind(R.id.iv_title_left)
	ImageView ivTitleLeft;
	@Bind(R.id.tv_title)
	TextView tvTitle;
	@Bind(R.id.iv_title_right)
	ImageView ivTitleRight;
	@Bind(R.id.tv_user)
	TextView tvUser;
	@Bind(R.id.iv_user)
	ImageView ivUser;
	@Bind(R.id.tv_gender)
	TextView tvGender;
	@Bind(R.id.iv_gender)
	ImageView ivGender;
	@Bind(R.id.tv_city)
	TextView tvCity;
	@Bind(R.id.iv_city)
	ImageView ivCity;
	@Bind(R.id.recycler_user)
	RecyclerView recyclerUser;
	@Bind(R.id.view)
	View view;
	@Bind(R.id.iv)
	ImageView iv;
	@Bind(R.id.tv)
	TextView tv;
	@Bind(R.id.rl_empty)
	RelativeLayout rlEmpty;
	private ScreenPresenter screenPresenter;

	/**
	 * 0表示未认证
	 */
	private String customerType;
	/**
	 * 1男 0女 空 全部
	 */
	private String customerSex;
	/**
	 * City filter read by the presenter: empty after choosing all cities, otherwise the name
	 * returned by the city picker.
	 */
	private String customerCity;
	/**
	 * Filter row that opened the current popup: "1" user type, "2" sex, "3" city. chooseItem and
	 * chooseType branch on it.
	 */
	private String type = "1";//分别代表球友、性别、城市
	private ChooseGenderPresenter chooseGenderPresenter;
	/**
	 * Set false while the user-type or sex popup is open and true again in popDismiss; reported
	 * through isCanclick.
	 */
	private boolean flag = true;
	/**
	 * Province returned with the picked city, cleared together with customerCity when all cities
	 * is chosen.
	 */
	private String province;

	@Override
	protected void init() {
		super.init();
		tvTitle.setText("所有球友");
		MyLog.i("");
		ivTitleRight.setVisibility(View.VISIBLE);
		ivTitleRight.setImageResource(R.mipmap.iv_search);
		// The right title icon becomes a search button that opens SearchUserActivity.
		ivTitleRight.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				readyGo(SearchUserActivity.class);
			}
		});
		chooseGenderPresenter=new ChooseGenderPresenter(this);
		screenPresenter=new ScreenPresenter(this);
		// The layout manager is set on recyclerUser before the presenter's initAdapter runs and
		// hands an adapter to setAdapter.
		LinearLayoutManager linearLayoutManager=new LinearLayoutManager(this);
		recyclerUser.setLayoutManager(linearLayoutManager);
		screenPresenter.getPeople();
		screenPresenter.initAdapter();
		initEmptyView();
	}

	/**
	 * Fills the iv/tv pair with a no-results message and search icon. rlEmpty's visibility is
	 * switched by the refresh callbacks below.
	 */
	private void initEmptyView() {

		tv.setText("没有找到相应的结果");
		iv.setImageResource(R.mipmap.iv_empty_search);
	}

	/**
	 * Reload hook that fetches again with the current filters, page and rows.
	 */
	@Override
	protected void loadData() {
		screenPresenter.getPeople();
	}

	/**
	 * Both event-bus hooks are idle: this returns false and onEventComming below is empty.
	 */
	@Override
	protected boolean isBindEventBus() {
		return false;
	}

	/**
	 * 获取传过来多个参数的接收器
	 *
	 * @param bundle
	 */
	@Override
	protected void getBundle(Bundle bundle) {

	}

	@Override
	protected int getContentLayoutId() {
		return R.layout.activity_all_user;
	}

	@Override
	protected void onEventComming(EventCenter eventCenter) {

	}

	//ButterKnife的监听
	@OnClick({R.id.rl_user, R.id.rl_gender, R.id.rl_city})
	public void click(View view) {
		// Each row sets type before showing its popup so the later callbacks know which filter to
		// change. The arrow turns up while the popup is open. Option order matters because
		// chooseType maps by index, so index 1 in the user popup means the verified group.
		switch (view.getId()) {
			case R.id.rl_user:
				flag=false;
				ivUser.setImageResource(R.mipmap.iv_arrow_top);
				type = "1";
				chooseGenderPresenter.showPop(new String[]{"所有球友","已认证球友","未认证球友"},view);
				break;
			case R.id.rl_gender:
				flag=false;
				ivGender.setImageResource(R.mipmap.iv_arrow_top);
				type = "2";
				chooseGenderPresenter.showPop(new String[]{"全部","男","女"},view);
				break;
			case R.id.rl_city:
				type = "3";
				ivCity.setImageResource(R.mipmap.iv_arrow_top);
				chooseGenderPresenter.showPop(new String[]{"全部城市","其他城市"},view);
				break;

		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {

		// Acts only on the city picker's OK result. The city extra key "loaction" must match the
		// key the picker writes. The picked city is shown on the label and the list is fetched
		// again with the new city and province.
		if (requestCode == CHOOSE_LOCATION && resultCode == RESULT_OK) {

			customerCity = data.getStringExtra("loaction");//取出当前选择城市
			province = data.getStringExtra("province");//取出当前选择省份
			tvCity.setText(customerCity);
			screenPresenter.getPeople();
		}
		super.onActivityResult(requestCode, resultCode, data);
	}

	@Override
	public String getCustomerType() {
		return customerType;
	}

	/**
	 * Always null; this screen supplies no type id.
	 */
	@Override
	public String getCustomerTypeId() {
		return null;
	}

	@Override
	public String getCustomerSex() {
		return customerSex;
	}

	@Override
	public String getCustomerCity() {
		return customerCity;
	}

	/**
	 * page and rows come from the base class as numbers and are sent as strings, e.g. page 2
	 * becomes "2".
	 */
	@Override
	public String getPage() {
		return "" + page;
	}

	@Override
	public String getRows() {
		return "" + rows;
	}

	@Override
	public Context getContext() {
		return this;
	}

	/**
	 * Sets the label of the filter row named by type to the chosen text. For the city row only the
	 * arrow is reset, since the city label is set in chooseType or onActivityResult.
	 */
	@Override
	public void chooseItem(String item) {

		if (type.equals("1")) {
			tvUser.setText(item);
			ivUser.setImageResource(R.mipmap.iv_arrow_down);

		} else if (type.equals("2")) {//选择性别
			tvGender.setText(item);
			ivGender.setImageResource(R.mipmap.iv_arrow_down);

		} else if (type.equals("3")) {
			ivCity.setImageResource(R.mipmap.iv_arrow_down);
		}
	}

	@Override
	public void chooseType(int index) {
		// Any new choice restarts paging at page 1 before the fetch.
		page = 1;

		if (type.equals("1")) {//选择用户类型
			// Index 0 clears the filter with an empty string, 1 sends "2" and 2 sends "0". An
			// index outside 0–2 leaves customerType as it was, but getPeople still runs.
			switch (index) {
				case 0://所有球友
					customerType = "";
					break;
				case 1://已认证球友
					customerType = "2";
					break;
				case 2:
					customerType = "0";//未认证球友
					break;
			}
			screenPresenter.getPeople();

		} else if (type.equals("2")) {//选择性别
			// Same pattern for sex: 0 gives empty (all), 1 gives "1", 2 gives "0".
			switch (index) {
				case 0:
					customerSex = "";
					break;
				case 1:
					customerSex = "1";
					break;
				case 2:
					customerSex = "0";
					break;
			}
			screenPresenter.getPeople();
		} else if (type.equals("3")) {//选择城市

			// Index 0 clears city and province and fetches at once. Index 1 defers the fetch until
			// onActivityResult receives the picked city.
			switch (index) {
				case 0:
					customerCity = "";
					province = "";
					tvCity.setText("全部城市");
					screenPresenter.getPeople();
					break;
				case 1:
					readyGoForResult(LoactionActivity.class, CHOOSE_LOCATION);
					break;
			}
		}
	}

	@Override
	public void popDismiss() {
		// Re-enables clicks and resets only the user and sex arrows; the city arrow is reset in
		// chooseItem.
		flag=true;
		ivUser.setImageResource(R.mipmap.iv_arrow_down);
		ivGender.setImageResource(R.mipmap.iv_arrow_down);
	}

	@Override
	public void setAdapter(CommonAdapter<User.info> infoCommonAdapter) {
		recyclerUser.setAdapter(infoCommonAdapter);
	}

	@Override
	public boolean isPullToRefresh() {
		return isPullToRefresh;
	}

	@Override
	public void getDataError(String msg) {
		ToastUtils.show(this, msg);
	}

	@Override
	public void loadMoreComplete() {
		xRefreshView.setLoadComplete(true);
	}

	@Override
	public void stopLoadMore() {
		xRefreshView.stopLoadMore(false);
	}

	@Override
	public void stopRefresh() {
		xRefreshView.stopRefresh();
	}

	@Override
	public void onItemClick(User.info info) {
		// Passes the tapped user's id under "customerId", the same key AttentionListActivity reads
		// in getBundle.
		Bundle bundle=new Bundle();
		bundle.putString("customerId",info.customerId);
		readyGo(UserDetailActivity.class,bundle);
	}

	@Override
	public boolean isCanclick() {
		return flag;
	}

	@Override
	public void pullToRefreshSuccess() {
		super.pullToRefreshSuccess();
		rlEmpty.setVisibility(View.GONE);
	}

	@Override
	public void loadMoreSuccess(List<User.info> list) {
		rlEmpty.setVisibility(View.GONE);
		super.loadMoreSuccess(list);
	}

	@Override
	public void pullToRefreshFail() {
		// A failed refresh shows the empty block and either kind of success hides it. loadMoreFail
		// leaves it unchanged.
		rlEmpty.setVisibility(View.VISIBLE);
		super.pullTorefreshFail();
	}

	@Override
	public void loadMoreFail() {
		super.loadMoreFail();
	}

	@Override
	public String getCustomerProvince() {
		// Null until the city filter is used, then the picker's province or an empty string.
		return province;
	}

}
