/*
 * Shows a coach's profile: a header built from the coach's user data, above a list that switches
 * among three tabs (themes, courses and comments) loaded through CoachDetailPresenter2. The
 * activity serves as the presenter's view. The presenter asks it for the coach id, page and rows,
 * and calls back with the coach data (setData), paging results and follow-state changes. setData
 * reads from the header inflated by getHeaderView. The isTheme, isCourse and isComment flags
 * record the active tab, so loadData requests more rows for that tab only. Sharing, chatting,
 * following and subscribing each send a logged-out user to the login screen instead.
 */
package ixrovik.qiutiaozhan.ui.home;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;

import java.util.ArrayList;

import ixrovik.qiutiaozhan.R;
import ixrovik.qiutiaozhan.decoration.SpacesItemDecoration;
import ixrovik.qiutiaozhan.mvp.model.CoachComment;
import ixrovik.qiutiaozhan.mvp.model.CoachDetailBean;
import ixrovik.qiutiaozhan.mvp.model.CoachInfo;
import ixrovik.qiutiaozhan.mvp.model.MyTrainBean;
import ixrovik.qiutiaozhan.mvp.model.Theme;
import ixrovik.qiutiaozhan.mvp.model.User;
import ixrovik.qiutiaozhan.mvp.presenter.CoachDetailPresenter2;
import ixrovik.qiutiaozhan.mvp.view.ICoachDetailView2;
import ixrovik.qiutiaozhan.ui.base.BasePullToRefreshActivity;
import ixrovik.qiutiaozhan.ui.chat.ChatActivity;
import ixrovik.qiutiaozhan.ui.login.LoginActivity;
import ixrovik.qiutiaozhan.ui.me.MyInformation.Train.TrainDetailsActivity;
import ixrovik.qiutiaozhan.utils.InfoUtils;
import ixrovik.qiutiaozhan.utils.SharedPreferencesUtil;
import ixrovik.qiutiaozhan.utils.UIHelper;
import ixrovik.qiutiaozhan.utils.WXUtils;
import ixrovik.qiutiaozhan.widget.TextSwitcherView;
import ixrovik.tools.eventbus.EventCenter;
import ixrovik.tools.utils.GlideUtils;
import ixrovik.tools.utils.MyLog;
import ixrovik.tools.utils.ToastUtils;
import ixrovik.tools.utils.Utils;
import ixrovik.tools.widget.ShareDialog;

