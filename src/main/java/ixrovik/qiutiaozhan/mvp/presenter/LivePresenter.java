/*
 * Drives a paged list of the logged-in customer's matches. MatchList requests one page using the
 * view's status, page and rows, and merges the results into mData, the list that initAdapter hands
 * to the adapter. The adapter binds each row by its matchStatus, choosing which action icons show
 * and whether they respond. It routes taps back to the view's Delete, Star, Promise, Lose, Win and
 * Pingjia callbacks with the match id. Scores picked in the Ratingbar dialog are kept in fields
 * that the view reads afterward through getEvaluateOne and getEvaluateTwo.
 */
package ixrovik.qiutiaozhan.mvp.presenter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;

import ixrovik.qiutiaozhan.R;
import ixrovik.qiutiaozhan.adapter.Ratingbar;
import ixrovik.qiutiaozhan.http.HttpMethods;
import ixrovik.qiutiaozhan.mvp.model.CircleNews;
import ixrovik.qiutiaozhan.mvp.view.ILiveView;
import ixrovik.qiutiaozhan.mvp.view.IRatingView;
import ixrovik.qiutiaozhan.utils.InfoUtils;
import ixrovik.tools.http.ProgressSubscriber;
import ixrovik.tools.utils.GlideUtils;

public class LivePresenter {
    /**
     * Null until initAdapter or setAdapter runs; MatchList skips the refresh while it is null but
     * still updates mData.
     */
    private CommonAdapter<CircleNews.Match> commonAdapter;
    /**
     * Rows for the list; page "1" replaces its contents and later pages append, and the item click
     * listener indexes into it by adapter position.
     */
    private ArrayList<CircleNews.Match> mData = new ArrayList<>();
    private ILiveView iLiveView;
    /**
     * Opponent of the match being rated, set when the Ratingbar reports scores: the joining
     * customer if the logged-in user created the match, else the creator.
     */
    private String reCustomerId;
    /**
     * Last dialog opened from a status-4 row; null until one is opened, and exposed through
     * getRatingBar.
     */
    private Ratingbar ratingbar;
    /**
     * Scores from the latest evaluation, stored before Pingjia is called so the view can read them
     * back as strings during or after that call.
     */
    private float evaluateOne;
    private float evaluateTwo;

    public LivePresenter(ILiveView iLiveView) {
        this.iLiveView = iLiveView;
    }

    /**
     * MatchList only calls notifyDataSetChanged on this adapter and never gives it mData, so the
     * rows it shows come from the list it was built on.
     */
    public void setAdapter(CommonAdapter<CircleNews.Match> commonAdapter) {
        this.commonAdapter = commonAdapter;
    }

    /**
     * The page value doubles as the mode: "1" is a refresh that replaces mData, and any other
     * value is a load-more that appends. An empty result on page 1 clears the list and reports a
     * refresh failure. An empty later page reports a load-more failure and keeps the rows already
     * loaded. A non-"1" code reports the matching failure without touching mData.
     */
    public void MatchList() {
        if (!InfoUtils.isLogin()) {
            iLiveView.goLogin();
        } else {
            HashMap<String, String> map = new HashMap<>();
            map.put("customerId", InfoUtils.getID());
            map.put("matchType", "");
            map.put("matchStatus", iLiveView.getStatus());
            map.put("page", iLiveView.getPage());
            map.put("rows", iLiveView.getRows());
            HttpMethods.getInstance().appMyMatchList(map, new ProgressSubscriber<CircleNews>(iLiveView.getContext(), new ProgressSubscriber.SubscriberOnNextListener<CircleNews>() {
                @Override
                public void onNext(CircleNews circleNews) {
                    if (circleNews.code.equals("1")) {
                        if (circleNews.matchList == null || circleNews.matchList.size() == 0) {
                            if (iLiveView.getPage().equals("1")) {
                                mData.clear();
                                if (commonAdapter != null) {
                                    commonAdapter.notifyDataSetChanged();
                                }
                                iLiveView.pullToRefreshFail();
                            } else {
                                iLiveView.loadMoreFail();
                            }
                        } else {
                            if (iLiveView.getPage().equals("1")) {
                                mData.clear();
                            }
                            for (CircleNews.Match circleNew : circleNews.matchList) {
                                circleNew.isMatchs = true;
                                mData.add(circleNew);
                            }
                            // Success is reported before notifyDataSetChanged, so the view's
                            // success callback runs before the adapter redraws with the new rows.
                            if (iLiveView.getPage().equals("1")) {
                                iLiveView.pullToRefreshSuccess();
                            } else {
                                // Only the load-more success callback receives the response; the
                                // refresh callback gets nothing.
                                iLiveView.loadMoreSuccess(circleNews);
                            }
                            if (commonAdapter != null) {
                                commonAdapter.notifyDataSetChanged();
                            }
                        }
                    } else {
                        if (iLiveView.getPage().equals("1")) {
                            iLiveView.pullToRefreshFail();
                        } else {
                            iLiveView.loadMoreFail();
                        }
                    }
                }
            }, false));
        }
    }


