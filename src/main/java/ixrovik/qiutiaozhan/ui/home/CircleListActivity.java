/*
 * Shows a pull-to-refresh feed of circle posts, optionally narrowed to one topic, with
 * CircleNewsPresenter supplying the adapter and loading the data. The presenter can read paging,
 * topic and circle id back through the ICircleNewsView getters, and this class implements the view
 * callbacks for item clicks, likes, load results and the share address. The bundle's topicId and
 * topicTitle shape the header and are forwarded when posting. Clicks on posts, headers and matches
 * each open another screen through readyGo. Sharing takes two steps: clickShare records the post
 * and requests a link, and shareUrlSuccess then opens the share dialog.
 */
package ixrovik.qiutiaozhan.ui.home;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.andview.refreshview.XRefreshView;

import ixrovik.qiutiaozhan.R;
import ixrovik.qiutiaozhan.mvp.model.CircleNews;
import ixrovik.qiutiaozhan.mvp.presenter.CircleNewsPresenter;
import ixrovik.qiutiaozhan.mvp.view.ICircleNewsView;
import ixrovik.qiutiaozhan.ui.base.BasePullToRefreshActivity;
import ixrovik.qiutiaozhan.ui.login.LoginActivity;
import ixrovik.qiutiaozhan.utils.InfoUtils;
import ixrovik.qiutiaozhan.utils.SharedPreferencesUtil;
import ixrovik.qiutiaozhan.utils.WXUtils;
import ixrovik.tools.eventbus.EventCenter;
import ixrovik.tools.utils.StringUtils;
import ixrovik.tools.utils.ToastUtils;
import ixrovik.tools.widget.ShareDialog;

/**
 * 动态列表
 */

public class CircleListActivity extends BasePullToRefreshActivity<CircleNews.CircleNew> implements ICircleNewsView {

