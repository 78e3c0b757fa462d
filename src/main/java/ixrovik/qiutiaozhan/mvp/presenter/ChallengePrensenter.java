/*
 * Loads the signed-in user's matches of type "2" page by page and shows each one as a list row
 * with action buttons. MatchList builds the request from the view's status, page and row count,
 * and fills mData: page "1" replaces the list and later pages add to it. The adapter from
 * initAdapter reads the same mData and sets each row's buttons from the match status and whether
 * the current user created the match. Row actions go back to the view through Promise, Star,
 * Pingjia and clickLive. The rating dialog stores two scores, which getEvaluateOne and
 * getEvaluateTwo return after Pingjia is called.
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
import ixrovik.qiutiaozhan.mvp.view.IChallengeView;
import ixrovik.qiutiaozhan.mvp.view.IRatingView;
import ixrovik.qiutiaozhan.utils.InfoUtils;
import ixrovik.tools.http.ProgressSubscriber;
import ixrovik.tools.utils.GlideUtils;

/**
 * Presenter between IChallengeView and the match list, holding the list data, the adapter and the
 * state of the last rating.
 */
public class ChallengePrensenter {
    private IChallengeView iChallengeView;
    /**
     * Shared by MatchList, which writes it, and the adapter and item click handler, which read it.
     * The field is never reassigned, so the adapter built over it keeps seeing every later clear
     * and add.
     */
    private ArrayList<CircleNews.Match> mData = new ArrayList<>();
    /**
     * Null until setAdapter or initAdapter runs. MatchList checks for null, so data can load
     * before any adapter exists without throwing.
     */
    private CommonAdapter<CircleNews.Match> commonAdapter;
    /**
     * The rating dialog opened by the last evaluate click. A new one replaces it on each click,
     * and it is null until the first click.
     */
    private Ratingbar ratingbar;
    /**
     * The other party of the match being rated: the joining customer when the current user created
     * the match, otherwise the creator.
     */
    private String reCustomerId;
    /**
     * The two scores from the last evaluate callback. They stay 0.0f until a rating is submitted.
     */
    private float evaluateOne;
    private float evaluateTwo;

    public ChallengePrensenter(IChallengeView iChallengeView) {
        this.iChallengeView = iChallengeView;
    }

    /**
     * Lets an adapter built elsewhere receive refresh notifications. A later initAdapter call
     * replaces it.
     */
    public void setAdapter(CommonAdapter<CircleNews.Match> commonAdapter) {
        this.commonAdapter = commonAdapter;
    }


    /**
     * Sends the view to login when no user is signed in. Otherwise it requests one page and
     * reports the result as a refresh when the page is "1" and as a load-more for any other page.
     */
    public void MatchList() {
        if (!InfoUtils.isLogin()) {
            iChallengeView.goLogin();
        } else {
            HashMap<String, String> map = new HashMap<>();
            // The page, rows and matchStatus values are the view's strings as they are, so the
            // view decides paging and the status filter.
            map.put("customerId", InfoUtils.getID());
            map.put("matchType", "2");
            map.put("matchStatus", iChallengeView.getStatus());
            map.put("page", iChallengeView.getPage());
            map.put("rows", iChallengeView.getRows());
            HttpMethods.getInstance().appMyMatchList(map, new ProgressSubscriber<CircleNews>(iChallengeView.getContext(), new ProgressSubscriber.SubscriberOnNextListener<CircleNews>() {
                @Override
                public void onNext(CircleNews circleNews) {
                    // A response code other than "1" reports failure for the current mode and
                    // leaves mData and the adapter as they were.
                    if (circleNews.code.equals("1")) {

                        // A null or empty list counts as no more data. On page "1" the stale rows
                        // are cleared before failure is reported. On a later page the rows already
                        // shown are kept.
                        if (circleNews.matchList != null && circleNews.matchList.size() != 0) {
                            //如果是下拉刷新则将集合数据清空
                            if (iChallengeView.getPage().equals("1")) {
                                // Clearing before adding makes page "1" replace the list. A later
                                // page adds to it, so with 10 rows per page, page 2 makes 20
                                // items.
                                mData.clear();
                            }
                            for (CircleNews.Match circleNew : circleNews.matchList) {
                                //用于给竞技和用户信息区分  true 竞技
                                circleNew.isMatchs = true;
                                mData.add(circleNew);
                            }
                            //如果是下拉刷新则调用下拉加载成功
                            if (iChallengeView.getPage().equals("1")) {
                                iChallengeView.pullToRefreshSuccess();
                            } else {
                                //否则调用上拉加载更多成功
                                iChallengeView.loadMoreSuccess(circleNews);
                            }
                            //刷新适配器
                            if (commonAdapter != null) {
                                commonAdapter.notifyDataSetChanged();
                            }
                        } else {
                            //如果是第一页则返回下拉刷新失败
                            if (iChallengeView.getPage().equals("1")) {
                                // Clearing here makes an empty first page show an empty list, not
                                // the results of an earlier filter or refresh.
                                mData.clear();
                                //刷新适配器
                                if (commonAdapter != null) {
                                    commonAdapter.notifyDataSetChanged();
                                }
                                iChallengeView.pullToRefreshFail();
                            } else {
                                //返回加载更多失败
                                iChallengeView.loadMoreFail();
                            }

                        }

                    } else {
                        //如果是第一页则返回下拉刷新失败
                        if (iChallengeView.getPage().equals("1")) {
                            iChallengeView.pullToRefreshFail();
                        } else {
                            //否则返回加载更多失败
                            iChallengeView.loadMoreFail();
                        }

                    }
                }
            }, false));
        }
    }


