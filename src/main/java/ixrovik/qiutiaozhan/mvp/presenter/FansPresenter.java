/*
 * Backs a paged list of a customer's fans: it owns the list the adapter draws from, requests pages
 * by customer id, page number and page size, and reports each result to the view. Page 1 replaces
 * the list and later pages append to it. An empty first page clears the list. An error code shows
 * the server message and then ends the refresh or load-more. initAdapter binds each fan's badge,
 * avatar and name, and passes the customer id of a tapped avatar to the view.
 */
package ixrovik.qiutiaozhan.mvp.presenter;

import android.view.View;
import android.widget.ImageView;

import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.ArrayList;
import java.util.HashMap;

import ixrovik.qiutiaozhan.R;
import ixrovik.qiutiaozhan.http.HttpMethods;
import ixrovik.qiutiaozhan.mvp.model.FansListBean;
import ixrovik.qiutiaozhan.mvp.view.IFansView;
import ixrovik.tools.http.ProgressSubscriber;
import ixrovik.tools.utils.GlideUtils;

public class FansPresenter {
    private IFansView iFansView;
    private CommonAdapter<FansListBean.Fans> commonAdapter;
    /**
     * This is the same list object the adapter is built on, so filling it and calling
     * notifyDataSetChanged is how new pages reach the screen.
     */
    private ArrayList<FansListBean.Fans> mData;

    public FansPresenter(IFansView iFansView) {
        this.iFansView=iFansView;
        mData=new ArrayList<>();
    }

    public void initData( ) {
        HashMap<String, String> hashMap = new HashMap<>();
        hashMap.put("customerId",iFansView.getCustomerId());
        // Page and rows are numbers on the view and are turned into strings for the request map.
        hashMap.put("page",iFansView.getPage()+"");
        hashMap.put("rows",iFansView.getRows()+"");
        HttpMethods.getInstance().appCustomerFansList(hashMap, new ProgressSubscriber<FansListBean>(iFansView.getContext(), new ProgressSubscriber.SubscriberOnNextListener<FansListBean>() {
            @Override
            public void onNext(FansListBean fansListBean) {
                if (fansListBean.code.equals("1")){
                    if (fansListBean.list==null||fansListBean.list.size()==0){
                        // An empty first page clears old fans and redraws, so the list shows empty
                        // rather than stale entries; an empty later page only ends the load-more.
                        if (iFansView.getPage()==1){
                            mData.clear();
                            if (commonAdapter!=null){
                                commonAdapter.notifyDataSetChanged();
                            }
                            iFansView.pullToRefreshFail();
                        }else{
                            iFansView.loadMoreFail();
                        }
                    }else{
                        if (iFansView.getPage()==1){
                            mData.clear();
                            iFansView.pullToRefreshSuccess();
                        }else{
                            iFansView.loadMoreSuccess(fansListBean.list);
                        }
                        mData.addAll(fansListBean.list);
                        // The adapter may still be null if data arrives before initAdapter; the
                        // entries stay in mData for when it is created.
                        if (commonAdapter!=null){
                            commonAdapter.notifyDataSetChanged();
                        }
                    }
                }else{
                    iFansView.showError(fansListBean.msg);
                    if (iFansView.getPage()==1){
                        iFansView.pullToRefreshFail();
                    }else{
                        iFansView.loadMoreFail();
                    }
                }
            }
        },false));
    }

    public CommonAdapter<FansListBean.Fans> initAdapter() {
        commonAdapter=new CommonAdapter<FansListBean.Fans>(iFansView.getContext(),R.layout.attention_item,mData){
            @Override
            protected void convert(ViewHolder holder, final FansListBean.Fans fans, int position) {
                // A coach (customerType "2") gets the coach badge even if also real-name verified.
                // Otherwise, realNameAuthStatus "2" gives the name badge, and anything else hides
                // the badge.
                if (fans.customerType.equals("2")){
                    holder.setImageResource(R.id.iv_attestation,R.mipmap.iv_coach_attestation_bg)
                            .setVisible(R.id.iv_attestation,true);
                }else if (fans.realNameAuthStatus.equals("2")){
                    holder.setImageResource(R.id.iv_attestation,R.mipmap.iv_name_attestation_bg)
                            .setVisible(R.id.iv_attestation,true);
                }else{
                    holder.setVisible(R.id.iv_attestation,false);
                }
                ImageView headImageView = holder.getView(R.id.iv_attention_head);
                ImageView tvattentionBall = holder.getView(R.id.iv_attentionpic);
                GlideUtils.getInstance().initCircleImage(iFansView.getContext(),fans.customerHeadimg,headImageView);
                holder.setText(R.id.tv_attention_name,fans.customerName)
                        .setOnClickListener(R.id.iv_attention_head, new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                // fans is final so the listener can read it. Each bind sets a new
                                // listener, so a recycled row opens the fan it currently shows.
                                iFansView.clickHeader(fans.customerId);
                            }
                        });
                // The attention icon is hidden on every row.
                tvattentionBall.setVisibility(View.GONE);
            }
        };
        return commonAdapter;
    }
}