public class CoachDetailActivity2 extends BasePullToRefreshActivity<CoachDetailBean> implements
		ICoachDetailView2 {
	@Bind(R.id.tv_title)
	TextView tvTitle;
	@Bind(R.id.iv_title_right)
	ImageView ivTitleRight;
	@Bind(R.id.recyclerView)
	RecyclerView recyclerView;
	@Bind(R.id.rl_chat)
	RelativeLayout rlChat;
	/**
	 * Coach id taken from the launch extras; returned to the presenter by getCoachId and passed on
	 * to the subscribe screen.
	 */
	private String friendId;

	private CoachDetailPresenter2 coachDetailPresenter2;
	private User.info userInfo;
	private View headerView;
	/**
	 * Photo URLs in the order of user.backimgList, which is also the order given to the image
	 * adapter.
	 */
	private ArrayList<String> imageList = new ArrayList<>();
	/**
	 * Each tab click sets exactly one of these three flags to true; the theme tab starts true,
	 * matching the initTheme call in init.
	 */
	private boolean isTheme = true;
	private boolean isCourse;
	private boolean isComment;
	private Button btAttention;
	/**
	 * Set from user.isFollow in setData and flipped by changeAttentionSuccess after each
	 * successful toggle.
	 */
	private boolean flag; // 关注的标记 标记为是否关注
	private String reCustomerId;
	/**
	 * Share link, title and body. The defaults here apply until setData replaces all three with
	 * coach-specific text and a link carrying the coach's customerId.
	 */
	public String share = "";
	private ShareDialog shareDialog;
	/**
	 * Evaluated once when the activity object is built, using the current user's name from
	 * InfoUtils.
	 */
	public String title = InfoUtils.getcustomerName() + "在发球吧上说:";
	public String content = "在这里可以找到你的班长或者让他找到你";


	/**
	 * Sets up the title bar, the list and the presenter, then starts the first loads.
	 * WXUtils.rigist runs before super.init, and pull-to-refresh is disabled on the base class's
	 * xRefreshView.
	 */
	@Override
	protected void init() {
		WXUtils.rigist(this);
		super.init();
		xRefreshView.setPullRefreshEnable(false);
		tvTitle.setText("教练介绍");
		ivTitleRight.setVisibility(View.VISIBLE);
		ivTitleRight.setImageResource(R.mipmap.iv_coach_detail_share);
		ivTitleRight.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (InfoUtils.isLogin())
					initSharePop();
				else
					goLogin();

			}
		});

		// The presenter must exist before its adapter is attached and before initData and
		// initTheme run, since each of those calls goes through it.
		coachDetailPresenter2 = new CoachDetailPresenter2(this);
		recyclerView.setLayoutManager(new LinearLayoutManager(this));
		recyclerView.setAdapter(coachDetailPresenter2.initAdapter());
		recyclerView.addItemDecoration(new SpacesItemDecoration(0, 1, Color.parseColor("#ffe2e2e2")));
		coachDetailPresenter2.initData();
		coachDetailPresenter2.initTheme();
		rlChat.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (InfoUtils.isLogin()) {
					// userInfo is set only by setData, so this click does nothing until the coach
					// data has arrived.
					if (userInfo == null) {
						return;
					}
					Bundle bundle = new Bundle();
					bundle.putString("username", userInfo.customerId);
					bundle.putString("headerImg", userInfo.customerHeadimg);
					bundle.putString("nickName", userInfo.customerName);
					readyGo(ChatActivity.class, bundle);
				} else {
					goLogin();
				}
			}
		});
	}

	/**
	 * Builds the share dialog on first use and reuses it afterwards. The listener reads share,
	 * title and content at click time, so whatever setData last wrote is what gets shared.
	 */
	private void initSharePop() {
		if (shareDialog==null) {
			shareDialog = new ShareDialog(this, R.style.MyDialogStyleTop);
			shareDialog.setListener(new ShareDialog.ClickListener() {

				@Override
				public void start() {
					shareDialog.setImage(2, new String[]{},
							new int[]{R.mipmap.wechat0,R.mipmap.wechat1});
				}

				@Override
				public void click(int  index) {
					// The stored "share" preference is reset to an empty string before either
					// choice is sent.
					SharedPreferencesUtil.setSpString("share", "");
					// Indexes 1 and 2 share the same link, text and app icon, differing only in
					// the final boolean passed to WXUtils.share; any other index shares nothing.
					switch (index) {
						case 1:
							WXUtils.share(CoachDetailActivity2.this.share, CoachDetailActivity2.this.title,
									CoachDetailActivity2.this.content, BitmapFactory.decodeResource(getResources(),
											R.mipmap.app), false);
							break;
						case 2:
							WXUtils.share(CoachDetailActivity2.this.share, CoachDetailActivity2.this.title,
									CoachDetailActivity2.this.content, BitmapFactory.decodeResource(getResources(),
											R.mipmap.app), true);
							if (userInfo != null) {
								MyLog.i("id是--------------"+userInfo.customerId);
							}
							break;

					}
				}
			});
		}
		shareDialog.show();
	}
	@Override
	protected boolean isBindEventBus() {
		return false;
	}

	@Override
	protected void getBundle(Bundle extras) {
		// Bundle.getString returns null for a missing key, so a launch without "friendId" leaves
		// friendId null.
		friendId = extras.getString("friendId");
	}

	@Override
	protected int getContentLayoutId() {
		return R.layout.activity_coach_detail2;
	}

	@Override
	protected void onEventComming(EventCenter eventCenter) {

	}

	/**
	 * Requests data only for tabs whose flag is set. Since tab clicks leave exactly one flag true,
	 * at most one presenter call runs.
	 */
	@Override
	protected void loadData() {
		if (isTheme) {
			coachDetailPresenter2.initTheme();
		}
		if (isCourse) {
			coachDetailPresenter2.initCourse();
		}
		if (isComment) {
			coachDetailPresenter2.initComment();
		}
	}

	@Override
	public Context getContext() {
		return this;
	}

	@Override
	public void showError(String msg) {
		ToastUtils.show(mContext, msg);
	}

	@Override
	public void goLogin() {
		Bundle bundle = new Bundle();
		bundle.putBoolean("toMain", false);
		readyGo(LoginActivity.class, bundle);
	}

	/**
	 * Opens SubscribeActivity with the chosen theme, the coach's user data and the coach id.
	 * userInfo is still null if setData has not run yet.
	 */
	@Override
	public void clickTheme(Theme theme) {
		if (InfoUtils.isLogin()) {
			Bundle bundle = new Bundle();
			bundle.putSerializable("theme", theme);
			bundle.putSerializable("user", userInfo);
			bundle.putString("friendId", friendId);
			readyGo(SubscribeActivity.class, bundle);
		} else {
			goLogin();
		}
	}


	@Override
	public String getCoachId() {
		return friendId;
	}

	/**
	 * Fills the header from the coach's data, rewrites the share text, and wires the tab, address
	 * and follow listeners. It relies on headerView having been inflated by getHeaderView.
	 */
	@Override
	public void setData(User.info user) {
		userInfo = user;
		reCustomerId = user.customerId;
		//分享的头部信息
		title=userInfo.customerName+"有新的主题训练,快上发球吧约他";
		content = "我在发球吧，等你哟";
		share = "https://share.example/yq-interface/yqApp/appCoachInfoJ?customerId="+userInfo.customerId;
		ImageView ivHeader = (ImageView) headerView.findViewById(R.id.iv_header);//头像
		ImageView ivAttestation = (ImageView)headerView.findViewById(R.id.iv_attestation);//认证
		TextView tvName = (TextView)headerView.findViewById(R.id.tv_name);//姓名
		LinearLayout llStar = (LinearLayout)headerView.findViewById(R.id.ll_star);//星级
		btAttention = (Button)headerView.findViewById(R.id.bt_attention);//关注按钮
		LinearLayout llLabel = (LinearLayout)headerView.findViewById(R.id.ll_label);//标签
		TextView tvDescribe = (TextView)headerView.findViewById(R.id.tv_describe);//教练声明
		RecyclerView recyclerViewImg = (RecyclerView)headerView.findViewById(R.id.recyclerView_img);//图片
		RelativeLayout rlTheme = (RelativeLayout)headerView.findViewById(R.id.rl_theme);//主题训练
		TextView tvTheme = (TextView)headerView.findViewById(R.id.tv_theme);
		View viewTheme = headerView.findViewById(R.id.view_theme);
		RelativeLayout rlCourse = (RelativeLayout)headerView.findViewById(R.id.rl_course);//主题课程
		TextView tvCourse = (TextView)headerView.findViewById(R.id.tv_course);
		View viewCourse = headerView.findViewById(R.id.view_course);
		RelativeLayout rlComment = (RelativeLayout)headerView.findViewById(R.id.rl_comment);//评论
		TextView tvComment = (TextView)headerView.findViewById(R.id.tv_comment);
		View viewComment = headerView.findViewById(R.id.view_comment);
		LinearLayout llAddress = (LinearLayout)headerView.findViewById(R.id.ll_address);//训练地址
		View viewLine = headerView.findViewById(R.id.view);//训练地址上面的分割线
		RelativeLayout rlAddress = (RelativeLayout)headerView.findViewById(R.id.rl_address);
		TextSwitcherView textSwitcherView = (TextSwitcherView)headerView.findViewById(R.id.tv_address);

		GlideUtils.getInstance().initCircleImage(mContext, user.customerHeadimg, ivHeader);
		// customerType "2" shows the coach badge. Otherwise realNameAuthStatus "2" shows the
		// real-name badge, and any other combination leaves the badge as the layout defines it.
		if (user.customerType.equals("2")) {
			ivAttestation.setImageResource(R.mipmap.iv_coach_attestation_bg);
			ivAttestation.setVisibility(View.VISIBLE);
		} else {
			if (user.realNameAuthStatus.equals("2")) {
				ivAttestation.setVisibility(View.VISIBLE);
				ivAttestation.setImageResource(R.mipmap.iv_name_attestation_bg);
			}

		}
		tvName.setText(user.customerRealName);
		// average is parsed as a double and truncated toward zero, so "4.7" yields 4 stars and
		// "0.5" yields none. A non-numeric string throws NumberFormatException.
		int starNum = (int) Double.parseDouble(user.average);
		if (starNum > 0) {
			for (int i=0; i<starNum; i++) {
				View starView = View.inflate(mContext, R.layout.star_item, null);
				llStar.addView(starView);
			}
		}
		// Only the exact string "Y" counts as followed. flag is set in step with the button text
		// so changeAttentionSuccess can flip both together.
		if (user.isFollow.equals("Y")) {
			btAttention.setText("已关注");
			flag = true;
		} else {
			btAttention.setText("+关注");
			flag = false;
		}
		// Labels, type names and honors all go into the same llLabel row, in that order, each
		// using the same item layout; null or empty lists are skipped.
		if (user.labelList!=null&&user.labelList.size()!=0) {
			for (User.Label label:user.labelList) {
				View view = View.inflate(mContext, R.layout.coach_detail_header_label_item, null);
				TextView tv = (TextView) view.findViewById(R.id.tv_1);
				tv.setText(label.labelName);
				llLabel.addView(view);
			}
		}
		if (user.typeList!=null&&user.typeList.size()!=0) {
			for (User.TypeName type:user.typeList) {
				View view = View.inflate(mContext, R.layout.coach_detail_header_label_item, null);
				TextView tv = (TextView) view.findViewById(R.id.tv_1);
				tv.setText(type.typeName);
				llLabel.addView(view);
			}
		}
		if (user.honorList!=null&&user.honorList.size()!=0) {
			for (User.honor honor:user.honorList) {
				View view = View.inflate(mContext, R.layout.coach_detail_header_label_item, null);
				TextView tv = (TextView) view.findViewById(R.id.tv_1);
				tv.setText(honor.honorName);
				llLabel.addView(view);
			}
		}
		tvDescribe.setText(user.coExplain);

		for (CoachInfo.BackImg backImg :user.backimgList) {
			imageList.add(backImg.customerPic);
		}
		recyclerViewImg.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
		recyclerViewImg.setAdapter(coachDetailPresenter2.initImgAdapter(user.backimgList));
		recyclerViewImg.addItemDecoration(new SpacesItemDecoration(Utils.dp2px(5, mContext), 0));

		// Each tab handler does its work only when switching from another tab; clicking the active
		// tab just rewrites the flags. The selected tab gets blue text and a visible underline,
		// the others gray text and a hidden underline, and only the theme tab shows the address
		// row.
		rlTheme.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (!isTheme) {
					viewLine.setVisibility(View.VISIBLE);
					llAddress.setVisibility(View.VISIBLE);
					tvTheme.setTextColor(Color.parseColor("#ff2ba1fe"));
					viewTheme.setVisibility(View.VISIBLE);
					tvCourse.setTextColor(Color.parseColor("#ff666f73"));
					viewCourse.setVisibility(View.INVISIBLE);
					tvComment.setTextColor(Color.parseColor("#ff666f73"));
					viewComment.setVisibility(View.INVISIBLE);
					// With no cached themes, page restarts at 1 and initTheme fetches. Otherwise
					// page is restored from the last cached item's page field and changeTheme is
					// called instead: if that item came from page 3, page becomes 3.
					if (coachDetailPresenter2.getThemeList()==null||coachDetailPresenter2.getThemeList().size()==0) {
						page = 1;
						coachDetailPresenter2.initTheme();
						loadMoreSuccess = true;
					}else {
						page = coachDetailPresenter2.getThemeList().get(coachDetailPresenter2.getThemeList().size()-1).page;
						coachDetailPresenter2.changeTheme();
					}

				}
				// The flags are set after the branch so they hold even when the tab was already
				// active.
				isTheme = true;
				isCourse = false;
				isComment = false;
			}
		});

		rlCourse.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (!isCourse) {
					viewLine.setVisibility(View.GONE);
					llAddress.setVisibility(View.GONE);
					tvCourse.setTextColor(Color.parseColor("#ff2ba1fe"));
					viewCourse.setVisibility(View.VISIBLE);
					tvTheme.setTextColor(Color.parseColor("#ff666f73"));
					viewTheme.setVisibility(View.INVISIBLE);
					tvComment.setTextColor(Color.parseColor("#ff666f73"));
					viewComment.setVisibility(View.INVISIBLE);
					if (coachDetailPresenter2.getCourseList()==null||coachDetailPresenter2.getCourseList().size()==0) {
						page = 1;
						coachDetailPresenter2.initCourse();
						loadMoreSuccess = true;
					}else {
						page = coachDetailPresenter2.getCourseList().get(coachDetailPresenter2.getCourseList().size()-1).page;
						coachDetailPresenter2.changeCourse();
					}
				}
				isCourse = true;
				isTheme = false;
				isComment = false;
			}
		});
		rlComment.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Follows the same cached-or-fresh choice as the other tabs, but starts the load
				// before restyling the tabs.
				if (!isComment) {
					if (coachDetailPresenter2.getCommentList()==null||coachDetailPresenter2.getCommentList().size()==0) {
						page = 1;
						coachDetailPresenter2.initComment();
						loadMoreSuccess = true;
					}else {
						page = coachDetailPresenter2.getCommentList().get(coachDetailPresenter2.getCommentList().size()-1).page;
						coachDetailPresenter2.changeComment();
					}
					viewLine.setVisibility(View.GONE);
					llAddress.setVisibility(View.GONE);
					tvComment.setTextColor(Color.parseColor("#ff2ba1fe"));
					viewComment.setVisibility(View.VISIBLE);
					tvTheme.setTextColor(Color.parseColor("#ff666f73"));
					viewTheme.setVisibility(View.INVISIBLE);
					tvCourse.setTextColor(Color.parseColor("#ff666f73"));
					viewCourse.setVisibility(View.INVISIBLE);
				}
				isComment= true;
				isTheme = false;
				isCourse =false;
			}
		});

		// Arena names feed the rotating address text; clicking the row opens AddressListActivity
		// with the full user object.
		ArrayList<String> strings = new ArrayList<>();
		for (CoachInfo.Arena arena:user.arenaList) {
			strings.add(arena.coArena);
		}
		textSwitcherView.setmReArrayList(strings);
		textSwitcherView.start();
		rlAddress.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Bundle bundle = new Bundle();
				bundle.putSerializable("user", user);
				readyGo(AddressListActivity.class, bundle);
			}
		});
		// The presenter performs the follow toggle. The button text changes only when the
		// presenter reports back through changeAttentionSuccess.
		btAttention.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (InfoUtils.isLogin()) {
					coachDetailPresenter2.changeAttention();
				}else {
					goLogin();
				}

			}
		});
	}

	/**
	 * Inflates a fresh header on each call and keeps it in headerView, which setData later reads
	 * its child views from.
	 */
	@Override
	public View getHeaderView() {
		headerView = View.inflate(mContext, R.layout.coach_detail_header, null);
		return headerView;
	}

	/**
	 * position indexes imageList, whose order matches the list handed to the image adapter, so the
	 * viewer opens on the clicked picture.
	 */
	@Override
	public void clickImg(int position) {
		UIHelper.showPicInPhotoView(this, imageList, position);
	}

	/**
	 * Base-class paging counters are handed to the presenter as strings; for example, page 2
	 * becomes "2".
	 */
	@Override
	public String getPage() {
		return page+"";
	}

	@Override
	public String getRows() {
		return rows+"";
	}

	@Override
	public void pullToRefreshSuccess() {
		super.pullToRefreshSuccess();
	}

	@Override
	public void loadMoreSuccess(ArrayList<CoachDetailBean> list) {
		super.loadMoreSuccess(list);
	}

	@Override
	public void pullToRefreshFail() {
		// Maps the interface name onto the base class's pullTorefreshFail.
		super.pullTorefreshFail();
	}

	@Override
	public void loadMoreFail() {
		super.loadMoreFail();
	}

	/**
	 * Chooses the new text from the state before the toggle. A coach that was not followed now
	 * shows "已关注", a followed one shows "+关注", and then flag is inverted to match.
	 */
	@Override
	public void changeAttentionSuccess() {
		if (!flag) {
			btAttention.setText("已关注");
		} else {
			btAttention.setText("+关注");
		}
		flag = !flag;
	}

	@Override
	public String getReCustomerId() {
		return reCustomerId;
	}

	/**
	 * Opens the training detail for the clicked course, identified by its suId.
	 */
	@Override
	public void clickCourse(MyTrainBean.Train train) {
		Bundle bundle = new Bundle();
		bundle.putString("suId", train.suId);
		readyGo(TrainDetailsActivity.class, bundle);
	}

	/**
	 * Opens the profile of the comment's author, identified by customerId.
	 */
	@Override
	public void clickComment(CoachComment coachComment) {
		Bundle bundle = new Bundle();
		bundle.putString("customerId", coachComment.customerId);
		readyGo(UserDetailActivity.class, bundle);
	}

}
