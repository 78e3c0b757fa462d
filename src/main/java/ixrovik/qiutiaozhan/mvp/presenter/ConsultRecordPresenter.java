/*
 * Loads a user's paged list of matches and shows each one as a row with an avatar, two scores
 * drawn as bars, a nickname and a time. loadData fetches a page for the view's customer id, page
 * and rows. It fills the shared mData that the adapter from initAdapter renders, and reports
 * refresh or load-more success or failure to IConsultRecordView. Page "1" counts as a refresh and
 * any other page as a load-more.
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
import ixrovik.qiutiaozhan.mvp.view.IConsultRecordView;
import ixrovik.tools.http.ProgressSubscriber;
import ixrovik.tools.utils.GlideUtils;
import ixrovik.tools.utils.Utils;

public class ConsultRecordPresenter {

    /**
     * Shared by the adapter and loadData. It is filled in place so the adapter keeps rendering the
     * same list object.
     */
    private ArrayList<Match> mData = new ArrayList<>();
    
    private IConsultRecordView iConsultRecordView;
    
    private CommonAdapter<Match> commonAdapter;

    public ConsultRecordPresenter(IConsultRecordView iConsultRecordView) {
        this.iConsultRecordView = iConsultRecordView;
    }
    
    /**
     * Each row's skill and moral bars take a width proportional to a score out of 5, and the
     * details button and the whole row both pass the Match back to the view.
     */
    public CommonAdapter<Match> initAdapter() {
        commonAdapter = new CommonAdapter<Match>(iConsultRecordView.getContext(), R.layout.consult_record_item, mData) {
            @Override
            protected void convert(ViewHolder holder, final Match match, int position) {
                ImageView imageView = (ImageView) holder.getView(R.id.iv_header);
                GlideUtils.getInstance().initCircleImage(iConsultRecordView.getContext(), match.customerHeadimg, imageView);
                TextView tv_skill = (TextView) holder.getView(R.id.tv_skill);
                ViewGroup.LayoutParams layoutParams_skill = tv_skill.getLayoutParams();
                // The bar width is score × 60dp ÷ 5, so a score of 5 fills 60dp. For example, if
                // dp2px(60) returns 120, a score of "4.5" gives 4.5 × 120 ÷ 5 = 108 px.
                int skillWidth = (int) (Double.parseDouble(match.evaluateTwo) * Utils.dp2px(60, iConsultRecordView.getContext()) / 5);
                int skillTwenty = Utils.dp2px(20, iConsultRecordView.getContext());
                // The width is floored at 20dp so low scores stay visible. With dp2px(20)
                // returning 40, a score of "0.5" gives 12 px, which is raised to 40 px.
                layoutParams_skill.width = skillWidth < skillTwenty ? skillTwenty : skillWidth;
                tv_skill.setLayoutParams(layoutParams_skill);
                TextView tv_moral = (TextView) holder.getView(R.id.tv_moral);
                ViewGroup.LayoutParams layoutParams_moral = tv_moral.getLayoutParams();
                // The moral bar uses evaluateOne with the same 60dp ÷ 5 scale and 20dp minimum as
                // the skill bar.
                int moralWidth = (int) (Double.parseDouble(match.evaluateOne) * Utils.dp2px(60, iConsultRecordView.getContext()) / 5);
                int moralTwenty = Utils.dp2px(20, iConsultRecordView.getContext());
                layoutParams_moral.width = moralWidth < moralTwenty ? moralTwenty : moralWidth;
                tv_moral.setLayoutParams(layoutParams_moral);
                holder.setText(R.id.tv_moral, match.evaluateOne)
                        .setText(R.id.tv_skill, match.evaluateTwo)
                        .setText(R.id.tv_nick, match.customerName)
                        .setText(R.id.tv_time, match.matchTime);
                holder.setOnClickListener(R.id.tv_detail, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        iConsultRecordView.clickDetail(match);
                    }
                });
            }
        };
        commonAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                // The position indexes mData directly, since this adapter has no header row.
                Match info = mData.get(position);
                iConsultRecordView.onItemClick(info);
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                return false;
            }
        });
        return commonAdapter;
    }
    
    /**
     * Requests one page of matches for the view's customer id.
     */
    public void loadData() {
        HashMap<String, String> map = new HashMap<>();
        map.put("customerId", iConsultRecordView.getId());
        map.put("page", iConsultRecordView.getPage());
        map.put("rows", iConsultRecordView.getRows());
        ProgressSubscriber<MatchList> progressSubscriber = new ProgressSubscriber<MatchList>(iConsultRecordView.getContext(), new ProgressSubscriber.SubscriberOnNextListener<MatchList>() {
            @Override
            public void onNext(MatchList matchList) {
                if(matchList.code.equals("1")) {
                    // An empty page does not clear mData, so earlier rows stay on screen after a
                    // failed refresh.
                    if(matchList.list == null || matchList.list.size() == 0) {
                        if(iConsultRecordView.getPage().equals("1")) {
                            iConsultRecordView.pullRefreshFail();
                        } else {
                            iConsultRecordView.loadMoreFail();
                        }
                    } else {
                        // A refresh clears the old rows before the new page is added, while later
                        // pages are appended after the existing rows.
                        if(iConsultRecordView.getPage().equals("1")) {
                            mData.clear();
                            iConsultRecordView.pullRefreshSuccess();
                        } else {
                            iConsultRecordView.loadMoreSuccess(matchList.list);
                        }
                        mData.addAll(matchList.list);
                        if(commonAdapter != null) {
                            commonAdapter.notifyDataSetChanged();
                        }
                    }
                } else {
                    // A non-"1" code is treated like an empty page and does not show the server
                    // message.
                    if(iConsultRecordView.getPage().equals("1")) {
                        iConsultRecordView.pullRefreshFail();
                    } else {
                        iConsultRecordView.loadMoreFail();
                    }
                }
            }
        }, false);
        // Transport errors map to the same failure callbacks as an empty page, so the view ends
        // its refresh or load-more in every outcome.
        progressSubscriber.setErrorListener(new ProgressSubscriber.ErrorListener() {
            @Override
            public void onError(Throwable e) {
                if(iConsultRecordView.getPage().equals("1")) {
                    iConsultRecordView.pullRefreshFail();
                } else {
                    iConsultRecordView.loadMoreFail();
                }
            }
        });
        HttpMethods.getInstance().appCustomerDetailsDekaronMatchList(map, progressSubscriber);
    }
}
