/*
 * Shows a feed of posts with pull-to-refresh paging, and routes taps on its rows to detail, topic,
 * user, match and login screens. init registers with WXUtils, creates CircleNewsPresenter,
 * installs its adapter and loads; onResume reloads each time the fragment resumes. Sharing runs in
 * two steps. First, clickShare stores circleId and the text and asks the presenter for a link.
 * Then shareUrlSuccess stores that link in share and opens a lazily built dialog whose buttons
 * call WXUtils.share. Several actions check InfoUtils.isLogin first and send the user to login
 * otherwise.
 */
package ixrovik.qiutiaozhan.ui.fighting;

import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import ixrovik.qiutiaozhan.R;
import ixrovik.qiutiaozhan.mvp.model.CircleNews;
import ixrovik.qiutiaozhan.mvp.presenter.CircleNewsPresenter;
import ixrovik.qiutiaozhan.mvp.view.ICircleNewsView;
import ixrovik.qiutiaozhan.ui.base.BasePullToRefreshFragment;
import ixrovik.qiutiaozhan.ui.home.CircleDetailActivity;
import ixrovik.qiutiaozhan.ui.home.CircleListActivity;
import ixrovik.qiutiaozhan.ui.home.MatchCircleActivity;
import ixrovik.qiutiaozhan.ui.home.MatchDetailActivity;
import ixrovik.qiutiaozhan.ui.home.ReleaseTopicActivity;
import ixrovik.qiutiaozhan.ui.home.SearchTopicActivity;
import ixrovik.qiutiaozhan.ui.home.UserDetailActivity;
import ixrovik.qiutiaozhan.ui.login.LoginActivity;
import ixrovik.qiutiaozhan.utils.InfoUtils;
import ixrovik.qiutiaozhan.utils.SharedPreferencesUtil;
import ixrovik.qiutiaozhan.utils.WXUtils;
import ixrovik.tools.eventbus.EventCenter;
import ixrovik.tools.utils.StringUtils;
import ixrovik.tools.utils.ToastUtils;
import ixrovik.tools.widget.ShareDialog;

