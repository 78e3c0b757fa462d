/*
 * Backs a paged list of match entries for one customer: it owns the list the adapter draws from,
 * fetches pages from the server and reports each outcome to the view. loadData sends the customer
 * id, page and rows that the view supplies. A first page replaces the list and later pages are
 * appended. An empty reply, a non-"1" code or a request error becomes a refresh failure or a
 * load-more failure, depending on whether the page is "1". initAdapter binds each entry's avatar,
 * badges, text and win-rate summary, and passes a tapped entry to the view.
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
import ixrovik.qiutiaozhan.mvp.view.IDemandView;
import ixrovik.tools.http.ProgressSubscriber;
import ixrovik.tools.utils.DateUtils;
import ixrovik.tools.utils.GlideUtils;
import ixrovik.tools.utils.StringUtils;

public class DemandPresenter {
    /**
     * Shared by reference with the adapter built in initAdapter, so loadData only changes this
     * list and then notifies the adapter.
     */
    private ArrayList<FightingList.Fighting> mData;
    private IDemandView iDemandView;
    private CommonAdapter<FightingList.Fighting> commonAdapter;

    public DemandPresenter(IDemandView iDemandView) {
        this.iDemandView = iDemandView;
        mData = new ArrayList<>();
    }

    public CommonAdapter<FightingList.Fighting> initAdapter() {
        commonAdapter = new CommonAdapter<FightingList.Fighting>(iDemandView.getContext(),R.layout.fight_list_item,mData){
            @Override
            protected void convert(ViewHolder holder, FightingList.Fighting fighting, int position) {
                // customerType "1" shows the certification badge; any other value hides it, which
                // also resets a recycled row.
                if (fighting.customerType.equals("1")){
                    holder.setVisible(R.id.rl_attestation,true);
                }else{
                    holder.setVisible(R.id.rl_attestation,false);
                }
                ImageView imageView=holder.getView(R.id.iv_header);
                GlideUtils.getInstance().initCircleImage(iDemandView.getContext(),fighting.customerHeadimg,imageView);
                // matchType "0" shows the first icon along with the money amount; "1" shows the
                // second icon and hides the amount.
                if (fighting.matchType.equals("0")){
                    holder.setImageResource(R.id.iv_match_type,R.mipmap.iv_match_list_one)
                            .setVisible(R.id.tv_money,true)
                            .setText(R.id.tv_money,fighting.matchMoney);
                }else if (fighting.matchType.equals("1")){
                    holder.setImageResource(R.id.iv_match_type,R.mipmap.iv_match_list_two)
                            .setVisible(R.id.tv_money,false);
                }
                // An empty arena falls back to "其他球场", and an empty match time or creation time
                // falls back to "约定时间". createTime loses its last two characters before it is
                // turned into a relative time.
                holder.setText(R.id.tv_title, fighting.matchMsg)
                        .setText(R.id.tv_nick, fighting.customerName)
                        .setText(R.id.tv_level, "LV"+fighting.customerLevel)
                        .setText(R.id.tv_describe, getDescribe(fighting))
                        .setText(R.id.tv_address, StringUtils.isEmpty(fighting.matchArena)?"其他球场":fighting.matchArena)
                        .setText(R.id.tv_convention_time, StringUtils.isEmpty(fighting.matchTime)?"约定时间":fighting.matchTime)
                        .setText(R.id.tv_time, StringUtils.isEmpty(fighting.createTime)?"约定时间": DateUtils.friendlyTime(fighting.createTime.substring(0,fighting.createTime.length()-2)));
            }
        };
        commonAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                // position indexes mData directly, which works because the adapter draws from this
                // same list.
                final FightingList.Fighting fighting = mData.get(position);
                iDemandView.setOnItemClick(fighting);
            }
            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                return false;
            }
        });
        return commonAdapter;
    }

    public void loadData() {
        final ProgressSubscriber<FightingList> fightingProgressSubscriber = new ProgressSubscriber<>(iDemandView.getContext(), new ProgressSubscriber.SubscriberOnNextListener<FightingList>() {
            @Override
            public void onNext(FightingList fightingList) {
                if (fightingList.code.equals("1")){
                    // An empty list on the first page leaves mData as it was and reports a refresh
                    // failure.
                    if (fightingList.list==null||fightingList.list.size()==0){
                        if (iDemandView.getPage().equals("1")){
                            iDemandView.pullToRefreshFail();
                        }else{
                            iDemandView.loadMoreFail();
                        }
                    }else{
                        // On page "1" the old entries are cleared before adding, so a refresh
                        // replaces the list. Other pages append, and the view also gets the new
                        // items through loadMoreSuccess.
                        if (iDemandView.getPage().equals("1")){
                            mData.clear();
                            iDemandView.pullToRefreshSuccess();
                        }else{
                            iDemandView.loadMoreSuccess(fightingList.list);
                        }
                        mData.addAll(fightingList.list);
                        // The adapter may not exist yet if loadData runs before initAdapter; the
                        // data still lands in mData, which the adapter uses once it is created.
                        if (commonAdapter!=null){
                            commonAdapter.notifyDataSetChanged();
                        }
                    }
                }else{
                    if (iDemandView.getPage().equals("1")){
                        iDemandView.pullToRefreshFail();
                    }else{
                        iDemandView.loadMoreFail();
                    }
                }
            }
        },false);
        // Network or parse errors end in the same failure callbacks as a bad reply, so the view's
        // refresh or load-more state is also ended on errors.
        fightingProgressSubscriber.setErrorListener(new ProgressSubscriber.ErrorListener() {
            @Override
            public void onError(Throwable e) {
                if (iDemandView.getPage().equals("1")){
                    iDemandView.pullToRefreshFail();
                }else{
                    iDemandView.loadMoreFail();
                }
            }
        });
        HashMap<String, String> map = new HashMap<>();
        map.put("customerId", iDemandView.getCustomerId());
        map.put("page", iDemandView.getPage());
        map.put("rows", iDemandView.getRows());
        HttpMethods.getInstance().appCustomerDetailsNotJoinedMatchList(map,fightingProgressSubscriber);
    }

    /**
     * Builds "总场数： N  胜数： W  胜率：  R". The rate is W/N shown as a percent with two decimals: 3 wins
     * of 4 games gives 0.75, shown as 75.00%, and 1 of 3 gives 33.33%. An empty or zero total
     * gives "0%".
     */
    public String getDescribe(FightingList.Fighting fighting) {
        StringBuffer sb = new StringBuffer();
        sb.append("总场数： ");
        sb.append(fighting.customerTotalNum);
        sb.append("  ");
        sb.append("胜数： ");
        sb.append(fighting.customerTotalVictoryNum);
        sb.append("  胜率：  ");
        // The total is parsed as an int for the zero check, and both counts are parsed as doubles
        // for the division, so both must be numeric text.
        if (!StringUtils.isEmpty(fighting.customerTotalNum)&&Integer.parseInt(fighting.customerTotalNum)>0){
            double a=Double.parseDouble(fighting.customerTotalVictoryNum);
            double b=Double.parseDouble(fighting.customerTotalNum);
            double v = a / b;
            NumberFormat nt = NumberFormat.getPercentInstance();//设置百分数精确度2即保留两位小数
            nt.setMinimumFractionDigits(2);
            // the percent format already ends with "%"
            String format = nt.format(v);
            sb.append(format);
        }else{
            sb.append("0%");
        }
        return sb.toString().trim();
    }
}
