/*
 * Drives a paged list of FightingList.Fighting rows for an IWarView. initAdapter builds a
 * RecyclerView adapter over the shared mData list and forwards row clicks to the view. initData
 * requests one page from the server and then rewrites or extends mData. Page "1" replaces the list
 * and any other page appends to it, and the view gets a refresh or load-more success or failure
 * callback in each case. The adapter is notified only if initAdapter ran before the response
 * arrived, and getDescribe formats each row's match statistics.
 */
package ixrovik.qiutiaozhan.mvp.presenter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.HashMap;

import ixrovik.qiutiaozhan.R;
import ixrovik.qiutiaozhan.http.HttpMethods;
import ixrovik.qiutiaozhan.mvp.model.FightingList;
import ixrovik.qiutiaozhan.mvp.model.IWarView;
import ixrovik.qiutiaozhan.utils.InfoUtils;
import ixrovik.tools.http.ProgressSubscriber;
import ixrovik.tools.utils.DateUtils;
import ixrovik.tools.utils.GlideUtils;
import ixrovik.tools.utils.StringUtils;

public class WarPresenter {
    private IWarView iWarView;
    /**
     * Set only by initAdapter; initData checks it for null before notifying.
     */
    private CommonAdapter<FightingList.Fighting> commonAdapter;
    /**
     * Backing list handed to the adapter. initData changes this same instance, so reassigning it
     * would leave the adapter showing the old list.
     */
    private ArrayList<FightingList.Fighting> mData = new ArrayList<>();

    public WarPresenter(IWarView iWarView) {
        this.iWarView = iWarView;
    }

