/*
 * Loads one user's finished matches page by page into a single list and renders each match as two
 * sides: the left from the match's customer fields, the right from its join fields. loadData
 * replaces or appends rows in mData according to the view's page number. The adapter built by
 * initAdapter renders that same list instance, so initAdapter should run first for a reply to show
 * at once. Taps report the tapped Match to the view.
 */
package ixrovik.qiutiaozhan.mvp.presenter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.ArrayList;
import java.util.HashMap;

import ixrovik.qiutiaozhan.R;
import ixrovik.qiutiaozhan.http.HttpMethods;
import ixrovik.qiutiaozhan.mvp.model.Match;
import ixrovik.qiutiaozhan.mvp.model.MatchList;
import ixrovik.qiutiaozhan.mvp.view.IFightingRecoreView;
import ixrovik.tools.http.ProgressSubscriber;
import ixrovik.tools.utils.GlideUtils;
import ixrovik.tools.utils.Utils;

public class FightingRecordPresenter {

    private CommonAdapter<Match> commonAdapter;

    private IFightingRecoreView iFightingRecoreView;

    /**
     * Rows shown by the adapter, kept as one instance and changed in place.
     */
    private ArrayList<Match> mData = new ArrayList<>();

    public FightingRecordPresenter(IFightingRecoreView iFightingRecoreView) {
        this.iFightingRecoreView = iFightingRecoreView;
    }

