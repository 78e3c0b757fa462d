/*
 * Lists the messages related to the logged-in user and lets the user delete one or all of them.
 * loadData and delItem both check login first and send the user's id from InfoUtils. loadData
 * fills mData page by page, while delItem removes one entry or clears mData once the server
 * answers with code "1". initAdapter builds the RecyclerView adapter over mData: a tap passes the
 * message's circleId to the view, and a long press asks for confirmation before deleting that row.
 * delAll asks for confirmation before calling delItem with null, which sends no relatedId.
 */
package ixrovik.qiutiaozhan.mvp.presenter;

import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.google.gson.JsonObject;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

import ixrovik.qiutiaozhan.R;
import ixrovik.qiutiaozhan.http.HttpMethods;
import ixrovik.qiutiaozhan.mvp.model.RelatedMessageList;
import ixrovik.qiutiaozhan.mvp.model.RelatedMessageList.RelatedMessage;
import ixrovik.qiutiaozhan.mvp.view.ICommentOnMeView;
import ixrovik.qiutiaozhan.utils.InfoUtils;
import ixrovik.tools.http.ProgressSubscriber;
import ixrovik.tools.utils.DateUtils;
import ixrovik.tools.utils.GlideUtils;
import ixrovik.tools.utils.StringUtils;

public class CommentOnMePresenter {
    private ICommentOnMeView iCommentOnMeView;
    /**
     * Built by initAdapter over mData; null before that, which is why loadData checks it before
     * notifying.
     */
    private CommonAdapter<RelatedMessage> commonAdapter;
    private ArrayList<RelatedMessage> mData=new ArrayList<>();

