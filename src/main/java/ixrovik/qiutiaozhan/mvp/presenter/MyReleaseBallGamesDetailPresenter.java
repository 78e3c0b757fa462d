/*
 * Loads one published game's details for a view, renders the users who joined it, and lets the
 * publisher cancel the game. initData sends the id from getBallId and passes the whole result to
 * the view. It then appends the user list to mData, the same list the adapter from initAdapter
 * reads, so the rows show whatever initData has stored. cancelBallGames sends the logged-in user's
 * id with the same game id. Both requests pass any non-"1" code to the view through showError with
 * the server message.
 */
package ixrovik.qiutiaozhan.mvp.presenter;

import android.graphics.Color;
import android.text.Html;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.HashMap;

import ixrovik.qiutiaozhan.R;
import ixrovik.qiutiaozhan.adapter.CommonAdapter;
import ixrovik.qiutiaozhan.adapter.ViewHolder;
import ixrovik.qiutiaozhan.http.HttpMethods;
import ixrovik.qiutiaozhan.mvp.model.BallList;
import ixrovik.qiutiaozhan.mvp.model.BaseBean;
import ixrovik.qiutiaozhan.mvp.model.User;
import ixrovik.qiutiaozhan.mvp.view.IMyReleaseBallGamesDetailView;
import ixrovik.qiutiaozhan.utils.InfoUtils;
import ixrovik.tools.http.ProgressSubscriber;
import ixrovik.tools.utils.GlideUtils;

public class MyReleaseBallGamesDetailPresenter {

    private IMyReleaseBallGamesDetailView iMyReleaseBallGamesDetailView;
    /**
     * Backing list for the adapter built in initAdapter. Only initData fills it, and nothing here
     * clears it, so each successful initData call appends the returned users again.
     */
    private ArrayList<User.info> mData = new ArrayList<>();

    public MyReleaseBallGamesDetailPresenter(IMyReleaseBallGamesDetailView iMyReleaseBallGamesDetailView) {
        this.iMyReleaseBallGamesDetailView = iMyReleaseBallGamesDetailView;
    }

    public void initData() {
        HashMap<String, String> parms = new HashMap<>();
        parms.put("buId", iMyReleaseBallGamesDetailView.getBallId());
        HttpMethods.getInstance().appMyBureauDetailsInfo(parms, new ProgressSubscriber<>(iMyReleaseBallGamesDetailView.getContext(), new ProgressSubscriber.SubscriberOnNextListener<BaseBean<BallList.Ball>>() {
            @Override
            public void onNext(BaseBean<BallList.Ball> ballBaseBean) {
                // Code "1" marks success; any other code leaves mData unchanged and only shows
                // msg.
                if (ballBaseBean.code.equals("1")) {
                    iMyReleaseBallGamesDetailView.setData(ballBaseBean.info);
                    // setData runs before this append, so the view receives info while the adapter
                    // list still lacks these users.
                    mData.addAll(ballBaseBean.info.list);
                } else {
                    iMyReleaseBallGamesDetailView.showError(ballBaseBean.msg);
                }
            }
        }, false));
    }