    /**
     * Builds the adapter over mData with the all_match_list_item layout. It stores the adapter in
     * commonAdapter so MatchList and the delete dialog can refresh it. It also attaches an item
     * click that passes the tapped match to clickLive.
     */
    public CommonAdapter<CircleNews.Match> initAdapter() {
        commonAdapter = new CommonAdapter<CircleNews.Match>(iLiveView.getContext(), R.layout.all_match_list_item, mData) {
            @Override
            protected void convert(ViewHolder holder, final CircleNews.Match match, final int position) {
                // An empty time shows a fixed label. Otherwise the "yyyy-MM-dd hh:mm:ss" string is
                // re-formatted as its two-digit month and day joined by a dash.
                if (match.matchTime.equals("")) {
                    holder.setText(R.id.tv_match_time, "指定时间");
                } else {
                    String str1 = match.matchTime;
                    Date d1;
                    try {
                        d1 = new SimpleDateFormat("yyyy-MM-dd hh:mm:ss").parse(str1);
                        SimpleDateFormat sdf1 = new SimpleDateFormat("MM");
                        SimpleDateFormat sdf2 = new SimpleDateFormat("dd");
                        String str2 = sdf1.format(d1);
                        String str3 = sdf2.format(d1);
                        holder.setText(R.id.tv_match_time, str2 + "-" + str3);
                    } catch (ParseException e) {
                        e.printStackTrace();
                    }
                }
                ImageView iv_iv_match_initiator = holder.getView(R.id.iv_match_initiator);
                ImageView iv_match_challenger = holder.getView(R.id.iv_match_challenger);
                ImageView iv_match_jingji = holder.getView(R.id.iv_match_jingji);
                ImageView iv_match_one = holder.getView(R.id.iv_match_one);
                ImageView iv_match_two = holder.getView(R.id.iv_match_two);
                ImageView iv_match_state = holder.getView(R.id.iv_match_state);
                ImageView iv_six = holder.getView(R.id.iv_six);
                ImageView iv_seven = holder.getView(R.id.iv_seven);
                ImageView iv_eight = holder.getView(R.id.iv_eight);
                ImageView iv_night = holder.getView(R.id.iv_night);
                ImageView iv_jieguo = holder.getView(R.id.iv_jieguo);

                // Both avatars load as circles through GlideUtils; status 0 then overwrites the
                // challenger image with null_photo.
                GlideUtils.getInstance().initCircleImage(mContext, match.customerHeadimg, iv_iv_match_initiator);
                GlideUtils.getInstance().initCircleImage(mContext, match.joinCustomerHeadimg, iv_match_challenger);
                holder.setText(R.id.tv_match_name, match.customerName);
                holder.setText(R.id.tv_match_name1, match.joinCustomerName);

                // Without this reset, a reused row could keep the action and result icons of the
                // match it showed before.
                iv_match_one.setImageResource(R.mipmap.white);
                iv_match_two.setImageResource(R.mipmap.white);

                iv_jieguo.setImageResource(R.mipmap.white);
                iv_jieguo.setVisibility(View.GONE);

                iv_match_one.setVisibility(View.GONE);
                iv_match_two.setVisibility(View.GONE);

                // Only matchType "1" sets this icon; other types leave the image the view already
                // had.
                switch (match.matchType) {
                    case "1":
                        iv_match_jingji.setImageResource(R.mipmap.match_qiuyue);
                        break;
                }


                // Each case sets the state icon and what the two action icons do: 0 is delete, 2
                // is Promise and Star, 3 is Lose and Win, 4 is evaluate. Case 1 attaches no
                // listener, and a status outside these leaves the icons as reset above.
                switch (match.matchStatus) {
                    case "0":
                        iv_match_state.setImageResource(R.mipmap.match_daizhan);
                        iv_match_challenger.setImageResource(R.mipmap.null_photo);
                        iv_match_one.setVisibility(View.VISIBLE);
                        iv_match_one.setImageResource(R.mipmap.match_delete);
                        iv_match_one.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Deletion needs confirmation; only the confirm button calls
                                // Delete, with the match id and the adapter position captured when
                                // the row was bound.
                                new SweetAlertDialog(iLiveView.getContext(), SweetAlertDialog.WARNING_TYPE)
                                        .setTitleText("提示")
                                        .setContentText("删除此条赛事？")
                                        .setCancelText("取消")
                                        .setConfirmText("确定")
                                        .showCancelButton(true)
                                        .setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                                            @Override
                                            public void onClick(SweetAlertDialog sDialog) {
                                                iLiveView.Delete(match.id, position);
                                                sDialog.dismiss();
                                                // This class never removes the deleted row from
                                                // mData itself, so this refresh only reflects
                                                // changes made to mData elsewhere.
                                                commonAdapter.notifyDataSetChanged();
                                            }
                                        })
                                        .show();

                            }
                        });
                        break;
                    //                        待网约
                    case "1":
                        // Only the joining customer sees the waitagree icon, with its listener
                        // cleared; anyone else keeps the hidden white icon from the reset.
                        if (InfoUtils.getID().equals(match.joinCustomerId)) {
                            iv_match_one.setVisibility(View.VISIBLE);
                            iv_match_one.setImageResource(R.mipmap.waitagree);
                            iv_match_one.setOnClickListener(null);
                        } else {
                            iv_match_one.setImageResource(R.mipmap.white);
                        }
                        iv_match_state.setImageResource(R.mipmap.match_daizhan);
                        break;
                    //                    待进行
                    case "2":
                        // The logged-in user's side decides the icons. A creator whose own
                        // isCustomerStart is "Y" gets locked unmatch icons and waitstar. A joiner
                        // gets that only when isJoinCustomerStart is "Y" and isCustomerStart is
                        // not. When only the other side's flag is "Y", the buttons stay active and
                        // the result icon shows waityoustar.
                        if (InfoUtils.getID().equals(match.customerId)) {
                            if (match.isCustomerStart.equals("Y")) {
                                iv_match_two.setClickable(false);
                                iv_match_one.setClickable(false);
                                iv_match_one.setVisibility(View.VISIBLE);
                                iv_match_two.setVisibility(View.VISIBLE);
                                iv_match_one.setImageResource(R.mipmap.unmatch_promise);
                                iv_match_two.setImageResource(R.mipmap.unmatch_star);
                                iv_jieguo.setVisibility(View.VISIBLE);
                                iv_jieguo.setImageResource(R.mipmap.waitstar);
                            } else if (match.isJoinCustomerStart.equals("Y")) {
                                iv_match_one.setVisibility(View.VISIBLE);
                                iv_match_two.setVisibility(View.VISIBLE);
                                iv_match_one.setImageResource(R.mipmap.match_promise);
                                iv_match_two.setImageResource(R.mipmap.match_star);
                                iv_jieguo.setVisibility(View.VISIBLE);
                                iv_jieguo.setImageResource(R.mipmap.waityoustar);
                            } else {
                                iv_match_one.setVisibility(View.VISIBLE);
                                iv_match_two.setVisibility(View.VISIBLE);
                                iv_match_one.setImageResource(R.mipmap.match_promise);
                                iv_match_two.setImageResource(R.mipmap.match_star);
                            }
                        } else {
                            if (match.isCustomerStart.equals("Y")) {
                                iv_match_one.setVisibility(View.VISIBLE);
                                iv_match_two.setVisibility(View.VISIBLE);
                                iv_match_one.setImageResource(R.mipmap.match_promise);
                                iv_match_two.setImageResource(R.mipmap.match_star);
                                iv_jieguo.setVisibility(View.VISIBLE);
                                iv_jieguo.setImageResource(R.mipmap.waityoustar);
                            } else if (match.isJoinCustomerStart.equals("Y")) {
                                iv_match_one.setVisibility(View.VISIBLE);
                                iv_match_two.setVisibility(View.VISIBLE);
                                iv_match_one.setClickable(false);
                                iv_match_two.setClickable(false);
                                iv_match_one.setImageResource(R.mipmap.unmatch_promise);
                                iv_match_two.setImageResource(R.mipmap.unmatch_star);
                                iv_jieguo.setVisibility(View.VISIBLE);
                                iv_jieguo.setImageResource(R.mipmap.waitstar);
                            } else {
                                iv_match_one.setVisibility(View.VISIBLE);
                                iv_match_two.setVisibility(View.VISIBLE);
                                iv_match_one.setImageResource(R.mipmap.match_promise);
                                iv_match_two.setImageResource(R.mipmap.match_star);
                            }
                        }

                        iv_match_state.setImageResource(R.mipmap.match_started);

                        // These listeners are attached even when the buttons were made unclickable
                        // above. Attaching a click listener makes a view clickable again on
                        // Android, so the unclickable state is applied again after them.
                        iv_match_two.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                iLiveView.Star(match.id);
                            }
                        });

                        iv_match_one.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Tapping Promise hides the Star icon before notifying the view.
                                iv_match_two.setVisibility(View.GONE);
                                iLiveView.Promise(match.id);
                            }
                        });
                        // Repeats the branches above. A creator with isCustomerStart "Y" gets true
                        // whatever the other flag is. A joiner with both flags "Y" gets false,
                        // which matches the active waityoustar branch that the isCustomerStart
                        // test reaches first.
                        boolean started = InfoUtils.getID().equals(match.customerId)
                                ? match.isCustomerStart.equals("Y")
                                : !match.isCustomerStart.equals("Y") && match.isJoinCustomerStart.equals("Y");
                        if (started) {
                            iv_match_one.setClickable(false);
                            iv_match_two.setClickable(false);
                        }
                        break;
                    case "3":
                        // A result of "1" or "2" counts as reported. The creator's own report
                        // locks Lose and Win and shows waitsure. When only the opponent has
                        // reported, the buttons stay active with waitsureresult. With no report,
                        // the result icon is hidden. The joiner's branch mirrors this, with the
                        // creator's report checked first.
                        if (InfoUtils.getID().equals(match.customerId)) {
                            if (match.customerResult.equals("1") || match.customerResult.equals("2")) {
                                iv_match_one.setVisibility(View.VISIBLE);
                                iv_match_two.setVisibility(View.VISIBLE);
                                iv_match_one.setClickable(false);
                                iv_match_two.setClickable(false);
                                iv_match_one.setImageResource(R.mipmap.unmatch_lose);
                                iv_match_two.setImageResource(R.mipmap.unmatch_win);
                                iv_jieguo.setVisibility(View.VISIBLE);
                                iv_jieguo.setImageResource(R.mipmap.waitsure);
                            } else if (match.joinCustomerResult.equals("1") || match.joinCustomerResult.equals("2")) {
                                iv_match_one.setVisibility(View.VISIBLE);
                                iv_match_two.setVisibility(View.VISIBLE);
                                iv_match_one.setImageResource(R.mipmap.match_lose);
                                iv_match_two.setImageResource(R.mipmap.match_win);
                                iv_jieguo.setVisibility(View.VISIBLE);
                                iv_jieguo.setImageResource(R.mipmap.waitsureresult);
                            } else {
                                iv_jieguo.setVisibility(View.GONE);
                                iv_match_one.setVisibility(View.VISIBLE);
                                iv_match_two.setVisibility(View.VISIBLE);
                                iv_match_one.setImageResource(R.mipmap.match_lose);
                                iv_match_two.setImageResource(R.mipmap.match_win);
                            }
                        } else {
                            if (match.customerResult.equals("1") || match.customerResult.equals("2")) {
                                iv_match_one.setVisibility(View.VISIBLE);
                                iv_match_two.setVisibility(View.VISIBLE);
                                iv_match_one.setImageResource(R.mipmap.match_lose);
                                iv_match_two.setImageResource(R.mipmap.match_win);
                                iv_jieguo.setVisibility(View.VISIBLE);
                                iv_jieguo.setImageResource(R.mipmap.waitsureresult);
                            } else if (match.joinCustomerResult.equals("1") || match.joinCustomerResult.equals("2")) {
                                iv_match_one.setVisibility(View.VISIBLE);
                                iv_match_two.setVisibility(View.VISIBLE);
                                iv_match_one.setClickable(false);
                                iv_match_two.setClickable(false);
                                iv_match_one.setImageResource(R.mipmap.unmatch_lose);
                                iv_match_two.setImageResource(R.mipmap.unmatch_win);
                                iv_jieguo.setVisibility(View.VISIBLE);
                                iv_jieguo.setImageResource(R.mipmap.waitsure);
                            } else {
                                iv_match_one.setVisibility(View.VISIBLE);
                                iv_match_two.setVisibility(View.VISIBLE);
                                iv_jieguo.setVisibility(View.GONE);
                                iv_match_one.setImageResource(R.mipmap.match_lose);
                                iv_match_two.setImageResource(R.mipmap.match_win);
                            }
                        }

                        iv_match_state.setImageResource(R.mipmap.match_ing);

                        // As in status "2", setting these listeners makes the buttons clickable
                        // again, so setClickable(false) is applied again after them.
                        iv_match_one.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                iLiveView.Lose(match.id);
                            }
                        });

                        iv_match_two.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                iLiveView.Win(match.id);
                            }
                        });
                        // For example, a joiner seeing customerResult "2" and joinCustomerResult
                        // "1" gets false, because the creator's report takes the first joiner
                        // branch above and leaves the buttons active.
                        boolean reported = InfoUtils.getID().equals(match.customerId)
                                ? match.customerResult.equals("1") || match.customerResult.equals("2")
                                : !(match.customerResult.equals("1") || match.customerResult.equals("2"))
                                        && (match.joinCustomerResult.equals("1") || match.joinCustomerResult.equals("2"));
                        if (reported) {
                            iv_match_one.setClickable(false);
                            iv_match_two.setClickable(false);
                        }
                        break;
                    // Shows the outcome. customerResult "1" puts crown and victory on iv_six and
                    // iv_seven, and egg and defeated on iv_eight and iv_night; any other value
                    // swaps the two pairs. These four icons are set only here, not in the reset
                    // above.
                    case "4":
                        iv_match_one.setVisibility(View.GONE);
                        iv_match_two.setVisibility(View.GONE);
                        if (match.isEvaluate.equals("N")) {
                            iv_match_one.setVisibility(View.VISIBLE);
                            iv_match_one.setImageResource(R.mipmap.match_evaluate);
                        } else {
                            iv_match_one.setImageResource(R.mipmap.white);
                        }
                        if (match.customerResult.equals("1")) {
                            iv_six.setImageResource(R.mipmap.crown);
                            iv_seven.setImageResource(R.mipmap.victory);
                            iv_eight.setImageResource(R.mipmap.egg);
                            iv_night.setImageResource(R.mipmap.defeated);
                        } else {
                            iv_six.setImageResource(R.mipmap.egg);
                            iv_seven.setImageResource(R.mipmap.defeated);
                            iv_eight.setImageResource(R.mipmap.crown);
                            iv_night.setImageResource(R.mipmap.victory);
                        }
                        iv_match_state.setImageResource(R.mipmap.match_over);
                        // Attached whatever isEvaluate holds, but unless it is "N" the icon stays
                        // GONE and cannot be tapped.
                        iv_match_one.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Each tap creates a new dialog and replaces the ratingbar field,
                                // so getRatingBar returns the one opened last.
                                ratingbar = new Ratingbar(mContext, R.style.Dialog);
                                ratingbar.show();
                                ratingbar.getdismiss(new IRatingView() {

                                    @Override
                                    public void dismis() {
                                        ratingbar.dismiss();
                                    }

                                    @Override
                                    public void getRating(float v) {
                                    }

                                    // The dialog is not closed here; only the dismis callback
                                    // closes it. The scores are stored before Pingjia so the view
                                    // can read them through getEvaluateOne and getEvaluateTwo.
                                    @Override
                                    public void evaLuate(float data, float datas) {
                                        if (match.customerId.equals(InfoUtils.getID())) {
                                            reCustomerId = match.joinCustomerId;
                                        } else {
                                            reCustomerId = match.customerId;
                                        }
                                        evaluateOne = data;
                                        evaluateTwo = datas;
                                        iLiveView.Pingjia(match.id, reCustomerId);
                                    }
                                });
                            }
                        });
                        break;

                }
            }
        };

        // A tap passes the match at that adapter position in mData to clickLive; a long press is
        // not consumed.
        commonAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {

            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                CircleNews.Match match = mData.get(position);
                iLiveView.clickLive(match);
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                return false;
            }
        });

        return commonAdapter;
    }

    /**
     * Converts the float by string concatenation: a score of 4.5 gives "4.5", and before any
     * evaluation the default 0 gives "0.0".
     */
    public String getEvaluateOne() {
        return evaluateOne + "";
    }

    public String getEvaluateTwo() {
        return evaluateTwo + "";
    }

    /**
     * Null until an evaluate icon on a status-4 row has been tapped.
     */
    public Ratingbar getRatingBar() {
        return ratingbar;
    }
}
