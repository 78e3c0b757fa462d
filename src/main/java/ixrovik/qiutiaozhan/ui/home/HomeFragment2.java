/*
 * Drives the home screen: a banner carousel, up to three featured user avatars, and coach,
 * hot-circle and course lists, each opening another screen when tapped. init creates three
 * presenters and asks HomePresenter2 for the banner and the page data. The results arrive through
 * setBanner and setData, which fill the views bound by the view binder, with list adapters built
 * by HomePresenter2. Location fixes go from locationListener to CheckPresenter, and setCity shows
 * a city name once. The IHomeView2 item callbacks open detail screens, with circle details needing
 * a logged-in user.
 */
package ixrovik.qiutiaozhan.ui.home;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.services.core.LatLonPoint;
import com.bigkoo.convenientbanner.ConvenientBanner;
import com.tbruyelle.rxpermissions.RxPermissions;

import java.util.ArrayList;
import java.util.List;

import ixrovik.qiutiaozhan.R;
import ixrovik.qiutiaozhan.decoration.SpacesItemDecoration;
import ixrovik.qiutiaozhan.manager.FullyGridLayoutManager;
import ixrovik.qiutiaozhan.mvp.model.Banner;
import ixrovik.qiutiaozhan.mvp.model.CoachInfo;
import ixrovik.qiutiaozhan.mvp.model.CourseList;
import ixrovik.qiutiaozhan.mvp.model.HomeBean;
import ixrovik.qiutiaozhan.mvp.model.HotCircleBean;
import ixrovik.qiutiaozhan.mvp.model.IHomeView2;
import ixrovik.qiutiaozhan.mvp.model.User;
import ixrovik.qiutiaozhan.mvp.presenter.CheckPresenter;
import ixrovik.qiutiaozhan.mvp.presenter.HomeConvenientBannerPresenter;
import ixrovik.qiutiaozhan.mvp.presenter.HomePresenter2;
import ixrovik.qiutiaozhan.mvp.view.ICheckLocationView;
import ixrovik.qiutiaozhan.mvp.view.IConvenientBannerView;
import ixrovik.qiutiaozhan.ui.base.BaseFragment;
import ixrovik.qiutiaozhan.ui.fighting.BallGamesActivity;
import ixrovik.qiutiaozhan.ui.fighting.WarActivity;
import ixrovik.qiutiaozhan.ui.login.LoginActivity;
import ixrovik.qiutiaozhan.ui.me.CourseDetailsActivity;
import ixrovik.qiutiaozhan.utils.InfoUtils;
import ixrovik.tools.eventbus.EventCenter;
import ixrovik.tools.utils.GlideUtils;
import ixrovik.tools.utils.ToastUtils;
import ixrovik.tools.utils.Utils;

public class HomeFragment2 extends BaseFragment implements ICheckLocationView, IHomeView2, IConvenientBannerView {

    /**
     * Filled by the view binder's bind and nulled by its unbind, so these fields are only usable
     * while the layout exists.
     */
    @Bind(R.id.tv_address)
    TextView tvAddress;
    @Bind(R.id.rl_address)
    RelativeLayout rlAddress;
    @Bind(R.id.convenientBanner)
    ConvenientBanner convenientBanner;
    @Bind(R.id.recyclerView_coach)
    RecyclerView recyclerViewCoach;
    @Bind(R.id.iv_header_1)
    ImageView ivHeader1;
    @Bind(R.id.iv_one)
    ImageView ivOne;
    @Bind(R.id.iv_header_2)
    ImageView ivHeader2;
    @Bind(R.id.iv_two)
    ImageView ivTwo;
    @Bind(R.id.iv_header_3)
    ImageView ivHeader3;
    @Bind(R.id.iv_three)
    ImageView ivThree;
    @Bind(R.id.recyclerView_circle)
    RecyclerView recyclerViewCircle;
    @Bind(R.id.recyclerView_course)
    RecyclerView recyclerViewCourse;
    @Bind(R.id.rl_coach)
    RelativeLayout rlCoach;
    @Bind(R.id.rl_course)
    RelativeLayout rlCourse;
    @Bind(R.id.rl_circle)
    RelativeLayout rlCircle;

    private HomePresenter2 homePresenter2;
    private RxPermissions rxPermissions;
    private CheckPresenter checkPresenter;
    /**
     * Set by the first setCity call and never cleared here, so only the first city name is shown.
     */
    private boolean flag;
    private HomeConvenientBannerPresenter homeConvenientBannerPresenter;
    /**
     * Banner list handed out by getBannerData; it starts empty and is replaced by setBanner, not
     * copied.
     */
    private ArrayList<Banner> mData = new ArrayList<>();