    @Bind(R.id.iv_title_left)
    ImageView ivTitleieft;
    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.iv_topic)
    ImageView ivTopic;
    @Bind(R.id.recyclerView)
    RecyclerView recyclerView;
    @Bind(R.id.xRefreshView)
    XRefreshView xRefreshView;


    /**
     * Both come from the launch bundle and may be null; a non-empty topicTitle puts the screen
     * into topic mode.
     */
    private String topicId;
    private String topicTitle;
    private CircleNewsPresenter circleNewsPresenter;
    /**
     * Set by clickShare and read back through getCircleId while the share link is requested.
     */
    private String circleId;

    /**
     * Relies on circleNewsPresenter, which stays null until init has run.
     */
    @Override
    protected void loadData() {
        circleNewsPresenter.initCircleNews();
    }

    @Override
    protected void init() {
        super.init();
        ivTitleieft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // With a topic, e.g. topicTitle "golf", the header reads "#golf#" and ivTopic is hidden;
        // without one the generic title is shown.
        if (!StringUtils.isEmpty(topicTitle)) {
            ivTopic.setVisibility(View.GONE);
            tvTitle.setText("#" + topicTitle + "#");
        } else {
            tvTitle.setText("动态列表");
        }
        // The presenter is created only here, so loadData and onResume can use it only after this
        // point; its adapter is attached to the RecyclerView before the first initCircleNews
        // request.
        circleNewsPresenter = new CircleNewsPresenter(this);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setAdapter(circleNewsPresenter.initCircleNewsAdapter());
        circleNewsPresenter.setCircleNewsList(true);
        circleNewsPresenter.initCircleNews();
        WXUtils.rigist(this);
    }

    private ShareDialog shareDialog;

    /**
     * share holds the link from shareUrlSuccess; title is built once when the activity object is
     * created, so it uses the customer name at that moment; content is replaced on every
     * clickShare.
     */
    public String share = "";
    public String title = InfoUtils.getcustomerName() + "在发球吧上说:";
    public String content = "在这里可以找到你的班长或者让他找到你";

    /**
     * The dialog and its listener are created on first use and then reused; each later call only
     * shows it again.
     */
    private void initSharePop() {
        if (shareDialog == null) {
            shareDialog = new ShareDialog(this, R.style.MyDialogStyleTop);
            shareDialog.setListener(new ShareDialog.ClickListener() {
                @Override
                public void start() {
                    shareDialog.setImage(2, new String[]{}, new int[]{R.mipmap.wechat0, R.mipmap.wechat1});
                }

                @Override
                public void click(int i) {
                    // The "share" preference is cleared before the index is checked, even for an
                    // index that matches no case.
                    SharedPreferencesUtil.setSpString("share", "");
                    // Indexes 1 and 2 call WXUtils.share with the same link, text and app icon and
                    // differ only in the last flag; any other index shares nothing.
                    switch (i) {
                        case 1:
                            WXUtils.share(share, title, content, BitmapFactory.decodeResource(getResources(), R.mipmap.app), false);
                            break;
                        case 2:
                            WXUtils.share(share, title, content, BitmapFactory.decodeResource(getResources(), R.mipmap.app), true);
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
    protected void getBundle(Bundle bundle) {
        // A missing key leaves the field null; init and clickRelease test these values with
        // StringUtils.isEmpty before using them.
        topicId = bundle.getString("topicId");
        topicTitle = bundle.getString("topicTitle");
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_circle_list;
    }

    @Override
    protected void onEventComming(EventCenter eventCenter) {

    }

    @Override
    public Context getContext() {
        return this;
    }

    @Override
    public void showError(String msg) {
        ToastUtils.show(this, msg);
    }

    @Override
    public void goLogin() {
        readyGo(LoginActivity.class);
    }

    @Override
    public View getHeaderView() {
        return null;
    }

    @Override
    public String getCustomerId() {
        return null;
    }

    @OnClick(R.id.iv_release)
    public void clickRelease() {
        Bundle bundle = new Bundle();
        // The topic is forwarded only when this list has a non-empty topicId; otherwise
        // ReleaseTopicActivity gets an empty bundle.
        if (!StringUtils.isEmpty(topicId)) {
            bundle.putString("topicId", topicId);
            bundle.putString("topicTitle", topicTitle);
        }
        readyGo(ReleaseTopicActivity.class, bundle);
    }

    @OnClick(R.id.iv_topic)
    public void clickTopic() {
        readyGo(SearchTopicActivity.class);
    }

    @Override
    public String getPage() {
        // page and rows are base-class counters, turned into strings for the presenter, e.g. page
        // 2 becomes "2".
        return page + "";
    }

    @Override
    public String getRows() {
        return rows + "";
    }

    /**
     * Opens another instance of this same screen for the chosen topic; its getBundle then puts
     * that instance into topic mode.
     */
    @Override
    public void clickTopic(String topicId, String topic) {
        Bundle bundle = new Bundle();
        bundle.putString("topicId", topicId);
        bundle.putString("topicTitle", topic);
        readyGo(CircleListActivity.class, bundle);
    }

    @Override
    public void clickUrl(String url) {

    }

    @Override
    public void clickComment(CircleNews.CircleNew circleNew) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("circleNew", circleNew);
        readyGo(CircleDetailActivity.class, bundle);
    }

    @Override
    public void loadMoreSuccess(CircleNews circleNews) {
        // Only circleNews.list is passed on to the base class's paging logic.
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
    protected void onResume() {
        super.onResume();
        // The null check covers a resume before init has created the presenter; after that, each
        // return to the screen reloads the feed, e.g. after coming back from posting or from a
        // detail page.
        if(circleNewsPresenter != null){
            circleNewsPresenter.initCircleNews();
        }
    }

    @Override
    public void clickZan(String circleId, int assistCount) {
        circleNewsPresenter.clickZan(circleId, assistCount);
    }

    @Override
    public void onItemClickCircleNews(CircleNews.CircleNew circleNew) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("circleNew", circleNew);
        readyGo(CircleDetailActivity.class, bundle);
    }

    @Override
    public boolean isCircleNews() {
        return false;
    }

    @Override
    public void onItemClickMatch(CircleNews.CircleNew circleNew) {
        Bundle bundle = new Bundle();
        // Each id is added only when non-empty, so MatchCircleActivity receives whichever of
        // matchId and dekaronMatchId the post carries, plus the whole post.
        if (!StringUtils.isEmpty(circleNew.matchId)) {
            bundle.putString("matchId", circleNew.matchId);
        }
        if (!StringUtils.isEmpty(circleNew.dekaronMatchId)) {
            bundle.putString("dekaronMatchId", circleNew.dekaronMatchId);
        }
        bundle.putSerializable("circleNew", circleNew);
        readyGo(MatchCircleActivity.class, bundle);
    }

    @Override
    public String getTopicId() {
        return topicId;
    }

    @Override
    public boolean isChallenge() {
        return false;
    }

    @Override
    public void clickHeader(String customerId) {
        Bundle bundle = new Bundle();
        bundle.putString("customerId", customerId);
        readyGo(UserDetailActivity.class, bundle);
    }

    @Override
    public boolean isUserDetail() {
        return false;
    }

    @Override
    public void onItemClickCircleMatch(CircleNews.CircleNew circleNew) {
        Bundle bundle = new Bundle();
        // The bundle collects whichever ids exist on the nested matchInfo and dekaronMatchInfo,
        // plus matchType, before the destination is chosen.
        if (null != circleNew.matchInfo && !StringUtils.isEmpty(circleNew.matchInfo.matchId)) {
            bundle.putString("matchId", circleNew.matchInfo.matchId);
        }
        if (null != circleNew.dekaronMatchInfo && !StringUtils.isEmpty(circleNew.dekaronMatchInfo.matchId)) {
            bundle.putString("dekaronMatchId", circleNew.dekaronMatchInfo.matchId);
        }
        if (!StringUtils.isEmpty(circleNew.matchType)) {
            bundle.putString("matchType", circleNew.matchType);
        }
        bundle.putSerializable("circleNew", circleNew);

        // participants open the match detail, everyone else the match circle
        if (!StringUtils.isEmpty(circleNew.customerId) && !StringUtils.isEmpty(circleNew.joinCustomerId)) {
            // The post's own two customer ids decide first: with customerId "A" and joinCustomerId
            // "B", a current user "B" opens MatchDetailActivity and a current user "C" opens
            // MatchCircleActivity.
            if (circleNew.customerId.equals(InfoUtils.getID()) || circleNew.joinCustomerId.equals(InfoUtils.getID())) {
                readyGo(MatchDetailActivity.class, bundle);
            } else {
                readyGo(MatchCircleActivity.class, bundle);
            }
        } else if (null != circleNew.matchInfo && !StringUtils.isEmpty(circleNew.matchInfo.matchId)) {
            // Reached only when either post-level id is empty; here the matchInfo sides decide,
            // and if either side id is empty nothing is opened.
            if (!StringUtils.isEmpty(circleNew.matchInfo.leftCustomerId) && !StringUtils.isEmpty(circleNew.matchInfo.rightCustomerId)) {
                if (circleNew.matchInfo.leftCustomerId.equals(InfoUtils.getID()) || circleNew.matchInfo.rightCustomerId.equals(InfoUtils.getID())) {
                    readyGo(MatchDetailActivity.class, bundle);
                } else {
                    readyGo(MatchCircleActivity.class, bundle);
                }
            }
        } else if (null != circleNew.dekaronMatchInfo && !StringUtils.isEmpty(circleNew.dekaronMatchInfo.matchId) && !StringUtils.isEmpty(circleNew.dekaronMatchInfo.leftCustomerId) && !StringUtils.isEmpty(circleNew.dekaronMatchInfo.rightCustomerId)) {
            // Last fallback, using the dekaronMatchInfo sides; when no branch matches, the click
            // leaves the screen unchanged.
            if (circleNew.dekaronMatchInfo.leftCustomerId.equals(InfoUtils.getID()) || circleNew.dekaronMatchInfo.rightCustomerId.equals(InfoUtils.getID())) {
                readyGo(MatchDetailActivity.class, bundle);
            } else {
                readyGo(MatchCircleActivity.class, bundle);
            }
        }
    }

    @Override
    public void clickShare(CircleNews.CircleNew circleDetail) {
        // Stores the post id for getCircleId and picks the share text, falling back to "如图" when
        // the post has no text; the dialog opens later from shareUrlSuccess, not here.
        circleId = circleDetail.circleId;
        if(StringUtils.isEmpty(circleDetail.releaseNews)){
            content = "如图";
        } else {
            content = circleDetail.releaseNews;
        }
        circleNewsPresenter.initShareUrl();
    }

    @Override
    public String getCircleId() {
        return circleId;
    }

    @Override
    public void shareUrlSuccess(String shareAddress) {
        // The received address becomes the link that every share option sends until the next
        // address replaces it.
        share = shareAddress;
        initSharePop();
    }
}
