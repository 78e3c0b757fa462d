/*
 * Shows completed matches for the id from InfoUtils.getID() and returns the tapped one to the
 * caller. init sets up the list and the title, then requests the matches and appends both returned
 * lists to mData. mData is the same list the adapter renders, and initAdapter builds that adapter
 * and its click handler. The request starts before initAdapter runs, so onNext notifies the
 * adapter only if it already exists. A tap puts the chosen entry in the result intent as
 * "circleNew" and finishes.
 */
package ixrovik.qiutiaozhan.ui.home;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;

import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.ArrayList;

import ixrovik.qiutiaozhan.R;
import ixrovik.qiutiaozhan.http.HttpMethods;
import ixrovik.qiutiaozhan.mvp.model.CircleNews;
import ixrovik.qiutiaozhan.mvp.model.MatchList;
import ixrovik.qiutiaozhan.ui.base.BaseActivity;
import ixrovik.qiutiaozhan.utils.InfoUtils;
import ixrovik.tools.eventbus.EventCenter;
import ixrovik.tools.http.ProgressSubscriber;
import ixrovik.tools.utils.DateUtils;
import ixrovik.tools.utils.GlideUtils;
import ixrovik.tools.utils.StringUtils;
import ixrovik.tools.utils.ToastUtils;

public class SelectMatchActivity extends BaseActivity {
    @Bind(R.id.iv_title_left)
    ImageView ivTitleLeft;
    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.recyclerView)
    RecyclerView recyclerView;
    /**
     * Shared by the request callback and the adapter. Entries are only ever appended:
     * completeDekaronMatchList first, then completeMatchList.
     */
    private ArrayList<CircleNews.CircleNew> mData = new ArrayList<>();
    private CommonAdapter<CircleNews.CircleNew> commonAdapter;

    @Override
    protected void init() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(linearLayoutManager);
        tvTitle.setText("选择赛事");
        ivTitleLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // The final false argument is passed to ProgressSubscriber with the activity as its
        // context. onNext runs only for a delivered MatchList.
        HttpMethods.getInstance().appCompletedMatchList(InfoUtils.getID(), new ProgressSubscriber<>(this, new ProgressSubscriber.SubscriberOnNextListener<MatchList>() {
            @Override
            public void onNext(MatchList matchList) {
                // Only code "1" counts as success. Any other code shows the response's msg as a
                // toast and leaves the list unchanged.
                if (matchList.code.equals("1")) {
                    // Each list is skipped when it is null or empty, so a response with neither
                    // list leaves mData empty.
                    if (matchList.completeDekaronMatchList != null && matchList.completeDekaronMatchList.size() != 0) {
                        mData.addAll(matchList.completeDekaronMatchList);
                    }
                    if (matchList.completeMatchList != null && matchList.completeMatchList.size() != 0) {
                        mData.addAll(matchList.completeMatchList);
                    }
                    // commonAdapter is null only if the response arrives before initAdapter.
                    // Because the adapter wraps mData itself, entries added earlier still appear
                    // once it is set.
                    if (commonAdapter != null) {
                        commonAdapter.notifyDataSetChanged();
                    }
                } else {
                    ToastUtils.show(SelectMatchActivity.this, matchList.msg);
                }
            }
        }, false));
        initAdapter();
    }

    private void initAdapter() {
        commonAdapter = new CommonAdapter<CircleNews.CircleNew>(this, R.layout.select_match_item, mData) {
            @Override
            protected void convert(ViewHolder holder, CircleNews.CircleNew circleNew, int position) {
                // A row without a match time hides the time view, so recycled rows do not keep the
                // previous row's time.
                if (!StringUtils.isEmpty(circleNew.matchTime)) {
                    String formatTime = DateUtils.formatTime(circleNew.matchTime);
                    holder.setText(R.id.tv_time, formatTime).setVisible(R.id.tv_time, true);
                } else {
                    holder.setVisible(R.id.tv_time, false);
                }
                // Set visible on every bind. Nothing in this adapter hides it, so recycled rows
                // always show it.
                holder.setVisible(R.id.rl_matchInfo_bg,true);
                // Types "0", "1" and "2" each pick a background. Any other type leaves whatever
                // background the recycled row already had.
                switch (circleNew.matchType) {
                    case "0":
                        holder.setBackgroundRes(R.id.rl_matchInfo_bg, R.mipmap.iv_0);
                        break;
                    case "1":
                        holder.setBackgroundRes(R.id.rl_matchInfo_bg, R.mipmap.iv_1);
                        break;
                    case "2":
                        holder.setBackgroundRes(R.id.rl_matchInfo_bg, R.mipmap.iv_2);
                        break;
                    default:
                        break;
                }
                holder.setText(R.id.tv_left_nick, circleNew.customerName)
                        .setText(R.id.tv_right_nick, circleNew.joinCustomerName);
                ImageView ivHeaderLeft = holder.getView(R.id.iv_header_left);
                ImageView ivHeaderRight = holder.getView(R.id.iv_header_right);
                // Both avatars load as circular images through GlideUtils: the creator on the left
                // and the joined player on the right.
                GlideUtils.getInstance().initCircleImage(SelectMatchActivity.this, circleNew.customerHeadimg,ivHeaderLeft);
                GlideUtils.getInstance().initCircleImage(SelectMatchActivity.this, circleNew.joinCustomerHeadimg,ivHeaderRight);
            }
        };
        recyclerView.setAdapter(commonAdapter);
        commonAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                // position comes from the adapter over mData, so it indexes mData directly.
                CircleNews.CircleNew circleNew = mData.get(position);
                Intent intent = new Intent();
                // Sent as an intent extra, so CircleNew must be a type that putExtra accepts, such
                // as Serializable or Parcelable.
                intent.putExtra("circleNew",circleNew);
                setResult(RESULT_OK,intent);
                finish();
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                // Returning false leaves long presses unhandled.
                return false;
            }
        });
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
        return R.layout.activity_select_match;
    }

    @Override
    protected void onEventComming(EventCenter eventCenter) {

    }
}