    /**
     * Builds the row binder over mData with the all_match_list_item layout, stores it in
     * commonAdapter (replacing any adapter given to setAdapter) and returns it to attach to the
     * RecyclerView.
     */
    public CommonAdapter<CircleNews.Match> initAdapter() {
        commonAdapter = new CommonAdapter<CircleNews.Match>(iChallengeView.getContext(), R.layout.all_match_list_item, mData) {

            @Override
            protected void convert(ViewHolder holder, final CircleNews.Match match,int position) {
                //约定的时间
                if (match.matchTime.equals("")) {
                    holder.setText(R.id.tv_match_time, "约定时间");
                } else {
                    String matchTimeText = match.matchTime;
                    try {
                        // Parses the full timestamp, then formats month and day separately and
                        // joins them with a hyphen, giving a two-digit month, "-", and a two-digit
                        // day.
                        Date date = new SimpleDateFormat("yyyy-MM-dd hh:mm:ss").parse(matchTimeText);

                        //想要转换成的时间格式
                        SimpleDateFormat format = new SimpleDateFormat("MM");
                        SimpleDateFormat format1 = new SimpleDateFormat("dd");
                        String dat = format.format(date);
                        String dats = format1.format(date);

                        holder.setText(R.id.tv_match_time, dat + "-" + dats);

                    } catch (ParseException e) {
                        e.printStackTrace();
                    }
                }
                ImageView initiatorImage = holder.getView(R.id.iv_match_initiator);
                ImageView challengerImage = holder.getView(R.id.iv_match_challenger);
                ImageView jingjiImage = holder.getView(R.id.iv_match_jingji);
                ImageView oneImage = holder.getView(R.id.iv_match_one);
                ImageView twoImage = holder.getView(R.id.iv_match_two);
                ImageView stateImage = holder.getView(R.id.iv_match_state);
                ImageView resultImage = holder.getView(R.id.iv_jieguo);
                // Both avatars load as circles through GlideUtils, one for the creator and one for
                // the joining customer.
                GlideUtils.getInstance().initCircleImage(mContext, match.customerHeadimg, initiatorImage);
                GlideUtils.getInstance().initCircleImage(mContext, match.joinCustomerHeadimg, challengerImage);
                holder.setText(R.id.tv_match_name, match.customerName);
                holder.setText(R.id.tv_match_name1, match.joinCustomerName);
                oneImage.setImageResource(R.mipmap.white);
                twoImage.setImageResource(R.mipmap.white);
                resultImage.setImageResource(R.mipmap.white);
                resultImage.setVisibility(View.GONE);
                oneImage.setVisibility(View.GONE);
                twoImage.setVisibility(View.GONE);

                // Only match type "2" sets a badge image here.
                switch (match.matchType) {
                    case "2":
                        jingjiImage.setImageResource(R.mipmap.match_qiujiao);
                        break;
                }

                // Chooses the buttons and state image by matchStatus. A status with no case leaves
                // the three optional images hidden and does not change stateImage.
                switch (match.matchStatus) {
                    //待出战
                    case "1":
                        // Only the creator of a match sees the waitsure image.
                        if (InfoUtils.getID().equals(match.customerId)) {
                            resultImage.setVisibility(View.VISIBLE);
                            resultImage.setImageResource(R.mipmap.waitsure);
                        }
                        stateImage.setImageResource(R.mipmap.match_daizhan);

                        break;
                    //约战中
                    case "2":
                        // For the creator the buttons depend on isJoinCustomerStart. With "Y"
                        // there are two buttons, one calling Promise and one calling Star.
                        // Otherwise there is a single button calling Star.
                        if (InfoUtils.getID().equals(match.customerId)) {
                            if (match.isJoinCustomerStart.equals("Y")) {
                                oneImage.setVisibility(View.VISIBLE);
                                twoImage.setVisibility(View.VISIBLE);
                                oneImage.setImageResource(R.mipmap.letter);
                                twoImage.setImageResource(R.mipmap.surepay);
                                // Listeners are attached again on every bind and capture this
                                // row's match, so a reused view always acts on the match it
                                // currently shows.
                                oneImage.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {
                                        new SweetAlertDialog(iChallengeView.getContext(), SweetAlertDialog.WARNING_TYPE)
                                                .setTitleText("确定投诉?")
                                                .setContentText("确定后将移交客服处理")
                                                .setCancelText("取消")
                                                .setConfirmText("确定")
                                                .showCancelButton(true)
                                                .setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                                                    @Override
                                                    public void onClick(SweetAlertDialog sweetAlertDialog) {
                                                        // Promise runs only after the user confirms in the
                                                        // dialog. Cancelling closes the dialog and does
                                                        // nothing else.
                                                        iChallengeView.Promise(match.id);
                                                        sweetAlertDialog.dismiss();
                                                    }
                                                })
                                                .show();
                                    }
                                });
                                twoImage.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {
                                        new SweetAlertDialog(iChallengeView.getContext(), SweetAlertDialog.WARNING_TYPE)
                                                .setTitleText("确定支付?")
                                                .setContentText("确定后将您已支付金额转入对方账户")
                                                .setCancelText("取消")
                                                .setConfirmText("确定")
                                                .showCancelButton(true)
                                                .setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                                                    @Override
                                                    public void onClick(SweetAlertDialog sweetAlertDialog) {
                                                        iChallengeView.Star(match.id);
                                                        sweetAlertDialog.dismiss();
                                                    }
                                                })
                                                .show();
                                    }
                                });
                            } else {
                                // With no "Y" start flag the creator gets only the pay
                                // confirmation, which calls Star on confirm.
                                oneImage.setVisibility(View.VISIBLE);
                                oneImage.setImageResource(R.mipmap.surepay);
                                oneImage.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {
                                        new SweetAlertDialog(iChallengeView.getContext(), SweetAlertDialog.WARNING_TYPE)
                                                .setTitleText("确定支付?")
                                                .setContentText("确定后将您已支付金额转入对方账户")
                                                .setCancelText("取消")
                                                .setConfirmText("确定")
                                                .showCancelButton(true)
                                                .setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                                                    @Override
                                                    public void onClick(SweetAlertDialog sweetAlertDialog) {
                                                        iChallengeView.Star(match.id);
                                                        sweetAlertDialog.dismiss();
                                                    }
                                                })
                                                .show();
                                    }
                                });
                            }

                        } else {
                            // A user who did not create the match gets two buttons: one calling
                            // Promise and one calling Star, each behind a confirmation dialog.
                            oneImage.setVisibility(View.VISIBLE);
                            twoImage.setVisibility(View.VISIBLE);
                            oneImage.setImageResource(R.mipmap.promise);
                            twoImage.setImageResource(R.mipmap.accomplish);
                            oneImage.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    new SweetAlertDialog(iChallengeView.getContext(), SweetAlertDialog.WARNING_TYPE)
                                            .setTitleText("提示")
                                            .setContentText("毁约后既删除掉这条赛事")
                                            .setCancelText("取消")
                                            .setConfirmText("确定")
                                            .showCancelButton(true)
                                            .setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                                                @Override
                                                public void onClick(SweetAlertDialog sweetAlertDialog) {
                                                    iChallengeView.Promise(match.id);
                                                    sweetAlertDialog.dismiss();

                                                }
                                            })
                                            .show();
                                }
                            });

                            twoImage.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    new SweetAlertDialog(iChallengeView.getContext(), SweetAlertDialog.WARNING_TYPE)
                                            .setTitleText("提示")
                                            .setContentText("确定完成后将交由对方付款")
                                            .setCancelText("取消")
                                            .setConfirmText("确定")
                                            .setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                                                @Override
                                                public void onClick(SweetAlertDialog sweetAlertDialog) {
                                                    iChallengeView.Star(match.id);
                                                    sweetAlertDialog.dismiss();

                                                }
                                            })
                                            .show();
                                }
                            });
                            // When the joining customer has already started, the two buttons wired
                            // above are hidden again and waitsure is shown instead. Their
                            // listeners stay attached to the hidden views.
                            if (match.isJoinCustomerStart.equals("Y")) {
                                oneImage.setVisibility(View.GONE);
                                twoImage.setVisibility(View.GONE);
                                resultImage.setVisibility(View.VISIBLE);
                                resultImage.setImageResource(R.mipmap.waitsure);
                            }
                        }
                        stateImage.setImageResource(R.mipmap.match_started);
                        break;
                    //已结束
                    case "5":
                        // Status "5" always shows the result image, with a different image for the
                        // creator than for the other party.
                        if (InfoUtils.getID().equals(match.customerId)) {
                            resultImage.setVisibility(View.VISIBLE);
                            resultImage.setImageResource(R.mipmap.sureletter);
                        } else {
                            resultImage.setVisibility(View.VISIBLE);
                            resultImage.setImageResource(R.mipmap.be_letter);
                        }
                        stateImage.setImageResource(R.mipmap.match_over);

                        break;
                    //待评价
                    case "4":
                        stateImage.setImageResource(R.mipmap.match_over);
                        // The evaluate button is made visible only when isEvaluate is "N".
                        // Otherwise oneImage stays hidden from the reset above.
                        if (match.isEvaluate.equals("N")) {
                            oneImage.setVisibility(View.VISIBLE);
                            oneImage.setImageResource(R.mipmap.match_evaluate);
                        }else {
                            oneImage.setImageResource(R.mipmap.white);
                        }
                        // The listener is attached in both cases. Each click creates a new
                        // Ratingbar and keeps it in the field, so getRatingBar returns the dialog
                        // from the latest click.
                        oneImage.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                ratingbar = new Ratingbar(iChallengeView.getContext(), R.style.Dialog);
                                ratingbar.show();
                                ratingbar.getdismiss(new IRatingView() {
                                    @Override
                                    public void dismis() {
                                        ratingbar.dismiss();
                                    }

                                    @Override
                                    public void getRating(float v) {

                                    }


                                    @Override
                                    public void evaLuate(float data, float datas) {
                                        // The rated user is whichever side of the match the
                                        // current user is not.
                                        if (match.customerId.equals(InfoUtils.getID())) {
                                            reCustomerId = match.joinCustomerId;

                                        } else {
                                            reCustomerId = match.customerId;
                                        }

                                        // The scores are stored before Pingjia is called, so the
                                        // view can read them through getEvaluateOne and
                                        // getEvaluateTwo while handling that call.
                                        evaluateOne = data;
                                        evaluateTwo = datas;
                                        iChallengeView.Pingjia(match.id, reCustomerId);

                                    }
                                });
                            }
                        });
                        break;

                }

            }
        };
        // A row click passes the whole match to the view. The position is used directly as an
        // index into mData.
        commonAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                // Indexing mData here depends on the list the adapter shows being the same mData.
                CircleNews.Match match = mData.get(position);
                iChallengeView.clickLive(match);
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                return false;
            }
        });

        return commonAdapter;
    }


    /**
     * Returns the float joined to a string, so 4.5f gives "4.5" and an unrated state gives "0.0".
     */
    public String getEvaluateOne() {
        return evaluateOne + "";
    }

    /**
     * Same conversion as getEvaluateOne, applied to the second score from the last evaluate
     * callback.
     */
    public String getEvaluateTwo() {
        return evaluateTwo + "";
    }
    /**
     * Null until an evaluate button has been clicked, then the dialog opened by the latest click.
     */
    public Ratingbar getRatingBar(){
        return ratingbar;
    }
}
