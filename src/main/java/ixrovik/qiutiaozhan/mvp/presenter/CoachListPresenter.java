/*
 * Fetches pages of coach records for the screen behind ICoachListView and shows them through one
 * of two list adapters that share the mData list. loadData builds the request from the view's name
 * filter, page and rows. When the reply arrives, it either replaces mData (page "1") or appends to
 * it, reports the outcome through the view's refresh or load-more callbacks, and refreshes the
 * adapter if one exists. initCoachAdapter and initAdapter each bind a different row layout over
 * the same mData and store the result in commonAdapter, so whichever ran last is the one loadData
 * refreshes. Row taps hand the tapped CoachInfo back to the view.
 */
package ixrovik.qiutiaozhan.mvp.presenter;

import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import ixrovik.qiutiaozhan.R;
import ixrovik.qiutiaozhan.adapter.CommonAdapter;
import ixrovik.qiutiaozhan.adapter.OnItemClickListener;
import ixrovik.qiutiaozhan.adapter.ViewHolder;
import ixrovik.qiutiaozhan.http.HttpMethods;
import ixrovik.qiutiaozhan.mvp.model.BaseBean;
import ixrovik.qiutiaozhan.mvp.model.CoachInfo;
import ixrovik.qiutiaozhan.mvp.model.Theme;
import ixrovik.qiutiaozhan.mvp.view.ICoachListView;
import ixrovik.tools.http.ProgressSubscriber;
import ixrovik.tools.utils.GlideUtils;
import ixrovik.tools.utils.StringUtils;

public class CoachListPresenter {
    /**
     * The screen this presenter serves: it supplies the filter, the paging values and the Context,
     * and it receives the result callbacks.
     */
    private ICoachListView iCoachListView;
    /**
     * Backing list for whichever adapter is built; loadData clears and extends this same list
     * object in place rather than assigning a new one.
     */
    private ArrayList<CoachInfo> mData=new ArrayList<>();
    /**
     * Set by initCoachAdapter or initAdapter, whichever ran last, and null before either runs,
     * which is why loadData checks it before notifying.
     */
    private CommonAdapter<CoachInfo> commonAdapter;

    public CoachListPresenter(ICoachListView iCoachListView) {
        this.iCoachListView=iCoachListView;
    }