    @Override
    protected int getChildLayoutId() {
        return 0;
    }

    @Override
    protected void init() {
        // The presenters are created before the two requests because setBanner uses
        // homeConvenientBannerPresenter and setData uses homePresenter2 to build adapters; a
        // result delivered before they exist would hit a null field.
        homePresenter2 = new HomePresenter2(this);
        homeConvenientBannerPresenter = new HomeConvenientBannerPresenter(this);
        checkPresenter = new CheckPresenter(this);
        // RxPermissions is built from the host activity, so init must run while the fragment is
        // attached and getActivity returns non-null.
        rxPermissions = new RxPermissions(getActivity());
        homePresenter2.getBanner();
        homePresenter2.initData();
    }

    @OnClick({R.id.rl_1, R.id.rl_2, R.id.rl_3, R.id.rl_4})
    public void click(View view) {
        // Each tile id opens a different screen; any other id does nothing.
        switch (view.getId()) {
            case R.id.rl_1:
                readyGo(WarActivity.class);
                break;
            case R.id.rl_2:
                readyGo(CourseActivity.class);
                break;
            case R.id.rl_3:
                readyGo(BallGamesActivity.class);
                break;
            case R.id.rl_4:
                readyGo(CoachListActivity.class);
                break;
        }
    }

    @Override
    protected boolean isBindEventBus() {
        return false;
    }

    @Override
    protected void getBundle(Bundle extras) {

    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.fragment_home_2;
    }

    @Override
    protected void onEventComming(EventCenter eventCenter) {

    }

    @Override
    public AMapLocationListener getLocationListener() {
        return locationListener;
    }

    @Override
    public RxPermissions getRxPermission() {
        return rxPermissions;
    }

    /**
     * Created with the fragment, before init runs, and passes every location fix to checkPresenter
     * unchanged.
     */
    AMapLocationListener locationListener = new AMapLocationListener() {
        @Override
        public void onLocationChanged(AMapLocation aMapLocation) {
            checkPresenter.checkLocation(aMapLocation);
        }
    };

    @Override
    public void setCity(String city) {
        // Example: a first call with one city name sets the text and the flag; a later call with
        // another name is ignored, so a newer fix cannot overwrite the label.
        if (!flag) {
            tvAddress.setText(city);
            flag = true;
        }
    }

    @Override
    public void setLatLonPoint(LatLonPoint latLonPoint) {

    }

    @Override
    public void showError(String msg) {
        ToastUtils.show(mContext, msg);
    }

    @Override
    public void goLogin() {
        readyGo(LoginActivity.class);
    }

    @Override
    public void setBanner(List<Banner> beanList) {
        // The cast requires the list to be an ArrayList at runtime, otherwise it throws
        // ClassCastException. mData is stored first so that getBannerData already returns the new
        // list while setImg runs.
        mData = (ArrayList<Banner>) beanList;
        homeConvenientBannerPresenter.setImg();
    }

