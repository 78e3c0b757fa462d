/*
 * Builds the home tab: a banner carousel, a four-column grid of masters and a two-column grid of
 * hot circles. init creates HomePresenter and HomeConvenientBannerPresenter over this fragment,
 * then asks HomePresenter for the master list and the banner. Ready adapters arrive through
 * setMasterAdapter and setHotCircleAdapter. Banner data arrives through setBanner, which stores it
 * and asks the banner presenter to set the images; that presenter can read the carousel and its
 * data back through getBanner and getBannerData. The remaining callbacks turn taps into
 * navigation: user detail, circle detail, login, the full lists and a banner's page.
 */
package ixrovik.qiutiaozhan.ui.home;

import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.widget.FrameLayout;

import butterknife.Bind;
import butterknife.OnClick;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.zhy.adapter.recyclerview.CommonAdapter;

import java.util.ArrayList;
import java.util.List;

import ixrovik.qiutiaozhan.R;
import ixrovik.qiutiaozhan.manager.FullyGridLayoutManager;
import ixrovik.qiutiaozhan.mvp.model.Banner;
import ixrovik.qiutiaozhan.mvp.model.HotCircleBean;
import ixrovik.qiutiaozhan.mvp.model.User;
import ixrovik.qiutiaozhan.mvp.presenter.ConvenientBannerPresenter;
import ixrovik.qiutiaozhan.mvp.presenter.HomeConvenientBannerPresenter;
import ixrovik.qiutiaozhan.mvp.presenter.HomePresenter;
import ixrovik.qiutiaozhan.mvp.view.IConvenientBannerView;
import ixrovik.qiutiaozhan.mvp.view.IHomeView;
import ixrovik.qiutiaozhan.ui.base.BaseFragment;
import ixrovik.qiutiaozhan.ui.login.LoginActivity;
import ixrovik.qiutiaozhan.widget.MaxRecyclerView;
import ixrovik.tools.eventbus.EventCenter;
import ixrovik.tools.utils.ToastUtils;

/**
 * 主页
 */
public class HomeFragment extends BaseFragment implements IHomeView, IConvenientBannerView {
    @Bind(R.id.fl_master_more) FrameLayout flMasterMore;
    @Bind(R.id.recyclerView_master) MaxRecyclerView recyclerViewMaster;
    @Bind(R.id.fl_hot_more) FrameLayout flHotMore;
    @Bind(R.id.recyclerView_hot) MaxRecyclerView recyclerViewHot;
    private  HomePresenter homePresenter;
    @Bind(R.id.convenientBanner) ConvenientBanner convenientBanner;//轮播主页
    private ConvenientBannerPresenter convenientBannerPresenter;//轮播接口
    private HomeConvenientBannerPresenter homeConvenientBannerPresenter;
    /**
     * mData starts as an empty list, so getBannerData returns a list and not null before setBanner
     * runs.
     */
    private ArrayList<Banner> mData = new ArrayList<>();//轮播数据

    @Override
    protected int getChildLayoutId() {
        // No child layout id is given here. The fragment's content comes from getContentLayoutId,
        // which returns fragment_home.
        return 0;
    }

    @Override
    protected void init() {
        homePresenter = new HomePresenter(this);
        // Both presenters are created before either request starts, so a later setBanner callback
        // finds homeConvenientBannerPresenter already set.
        homeConvenientBannerPresenter= new HomeConvenientBannerPresenter(this);
        homePresenter.getMasterList();
        homePresenter.getBanner();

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
        return R.layout.fragment_home;
    }

    @Override
    protected void onEventComming(EventCenter eventCenter) {

    }

    @Override
    public void forNetFail(String message) {
        // The failure message is shown as a toast using the fragment's mContext.
        ToastUtils.show(mContext, message);
    }

    @Override
    public void setMasterAdapter(CommonAdapter<User.info> adapter) {
        // The grid has four columns laid out vertically, so 8 masters fill two rows. Scrolling is
        // turned off on both the layout manager and the nested-scrolling path, so the list does
        // not scroll by itself inside the page.
        FullyGridLayoutManager layoutManager = new FullyGridLayoutManager(mContext,4,GridLayoutManager.VERTICAL,false);
        layoutManager.setScrollEnabled(false);
        recyclerViewMaster.setNestedScrollingEnabled(false);
        recyclerViewMaster.setLayoutManager(layoutManager);
        recyclerViewMaster.setAdapter(adapter);
    }

    @Override
    public void setHotCircleAdapter(CommonAdapter<HotCircleBean> adapter) {
        // The grid has two columns, so 5 hot circles make three rows with the last one half
        // filled. Scrolling is turned off here in the same way as in the master grid.
        FullyGridLayoutManager layoutManager = new FullyGridLayoutManager(mContext,2,GridLayoutManager.VERTICAL,false);
        layoutManager.setScrollEnabled(false);
        recyclerViewHot.setNestedScrollingEnabled(false);
        recyclerViewHot.setLayoutManager(layoutManager);
        recyclerViewHot.setAdapter(adapter);
    }

    @Override
    public void showError(String error) {

    }

    /**
     * 球匠列表点击
     * @param data
     */
    @Override
    public void goUserDetailActivity(User.info data) {
        Bundle bundle = new Bundle();
        // The tapped user's customerId goes under the "customerId" key, the same key
        // FightingRecordActivity reads from its extras.
        bundle.putString("customerId",data.customerId);
        readyGo(UserDetailActivity.class,bundle);
    }

    @Override
    public ArrayList<User.CustomerPic> getData() {
        return null;
    }
    /**
     * 球匠更多列表
     */

    @OnClick(R.id.fl_master_more)
    public void MasterListClick(){
        readyGo(AllUserActivity.class);
    }

    /**
     * 热门比赛更多列表
     */

    @OnClick(R.id.fl_hot_more)
    public void MatchListClick(){
        readyGo(CircleListActivity.class);
    }

    /**
     * 未登录跳登录
     */
    @Override
    public void goLogin() {
        readyGo(LoginActivity.class);
    }

    /**
     * 跳热门圈子详情
     */
    @Override
    public void goCircleDetailActivity(int circleId) {
        Bundle bundle = new Bundle();
        // The int id is sent as a string, so 12 becomes "12".
        bundle.putString("circleId", String.valueOf(circleId));
        readyGo(CircleDetailActivity.class, bundle);
    }

    @Override
    public void setBanner(List<Banner> bannerData) {
        // The cast needs the incoming list to be an ArrayList, or it throws ClassCastException.
        // The list is stored as-is, so getBannerData returns this same object.
        mData =(ArrayList)bannerData;
        // mData is replaced first, so anything setImg reads through getBannerData sees the new
        // list.
        homeConvenientBannerPresenter.setImg();//设置图片路径
    }

    @Override
    public ConvenientBanner getBanner() {
        return convenientBanner;
    }

    @Override
    public ArrayList<Banner> getBannerData() {
        return mData;
    }

    @Override
    public void clickBanner(int item) {

    }

    @Override
    public void setBannerClick(Banner data) {
        Bundle bundle = new Bundle();
        // The tapped banner's bannerUrl is passed under "url" to AdvertisingActivity.
        bundle.putString("url",data.bannerUrl);
        readyGo(AdvertisingActivity.class,bundle);
    }
}
