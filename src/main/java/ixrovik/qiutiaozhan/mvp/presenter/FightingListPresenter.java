/*
 * Backs a two-tab match list with one adapter. Invited matches (the war tab, loaded by initData)
 * and challenge entries (loaded by initChallengeData) are each cached in their own list, and the
 * adapter's list is refilled from whichever cache is showing. The flag field records the showing
 * tab: each load method sets it before requesting, and its reply copies into the displayed list
 * only if flag still names its tab. changeForWar and changeForChallenge switch tabs from the
 * caches without a request, and they need initAdapter to have run first because they notify the
 * adapter directly.
 */
package ixrovik.qiutiaozhan.mvp.presenter;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;

import java.util.ArrayList;
import java.util.HashMap;

import ixrovik.qiutiaozhan.adapter.ChallengeDelegates;
import ixrovik.qiutiaozhan.adapter.WarDelegates;
import ixrovik.qiutiaozhan.http.HttpMethods;
import ixrovik.qiutiaozhan.mvp.model.FightingList;
import ixrovik.qiutiaozhan.mvp.view.IFightingListView;
import ixrovik.qiutiaozhan.utils.InfoUtils;
import ixrovik.tools.http.ProgressSubscriber;
import ixrovik.tools.utils.StringUtils;

public class FightingListPresenter {

    /**
     * Built in initAdapter and null until then, which is why the reply handlers check it before
     * notifying.
     */
    private MultiItemTypeAdapter<FightingList.Fighting> fightingMultiItemTypeAdapter;

    private IFightingListView iFightingListView;

    /**
     * The list the adapter renders. It is cleared and refilled in place, never replaced, because
     * the adapter was given this exact instance.
     */
    private ArrayList<FightingList.Fighting> mData = new ArrayList<>();

    /**
     * Cache of every invited-match row loaded so far across pages, each marked isWar true.
     */
    private ArrayList<FightingList.Fighting> warData = new ArrayList<>();

    /**
     * Cache of every challenge row loaded so far across pages, each marked isWar false.
     */
    private ArrayList<FightingList.Fighting> challengeData = new ArrayList<>();

    /**
     * True while the challenge tab is showing and false for the war tab; it decides which cache
     * feeds mData and which callback a tap reaches.
     */
    private boolean flag = false;

    private boolean isChallenge = true;

    public FightingListPresenter(IFightingListView iFightingListView) {
        this.iFightingListView = iFightingListView;
    }