    @Override
    public void setData(final HomeBean homeBean) {
        //设置大佬图片
        final int masterCount = homeBean.masterList == null ? 0 : homeBean.masterList.size();
        if (masterCount > 0) {
            GlideUtils.getInstance().initCircleImage(mContext, homeBean.masterList.get(0).customerHeadimg, ivHeader1);
        }
        if (masterCount > 1) {
            GlideUtils.getInstance().initCircleImage(mContext, homeBean.masterList.get(1).customerHeadimg, ivHeader2);
        }
        if (masterCount > 2) {
            GlideUtils.getInstance().initCircleImage(mContext, homeBean.masterList.get(2).customerHeadimg, ivHeader3);
        }
        // Each listener captures masterCount and this homeBean, so a tap uses the data from the
        // setData call that set it; the count guard keeps the index inside the list.
        ivHeader1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Bundle bundle = new Bundle();
                if (masterCount <= 0) {
                    return;
                }
                bundle.putString("customerId", homeBean.masterList.get(0).customerId);
                readyGo(UserDetailActivity.class, bundle);
            }
        });
        ivHeader2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Bundle bundle = new Bundle();
                if (masterCount <= 1) {
                    return;
                }
                bundle.putString("customerId", homeBean.masterList.get(1).customerId);
                readyGo(UserDetailActivity.class, bundle);
            }
        });
        ivHeader3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Bundle bundle = new Bundle();
                if (masterCount <= 2) {
                    return;
                }
                bundle.putString("customerId", homeBean.masterList.get(2).customerId);
                readyGo(UserDetailActivity.class, bundle);
            }
        });

        //设置教练
        if (homeBean.coachlist == null || homeBean.coachlist.size() == 0) {
            rlCoach.setVisibility(View.GONE);
            recyclerViewCoach.setVisibility(View.GONE);
        } else {
            recyclerViewCoach.setLayoutManager(new LinearLayoutManager(mContext,
                    LinearLayoutManager.HORIZONTAL, false));
            recyclerViewCoach.setAdapter(homePresenter2.initCoachAdapter(homeBean.coachlist));
            // Item spacing of 9 dp and 5 dp is converted to pixels for the device before
            // SpacesItemDecoration uses it.
            recyclerViewCoach.addItemDecoration(new SpacesItemDecoration(Utils.dp2px(9, mContext),
                    Utils.dp2px(5, mContext)));
        }

        //设置圈子
        if (homeBean.hotCircleList == null || homeBean.hotCircleList.size() == 0) {
            rlCircle.setVisibility(View.GONE);
            recyclerViewCircle.setVisibility(View.GONE);
        } else {
            // Two columns, with scrolling turned off both in the manager and for nested scrolling,
            // so the grid does not scroll on its own inside its parent.
            FullyGridLayoutManager hotLayoutManager =
                    new FullyGridLayoutManager(mContext, 2, LinearLayoutManager.VERTICAL, false);
            hotLayoutManager.setScrollEnabled(false);
            recyclerViewCircle.setNestedScrollingEnabled(false);
            recyclerViewCircle.setLayoutManager(hotLayoutManager);
            // At most four circles are shown, two rows of two. Example: six circles give
            // subList(0, 4), a view of the first four entries of the same list.
            if (homeBean.hotCircleList.size() > 4) {
                recyclerViewCircle.setAdapter(homePresenter2.initCircleAdapter(homeBean.hotCircleList.subList(0, 4)));
            } else {
                recyclerViewCircle.setAdapter(homePresenter2.initCircleAdapter(homeBean.hotCircleList));
            }
        }

        //设置课程
        if (homeBean.courselist == null || homeBean.courselist.size() == 0) {
            rlCourse.setVisibility(View.GONE);
            recyclerViewCourse.setVisibility(View.GONE);
        } else {
            // The one-argument LinearLayoutManager gives a vertical list; the spacing is 12 dp and
            // 8 dp converted to pixels.
            recyclerViewCourse.setLayoutManager(new LinearLayoutManager(mContext));
            recyclerViewCourse.setAdapter(homePresenter2.initCourseAdapter(homeBean.courselist));
            recyclerViewCourse.addItemDecoration(new SpacesItemDecoration(
                    Utils.dp2px(12, mContext), Utils.dp2px(8, mContext)));
        }
    }

    @Override
    public void coachItemClick(CoachInfo coachInfo) {
        Bundle bundle = new Bundle();
        // The coach's customerId goes under the key friendId, unlike the avatar clicks, which use
        // customerId.
        bundle.putString("friendId", coachInfo.customerId);
        readyGo(CoachDetailActivity2.class, bundle);
    }

    @Override
    public void hotCircleItemClick(HotCircleBean hotCircleBean) {
        // Opening a circle needs a logged-in user; otherwise goLogin opens the login screen
        // instead.
        if (InfoUtils.isLogin()) {
            Bundle bundle = new Bundle();
            bundle.putString("circleId", hotCircleBean.circleId);
            readyGo(CircleDetailActivity.class, bundle);
        } else {
            goLogin();
        }
    }

    @Override
    public void courseItemClick(CourseList.Course course) {
        Bundle bundle = new Bundle();
        // Only the course's ceId is put in the bundle.
        bundle.putString("ceId", course.ceId);
        readyGo(CourseDetailsActivity.class, bundle);
    }

    @Override
    public ConvenientBanner getBanner() {
        return convenientBanner;
    }

    @Override
    public ArrayList<User.CustomerPic> getData() {
        return null;
    }

    @Override
    public ArrayList<Banner> getBannerData() {
        // Returns the field itself, so callers share the list instance that setBanner stored.
        return mData;
    }

    @Override
    public void setBannerClick(Banner banner) {
        Bundle bundle = new Bundle();
        bundle.putString("url", banner.bannerUrl);
        readyGo(AdvertisingActivity.class, bundle);
    }

    @Override
    public void clickBanner(int i) {

    }

    @OnClick(R.id.ll_more)
    public void onViewClicked(View view) {
        // Only ll_more is bound to this handler, so the switch has a single case, which opens
        // AllUserActivity.
        switch (view.getId()) {
            case R.id.ll_more:
                readyGo(AllUserActivity.class);
                break;
        }
    }
}
