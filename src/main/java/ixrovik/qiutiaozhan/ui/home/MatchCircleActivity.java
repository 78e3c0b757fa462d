/*
 * Shows a paged, pull-to-refresh feed of circle posts for one match, topped by a header card that
 * compares the two players. getBundle reads the ids and an optional CircleNew from the extras. If
 * a CircleNew was passed, init builds the header from it straight away. Otherwise init asks the
 * presenter through initCustomerMatch, and the answer arrives in CustomerMatch, which fills
 * circleNew before the header is built. MatchPresenter drives the loading and calls back through
 * the IMatchView methods here for ids, paging values and outcomes, while the list callbacks pass
 * straight through to BasePullToRefreshActivity.
 */
package ixrovik.qiutiaozhan.ui.home;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;

import java.util.List;

import ixrovik.qiutiaozhan.R;
import ixrovik.qiutiaozhan.mvp.model.CircleNews;
import ixrovik.qiutiaozhan.mvp.model.CustomerMatch;
import ixrovik.qiutiaozhan.mvp.model.MatchDetail;
import ixrovik.qiutiaozhan.mvp.presenter.MatchPresenter;
import ixrovik.qiutiaozhan.mvp.view.IMatchView;
import ixrovik.qiutiaozhan.ui.base.BasePullToRefreshActivity;
import ixrovik.qiutiaozhan.ui.login.LoginActivity;
import ixrovik.tools.eventbus.EventCenter;
import ixrovik.tools.utils.DateUtils;
import ixrovik.tools.utils.GlideUtils;
import ixrovik.tools.utils.StringUtils;
import ixrovik.tools.utils.ToastUtils;
import ixrovik.tools.utils.Utils;

public class MatchCircleActivity extends BasePullToRefreshActivity<CircleNews.CircleNew> implements IMatchView {