    /**
     * Must run before changeForWar or changeForChallenge, which call the adapter without a null
     * check.
     */
    public MultiItemTypeAdapter<FightingList.Fighting> initAdapter() {
        fightingMultiItemTypeAdapter = new MultiItemTypeAdapter<>(iFightingListView.getContext(), mData);

        WarDelegates warDelegates = new WarDelegates(iFightingListView.getContext());
        ChallengeDelegates challengeDelegates = new ChallengeDelegates(iFightingListView.getContext(), iFightingListView);

        fightingMultiItemTypeAdapter.addItemViewDelegate(warDelegates);
        fightingMultiItemTypeAdapter.addItemViewDelegate(challengeDelegates);

        fightingMultiItemTypeAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                // Position indexes mData, which holds only the showing tab's rows, so the row and
                // the flag checked next belong to the same tab.
                FightingList.Fighting fighting = mData.get(position);
                if (!flag) {
                    iFightingListView.onItemClick(fighting);
                } else {
                    iFightingListView.onItemUserDetail(fighting);
                }
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                return false;
            }
        });
        return fightingMultiItemTypeAdapter;
    }

    /**
     * Requests one page of challenge entries, switching to the challenge tab first; if no one is
     * logged in it only sends the view to login. Sex, type, worth and the view's match city (sent
     * as customerCity) are added only when non-empty, while page and rows are always sent as the
     * view returns them.
     */
    public void initChallengeData() {
        if (!InfoUtils.isLogin()) {
            iFightingListView.goLogin();
        } else {
            flag = true;
            isChallenge = true;
            HashMap<String, String> map = new HashMap<>();
            map.put("customerId", InfoUtils.getID());
            if (!StringUtils.isEmpty(iFightingListView.getMatchCity())) {
                map.put("customerCity", iFightingListView.getMatchCity());
            }
            if (!StringUtils.isEmpty(iFightingListView.getCustomerSex())) {
                map.put("customerSex", iFightingListView.getCustomerSex());
            }
            if (!StringUtils.isEmpty(iFightingListView.getCustomerType())) {
                map.put("customerType", iFightingListView.getCustomerType());
            }
            if (!StringUtils.isEmpty(iFightingListView.getCustomerWorth())) {
                map.put("customerWorth", iFightingListView.getCustomerWorth());
            }
            map.put("page", iFightingListView.getPage());
            map.put("rows", iFightingListView.getRows());
            ProgressSubscriber<FightingList> fightingListProgressSubscriber = new ProgressSubscriber<>(iFightingListView.getContext(), new ProgressSubscriber.SubscriberOnNextListener<FightingList>() {
                @Override
                public void onNext(FightingList fightingList) {
                    // Any code other than "1" shows the server message and ends the refresh or
                    // load-more, leaving cache and list unchanged.
                    if (fightingList.code.equals("1")) {
                        if (fightingList.list != null && fightingList.list.size() != 0) {
                            // Page "1" is a refresh, so the cache is emptied before rows are
                            // appended. With ten rows on page 1 and ten on page 2, the cache holds
                            // ten after the first reply and twenty after the second.
                            if (iFightingListView.getPage().equals("1")) {
                                challengeData.clear();
                                iFightingListView.pullToRefreshSuccess();
                            } else {
                                iFightingListView.loadMoreSuccess(fightingList);
                            }
                            for (FightingList.Fighting fighting : fightingList.list) {
                                fighting.isWar = false;
                                challengeData.add(fighting);
                            }
                            // mData is rebuilt from the whole cache, not just the new page, while
                            // the challenge tab is still showing.
                            if (flag) {
                                mData.clear();
                                mData.addAll(challengeData);
                            }
                        } else {
                            // An empty first page empties the cache, and the visible list while
                            // this tab is showing; an empty later page keeps the rows already loaded.
                            if (iFightingListView.getPage().equals("1")) {
                                challengeData.clear();
                                if (flag) {
                                    mData.clear();
                                }
                                iFightingListView.pullToRefreshFail();
                            } else {
                                iFightingListView.loadMoreFail();
                            }
                        }
                        if (fightingMultiItemTypeAdapter != null) {
                            fightingMultiItemTypeAdapter.notifyDataSetChanged();
                        }
                    } else {
                        iFightingListView.showError(fightingList.msg);
                        if (iFightingListView.getPage().equals("1")) {
                            iFightingListView.pullToRefreshFail();
                        } else {
                            iFightingListView.loadMoreFail();
                        }
                    }
                }
            }, false);
            // A failed request only ends the refresh or load-more spinner; no message is shown and
            // no data changes.
            fightingListProgressSubscriber.setErrorListener(new ProgressSubscriber.ErrorListener() {
                @Override
                public void onError(Throwable e) {
                    if (iFightingListView.getPage().equals("1")) {
                        iFightingListView.pullToRefreshFail();
                    } else {
                        iFightingListView.loadMoreFail();
                    }
                }
            });
            HttpMethods.getInstance().appDekaronMatchList(map, fightingListProgressSubscriber);
        }
    }

    /**
     * Same flow as initChallengeData but for the war tab, against the invited-match list, with
     * filters keyed matchCity, matchTime, customerSex and matchMoney.
     */
    public void initData() {
        if (!InfoUtils.isLogin()) {
            iFightingListView.goLogin();
        } else {
            flag = false;
            isChallenge = false;
            HashMap<String, String> map = new HashMap<>();
            map.put("customerId", InfoUtils.getID());
            if (!StringUtils.isEmpty(iFightingListView.getMatchCity())) {
                map.put("matchCity", iFightingListView.getMatchCity());
            }
            if (!StringUtils.isEmpty(iFightingListView.getMatchTime())) {
                map.put("matchTime", iFightingListView.getMatchTime());
            }
            if (!StringUtils.isEmpty(iFightingListView.getCustomerSex())) {
                map.put("customerSex", iFightingListView.getCustomerSex());
            }
            // A match money of "0" counts as no filter and is left out of the request.
            if (!StringUtils.isEmpty(iFightingListView.getMatchMoney()) && !iFightingListView.getMatchMoney().equals("0")) {
                map.put("matchMoney", iFightingListView.getMatchMoney());
            }
            map.put("page", iFightingListView.getPage());
            map.put("rows", iFightingListView.getRows());
            ProgressSubscriber<FightingList> fightingListProgressSubscriber = new ProgressSubscriber<>(iFightingListView.getContext(), new ProgressSubscriber.SubscriberOnNextListener<FightingList>() {
                @Override
                public void onNext(FightingList fightingList) {
                    if (fightingList.code.equals("1")) {
                        if (fightingList.list != null && fightingList.list.size() != 0) {
                            if (iFightingListView.getPage().equals("1")) {
                                warData.clear();
                                iFightingListView.pullToRefreshSuccess();
                            } else {
                                iFightingListView.loadMoreSuccess(fightingList);
                            }
                            for (FightingList.Fighting fighting : fightingList.list) {
                                fighting.isWar = true;
                                warData.add(fighting);
                            }
                            // Checked again because a switch to the challenge tab while the
                            // request was pending sets flag true; the new rows then stay in
                            // warData until changeForWar shows them.
                            if (!flag) {
                                mData.clear();
                                mData.addAll(warData);
                            }
                        } else {
                            if (iFightingListView.getPage().equals("1")) {
                                warData.clear();
                                if (!flag) {
                                    mData.clear();
                                }
                                iFightingListView.pullToRefreshFail();
                            } else {
                                iFightingListView.loadMoreFail();
                            }
                        }

                        if (fightingMultiItemTypeAdapter != null) {
                            fightingMultiItemTypeAdapter.notifyDataSetChanged();
                        }
                    } else {
                        iFightingListView.showError(fightingList.msg);
                        if (iFightingListView.getPage().equals("1")) {
                            iFightingListView.pullToRefreshFail();
                        } else {
                            iFightingListView.loadMoreFail();
                        }
                    }
                }
            }, false);
            fightingListProgressSubscriber.setErrorListener(new ProgressSubscriber.ErrorListener() {
                @Override
                public void onError(Throwable e) {
                    if (iFightingListView.getPage().equals("1")) {
                        iFightingListView.pullToRefreshFail();
                    } else {
                        iFightingListView.loadMoreFail();
                    }
                }
            });
            HttpMethods.getInstance().appInvitedMatchList(map, fightingListProgressSubscriber);
        }
    }

    /**
     * Shows the war cache at once without a request, so rows already loaded reappear without
     * refetching.
     */
    public void changeForWar() {
        flag = false;
        isChallenge = false;
        mData.clear();
        mData.addAll(warData);
        fightingMultiItemTypeAdapter.notifyDataSetChanged();
    }

    /**
     * Mirror of changeForWar for the challenge cache.
     */
    public void changeForChallenge() {
        flag = true;
        isChallenge = true;
        mData.clear();
        mData.addAll(challengeData);
        fightingMultiItemTypeAdapter.notifyDataSetChanged();
    }

    /**
     * True when the challenge tab is the one showing, as set by the last tab switch or load call.
     */
    public boolean isFirstChallenge() {
        return flag;
    }
}
