/*
 * Fetches the participants of one record by the id the view supplies and lists them through the
 * project's own CommonAdapter. initData sends buId and, on code "1", passes the whole info to the
 * view and appends its list to mData, the list the adapter from initAdapter is built on. The
 * presenter itself never refreshes the adapter after appending and never clears mData, so each
 * successful call adds rows. Other codes pass the server message to showError.
 */
package ixrovik.qiutiaozhan.mvp.presenter;

import android.view.View;
import android.widget.ImageView;

import java.util.ArrayList;
import java.util.HashMap;

import ixrovik.qiutiaozhan.R;
import ixrovik.qiutiaozhan.adapter.CommonAdapter;
import ixrovik.qiutiaozhan.adapter.ViewHolder;
import ixrovik.qiutiaozhan.http.HttpMethods;
import ixrovik.qiutiaozhan.mvp.model.BaseBean;
import ixrovik.qiutiaozhan.mvp.model.User;
import ixrovik.qiutiaozhan.mvp.model.UserNum;
import ixrovik.qiutiaozhan.mvp.view.IPeopleNumberDetailView;
import ixrovik.tools.http.ProgressSubscriber;
import ixrovik.tools.utils.GlideUtils;

/**
 * 类描述：参加人数
 */

public class PeopleNumberDetailPresenter {
    private ArrayList<User.info> mData = new ArrayList<>();
    private IPeopleNumberDetailView iPeopleNumberDetailView;

    public PeopleNumberDetailPresenter(IPeopleNumberDetailView iPeopleNumberDetailView) {
        this.iPeopleNumberDetailView = iPeopleNumberDetailView;
    }

    public void initData() {
        HashMap<String, String> map = new HashMap<>();
        map.put("buId", iPeopleNumberDetailView.getBallId());
        HttpMethods.getInstance().appBuJoinInfo(map, new ProgressSubscriber<BaseBean<UserNum>>(iPeopleNumberDetailView.getContext(), new ProgressSubscriber.SubscriberOnNextListener<BaseBean<UserNum>>() {
            @Override
            public void onNext(BaseBean<UserNum> baseBean) {
                if (baseBean.code.equals("1")) {
                    iPeopleNumberDetailView.setData(baseBean.info);
                    // Rows are appended after any already present; info.list must be non-null for
                    // addAll.
                    mData.addAll(baseBean.info.list);
                } else {
                    iPeopleNumberDetailView.showError(baseBean.msg);
                }
            }
        }, false));
    }

    public CommonAdapter<User.info> initAdapter() {
        // Each row shows the avatar, name, gender icon, badge and companion counts; tapping the
        // avatar passes that row's user to clickHeader.
        return new CommonAdapter<User.info>(iPeopleNumberDetailView.getContext(), R.layout.people_number_detail_list_item, mData) {
            @Override
            public void convert(ViewHolder holder, final User.info info1) {
                ImageView ivHeader = (ImageView) holder.getView(R.id.iv_header);
                GlideUtils.getInstance().initCircleImage(mContext, info1.customerHeadimg, ivHeader);
                holder.setText(R.id.tv_name, info1.customerName)
                        .setImageResource(R.id.iv_gender, info1.customerSex.equals("1") ? R.mipmap.boy : R.mipmap.girl);
                String string = "";
                // Made visible first because a recycled row may have been hidden by an earlier
                // binding.
                holder.setVisible(R.id.tv_num,true);
                // customerType "2" takes priority over realNameAuthStatus "2" when the badge image
                // is chosen; with neither, the badge is hidden.
                if (info1.customerType.equals("2")) {
                    holder.setImageResource(R.id.iv_attestation, R.mipmap.iv_coach_attestation_bg)
                            .setVisible(R.id.iv_attestation, true);
                } else if (info1.realNameAuthStatus.equals("2")) {
                    holder.setImageResource(R.id.iv_attestation, R.mipmap.iv_name_attestation_bg)
                            .setVisible(R.id.iv_attestation, true);
                } else {
                    holder.setVisible(R.id.iv_attestation, false);
                }
                // Counts are compared as strings against "0". boyNum "2" with girlNum "1" gives
                // "携带+2男  携带+1女", and a single nonzero count shows only its own part. Both "0"
                // hides tv_num and leaves its text empty.
                if(!info1.boyNum.equals("0")){
                    if(!info1.girlNum.equals("0")){
                        string ="携带+"+info1.boyNum +"男"+"  携带+"+info1.girlNum+"女";
                    }else {
                        string = "携带+"+info1.boyNum+"男";
                    }
                }else {
                    if(!info1.girlNum.equals("0")){
                        string = "携带+"+info1.girlNum +"女";
                    }else {
                        holder.setVisible(R.id.tv_num,false);
                    }
                }
                holder.setText(R.id.tv_num,string)
                        .setOnClickListener(R.id.iv_header, new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                iPeopleNumberDetailView.clickHeader(info1);
                            }
                        });
            }
        };
    }
}
