/*
 * Loads the comments left for a customer whose id the view supplies, and renders each as a row
 * with avatar, name, badge, star rating, relative time and text. The first successful response
 * fills mData and creates the adapter, which is handed to the view. Later responses find the
 * adapter already present and only trigger a redraw, without adding new comments. Avatar taps are
 * passed back to the view with the comment and its position.
 */
package ixrovik.qiutiaozhan.mvp.presenter;

import android.view.View;
import android.widget.ImageView;

import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import ixrovik.qiutiaozhan.R;
import ixrovik.qiutiaozhan.http.HttpMethods;
import ixrovik.qiutiaozhan.mvp.model.BaseBean;
import ixrovik.qiutiaozhan.mvp.model.CoachComment;
import ixrovik.qiutiaozhan.mvp.view.ITrainCommentView;
import ixrovik.qiutiaozhan.widget.RatingBar;
import ixrovik.tools.http.ProgressSubscriber;
import ixrovik.tools.utils.DateUtils;
import ixrovik.tools.utils.GlideUtils;
import ixrovik.tools.utils.StringUtils;

public class TrainCommentPresenter {
    private ITrainCommentView iTrainCommentView;
    private ArrayList<CoachComment> mData = new ArrayList<>();
    private CommonAdapter<CoachComment> commonAdapter;

    public TrainCommentPresenter(ITrainCommentView iTrainCommentView) {
        this.iTrainCommentView = iTrainCommentView;
    }

    public void initComment() {
        HashMap<String, String> map = new HashMap<>();
        map.put("customerId", iTrainCommentView.getReCustomerId());
        HttpMethods.getInstance().appEvaluateList(map, new ProgressSubscriber<>(iTrainCommentView.getContext(), new ProgressSubscriber.SubscriberOnNextListener<BaseBean<List<CoachComment>>>() {
            @Override
            public void onNext(BaseBean<List<CoachComment>> baseBean) {
                if (baseBean.code.equals("1")) {
                    // Comments are copied into mData only when the adapter is first built, so
                    // calling initComment again does not reload them.
                    if (commonAdapter == null) {
                        if (baseBean.list != null && baseBean.list.size() != 0) {
                            mData.addAll(baseBean.list);
                        }
                        commonAdapter = new CommonAdapter<CoachComment>(iTrainCommentView.getContext(), R.layout.item_train_comment, mData) {
                            @Override
                            protected void convert(ViewHolder holder, final CoachComment coachComment, final int position) {
                                // customerType "2" shows the coach badge and takes priority.
                                // Otherwise realNameAuthStatus "2" shows the real-name badge, and
                                // otherwise the badge is hidden. Hiding it matters because a
                                // recycled row would still show an earlier row's badge.
                                if (coachComment.customerType.equals("2")) {
                                    holder.setImageResource(R.id.iv_attestation, R.mipmap.iv_coach_attestation_bg)
                                            .setVisible(R.id.iv_attestation, true);
                                } else if (coachComment.realNameAuthStatus.equals("2")) {
                                    holder.setImageResource(R.id.iv_attestation, R.mipmap.iv_name_attestation_bg)
                                            .setVisible(R.id.iv_attestation, true);
                                } else {
                                    holder.setVisible(R.id.iv_attestation, false);
                                }
                                RatingBar ratingBar = (RatingBar) holder.getView(R.id.comment_rb);
                                // The score string is rounded up to a whole star, so "3.2" gives 4
                                // stars and "4.0" gives 4. An empty score sets 0 so that a
                                // recycled row does not keep old stars.
                                if (!StringUtils.isEmpty(coachComment.evaluate)) {
                                    double evaluate = Double.parseDouble(coachComment.evaluate);
                                    ratingBar.setStar((float) Math.ceil(evaluate));
                                } else ratingBar.setStar(0f);
                                // createTime loses its last two characters before
                                // DateUtils.friendlyTime formats it as relative text.
                                holder.setText(R.id.tv_name, coachComment.customerName)
                                        .setText(R.id.tv_time, DateUtils.friendlyTime(coachComment.createTime.substring(0, coachComment.createTime.length() - 2)))
                                        .setText(R.id.tv_comment, coachComment.evaluateMsg);
                                ImageView ivPi = (ImageView) holder.getView(R.id.iv_pic);
                                GlideUtils.getInstance().initCircleImage(iTrainCommentView.getContext(), coachComment.customerHeadimg, ivPi);
                                // A new listener is attached on every bind, so each click carries
                                // the comment and position of the row currently shown.
                                ivPi.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        iTrainCommentView.setClickItem(coachComment, position);
                                    }
                                });
                            }
                        };
                        iTrainCommentView.setAdapter(commonAdapter);
                    }
                    // This runs after every successful response, including the first, so the newly
                    // set adapter draws mData.
                    commonAdapter.notifyDataSetChanged();
                }
            }
        }, false));
    }
}