    public CommentOnMePresenter(ICommentOnMeView iCommentOnMeView) {
        this.iCommentOnMeView=iCommentOnMeView;
    }
    public CommonAdapter<RelatedMessage> initAdapter(){
        commonAdapter=new CommonAdapter<RelatedMessage>(iCommentOnMeView.getContext(),R.layout.comment_on_me_list_item,mData) {

            @Override
            protected void convert(ViewHolder holder, RelatedMessage item, int position) {
                ImageView ivHeader = holder.getView(R.id.iv_header);
                GlideUtils.getInstance().initCircleImage(iCommentOnMeView.getContext(),item.customerHeadimg,ivHeader);
                // The nickname color depends on whether customerSex is "1". An empty circleComment
                // falls back to the fixed text "赞了你一下". createTime loses its final two characters
                // before friendlyTime formats it.
                holder.setText(R.id.tv_nick,item.customerName)
                        .setTextColor(R.id.tv_nick,item.customerSex.equals("1")? Color.parseColor("#ff0067e5"):Color.parseColor("#ffe87991"))
                        .setText(R.id.tv_content,StringUtils.isEmpty(item.circleComment)?"赞了你一下":item.circleComment)
                        .setText(R.id.tv_time,DateUtils.friendlyTime(item.createTime.substring(0,item.createTime.length()-2)));
                ImageView ivContent = holder.getView(R.id.iv_content);
                // Visibility is set in both branches because RecyclerView reuses row views, so a
                // row without a picture must hide an image left over from an earlier item.
                if (!StringUtils.isEmpty(item.circlePic)) {
                    ivContent.setVisibility(View.VISIBLE);
                    GlideUtils.getInstance().initImage(iCommentOnMeView.getContext(),item.circlePic,ivContent);
                }else{
                    ivContent.setVisibility(View.GONE);
                }
                // Badge choice: customerType "2" gives the coach badge; otherwise
                // realNameAuthStatus "2" gives the name badge; otherwise the badge is hidden.
                if (item.customerType.equals("2")){
                    holder.setImageResource(R.id.iv_attestation,R.mipmap.iv_coach_attestation_bg).setVisible(R.id.iv_attestation,true);
                }else{
                    if(item.realNameAuthStatus.equals("2")){
                        holder.setImageResource(R.id.iv_attestation,R.mipmap.iv_name_attestation_bg).setVisible(R.id.iv_attestation,true);
                    }else {
                        holder.setVisible(R.id.iv_attestation,false);
                    }
                }
            }
        };
        commonAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                // A tap passes circleId to the view, not the message id that deletion sends.
                RelatedMessage mineInfo = mData.get(position);
                iCommentOnMeView.onItemCilck(mineInfo.circleId);
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, final int position) {
                // The item is captured as final so that the confirm handler, which runs later,
                // deletes the message that was pressed even if positions shift in the meantime.
                final RelatedMessage mineInfo = mData.get(position);
                new SweetAlertDialog(iCommentOnMeView.getContext())
                        .setTitleText("提示")
                        .setContentText("确定删除该条信息？")
                        .showCancelButton(true)
                        .setConfirmText("确定")
                        .setCancelText("取消")
                        .setCancelClickListener(new SweetAlertDialog.OnSweetClickListener() {
                            @Override
                            public void onClick(SweetAlertDialog sweetAlertDialog) {
                                sweetAlertDialog.dismiss();
                            }
                        })
                        .setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                            @Override
                            public void onClick(SweetAlertDialog sweetAlertDialog) {
                                // Deletion starts only on confirm; cancel just dismisses the
                                // dialog.
                                delItem(mineInfo);
                                sweetAlertDialog.dismiss();
                            }
                        })
                        .show();
                // Returning true consumes the long press, so it is not also handled as a tap.
                return true;
            }
        });
        return commonAdapter;
    }
    private View initEmpty(){
        View view = View.inflate(iCommentOnMeView.getContext(), R.layout.empty_view, null);
        ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        view.setLayoutParams(layoutParams);
        ImageView iv = (ImageView) view.findViewById(R.id.iv);
        TextView textView = (TextView) view.findViewById(R.id.tv);
        textView.setText("暂无人评论");
        iv.setImageResource(R.mipmap.iv_empty_comment_on_me);
        return view;
    }

    /**
     * Deletes one message, or all of them when mineInfo is null. Without a login it only sends the
     * view to log in, and no request is made.
     */
    private void delItem(final RelatedMessage mineInfo) {
        if (!InfoUtils.isLogin()){
            iCommentOnMeView.goLogin();
        }else{
            HashMap<String, String> map = new HashMap<>();
            map.put("customerId", InfoUtils.getID());
            if (mineInfo!=null){
                map.put("relatedId", mineInfo.id);  // 不传id为清空
            }
            HttpMethods.getInstance().appDelRelated(map, new ProgressSubscriber<>(iCommentOnMeView.getContext(), new ProgressSubscriber.SubscriberOnNextListener<JsonObject>() {
                @Override
                public void onNext(JsonObject jsonObject) {
                    try {
                        // The Gson JsonObject is reparsed as org.json to read code and msg. If a
                        // needed key is missing, the JSONException is caught and logged, and mData
                        // is left as it was.
                        JSONObject jsonObject1 = new JSONObject(jsonObject.toString());
                        if (jsonObject1.getString("code").equals("1")) {
                            if (mineInfo!=null){
                                // ArrayList.remove drops the first element equal to mineInfo,
                                // which is the object read from mData when the long press
                                // happened.
                                mData.remove(mineInfo);
                            }else{
                                mData.clear();
                            }
                            commonAdapter.notifyDataSetChanged();
                        } else {
                            iCommentOnMeView.showError(jsonObject1.getString("msg"));
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            },false));
        }
    }
    /**
     * Loads a page of messages for the logged-in user; without a login it only calls goLogin.
     */
    public void loadData() {
        if (!InfoUtils.isLogin()){
            iCommentOnMeView.goLogin();
        }else{
            HashMap<String, String> map = new HashMap<>();
            map.put("customerId",InfoUtils.getID());
            map.put("page",iCommentOnMeView.getPage());
            map.put("rows",iCommentOnMeView.getRows());
            HttpMethods.getInstance().appRelatedMessageList(map, new ProgressSubscriber<RelatedMessageList>(iCommentOnMeView.getContext(), new ProgressSubscriber.SubscriberOnNextListener<RelatedMessageList>() {
                @Override
                public void onNext(RelatedMessageList relatedMessageList) {
                    // Code "1" is success, and only then does mData change.
                    if (relatedMessageList.code.equals("1")){
                        // A null or empty list on page "1" clears the rows; on later pages the
                        // rows are kept and load-more is reported as failed.
                        if (relatedMessageList.list==null||relatedMessageList.list.size()==0){
                            if (iCommentOnMeView.getPage().equals("1")){
                                mData.clear();
                                iCommentOnMeView.pullToRefreshFail();
                            }else {
                                iCommentOnMeView.loadMoreFail();
                            }


                        }else{
                            // Here the rows are added before the view callback, so
                            // pullTorefreshSuccess and loadMoreSuccess run with mData already
                            // updated.
                            if (iCommentOnMeView.getPage().equals("1")){
                                mData.clear();
                                mData.addAll(relatedMessageList.list);
                                iCommentOnMeView.pullTorefreshSuccess();
                            }else {
                                mData.addAll(relatedMessageList.list);
                                iCommentOnMeView.loadMoreSuccess(relatedMessageList.list);
                            }
                        }
                        // Notifies in both the empty and the non-empty success cases, so a cleared
                        // page-"1" list redraws as empty.
                        if (commonAdapter!=null){
                            commonAdapter.notifyDataSetChanged();
                        }
                    }else{
                        // A non-"1" code reports failure for the current mode and leaves mData
                        // unchanged.
                        if (iCommentOnMeView.getPage().equals("1")){
                            iCommentOnMeView.pullToRefreshFail();
                        }else {
                            iCommentOnMeView.loadMoreFail();
                        }
                    }
                }
            },false));
        }
    }

    /**
     * Asks for confirmation, then calls delItem(null), which leaves relatedId out of the request
     * and clears mData if the server returns code "1".
     */
    public void delAll() {
        new SweetAlertDialog(iCommentOnMeView.getContext())
                .setTitleText("提示")
                .setContentText("确定清除所有信息么？")
                .showCancelButton(true)
                .setConfirmText("确定")
                .setCancelText("取消")
                .setCancelClickListener(new SweetAlertDialog.OnSweetClickListener() {
                    @Override
                    public void onClick(SweetAlertDialog sweetAlertDialog) {
                        sweetAlertDialog.dismiss();
                    }
                })
                .setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                    @Override
                    public void onClick(SweetAlertDialog sweetAlertDialog) {
                        delItem(null);
                        sweetAlertDialog.dismiss();
                    }
                })
                .show();

    }
}
