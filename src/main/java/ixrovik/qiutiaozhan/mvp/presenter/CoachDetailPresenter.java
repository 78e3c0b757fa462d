/*
 * Serves a coach detail screen: it fetches the coach's profile, builds the adapter for the coach's
 * list of themes, and sends a follow request, and each result goes back to the screen through the
 * ICoachDetailView callbacks. It holds no state of its own beyond that view.
 */
package ixrovik.qiutiaozhan.mvp.presenter;

import android.view.View;

import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.HashMap;
import java.util.List;

import ixrovik.qiutiaozhan.R;
import ixrovik.qiutiaozhan.http.HttpMethods;
import ixrovik.qiutiaozhan.mvp.model.BaseBean;
import ixrovik.qiutiaozhan.mvp.model.Theme;
import ixrovik.qiutiaozhan.mvp.model.User;
import ixrovik.qiutiaozhan.mvp.view.ICoachDetailView;
import ixrovik.qiutiaozhan.utils.InfoUtils;
import ixrovik.tools.http.ProgressSubscriber;

public class CoachDetailPresenter {
    private ICoachDetailView iCoachDetailView;

    public CoachDetailPresenter(ICoachDetailView iCoachDetailView) {
        this.iCoachDetailView = iCoachDetailView;
    }


    /**
     * 初始化数据
     */
    public void initData() {
        HashMap<String, String> hashMap = new HashMap<>();
        // Signed-out users are sent customerId "0"; friendId is the coach being viewed.
        if (InfoUtils.isLogin()) {
            hashMap.put("customerId", InfoUtils.getID());
        } else {
            hashMap.put("customerId", "0");
        }
        hashMap.put("friendId", iCoachDetailView.getCoachId());
        HttpMethods.getInstance().appCoachDetails(hashMap, new ProgressSubscriber<>(iCoachDetailView.getContext(), new ProgressSubscriber.SubscriberOnNextListener<User>() {
            @Override
            public void onNext(User user) {
                // Code "1" passes the profile to the view; any other code shows the server's
                // message.
                if (user.code.equals("1")) {
                    iCoachDetailView.setData(user.info);
                } else iCoachDetailView.showError(user.msg);
            }
        }, false));

    }

    public CommonAdapter<Theme> initAdapter(List<Theme> mData) {
        // The adapter binds the caller's list, so the caller must notify it after changing that
        // list.
        CommonAdapter<Theme> adapter = new CommonAdapter<Theme>(iCoachDetailView.getContext(), R.layout.coach_detail_themem_list_item, mData) {
            @Override
            protected void convert(ViewHolder holder, Theme theme, int position) {
                StringBuffer stringBuffer = new StringBuffer();
                // Each digit found anywhere in coTime adds one time-of-day label, always in the
                // order 1, 2, 3: "31" and "13" both give 上午晚上, and a value with none of them gives
                // an empty description.
                if (theme.coTime.contains("1")) {
                    stringBuffer.append("上午");
                }
                if (theme.coTime.contains("2")) {
                    stringBuffer.append("下午");
                }
                if (theme.coTime.contains("3")) {
                    stringBuffer.append("晚上");
                }
                holder.setText(R.id.tv_theme_name, theme.themeName)
                        .setText(R.id.tv_people, "1v" + theme.coPeople + "人")
                        .setText(R.id.tv_describe, stringBuffer.toString())
                        .setText(R.id.tv_money, theme.coMoney + "/小时")
                        .setOnClickListener(R.id.bt_order, new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // The bound Theme is captured per row, so the order button reports
                                // the theme shown in that row.
                                iCoachDetailView.clickOrder(theme);
                            }
                        });
            }
        };
        return adapter;
    }

    public void changeAttention() {
        // Signed-out users are sent to login and no request is made.
        if (!InfoUtils.isLogin()) {
            iCoachDetailView.goLogin();
        } else {
            // Sends the signed-in user's ID and the view's getReCustomerId; the view is told only
            // whether the request succeeded, with the server's message shown otherwise.
            HttpMethods.getInstance().appCustomerFans(InfoUtils.getID()
                    , iCoachDetailView.getReCustomerId()
                    , new ProgressSubscriber<BaseBean>(iCoachDetailView.getContext(), new ProgressSubscriber.SubscriberOnNextListener<BaseBean>() {
                        @Override
                        public void onNext(BaseBean baseBean) {
                            if (baseBean.code.equals("1")) {
                                iCoachDetailView.changeAttentionSuccess();
                            } else {
                                iCoachDetailView.showError(baseBean.msg);
                            }
                        }
                    }, false));
        }
    }
}