public class CircleFragment extends BasePullToRefreshFragment<CircleNews.CircleNew> implements
       ICircleNewsView{

    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.recyclerView)
    RecyclerView recyclerView;
    @Bind(R.id.iv_topic)
    ImageView ivTopic;
    private CircleNewsPresenter circleNewsPresenter;
    private ShareDialog shareDialog;
    private String circleId;
    /**
     * Holds the link delivered by shareUrlSuccess; it stays empty until the first share request
     * succeeds.
     */
    public String share ="";
    /**
     * Built once when the fragment object is created, so a later change of the customer name does
     * not reach the share title.
     */
    public String title = InfoUtils.getcustomerName()+"在发球吧上说:";
    /**
     * Default share text; clickShare overwrites it with each shared post's text.
     */
    public String content = "在这里可以找到你的班长或者让他找到你";

    @Override
    protected void loadData() {
        circleNewsPresenter.initCircleNews();
    }



    @Override
    protected void init() {
        // Registration happens during init, before any share button can reach WXUtils.share.
        WXUtils.rigist(getActivity());
        tvTitle.setText("动态列表");
        circleNewsPresenter = new CircleNewsPresenter(this);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setAdapter(circleNewsPresenter.initCircleNewsAdapter());
        // The presenter's list flag is set to true before the first load so that this load already
        // uses it.
        circleNewsPresenter.setCircleNewsList(true);
        circleNewsPresenter.initCircleNews();
    }

    @Override
    protected boolean isBindEventBus() {
        return  false;
    }

    @Override
    protected void getBundle(Bundle bundle) {

    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.circle_list_fragment;
    }

    @Override
    protected void onEventComming(EventCenter eventCenter) {

    }

    @Override
    public void showError(String msg) {
        ToastUtils.show(mContext, msg);
    }

    @Override
    public void goLogin() {
        Bundle bundle = new Bundle();
        // Unlike the other login jumps in this class, this one passes toMain as false.
        bundle.putBoolean("toMain",false);
        readyGo(LoginActivity.class,bundle);
    }

    @Override
    public View getHeaderView() {
        return null;
    }


    @Override
    public String getCustomerId() {
        return null;
    }

    @Override
    public String getPage() {
        return page+"";
    }

    @Override
    public String getRows() {
        return rows+"";
    }

    @Override
    public void clickTopic(String topic,String topicName) {
        Bundle bundle=new Bundle();
        bundle.putString("topicId",topic);
        bundle.putString("topicTitle",topicName);
        readyGo(CircleListActivity.class,bundle);
    }

    @Override
    public void clickUrl(String url) {

    }

    @Override
    public void clickComment(CircleNews.CircleNew circleNew) {
        // Opening comments needs a login, while a plain row tap in onItemClickCircleNews opens the
        // same screen without checking.
        if(InfoUtils.isLogin()){
            Bundle bundle = new Bundle();
            bundle.putSerializable("circleNew",circleNew);
            readyGo(CircleDetailActivity.class,bundle);
        }else{
            readyGo(LoginActivity.class);
        }
    }

    @Override
    public void loadMoreSuccess(CircleNews circleNews) {
        super.loadMoreSuccess(circleNews.list);
    }

    @Override
    public void pullToRefreshSuccess() {
        super.pullToRefreshSuccess();
    }

    @Override
    public void pullToRefreshFail() {
        super.pullTorefreshFail();
    }

    @Override
    public void loadMoreFail() {
        super.loadMoreFail();
    }

    @Override
    public void clickZan(String circleId,int position) {
        circleNewsPresenter.clickZan(circleId,position);
    }

    @Override
    public void onItemClickCircleNews(CircleNews.CircleNew circleNew) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("circleNew",circleNew);
        readyGo(CircleDetailActivity.class,bundle);
    }

    @Override
    public boolean isCircleNews() {
        return false;
    }

    @Override
    public void onItemClickMatch(CircleNews.CircleNew circleNew) {
        Bundle bundle=new Bundle();
        // Only non-empty ids go into the bundle, so the receiving screen sees a missing key
        // instead of an empty string.
        if(!StringUtils.isEmpty(circleNew.matchId))
            bundle.putString("matchId",circleNew.matchId);
        if(!StringUtils.isEmpty(circleNew.dekaronMatchId))
            bundle.putString("dekaronMatchId",circleNew.dekaronMatchId);
        bundle.putSerializable("circleNew",circleNew);
        readyGo(MatchCircleActivity.class,bundle);
    }

    @Override
    public String getTopicId() {
        return null;
    }

    @Override
    public boolean isChallenge() {
        return false;
    }

    @Override
    public void clickHeader(String customerId) {
        Bundle bundle=new Bundle();
        bundle.putString("customerId",customerId);
        readyGo(UserDetailActivity.class,bundle);
    }

    @Override
    public boolean isUserDetail() {
        return false;
    }

    @Override
    public void onItemClickCircleMatch(CircleNews.CircleNew item) {
        Bundle bundle=new Bundle();
        // Each match id is added only when its info object exists and the id is non-empty.
        if (item.matchInfo!=null){
            if(!StringUtils.isEmpty(item.matchInfo.matchId))
                bundle.putString("matchId",item.matchInfo.matchId);
        }
        if (item.dekaronMatchInfo!=null){
            if(!StringUtils.isEmpty(item.dekaronMatchInfo.matchId))
                bundle.putString("dekaronMatchId",item.dekaronMatchInfo.matchId);
        }
        if(!StringUtils.isEmpty(item.matchType))
            bundle.putString("matchType", item.matchType);
        bundle.putSerializable("circleNew",item);
        // The first rule that applies decides the screen. For example, with customerId "A",
        // joinCustomerId "B" and current user "B", MatchDetailActivity opens; with current user
        // "C", MatchCircleActivity opens.
        if(!StringUtils.isEmpty(item.customerId)&&!StringUtils.isEmpty(item.joinCustomerId)){
            if(item.customerId.equals(InfoUtils.getID())||item.joinCustomerId.equals(InfoUtils.getID())){
                readyGo(MatchDetailActivity.class,bundle);
            }else{
                readyGo(MatchCircleActivity.class,bundle);
            }
        }else if(item.matchInfo!=null&&!StringUtils.isEmpty(item.matchInfo.matchId)){
            // If either side's id is empty, nothing opens. The same holds in the branch below, and
            // when none of the three cases applies.
            if(StringUtils.isEmpty(item.matchInfo.leftCustomerId)||StringUtils.isEmpty(item.matchInfo.rightCustomerId)){

            }else{
                if(item.matchInfo.leftCustomerId.equals(InfoUtils.getID())||item.matchInfo.rightCustomerId.equals(InfoUtils.getID())){
                    readyGo(MatchDetailActivity.class,bundle);
                }else{
                    readyGo(MatchCircleActivity.class,bundle);
                }
            }
        }else if(item.dekaronMatchInfo!=null&&!StringUtils.isEmpty(item.dekaronMatchInfo.matchId)){
            if(StringUtils.isEmpty(item.dekaronMatchInfo.leftCustomerId)||StringUtils.isEmpty(item.dekaronMatchInfo.rightCustomerId)){

            }else{
                if(item.dekaronMatchInfo.leftCustomerId.equals(InfoUtils.getID())||item.dekaronMatchInfo.rightCustomerId.equals(InfoUtils.getID())){
                    readyGo(MatchDetailActivity.class,bundle);
                }else{
                    readyGo(MatchCircleActivity.class,bundle);
                }
            }
        }
    }

    private void initSharePop() {
        // The dialog is built once and reused. Its listener reads share, title and content when a
        // button is pressed, so the latest values apply.
        if(shareDialog==null){
            shareDialog = new ShareDialog(getActivity(), R.style.MyDialogStyleTop);
            shareDialog.setListener(new ShareDialog.ClickListener() {
                @Override
                public void start() {
                    // Supplies two images, one for each share button.
                    shareDialog.setImage(2,new String[0],new int[]{R.mipmap.wechat0,R.mipmap.wechat1});
                }

                @Override
                public void click(int position) {
                    // Clears the stored "share" preference before each share attempt.
                    SharedPreferencesUtil.setSpString("share","");
                    switch (position){
                        case 1:
                            // Positions 1 and 2 differ only in the last flag passed to
                            // WXUtils.share; any other position shares nothing.
                            WXUtils.share(share,title,content, BitmapFactory.decodeResource(getResources(), R.mipmap.app),false);
                            break;
                        case 2:
                            WXUtils.share(share,title,content, BitmapFactory.decodeResource(getResources(), R.mipmap.app),true);
                            break;
                    }
                }
            });
        }
        shareDialog.show();
    }

    @Override
    public void onResume() {
        super.onResume();
        // The presenter is null until init runs, so this guard skips the reload in that window.
        if (circleNewsPresenter!=null){
            circleNewsPresenter.initCircleNews();
        }
    }

    @OnClick(R.id.iv_release)
    public void clickRelease(){
        if(InfoUtils.isLogin()){
            readyGo(ReleaseTopicActivity.class,new Bundle());
        }else{
            readyGo(LoginActivity.class);
        }
    }

    @OnClick(R.id.iv_topic)
    public void clickTopic(){
        if(InfoUtils.isLogin()){
            readyGo(SearchTopicActivity.class);
        }else{
            readyGo(LoginActivity.class);
        }
    }

    @Override
    public void clickShare(CircleNews.CircleNew circleNew) {
        if(InfoUtils.isLogin()){
            // Kept so getCircleId can return the post being shared.
            circleId = circleNew.circleId;
            if(StringUtils.isEmpty(circleNew.releaseNews)){
                // A post with no text falls back to a fixed caption.
                content="如图";
            }else content = circleNew.releaseNews;
            circleNewsPresenter.initShareUrl();
        }else readyGo(LoginActivity.class);
    }

    @Override
    public String getCircleId() {
        return circleId;
    }

    @Override
    public void shareUrlSuccess(String s) {
        // The link is stored before the dialog opens, because the dialog's buttons read share when
        // pressed.
        share=s;
        initSharePop();
    }
}