    public CommonAdapter<Match> initAdapter() {
        commonAdapter = new CommonAdapter<Match>(iFightingRecoreView.getContext(), R.layout.fight_recore_item, mData) {
            @Override
            protected void convert(ViewHolder holder, final Match match, int position) {

                final ImageView ivHeaderLeft = holder.getView(R.id.iv_header_left);
                final ImageView ivHeaderRight = holder.getView(R.id.iv_header_right);

                GlideUtils.getInstance().initCircleImage(iFightingRecoreView.getContext(), match.customerHeadimg, ivHeaderLeft);
                GlideUtils.getInstance().initCircleImage(iFightingRecoreView.getContext(), match.joinCustomerHeadimg, ivHeaderRight);

                // Only customerResult "1" gives the left player the win icon; any other value
                // gives the win to the right player.
                if (match.customerResult.equals("1")) {
                    holder.setImageResource(R.id.iv_left, R.mipmap.iv_win)
                            .setImageResource(R.id.iv_right, R.mipmap.iv_lose);
                } else {
                    holder.setImageResource(R.id.iv_left, R.mipmap.iv_lose)
                            .setImageResource(R.id.iv_right, R.mipmap.iv_win);
                }

                final TextView tvLeftMoral = holder.getView(R.id.tv_left_moral);
                ViewGroup.LayoutParams tvLeftMoralLayoutParams = tvLeftMoral.getLayoutParams();
                // Minimum bar width: 20dp converted to pixels.
                int dp = Utils.dp2px(20, iFightingRecoreView.getContext());
                // The score is scaled so that 5 fills 60dp, with a floor of 20dp. At 3 pixels per
                // dp, a score of 4 gives 4 * 180 / 5 = 144 px, while 0.5 gives 18 px and is raised
                // to 60 px. A score that is not a number makes parseDouble throw, which fails the
                // row bind.
                tvLeftMoralLayoutParams.width = (int) (Double.parseDouble(match.evaluateOne) * Utils.dp2px(60, iFightingRecoreView.getContext()) / 5) < dp ? dp : (int) (Double.parseDouble(match.evaluateOne) * Utils.dp2px(60, iFightingRecoreView.getContext()) / 5);
                tvLeftMoral.setLayoutParams(tvLeftMoralLayoutParams);

                final TextView tvLeftSkill = holder.getView(R.id.tv_left_skill);
                ViewGroup.LayoutParams tvLeftSkillLayoutParams = tvLeftSkill.getLayoutParams();
                // Same scaling for the left player's second score.
                tvLeftSkillLayoutParams.width = (int) (Double.parseDouble(match.evaluateTwo) * Utils.dp2px(60, iFightingRecoreView.getContext()) / 5) < dp ? dp : (int) (Double.parseDouble(match.evaluateTwo) * Utils.dp2px(60, iFightingRecoreView.getContext()) / 5);
                tvLeftSkill.setLayoutParams(tvLeftSkillLayoutParams);

                final TextView tvRightMoral = holder.getView(R.id.tv_right_moral);
                ViewGroup.LayoutParams tvRightMoralLayoutParams = tvRightMoral.getLayoutParams();
                // Same scaling for the right player's first score, read from the join fields.
                tvRightMoralLayoutParams.width = (int) (Double.parseDouble(match.joinEvaluateOne) * Utils.dp2px(60, iFightingRecoreView.getContext()) / 5) < dp ? dp : (int) (Double.parseDouble(match.joinEvaluateOne) * Utils.dp2px(60, iFightingRecoreView.getContext()) / 5);
                tvRightMoral.setLayoutParams(tvRightMoralLayoutParams);

                final TextView tvRightSkill = holder.getView(R.id.tv_right_skill);
                ViewGroup.LayoutParams tvRightSkillLayoutParams = tvRightSkill.getLayoutParams();
                // Same scaling for the right player's second score.
                tvRightSkillLayoutParams.width = (int) (Double.parseDouble(match.joinEvaluateTwo) * Utils.dp2px(60, iFightingRecoreView.getContext()) / 5) < dp ? dp : (int) (Double.parseDouble(match.joinEvaluateTwo) * Utils.dp2px(60, iFightingRecoreView.getContext()) / 5);
                tvRightSkill.setLayoutParams(tvRightSkillLayoutParams);


                // The raw score strings also become the bars' text, so each bar's width and label
                // come from the same value.
                holder.setText(R.id.tv_left_nick, match.customerName)
                        .setText(R.id.tv_right_nick, match.joinCustomerName)

                        .setText(R.id.tv_left_moral, match.evaluateOne)
                        .setText(R.id.tv_left_skill, match.evaluateTwo)

                        .setText(R.id.tv_right_moral, match.joinEvaluateOne)
                        .setText(R.id.tv_right_skill, match.joinEvaluateTwo)

                        .setText(R.id.tv_time, match.matchTime);
            }
        };

        commonAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                // Position indexes mData, the adapter's own list.
                Match match = mData.get(position);
                iFightingRecoreView.onItemClick(match);
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                return false;
            }
        });
        return commonAdapter;
    }

    /**
     * Requests one page of finished matches for the view's id. Page "1" with rows replaces the
     * list, and a later page with rows appends to it. An empty reply or a non-"1" code only ends
     * the refresh or load-more, so an empty refresh keeps the rows already shown.
     */
    public void loadData() {
        HashMap<String, String> map = new HashMap<>();
        map.put("customerId", iFightingRecoreView.getId());
        map.put("page", iFightingRecoreView.getPage());
        map.put("rows", iFightingRecoreView.getRows());
        ProgressSubscriber<MatchList> matchListProgressSubscriber = new ProgressSubscriber<>(iFightingRecoreView.getContext(), new ProgressSubscriber.SubscriberOnNextListener<MatchList>() {
            @Override
            public void onNext(MatchList matchList) {
                if (matchList.code.equals("1")) {
                    if (matchList.list != null && matchList.list.size() != 0) {
                        if (iFightingRecoreView.getPage().equals("1")) {
                            mData.clear();
                            iFightingRecoreView.pullToRefreshSuccess();
                        } else {
                            // loadMoreSuccess receives only the new page, before that page is
                            // appended to mData.
                            iFightingRecoreView.loadMoreSuccess(matchList.list);
                        }
                        mData.addAll(matchList.list);
                        if (commonAdapter != null) {
                            commonAdapter.notifyDataSetChanged();
                        }
                    } else {
                        if (iFightingRecoreView.getPage().equals("1")) {
                            iFightingRecoreView.pullToRefreshFail();
                        } else {
                            iFightingRecoreView.loadMoreFail();
                        }
                    }
                } else {
                    // A reply code other than "1" shows no message; it only ends the spinner, as
                    // an empty page does.
                    if (iFightingRecoreView.getPage().equals("1")) {
                        iFightingRecoreView.pullToRefreshFail();
                    } else {
                        iFightingRecoreView.loadMoreFail();
                    }
                }
            }
        }, false);
        // Network or parse failures likewise only end the refresh or load-more.
        matchListProgressSubscriber.setErrorListener(new ProgressSubscriber.ErrorListener() {
            @Override
            public void onError(Throwable e) {
                if (iFightingRecoreView.getPage().equals("1")) {
                    iFightingRecoreView.pullToRefreshFail();
                } else {
                    iFightingRecoreView.loadMoreFail();
                }
            }
        });
        HttpMethods.getInstance().appCustomerDetailsEndMatchList(map, matchListProgressSubscriber);
    }
}