    /**
     * Builds the row adapter over mData. Each row takes its avatar, phone, name, gender icon,
     * amount, optional companion count, optional badge and status label from one user entry.
     */
    public CommonAdapter<User.info> initAdapter() {
        CommonAdapter<User.info> adapter = new CommonAdapter<User.info>(iMyReleaseBallGamesDetailView.getContext(), R.layout.my_release_ball_list_item, mData) {
            @Override
            public void convert(ViewHolder holder, User.info item) {
                ImageView ivHeader = holder.getView(R.id.iv_header);
                TextView tvPhone = holder.getView(R.id.tv_phone);

                GlideUtils.getInstance().initCircleImage(iMyReleaseBallGamesDetailView.getContext(), item.customerHeadimg, ivHeader);
                // The phone number is wrapped in parentheses and coloured through an HTML font tag
                // rather than through setTextColor.
                tvPhone.setText(Html.fromHtml("(<font color='#FF003000'>" + item.loginPhone + "</font>)"));
                // customerSex "1" selects the boy icon, and any other value selects the girl icon.
                // The calls chain because each holder setter returns the holder.
                holder.setText(R.id.tv_name, item.customerName)
                        .setImageResource(R.id.iv_gender, item.customerSex.equals("1") ? R.mipmap.boy : R.mipmap.girl)
                        .setText(R.id.tv_money, item.totalMoney);

                // Both counts are parsed as integers, so a non-numeric boyNum or girlNum throws
                // NumberFormatException. With 0 and 0 the line is hidden; otherwise, for example,
                // boyNum "1" and girlNum "2" give a line reading carrying +1 men and +2 women.
                if (Integer.parseInt(item.boyNum) == 0 && Integer.parseInt(item.girlNum) == 0) {
                    holder.setVisible(R.id.tv_num, false);
                } else {
                    holder.setText(R.id.tv_num, "携带+" + item.boyNum + "男  携带+" + item.girlNum + "女")
                            .setVisible(R.id.tv_num, true);
                }

                // customerType "2" takes precedence: that user gets the coach badge even when
                // realNameAuthStatus is also "2". The name badge shows only otherwise, and every
                // other user has the badge hidden.
                if (item.customerType.equals("2")) {
                    holder.setImageResource(R.id.iv_attestation, R.mipmap.iv_coach_attestation_bg)
                            .setVisible(R.id.iv_attestation, true);
                } else if (item.realNameAuthStatus.equals("2")) {
                    holder.setImageResource(R.id.iv_attestation, R.mipmap.iv_name_attestation_bg)
                            .setVisible(R.id.iv_attestation, true);
                } else {
                    holder.setVisible(R.id.iv_attestation, false);
                }

                // Status "2" shows waiting in grey, "3" and "6" show completed in green, "4" shows
                // under complaint in red, and "5", "7" and "8" show refunded in orange.
                switch (item.status) {
                    case "2":
                        holder.setText(R.id.tv_describe, "等待")
                                .setTextColor(R.id.tv_describe, Color.parseColor("#ff898989"))
                                .setVisible(R.id.tv_describe, true);
                        break;
                    case "3":
                    case "6":
                        holder.setText(R.id.tv_describe, "成交")
                                .setTextColor(R.id.tv_describe, Color.parseColor("#ff7ab770"))
                                .setVisible(R.id.tv_describe, true);
                        break;
                    case "4":
                        holder.setText(R.id.tv_describe, "投诉中")
                                .setTextColor(R.id.tv_describe, Color.parseColor("#ffff5555"))
                                .setVisible(R.id.tv_describe, true);
                        break;
                    case "5":
                    case "7":
                    case "8":
                        holder.setText(R.id.tv_describe, "已退款")
                                .setTextColor(R.id.tv_describe, Color.parseColor("#ffffae28"))
                                .setVisible(R.id.tv_describe, true);
                        break;
                    // Any other status hides the label, so a recycled row does not keep the label
                    // of an earlier item.
                    default:
                        holder.setVisible(R.id.tv_describe, false);
                        break;
                }
            }
        };
        return adapter;
    }

    /**
     * Cancels the game. The view's cancelBallGamesSuccess runs only when the server returns code
     * "1".
     */
    public void cancelBallGames() {
        HttpMethods.getInstance().appCancelBureau(InfoUtils.getID(), iMyReleaseBallGamesDetailView.getBallId(), new ProgressSubscriber<>(iMyReleaseBallGamesDetailView.getContext(), new ProgressSubscriber.SubscriberOnNextListener<BaseBean>() {
            @Override
            public void onNext(BaseBean baseBean) {
                if(baseBean.code.equals("1")){
                    iMyReleaseBallGamesDetailView.cancelBallGamesSuccess();
                }else {
                    iMyReleaseBallGamesDetailView.showError(baseBean.msg);
                }
            }
        }, false));
    }
}
