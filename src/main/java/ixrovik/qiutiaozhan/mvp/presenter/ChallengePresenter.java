/*
 * Loads one page of challengeable players for the view and feeds them into a RecyclerView adapter
 * built over the same list. initData reads the filters, page and rows from the view, and its reply
 * replaces the list on page "1" or appends to it on later pages. The view is then told whether the
 * refresh or load-more succeeded or failed. initAdapter may be called before or after the first
 * reply, because each reply only notifies the adapter if it already exists.
 */
package ixrovik.qiutiaozhan.mvp.presenter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.ArrayList;
import java.util.HashMap;

import ixrovik.qiutiaozhan.R;
import ixrovik.qiutiaozhan.http.HttpMethods;
import ixrovik.qiutiaozhan.mvp.model.FightingList;
import ixrovik.qiutiaozhan.mvp.view.IFightChallengeView;
import ixrovik.qiutiaozhan.utils.InfoUtils;
import ixrovik.tools.http.ProgressSubscriber;
import ixrovik.tools.utils.GlideUtils;
import ixrovik.tools.utils.StringUtils;

/**
 * Players open to a challenge (appDekaronMatchList), filtered by the view's city, sex, type and
 * worth; the same request and rows as the challenge tab of FightingListPresenter.
 * (ChallengePrensenter is another list: the user's own matches, for IChallengeView.)
 */
public class ChallengePresenter {

    /**
     * The view supplies the filters and paging and receives every result and click.
     */
    private IFightChallengeView iFightChallengeView;
    /**
     * The adapter is built over this one list, so it is cleared and filled in place rather than
     * replaced.
     */
    private ArrayList<FightingList.Fighting> mData = new ArrayList<>();
    /**
     * Null until initAdapter runs.
     */
    private CommonAdapter<FightingList.Fighting> commonAdapter;

    public ChallengePresenter(IFightChallengeView iFightChallengeView) {
        this.iFightChallengeView = iFightChallengeView;
    }

    /**
     * Without a login the view is sent to log in and no request is made.
     */
    public void initData() {
        if (!InfoUtils.isLogin()) {
            iFightChallengeView.goLogin();
            return;
        }
        HashMap<String, String> map = new HashMap<>();
        map.put("customerId", InfoUtils.getID());
        // Each filter is sent only when the view returns a non-empty value, so a blank filter
        // means that field is not restricted.
        if (!StringUtils.isEmpty(iFightChallengeView.getMatchCity())) {
            map.put("customerCity", iFightChallengeView.getMatchCity());
        }
        if (!StringUtils.isEmpty(iFightChallengeView.getCustomerSex())) {
            map.put("customerSex", iFightChallengeView.getCustomerSex());
        }
        if (!StringUtils.isEmpty(iFightChallengeView.getCustomerType())) {
            map.put("customerType", iFightChallengeView.getCustomerType());
        }
        if (!StringUtils.isEmpty(iFightChallengeView.getCustomerWorth())) {
            map.put("customerWorth", iFightChallengeView.getCustomerWorth());
        }
        // Page and rows go as strings; later code treats only the exact string "1" as the first
        // page.
        map.put("page", iFightChallengeView.getPage());
        map.put("rows", iFightChallengeView.getRows());
        ProgressSubscriber<FightingList> subscriber = new ProgressSubscriber<>(iFightChallengeView.getContext(), new ProgressSubscriber.SubscriberOnNextListener<FightingList>() {
            @Override
            public void onNext(FightingList fightingList) {
                // Page "1" means a pull-to-refresh, and any other page is load-more. For example,
                // page "2" is load-more.
                boolean firstPage = iFightChallengeView.getPage().equals("1");
                // On a code other than "1", msg is shown and the current rows stay as they are.
                if (!"1".equals(fightingList.code)) {
                    iFightChallengeView.showError(fightingList.msg);
                    fail(firstPage);
                    return;
                }
                // Suppose page "1" returns 10 rows: the old rows are cleared and the 10 shown.
                // Suppose page "3" returns 10 rows: they are appended after the earlier pages.
                if (fightingList.list != null && fightingList.list.size() != 0) {
                    if (firstPage) {
                        mData.clear();
                        iFightChallengeView.pullToRefreshSuccess();
                    } else {
                        // loadMoreSuccess receives the reply before its rows are appended to
                        // mData.
                        iFightChallengeView.loadMoreSuccess(fightingList);
                    }
                    mData.addAll(fightingList.list);
                } else {
                    // An empty first page clears the old rows, so the list shows nothing. An empty
                    // later page keeps them and reports load-more failure, which typically ends
                    // paging.
                    if (firstPage) {
                        mData.clear();
                    }
                    fail(firstPage);
                }
                if (commonAdapter != null) {
                    commonAdapter.notifyDataSetChanged();
                }
            }
        }, false);
        // A network or parse error reports failure the same way as an empty page, but leaves mData
        // untouched.
        subscriber.setErrorListener(new ProgressSubscriber.ErrorListener() {
            @Override
            public void onError(Throwable e) {
                fail(iFightChallengeView.getPage().equals("1"));
            }
        });
        HttpMethods.getInstance().appDekaronMatchList(map, subscriber);
    }

    /**
     * Routes a failure to the refresh or load-more indicator that started the request.
     */
    private void fail(boolean firstPage) {
        if (firstPage) {
            iFightChallengeView.pullToRefreshFail();
        } else {
            iFightChallengeView.loadMoreFail();
        }
    }

    /**
     * Each call builds a new adapter over mData and replaces the stored one, which is the only one
     * the replies notify.
     */
    public CommonAdapter<FightingList.Fighting> initAdapter() {
        commonAdapter = new CommonAdapter<FightingList.Fighting>(iFightChallengeView.getContext(), R.layout.challenge_list_item, mData) {
            @Override
            protected void convert(ViewHolder holder, final FightingList.Fighting fighting, int position) {
                ImageView ivHeader = holder.getView(R.id.iv_header);
                GlideUtils.getInstance().initCircleImage(iFightChallengeView.getContext(), fighting.customerHeadimg, ivHeader);
                holder.setText(R.id.tv_nick, fighting.customerName)
                        .setText(R.id.tv_level, "LV" + fighting.customerLevel)
                        .setText(R.id.tv_age, fighting.customerAge)
                        .setText(R.id.tv_describe, "总邀约： " + fighting.totalConsultNum + "  赴约： " + fighting.totalAgreeNum + "  赴约率：  " + fighting.agreeRate + "%")
                        .setText(R.id.tv_money, fighting.customerWorth + "元/场");
                // Only "1" shows the man style; any other value, null included, shows the woman
                // style.
                if ("1".equals(fighting.customerSex)) {
                    holder.setBackgroundRes(R.id.rl_gender, R.mipmap.rl_man_bg)
                            .setImageResource(R.id.iv_gender, R.mipmap.iv_man);
                } else {
                    holder.setBackgroundRes(R.id.rl_gender, R.mipmap.rl_woman_bg)
                            .setImageResource(R.id.iv_gender, R.mipmap.iv_woman);
                }
                // Taps on the fighting button and the avatar go to their own callbacks, separate
                // from the row tap below.
                holder.setOnClickListener(R.id.rl_fighting, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        iFightChallengeView.clickFighting(fighting);
                    }
                }).setOnClickListener(R.id.iv_header, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        iFightChallengeView.clickHeader(fighting.customerId);
                    }
                });
            }
        };
        commonAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                // The position indexes mData directly, because the adapter shows exactly that
                // list.
                iFightChallengeView.clickItem(mData.get(position));
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                return false;
            }
        });
        return commonAdapter;
    }
}
