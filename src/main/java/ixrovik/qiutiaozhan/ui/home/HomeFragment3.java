/*
 * Home screen that shows an image banner, a two-column grid of entry tiles and a scrolling message
 * strip, and hides the message row when there are no messages. init builds three presenters around
 * this view and asks HomePresenter3 for banners, grid items and messages. The results come back
 * through setBanner, setData and setMessage, which store the lists in mData and messageData. The
 * two banner presenters read the widgets and lists back through getBanner/getBannerData and
 * getMessage/getMessageData. onResume and onPause resume and pause auto-scrolling only once a list
 * holds data.
 */
package ixrovik.qiutiaozhan.ui.home;

import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Bind;

import com.bigkoo.convenientbanner.ConvenientBanner;

import java.util.ArrayList;
import java.util.List;

import ixrovik.qiutiaozhan.R;
import ixrovik.qiutiaozhan.decoration.SpacesItemDecoration;
import ixrovik.qiutiaozhan.mvp.model.Banner;
import ixrovik.qiutiaozhan.mvp.model.ImageBean;
import ixrovik.qiutiaozhan.mvp.model.Message;
import ixrovik.qiutiaozhan.mvp.model.User;
import ixrovik.qiutiaozhan.mvp.presenter.HomeConvenientBannerPresenter;
import ixrovik.qiutiaozhan.mvp.presenter.HomePresenter3;
import ixrovik.qiutiaozhan.mvp.presenter.MessagePresenter;
import ixrovik.qiutiaozhan.mvp.view.IConvenientBannerView;
import ixrovik.qiutiaozhan.mvp.view.IHomeView3;
import ixrovik.qiutiaozhan.mvp.view.IMessageView;
import ixrovik.qiutiaozhan.ui.base.BaseFragment;
import ixrovik.qiutiaozhan.ui.fighting.BallGamesActivity;
import ixrovik.qiutiaozhan.ui.fighting.WarActivity;
import ixrovik.tools.eventbus.EventCenter;
import ixrovik.tools.utils.ToastUtils;
import ixrovik.tools.utils.Utils;

public class HomeFragment3 extends BaseFragment implements IHomeView3,IConvenientBannerView,IMessageView{
    @Bind(R.id.convenientBanner)
    ConvenientBanner convenientBanner;
    @Bind(R.id.recyclerView)
    RecyclerView recyclerView;
    @Bind(R.id.messageBanner)
    ConvenientBanner messageBanner;
    @Bind(R.id.rl_message)
    RelativeLayout rlMessage;

    private HomeConvenientBannerPresenter homeConvenientBannerPresenter;
    private MessagePresenter messagePresenter;
    /**
     * Starts empty so the size checks in onResume and onPause work before setBanner runs;
     * setBanner replaces this list rather than filling it.
     */
    private ArrayList<Banner> mData = new ArrayList<>();
    private ArrayList<Message> messageData = new ArrayList<>();
    private HomePresenter3 homePresenter3;

    @Override
    protected int getChildLayoutId() {
        return 0;
    }

    @Override
    protected void init() {
        // The two helper presenters are created before any request, so setBanner and setMessage
        // find them set when the results arrive.
        homeConvenientBannerPresenter = new HomeConvenientBannerPresenter(this);
        messagePresenter = new MessagePresenter(this);
        homePresenter3 = new HomePresenter3(this);
        homePresenter3.getBanner();
        homePresenter3.getData();
        homePresenter3.getMessage();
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
        return R.layout.fragment_home_3;
    }

    @Override
    protected void onEventComming(EventCenter eventCenter) {

    }

    @Override
    public void showError(String msg) {
        ToastUtils.show(mContext,msg);
    }

    @Override
    public void goLogin() {

    }

    @Override
    public void setBanner(List<Banner> banners) {
        // Stored before setImg runs, since getBannerData hands out this same list.
        this.mData = (ArrayList<Banner>) banners;
        homeConvenientBannerPresenter.setImg();
        // Auto-advances every 5000 ms, the same period onResume restarts it with.
        convenientBanner.startTurning(5000);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Restarts only when the view is bound and data has arrived. With an empty list there is
        // nothing to turn, which matches the starts in setBanner and setMessage.
        if (convenientBanner != null && mData.size() > 0){
            convenientBanner.startTurning(5000);
        }
        if (messageBanner != null && messageData.size() > 0){
            messageBanner.startTurning(3000);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (convenientBanner != null && mData.size() > 0){
            convenientBanner.stopTurning();
        }
        if (messageBanner != null && messageData.size() > 0){
            messageBanner.stopTurning();
        }
    }

    @Override
    public void setData(List<ImageBean> list) {
        recyclerView.setAdapter(homePresenter3.initAdapter(list));
        // Two spans, orientation 1 (vertical), not reversed: tiles fill left then right, row by
        // row.
        GridLayoutManager layoutManager = new GridLayoutManager(mContext,2,1,false);
        recyclerView.setLayoutManager(layoutManager);
        // Both spacings are given in dp (7 and 10) and converted to pixels for this device's
        // density.
        recyclerView.addItemDecoration(new SpacesItemDecoration(Utils.dp2px(7,mContext),Utils.dp2px(10,mContext)));
    }

    @Override
    public void clickItem(ImageBean data) {
        // Tile ids are the strings "1" to "6"; any other id falls through and nothing opens.
        switch (data.id){
            case "1"://全部教练
                readyGo(AllUserActivity.class);
                break;
            case "2"://约训教练
                readyGo(CoachListActivity.class);
                break;
            case "3"://线下培训
                readyGo(TrainListActivity.class);
                break;
            case "4"://约球
                readyGo(BallGamesActivity.class);
                break;
            case "5"://约战
                readyGo(WarActivity.class);
                break;
            case "6"://约课
                readyGo(CourseActivity.class);
                break;
        }
    }

    @Override
    public void setMessage(List<Message> messages) {
        // An empty list hides the whole message row instead of starting a banner with no pages.
        // messageData then stays empty, so the lifecycle checks keep skipping the message banner.
        if (messages.size() > 0){
            this.messageData = (ArrayList<Message>) messages;
            messagePresenter.setMessage();
            messageBanner.startTurning(3000);
        }else {
            rlMessage.setVisibility(View.GONE);
        }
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
        return mData;
    }

    @Override
    public void setBannerClick(Banner data) {
        Bundle bundle = new Bundle();
        // The banner's link is passed under the key "url" for AdvertisingActivity to read.
        bundle.putString("url",data.bannerUrl);
        readyGo(AdvertisingActivity.class,bundle);
    }

    @Override
    public void clickBanner(int i) {

    }

    @Override
    public ConvenientBanner getMessage() {
        return messageBanner;
    }

    @Override
    public List<Message> getMessageData() {
        return messageData;
    }

    @Override
    public void clickMessage(String customerId) {
        Bundle bundle = new Bundle();
        // The message's customerId is passed under "customerId" to open CoachInfoActivity.
        bundle.putString("customerId",customerId);
        readyGo(CoachInfoActivity.class,bundle);
    }
}