    @Bind(R.id.iv_title_left)
    ImageView ivTitleLeft;
    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.recyclerView)
    RecyclerView recyclerView;
    /**
     * Created in init; every callback that forwards to it assumes init has already run.
     */
    private MatchPresenter matchPresenter;
    /**
     * These three ids come only from the launching extras and stay null if those extras were not
     * supplied.
     */
    private String matchId;
    private String matchType;
    private String dekaronMatchId;
    /**
     * The post whose players fill the header. It is null until CustomerMatch creates one, unless
     * the launcher passed it in.
     */
    private CircleNews.CircleNew circleNew;

    @Override
    protected boolean isBindEventBus() {
        return false;
    }

    @Override
    protected void getBundle(Bundle extras) {
        matchId = extras.getString("matchId");
        matchType = extras.getString("matchType");
        dekaronMatchId = extras.getString("dekaronMatchId");
        // getSerializable returns null when the extra is missing, and a null here makes init take
        // the initCustomerMatch path.
        circleNew = (CircleNews.CircleNew) extras.getSerializable("circleNew");
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_match_circle;
    }

    @Override
    protected void onEventComming(EventCenter eventCenter) {

    }

    @Override
    protected void init() {
        super.init();
        tvTitle.setText("赛事动态");
        matchPresenter = new MatchPresenter(this);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(linearLayoutManager);
        // With a post already known, the header adapter is set and circles load at once. Without
        // one, both steps wait for the CustomerMatch callback.
        if (circleNew != null) {
            recyclerView.setAdapter(matchPresenter.addHeader());
            matchPresenter.loadCircle();
        } else {
            matchPresenter.initCustomerMatch();
        }
    }

    @Override
    protected void loadData() {
        matchPresenter.loadCircle();
    }

    @Override
    public String getMatchId() {
        return matchId;
    }

    @Override
    public Context getContext() {
        return this;
    }

    @Override
    public View addHeader() {
        View view = View.inflate(this, R.layout.fight_recore_item, null);
        TextView tvLeftNick = (TextView) view.findViewById(R.id.tv_left_nick);
        TextView tvRightNick = (TextView) view.findViewById(R.id.tv_right_nick);
        TextView tvTime = (TextView) view.findViewById(R.id.tv_time);
        ImageView ivHeaderLeft = (ImageView) view.findViewById(R.id.iv_header_left);
        ImageView ivHeaderRight = (ImageView) view.findViewById(R.id.iv_header_right);
        ImageView ivLeft = (ImageView) view.findViewById(R.id.iv_left);
        ImageView ivRight = (ImageView) view.findViewById(R.id.iv_right);
        String leftNick, rightNick, leftHeader, rightHeader, leftMoral, rightMoral, leftSkill, rightSkill, matchType, timeStr;
        // A post with a customerResult is a finished result. "1" puts the customer on the left
        // with the win icon, and any other value puts the join customer on the left with the lose
        // icon and the customer on the right with the win icon.
        if (!StringUtils.isEmpty(circleNew.customerResult)) {
            leftNick = circleNew.customerResult.equals("1") ? circleNew.customerName : circleNew.joinCustomerName;
            rightNick = !circleNew.customerResult.equals("1") ? circleNew.customerName : circleNew.joinCustomerName;
            leftHeader = circleNew.customerResult.equals("1") ? circleNew.customerHeadimg : circleNew.joinCustomerHeadimg;
            rightHeader = !circleNew.customerResult.equals("1") ? circleNew.customerHeadimg : circleNew.joinCustomerHeadimg;
            leftMoral = circleNew.customerResult.equals("1") ? circleNew.evaluateOne : circleNew.joinEvaluateOne;
            rightMoral = !circleNew.customerResult.equals("1") ? circleNew.evaluateOne : circleNew.joinEvaluateOne;
            leftSkill = circleNew.customerResult.equals("1") ? circleNew.evaluateTwo : circleNew.joinEvaluateTwo;
            rightSkill = !circleNew.customerResult.equals("1") ? circleNew.evaluateTwo : circleNew.joinEvaluateTwo;
            matchType = circleNew.matchType;
            // In this branch matchTime is shown as it stands, while the other two branches format
            // it with DateUtils.
            timeStr = circleNew.matchTime;
            if (circleNew.customerResult.equals("1")) {
                ivLeft.setImageResource(R.mipmap.iv_win);
                ivRight.setImageResource(R.mipmap.iv_lose);
            } else {
                ivLeft.setImageResource(R.mipmap.iv_lose);
                ivRight.setImageResource(R.mipmap.iv_win);
            }
        } else {
            // Without a result, matchInfo is used when present. Otherwise dekaronMatchInfo is
            // used, and it must then be non-null.
            if (circleNew.matchInfo != null) {
                leftNick = circleNew.matchInfo.leftCustomerName;
                rightNick = circleNew.matchInfo.rightCustomerName;
                leftHeader = circleNew.matchInfo.leftCustomerHeadimg;
                rightHeader = circleNew.matchInfo.rightCustomerHeadimg;
                leftMoral = circleNew.matchInfo.leftEvaluateOne;
                rightMoral = circleNew.matchInfo.rightEvaluateOne;
                leftSkill = circleNew.matchInfo.leftEvaluateTwo;
                rightSkill = circleNew.matchInfo.rightEvaluateTwo;
                matchType = circleNew.matchInfo.matchType;
                // An empty match time is shown as a fixed placeholder text instead of a formatted
                // time.
                timeStr = !StringUtils.isEmpty(circleNew.matchInfo.matchTime) ? DateUtils.formatTime(circleNew.matchInfo.matchTime) : "约定时间";
            } else {
                leftNick = circleNew.dekaronMatchInfo.leftCustomerName;
                rightNick = circleNew.dekaronMatchInfo.rightCustomerName;
                leftHeader = circleNew.dekaronMatchInfo.leftCustomerHeadimg;
                rightHeader = circleNew.dekaronMatchInfo.rightCustomerHeadimg;
                leftMoral = circleNew.dekaronMatchInfo.leftEvaluateOne;
                rightMoral = circleNew.dekaronMatchInfo.rightEvaluateOne;
                leftSkill = circleNew.dekaronMatchInfo.leftEvaluateTwo;
                rightSkill = circleNew.dekaronMatchInfo.rightEvaluateTwo;
                matchType = circleNew.dekaronMatchInfo.matchType;
                timeStr = !StringUtils.isEmpty(circleNew.dekaronMatchInfo.matchTime) ? DateUtils.formatTime(circleNew.dekaronMatchInfo.matchTime) : "约定时间";
            }
        }

        GlideUtils.getInstance().initCircleImage(this, leftHeader, ivHeaderLeft);
        GlideUtils.getInstance().initCircleImage(this, rightHeader, ivHeaderRight);
        TextView tvLeftMoral = (TextView) view.findViewById(R.id.tv_left_moral);
        ViewGroup.LayoutParams layoutParams = tvLeftMoral.getLayoutParams();
        // Bar width scales a score so that 5 maps to 60dp, with 20dp as the minimum. A score of
        // "2.5" gives half of 60dp, which is 30dp. A score of "1" gives 12dp, which is raised to
        // 20dp. Scores above 5 are not capped. parseDouble throws on a null or non-numeric score.
        int min = Utils.dp2px(20, this);
        int max = (int) (Double.parseDouble(leftMoral) * Utils.dp2px(60, this) / 5) < min ? min : (int) (Double.parseDouble(leftMoral) * Utils.dp2px(60, this) / 5);
        layoutParams.width = max;
        tvLeftMoral.setLayoutParams(layoutParams);
        TextView tvLeftSkill = (TextView) view.findViewById(R.id.tv_left_skill);
        ViewGroup.LayoutParams layoutParams1 = tvLeftSkill.getLayoutParams();
        // The same scaling and 20dp minimum are applied to the left skill bar.
        int max1 = (int) (Double.parseDouble(leftSkill) * Utils.dp2px(60, this) / 5) < min ? min : (int) (Double.parseDouble(leftSkill) * Utils.dp2px(60, this) / 5);
        layoutParams1.width = max1;
        tvLeftSkill.setLayoutParams(layoutParams1);
        TextView tvRightMoral = (TextView) view.findViewById(R.id.tv_right_moral);
        ViewGroup.LayoutParams layoutParams2 = tvRightMoral.getLayoutParams();
        // The same rule is applied to the right player's moral bar and, below, to the right
        // player's skill bar.
        int max2 = (int) (Double.parseDouble(rightMoral) * Utils.dp2px(60, this) / 5) < min ? min : (int) (Double.parseDouble(rightMoral) * Utils.dp2px(60, this) / 5);
        layoutParams2.width = max2;
        tvRightMoral.setLayoutParams(layoutParams2);
        TextView tvRightSkill = (TextView) view.findViewById(R.id.tv_right_skill);
        ViewGroup.LayoutParams layoutParams3 = tvRightSkill.getLayoutParams();
        int max3 = (int) (Double.parseDouble(rightSkill) * Utils.dp2px(60, this) / 5) < min ? min : (int) (Double.parseDouble(rightSkill) * Utils.dp2px(60, this) / 5);
        layoutParams3.width = max3;
        tvRightSkill.setLayoutParams(layoutParams3);
        // Texts are set after the widths, and each bar shows the raw score string it was sized
        // from.
        tvLeftNick.setText(leftNick);
        tvRightNick.setText(rightNick);
        tvLeftMoral.setText(leftMoral);
        tvRightMoral.setText(rightMoral);
        tvLeftSkill.setText(leftSkill);
        tvRightSkill.setText(rightSkill);
        tvTime.setText(timeStr);

        return view;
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
    public void changeHeaderView(MatchDetail matchDetail) {

    }

    @Override
    public String getRows() {
        // rows and page are paging counters from the base class, turned into strings by
        // concatenating them with "".
        return "" + rows;
    }

    @Override
    public String getPage() {
        return "" + page;
    }

    @Override
    public void loadMoreFail() {
        super.loadMoreFail();
    }

    @Override
    public void pullToRefreshFail() {
        // Forwards to the base class's pullTorefreshFail, whose name differs only in case.
        super.pullTorefreshFail();
    }

    @Override
    public void loadMoreSuccess(List<CircleNews.CircleNew> circleNewList) {
        super.loadMoreSuccess(circleNewList);
    }

    @Override
    public void pullToRefreshSuccess() {
        super.pullToRefreshSuccess();
    }

    @Override
    public void clickZan(String circleId, int position) {
        // Forwards the circle id and its list position to the presenter.
        matchPresenter.clickZan(circleId, position);
    }

    @Override
    public void clickComment(CircleNews.CircleNew circleNew) {
        // Opens the circle detail screen with the tapped post under the "circleNew" key.
        Bundle bundle = new Bundle();
        bundle.putSerializable("circleNew", circleNew);
        readyGo(CircleDetailActivity.class, bundle);
    }

    @Override
    public boolean isMyMatch() {
        // This screen always reports the match as the user's own, and getIsMatch reports false.
        return true;
    }

    @Override
    public void delMatchSuccess() {

    }

    @Override
    public String getReMsg() {
        // This screen has no reply message to give, so it returns null.
        return null;
    }

    @Override
    public void joinMatchSuccess() {

    }

    @Override
    public void changeMatch() {

    }

    @Override
    public String getMatchType() {
        return matchType;
    }

    @Override
    public void clickTopic(String topicId, String topic) {
        // Opens the circle list filtered by topic, passing the topic id and the topic title.
        Bundle bundle = new Bundle();
        bundle.putString("topicId", topicId);
        bundle.putString("topicTitle", topic);
        readyGo(CircleListActivity.class, bundle);
    }

    @Override
    public boolean getIsMatch() {
        return false;
    }

    @Override
    public String getDekaronMatchId() {
        return dekaronMatchId;
    }

    @Override
    public void CustomerMatch(CustomerMatch customerMatch) {
        // When no post was passed in, an empty CircleNew is created through a new CircleNews
        // instance, because CircleNew is an inner class and needs one.
        if (circleNew == null) {
            circleNew = new CircleNews().new CircleNew();
        }
        // Both match-info fields are copied, so addHeader can pick whichever one is non-null.
        circleNew.matchInfo = customerMatch.matchInfo;
        circleNew.dekaronMatchInfo = customerMatch.dekaronMatchInfo;
        // This matches init's first branch, so the header and the circle loading start only once
        // the match data has arrived.
        recyclerView.setAdapter(matchPresenter.addHeader());
        matchPresenter.loadCircle();
    }
}