    public void loadData(){
        HashMap<String, String> stringStringHashMap = new HashMap<>();
        // customerName is sent only when the view returns a non-empty name, so an empty name
        // leaves the key out of the request entirely.
        if (!StringUtils.isEmpty(iCoachListView.getCostomerName())){
            stringStringHashMap.put("customerName",iCoachListView.getCostomerName());
        }
        // These are the view's page and rows strings as returned. The reply handler calls
        // getPage() again when it runs rather than reusing this value.
        stringStringHashMap.put("page",iCoachListView.getPage());
        stringStringHashMap.put("rows",iCoachListView.getRows());
        HttpMethods.getInstance().appCoachList(stringStringHashMap, new ProgressSubscriber<BaseBean<List<CoachInfo>>>(iCoachListView.getContext(), new ProgressSubscriber.SubscriberOnNextListener<BaseBean<List<CoachInfo>>>() {
            @Override
            public void onNext(BaseBean<List<CoachInfo>> stringListBaseBean) {
                // Only code "1" counts as success; any other code leaves mData untouched and just
                // reports failure for the current mode.
                if (stringListBaseBean.code.equals("1")){
                    // A null or empty list on success means no rows for this page. On page "1" the
                    // old rows are cleared so the list shows empty; on later pages the existing
                    // rows are kept.
                    if (stringListBaseBean.list==null||stringListBaseBean.list.size()==0){
                        if (iCoachListView.getPage().equals("1")){
                            mData.clear();
                            iCoachListView.pullToRefreshFail();
                        }else {
                            iCoachListView.loadMoreFail();
                        }
                        if (commonAdapter!=null){
                            commonAdapter.notifyDataSetChanged();
                        }
                    }else{
                        // Page "1" is a refresh: clearing first makes the addAll below replace the
                        // rows, so 10 old rows plus a 10-row reply gives 10. A 10-row page "2"
                        // reply instead grows 10 rows to 20.
                        if (iCoachListView.getPage().equals("1")){
                            mData.clear();
                            iCoachListView.pullToRefreshSuccess();
                        }else {
                            // The view is told about the new page before mData receives it; the
                            // notifyDataSetChanged below is what redraws the rows.
                            iCoachListView.loadMoreSuccess(stringListBaseBean.list);
                        }
                        mData.addAll(stringListBaseBean.list);
                        if (commonAdapter!=null){
                            commonAdapter.notifyDataSetChanged();
                        }
                    }
                }else{
                    if (iCoachListView.getPage().equals("1")){
                        iCoachListView.pullToRefreshFail();
                    }else {
                        iCoachListView.loadMoreFail();
                    }
                }
            }
        },true));
    }
    /**
     * Builds the adapter for the coach_list_item_2 layout over mData and stores it in
     * commonAdapter, replacing any adapter built by initAdapter.
     */
    public CommonAdapter<CoachInfo> initCoachAdapter(){
        commonAdapter=new CommonAdapter<CoachInfo>(iCoachListView.getContext(), R.layout.coach_list_item_2,mData) {

            @Override
            public void convert(ViewHolder holder, CoachInfo coachInfo) {
                // Badge choice: customerType "2" shows the coach badge; otherwise
                // realNameAuthStatus "2" shows the name badge; otherwise the badge is hidden. Both
                // fields must be non-null because equals is called on them.
                if (coachInfo.customerType.equals("2")){
                    holder.setImageResource(R.id.iv_attestation,R.mipmap.iv_coach_attestation_bg).setVisible(R.id.iv_attestation,true);
                }else{
                    if(coachInfo.realNameAuthStatus.equals("2")){
                        holder.setImageResource(R.id.iv_attestation,R.mipmap.iv_name_attestation_bg).setVisible(R.id.iv_attestation,true);
                    }else{
                        holder.setVisible(R.id.iv_attestation,false);
                    }
                }
                ImageView ivHeader = holder.getView(R.id.iv_header);
                TextView tvMoney = holder.getView(R.id.tv_money);
                LinearLayout llStar = holder.getView(R.id.ll_star);
                GlideUtils.getInstance().initCircleImage(iCoachListView.getContext(),coachInfo.customerHeadimg,ivHeader);
                // tv_status shows "在线" only when coModel is "0"; any other value shows "隐身".
                holder.setText(R.id.tv_name,coachInfo.customerRealName).setText(R.id.tv_content,coachInfo.coExplain)
                        .setText(R.id.tv_status,coachInfo.coModel.equals("0")?"在线":"隐身");
                // The price text is "￥", then the minimum price, then "起". For example, minCoMoney
                // "100" gives "￥100起" of length 5, and the span on 4..5 shrinks only the final "起"
                // to 75% size.
                String s="￥"+coachInfo.minCoMoney+"起";
                Spannable span=new SpannableString(s);
                span.setSpan(new RelativeSizeSpan(0.75f),s.length()-1,s.length(),Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                tvMoney.setText(span);
                // The rating string is parsed and truncated toward zero, so "3.7" gives 3 stars
                // and "0.5" gives 0, which hides the star row. average must be numeric text or
                // parseDouble throws.
                int count=(int) Double.parseDouble(coachInfo.average);
                // Stars from an earlier bind of this row view are removed first, so a rebind does
                // not add to them.
                llStar.removeAllViews();
                if (count>0){
                    llStar.setVisibility(View.VISIBLE);
                    for(int i=0;i<count;i++){
                        // One star_item view is inflated for each whole point, using the adapter's
                        // mContext.
                        View view = View.inflate(mContext, R.layout.star_item, null);
                        llStar.addView(view);
                    }
                }else{
                    llStar.setVisibility(View.GONE);
                }
            }
        };
        // The tap handler looks the row up in mData by position, since the adapter was built over
        // this same list.
        commonAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(ViewGroup parent, View view, Object o, int position) {
                CoachInfo coachInfo = mData.get(position);
                iCoachListView.clickItem(coachInfo);
            }

            @Override
            public boolean onItemLongClick(ViewGroup parent, View view, Object o, int position) {
                // Returning false leaves long presses unconsumed here.
                return false;
            }
        });
        return commonAdapter;
    }
    /**
     * Builds the adapter for the coach_list_item layout. It also overwrites commonAdapter, so
     * loadData refreshes only one of the two adapters at a time.
     */
    public CommonAdapter<CoachInfo> initAdapter(){
        commonAdapter=new CommonAdapter<CoachInfo>(iCoachListView.getContext(),R.layout.coach_list_item,mData) {

            @Override
            public void convert(ViewHolder holder, CoachInfo coachInfo) {
                TextView tvMoney = holder.getView(R.id.tv_money);
                ImageView ivBg = holder.getView(R.id.iv_bg);
                // The card picture comes from customerPic, with 10 passed as the corner radius
                // argument.
                GlideUtils.getInstance().initRadiusImage(iCoachListView.getContext(),coachInfo.customerPic,ivBg,10);
                StringBuffer stringBuffer = new StringBuffer();
                if (coachInfo.list!=null&&coachInfo.list.size()!=0){
                    for (Theme s:coachInfo.list) {
                        stringBuffer.append(s.themeName).append("    ");
                    }
                }
                // This is the same "￥<price>起" text as the other adapter but styled differently.
                // For "￥100起" (length 5), indices 0..4 ("￥100") are enlarged 1.5 times and 1..4
                // ("100") turn red, leaving "起" at normal size and color.
                String s="￥"+coachInfo.minCoMoney+"起";
                Spannable span=new SpannableString(s);
                span.setSpan(new RelativeSizeSpan(1.5f),0,s.length()-1,Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                span.setSpan(new ForegroundColorSpan(Color.RED),1,s.length()-1,Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                tvMoney.setText(span);
                holder.setText(R.id.tv_name,coachInfo.customerName)
                        .setText(R.id.tv_content,coachInfo.ranLabel);
                // customerSex "0" picks the woman icon; any other value picks the man icon.
                if (coachInfo.customerSex.equals("0")) {
                    holder.setImageResource(R.id.iv_gender,R.mipmap.iv_coach_list_woman);
                } else {
                    holder.setImageResource(R.id.iv_gender,R.mipmap.iv_coach_list_man);
                }
            }
        };
        commonAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(ViewGroup parent, View view, Object o, int position) {
                CoachInfo coachInfo = mData.get(position);
                iCoachListView.clickItem(coachInfo);
            }

            @Override
            public boolean onItemLongClick(ViewGroup parent, View view, Object o, int position) {
                return false;
            }
        });
        return commonAdapter;
    }


}