    public CommonAdapter<FightingList.Fighting> initAdapter() {
        commonAdapter = new CommonAdapter<FightingList.Fighting>(iWarView.getContext(), R.layout.fight_list_item, mData) {

            @Override
            protected void convert(ViewHolder holder, FightingList.Fighting fighting, int position) {
                // A customerType of "1" shows the rl_attestation view; any other value hides it.
                if (fighting.customerType.equals("1")) {
                    holder.setVisible(R.id.rl_attestation, true);
                } else {
                    holder.setVisible(R.id.rl_attestation, false);
                }
                ImageView ivHeader = holder.getView(R.id.iv_header);
                GlideUtils.getInstance().initCircleImage(iWarView.getContext(), fighting.customerHeadimg, ivHeader);
                // matchType "0" shows tv_money filled with matchMoney, and "1" swaps the icon and
                // hides tv_money. Any other value changes neither view.
                if (fighting.matchType.equals("0")) {
                    holder.setImageResource(R.id.iv_match_type, R.mipmap.iv_match_list_one)
                            .setVisible(R.id.tv_money, true)
                            .setText(R.id.tv_money, fighting.matchMoney);
                } else if (fighting.matchType.equals("1")) {
                    holder.setImageResource(R.id.iv_match_type, R.mipmap.iv_yue).setVisible(R.id.tv_money, false);
                }
                // Empty arena and meeting time fall back to fixed labels. createTime has its last
                // two characters cut before DateUtils.friendlyTime, so it needs at least two
                // characters. When createTime is empty, tv_time shows the same fallback label used
                // for the meeting time.
                holder.setText(R.id.tv_title, fighting.matchMsg)
                        .setText(R.id.tv_nick, fighting.customerName)
                        .setText(R.id.tv_level, "LV" + fighting.customerLevel)
                        .setText(R.id.tv_describe, getDescribe(fighting))
                        .setText(R.id.tv_address, !StringUtils.isEmpty(fighting.matchArena) ? fighting.matchArena : "其他球场")
                        .setText(R.id.tv_convention_time, !StringUtils.isEmpty(fighting.matchTime) ? fighting.matchTime : "约定时间")
                        .setText(R.id.tv_time, !StringUtils.isEmpty(fighting.createTime) ? DateUtils.friendlyTime(fighting.createTime.substring(0, fighting.createTime.length() - 2)) : "约定时间");
            }
        };
        commonAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                // position indexes mData directly, which lines up because the adapter was built
                // over this same list.
                FightingList.Fighting fighting = mData.get(position);
                iWarView.clickItem(fighting);
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                // Returning false leaves long presses unhandled.
                return false;
            }


        });
        return commonAdapter;
    }

    /**
     * Builds "总场数： N  胜数： W  胜率：  R" from the row's total and win counts. For example, a total of
     * "3" and wins of "2" give a ratio of about 0.667, printed as 66.67%.
     */
    public String getDescribe(FightingList.Fighting fighting) {
        StringBuffer stringBuffer = new StringBuffer();
        stringBuffer.append("总场数： ");
        stringBuffer.append(fighting.customerTotalNum);
        stringBuffer.append("  ");
        stringBuffer.append("胜数： ");
        stringBuffer.append(fighting.customerTotalVictoryNum);
        stringBuffer.append("  胜率：  ");
        // The rate is computed only for a positive total, which avoids dividing by zero; a total
        // of "0" or an empty total yields the literal "0%". A non-numeric total or win count makes
        // parseInt or parseDouble throw.
        if (!StringUtils.isEmpty(fighting.customerTotalNum) && Integer.parseInt(fighting.customerTotalNum) > 0) {
            double percent = (Double.parseDouble(fighting.customerTotalVictoryNum)) / (Double.parseDouble(fighting.customerTotalNum));
            NumberFormat nt = NumberFormat.getPercentInstance();
            // Raising the minimum fraction digits to 2 also lifts the percent format's default
            // maximum of 0, so the output has exactly two decimals. For example, 0.5 becomes
            // 50.00%, with the separator taken from the default locale.
            nt.setMinimumFractionDigits(2);
            // the percent format already appends the "%" sign
            stringBuffer.append(nt.format(percent));
        } else {
            stringBuffer.append("0%");


        }
        return stringBuffer.toString();
    }

    /**
     * Builds the query for the view's current page. customerId is sent only when logged in, city,
     * time and sex filters only when non-empty, and page and rows always.
     */
    public void initData() {
        HashMap<String, String> map = new HashMap<>();
        if (InfoUtils.isLogin()) {
            map.put("customerId", InfoUtils.getID());
        }
        if (!StringUtils.isEmpty(iWarView.getMatchCity())) {
            map.put("matchCity", iWarView.getMatchCity());
        }
        if (!StringUtils.isEmpty(iWarView.getMatchTime())) {
            map.put("matchTime", iWarView.getMatchTime());
        }
        if (!StringUtils.isEmpty(iWarView.getCustomerSex())) {
            map.put("customerSex", iWarView.getCustomerSex());
        }
        map.put("page", iWarView.getPage());
        map.put("rows", iWarView.getRows());
        ProgressSubscriber<FightingList> fightingListProgressSubscriber = new ProgressSubscriber<>(iWarView.getContext(), new ProgressSubscriber.SubscriberOnNextListener<FightingList>() {
            @Override
            public void onNext(FightingList fightingList) {
                // A code of "1" means the list came back. Any other code shows msg and reports
                // failure by page, leaving mData and the adapter untouched.
                if (fightingList.code.equals("1")) {
                    if (fightingList.list != null && fightingList.list.size() != 0) {
                        // Page is compared as the string "1". The first page clears mData so a
                        // refresh replaces the list, and later pages append. The view hears of
                        // success before the new rows are added.
                        if (iWarView.getPage().equals("1")) {
                            mData.clear();
                            iWarView.pullToRefreshSuccess();
                        } else {
                            iWarView.loadMoreSuccess(fightingList);
                        }
                        for (FightingList.Fighting fighting : fightingList.list) {
                            // Each row from this request is flagged isWar before it is stored.
                            fighting.isWar = true;
                            mData.add(fighting);
                        }
                    } else {
                        // An empty first page still clears the list, so stale rows disappear, and
                        // counts as a failed refresh.
                        if (iWarView.getPage().equals("1")) {
                            mData.clear();
                            iWarView.pullToRefreshFail();
                        } else {
                            iWarView.loadMoreFail();
                        }
                    }
                    // Null until initAdapter has run. The rows still land in mData and appear once
                    // the adapter is built over it.
                    if (commonAdapter != null) {
                        commonAdapter.notifyDataSetChanged();
                    }
                } else {
                    iWarView.showError(fightingList.msg);
                    if (iWarView.getPage().equals("1")) {
                        iWarView.pullToRefreshFail();
                    } else {
                        iWarView.loadMoreFail();
                    }
                }
            }
        }, false);
        fightingListProgressSubscriber.setErrorListener(new ProgressSubscriber.ErrorListener() {
            @Override
            public void onError(Throwable e) {
                // Request errors go to the same failure callbacks chosen by page, without
                // showError and without changing mData.
                if (iWarView.getPage().equals("1")) {
                    iWarView.pullToRefreshFail();
                } else {
                    iWarView.loadMoreFail();
                }
            }
        });
        // Sends the query; its outcome reaches the view only through the subscriber's onNext and
        // the error listener set above.
        HttpMethods.getInstance().appInvitedMatchList(map, fightingListProgressSubscriber);
    }
}
