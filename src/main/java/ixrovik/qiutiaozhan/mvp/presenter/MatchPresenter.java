/*
 * Drives a match screen: it fetches the match's header details, pages the match's circle posts
 * into a list that has a header view, and sends delete, like, join, accept and decline requests.
 * Each request builds its parameters from the view's ids and the login state. It passes them to
 * the HttpMethods singleton wrapped in a ProgressSubscriber, and on a response whose code is "1"
 * it calls back into IMatchView. The posts live in mData, which the list adapter reads and which
 * loadCircle and clickZan change. For that reason initAdapter or addHeader must run before
 * loadCircle or clickZan, whose success paths call commonAdapter.notifyDataSetChanged.
 */
package ixrovik.qiutiaozhan.mvp.presenter;

import android.view.View;
import android.widget.ImageView;

import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;
import com.zhy.adapter.recyclerview.wrapper.HeaderAndFooterWrapper;

import java.util.ArrayList;
import java.util.HashMap;

import ixrovik.qiutiaozhan.R;
import ixrovik.qiutiaozhan.entity.PhotoInfo;
import ixrovik.qiutiaozhan.http.HttpMethods;
import ixrovik.qiutiaozhan.mvp.model.BaseBean;
import ixrovik.qiutiaozhan.mvp.model.CircleNews;
import ixrovik.qiutiaozhan.mvp.model.CustomerMatch;
import ixrovik.qiutiaozhan.mvp.model.MatchDetail;
import ixrovik.qiutiaozhan.mvp.view.IMatchView;
import ixrovik.qiutiaozhan.utils.InfoUtils;
import ixrovik.qiutiaozhan.utils.UIHelper;
import ixrovik.qiutiaozhan.widget.ExpandTextView;
import ixrovik.qiutiaozhan.widget.MultiImageView;
import ixrovik.tools.http.ProgressSubscriber;
import ixrovik.tools.utils.DateUtils;
import ixrovik.tools.utils.GlideUtils;
import ixrovik.tools.utils.StringUtils;

public class MatchPresenter {
    /**
     * Source of the ids, paging values and Context used by every request, and the receiver of
     * every result, error and click.
     */
    private final IMatchView iMatchView;
    /**
     * Set only by addHeader, so it stays null when only initAdapter has been called; this is why
     * each refresh checks it before notifying.
     */
    private HeaderAndFooterWrapper<Object> headerAndFooterWrapper;
    private CommonAdapter<CircleNews.CircleNew> commonAdapter;
    /**
     * The adapter is given this same list object, so additions and removals show in the list after
     * a notify. The field is only cleared and refilled, never replaced, which keeps the adapter's
     * reference valid.
     */
    private ArrayList<CircleNews.CircleNew> mData = new ArrayList<>();

    public MatchPresenter(IMatchView iMatchView) {
        this.iMatchView = iMatchView;
    }


    // 获取赛事的信息
    public void initMatchData() {
        // A guest who is not logged in is sent as customerId "0". Each match id is added only when
        // it is non-empty, so both ids, one of them, or neither may be sent.
        HashMap<String, String> map = new HashMap<>();
        if (InfoUtils.isLogin()) {
            map.put("customerId", InfoUtils.getID());
        } else {
            map.put("customerId", "0");
        }
        if (!StringUtils.isEmpty(iMatchView.getDekaronMatchId())) {
            map.put("dekaronMatchId", iMatchView.getDekaronMatchId());
        }
        if (!StringUtils.isEmpty(iMatchView.getMatchId())) {
            map.put("matchId", iMatchView.getMatchId());
        }
        HttpMethods.getInstance().appMatchDetailsInfo(map, new ProgressSubscriber<MatchDetail>(iMatchView.getContext(), new ProgressSubscriber.SubscriberOnNextListener<MatchDetail>() {
            @Override
            public void onNext(MatchDetail matchDetail) {
                // The code is compared as the string "1". Any other code passes the server's msg
                // to showError, and the header is left unchanged.
                if (matchDetail.code.equals("1")) {
                    iMatchView.changeHeaderView(matchDetail);
                } else {
                    iMatchView.showError(matchDetail.msg);
                }
            }
        }, false));
    }

    /**
     * Builds a fresh adapter on each call and wraps it so the view's header takes the first
     * position. The wrapper, not the bare adapter, is what the list should display.
     */
    public HeaderAndFooterWrapper<Object> addHeader() {
        initAdapter();
        headerAndFooterWrapper = new HeaderAndFooterWrapper<Object>(commonAdapter);
        headerAndFooterWrapper.addHeaderView(iMatchView.addHeader());
        return headerAndFooterWrapper;
    }

    /**
     * Also stores the new adapter in commonAdapter, replacing any earlier one. convert binds one
     * post to one row.
     */
    public CommonAdapter<CircleNews.CircleNew> initAdapter() {
        commonAdapter = new CommonAdapter<CircleNews.CircleNew>(iMatchView.getContext(), R.layout.match_circle_list_item, mData) {
            @Override
            protected void convert(ViewHolder holder, final CircleNews.CircleNew circleNew, final int position) {
                // A customerType of "1" shows the attestation badge; any other value hides it.
                if (circleNew.customerType.equals("1")) {
                    holder.setVisible(R.id.rl_attestation, true);
                } else {
                    holder.setVisible(R.id.rl_attestation, false);
                }
                final ExpandTextView expandTextView = ((ExpandTextView) holder.getView(R.id.expandTextView));
                MultiImageView multiImageView = ((MultiImageView) holder.getView(R.id.multiImageView));
                // A post with a topic is shown as the topic wrapped in # marks followed by the
                // text, e.g. topicTitle "Cup" and releaseNews "Hi" give "#Cup#Hi".
                if (!StringUtils.isEmpty(circleNew.topicTitle)) {
                    expandTextView.setText("#" + circleNew.topicTitle + "#" + circleNew.releaseNews);
                } else {
                    expandTextView.setText(circleNew.releaseNews);
                }
                // Of the three click kinds, only topic clicks reach the view, together with the
                // post's topicId.
                expandTextView.setListener(new ExpandTextView.ClickString() {
                    @Override
                    public void clickNet(String url) {

                    }

                    @Override
                    public void clickTopic(String topic) {
                        iMatchView.clickTopic(circleNew.topicId, topic);
                    }

                    @Override
                    public void clickUser(String userName) {

                    }
                });
                //点赞
                holder.setOnClickListener(R.id.rl_zan, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // When isMyMatch is true, the row position is passed one lower, e.g. row 3
                        // is sent as 2; otherwise it is sent as given.
                        if (iMatchView.isMyMatch()) {
                            iMatchView.clickZan(circleNew.circleId, position - 1);
                        } else {
                            iMatchView.clickZan(circleNew.circleId, position);
                        }

                    }
                })
                        //评论
                        .setOnClickListener(R.id.rl_comment, new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                iMatchView.clickComment(circleNew);
                            }
                        })
                        //分享
                        .setOnClickListener(R.id.rl_share, new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                            }
                        });
                ImageView ivHeader = holder.getView(R.id.iv_header);
                // The counts are shown as the strings the server sent. isLike "Y" picks the
                // checked like icon; any other value picks the plain one.
                holder.setText(R.id.tv_nick, circleNew.customerName)
                        .setText(R.id.tv_time, DateUtils.formatTime(circleNew.createTime))
                        .setText(R.id.tv_zan, circleNew.likesNum)
                        .setText(R.id.tv_comment, circleNew.commentNum)
                        .setImageResource(R.id.iv_zan, circleNew.isLike.equals("Y") ? R.mipmap.iv_zan_check : R.mipmap.iv_zan);
                GlideUtils.getInstance().initCircleImage(iMatchView.getContext(), circleNew.customerHeadimg, ivHeader);
                // A null or empty picture list hides the image grid, so a recycled row never keeps
                // the pictures of an earlier post.
                if (circleNew.picList != null) {
                    ArrayList<PhotoInfo> trendsPhotos = new ArrayList<>();
                    // photos runs parallel to trendsPhotos, so the index clicked in the grid
                    // selects the same URL in the list given to the photo viewer.
                    final ArrayList<String> photos = new ArrayList<>();
                    if (circleNew.picList.size() > 0) {
                        // A single picture gets only its URL. With several pictures, height and
                        // width are parsed only when they are non-null and non-empty; otherwise
                        // PhotoInfo keeps its default size.
                        if (circleNew.picList.size() == 1) {
                            PhotoInfo photoInfo = new PhotoInfo();
                            photoInfo.url = circleNew.picList.get(0).circlePic;
                            trendsPhotos.add(photoInfo);
                            photos.add(circleNew.picList.get(0).circlePic);
                        } else {
                            for (CircleNews.PicList photo : circleNew.picList) {
                                PhotoInfo photoInfo = new PhotoInfo();
                                photoInfo.url = photo.circlePic;
                                if (photo.height == null || photo.height.length() == 0) {
                                } else {
                                    photoInfo.h = Integer.parseInt(photo.height);
                                }
                                if (photo.width == null || photo.width.length() == 0) {
                                } else {
                                    photoInfo.w = Integer.parseInt(photo.width);
                                }
                                trendsPhotos.add(photoInfo);
                                photos.add(photo.circlePic);
                            }
                        }
                        multiImageView.setVisibility(View.VISIBLE);
                        multiImageView.setList(trendsPhotos);
                        multiImageView.setOnItemClickListener(new MultiImageView.OnItemClickListener() {
                            @Override
                            public void onItemClick(View view, int position) {
                                // This position is the index of the clicked image within the post,
                                // not the row position of the outer method.
                                UIHelper.showPicInPhotoView(iMatchView.getContext(), photos, position);
                            }
                        });
                    } else {
                        multiImageView.setVisibility(View.GONE);
                    }
                } else {
                    multiImageView.setVisibility(View.GONE);
                }

            }
        };
        return commonAdapter;
    }

    // 获取赛事圈数据
    public void loadCircle() {
        // Uses the same customer and match-id rules as initMatchData, plus the page and rows
        // strings that the view supplies.
        HashMap<String, String> map = new HashMap<>();
        if (InfoUtils.isLogin()) {
            map.put("customerId", InfoUtils.getID());
        } else {
            map.put("customerId", "0");
        }
        if (!StringUtils.isEmpty(iMatchView.getDekaronMatchId())) {
            map.put("dekaronMatchId", iMatchView.getDekaronMatchId());
        }
        if (!StringUtils.isEmpty(iMatchView.getMatchId())) {
            map.put("matchId", iMatchView.getMatchId());
        }
        map.put("page", iMatchView.getPage());
        map.put("rows", iMatchView.getRows());
        HttpMethods.getInstance().appMatchCircleNewsList(map, new ProgressSubscriber<CircleNews>(iMatchView.getContext(), new ProgressSubscriber.SubscriberOnNextListener<CircleNews>() {
            @Override
            public void onNext(CircleNews circleNews) {
                if (circleNews.code.equals("1")) {
                    // An empty or missing list reports failure for a refresh (page "1") or for a
                    // load-more. mData is left untouched, so the rows already shown stay.
                    if (circleNews.list == null || circleNews.list.size() == 0) {
                        if (iMatchView.getPage().equals("1")) {
                            iMatchView.pullToRefreshFail();
                        } else {
                            iMatchView.loadMoreFail();
                        }
                    } else {
                        // Page "1" clears mData before adding, so a refresh replaces the rows
                        // while later pages append. For example, 10 rows from page 1 plus 10 from
                        // page 2 give 20.
                        if (iMatchView.getPage().equals("1")) {
                            mData.clear();
                            iMatchView.pullToRefreshSuccess();
                        } else {
                            iMatchView.loadMoreSuccess(circleNews.list);
                        }
                        mData.addAll(circleNews.list);
                    }
                    // Notifies the adapter, and the wrapper when it exists, on every "1" response,
                    // including an empty page.
                    commonAdapter.notifyDataSetChanged();
                    if (headerAndFooterWrapper != null)
                        headerAndFooterWrapper.notifyDataSetChanged();
                } else {
                    // A code other than "1" is reported only as a refresh or load-more failure; no
                    // error message is shown.
                    if (iMatchView.getPage().equals("1")) {
                        iMatchView.pullToRefreshFail();
                    } else {
                        iMatchView.loadMoreFail();
                    }
                }
            }
        }, false));
    }

    // 删除赛事
    public void delMatch() {
        // Without a login the user is sent to log in and no request is made.
        if (!InfoUtils.isLogin()) {
            iMatchView.goLogin();
        } else {
            HashMap<String, String> map = new HashMap<>();
            map.put("customerId", InfoUtils.getID());
            // getIsMatch picks the id: matchId is sent under the key "matchId", otherwise
            // dekaronMatchId.
            if (iMatchView.getIsMatch()) {
                map.put("matchId", iMatchView.getMatchId());
            } else {
                map.put("dekaronMatchId", iMatchView.getDekaronMatchId());
            }
            // On success the view handles the deletion through delMatchSuccess. A failed response
            // shows the server's msg.
            HttpMethods.getInstance().appDelMatch(map, new ProgressSubscriber<BaseBean>(iMatchView.getContext(), new ProgressSubscriber.SubscriberOnNextListener<BaseBean>() {
                @Override
                public void onNext(BaseBean baseBean) {
                    if (baseBean.code.equals("1")) {
                        iMatchView.delMatchSuccess();
                    } else {
                        iMatchView.showError(baseBean.msg);
                    }
                }
            }, false));
        }
    }


    // 点赞
    public void clickZan(String circleId, final int position) {
        // Asks for a login first. position indexes mData directly, with no allowance for the
        // header row.
        if (!InfoUtils.isLogin()) {
            iMatchView.goLogin();
        } else {
            HttpMethods.getInstance().appCircleLikes(InfoUtils.getID(), circleId, new ProgressSubscriber<BaseBean>(iMatchView.getContext(), new ProgressSubscriber.SubscriberOnNextListener<BaseBean>() {
                @Override
                public void onNext(BaseBean baseBean) {
                    if (baseBean.code.equals("1")) {
                        // On success the post is marked liked and its count string goes up by one,
                        // e.g. "7" becomes "8". Removing and re-inserting at the same index keeps
                        // the order of the list.
                        CircleNews.CircleNew circleNew1 = mData.get(position);
                        circleNew1.isLike = "Y";
                        int i = Integer.parseInt(circleNew1.likesNum);
                        i += 1;
                        circleNew1.likesNum = i + "";
                        mData.remove(position);
                        mData.add(position, circleNew1);
                        // Notifies the adapter and, when it exists, the header wrapper, so the row
                        // shows the new icon and count.
                        commonAdapter.notifyDataSetChanged();
                        if (headerAndFooterWrapper != null)
                            headerAndFooterWrapper.notifyDataSetChanged();
                    } else {
                        iMatchView.showError(baseBean.msg);
                    }
                }
            }, false));
        }
    }


    // 邀约参加赛事
    public void joinMatch() {
        if (!InfoUtils.isLogin()) {
            iMatchView.goLogin();
        } else {
            // An empty reply message shows an error and skips the request. Only matchId is sent
            // here, never dekaronMatchId.
            if (StringUtils.isEmpty(iMatchView.getReMsg())) {
                iMatchView.showError("留言内容不能为空");
            } else {
                HttpMethods.getInstance().appJoinInvitedMatch(InfoUtils.getID(), iMatchView.getMatchId(), iMatchView.getReMsg(), new ProgressSubscriber<BaseBean>(iMatchView.getContext(), new ProgressSubscriber.SubscriberOnNextListener<BaseBean>() {
                    @Override
                    public void onNext(BaseBean baseBean) {
                        if (baseBean.code.equals("1")) {
                            // On success the view is told through joinMatchSuccess; otherwise the
                            // server's msg is shown.
                            iMatchView.joinMatchSuccess();
                        } else {
                            iMatchView.showError(baseBean.msg);
                        }
                    }
                }, false));
            }
        }
    }

    // 同意邀约
    public void agreeMatch() {
        if (!InfoUtils.isLogin()) {
            iMatchView.goLogin();
        } else {
            HashMap<String, String> map = new HashMap<>();
            map.put("customerId", InfoUtils.getID());
            // Uses the same id choice as delMatch: matchId when getIsMatch is true, otherwise
            // dekaronMatchId.
            if (iMatchView.getIsMatch()) {
                map.put("matchId", iMatchView.getMatchId());
            } else {
                map.put("dekaronMatchId", iMatchView.getDekaronMatchId());
            }
            HttpMethods.getInstance().appStartMatch(map, new ProgressSubscriber<BaseBean>(iMatchView.getContext(), new ProgressSubscriber.SubscriberOnNextListener<BaseBean>() {
                @Override
                public void onNext(BaseBean baseBean) {
                    if (baseBean.code.equals("1")) {
                        // Accepting here and declining in unAgreeMatch both end in changeMatch on
                        // success, so the view refreshes the same way after either one.
                        iMatchView.changeMatch();
                    } else {
                        iMatchView.showError(baseBean.msg);
                    }
                }
            }, false));
        }
    }

    // 拒绝赛事邀约
    public void unAgreeMatch() {
        if (!InfoUtils.isLogin()) {
            iMatchView.goLogin();
        } else {
            HashMap<String, String> map = new HashMap<>();
            map.put("customerId", InfoUtils.getID());
            // Uses the same id choice as agreeMatch, but calls the decline endpoint appBrokeMatch.
            if (iMatchView.getIsMatch()) {
                map.put("matchId", iMatchView.getMatchId());
            } else {
                map.put("dekaronMatchId", iMatchView.getDekaronMatchId());
            }
            HttpMethods.getInstance().appBrokeMatch(map, new ProgressSubscriber<BaseBean>(iMatchView.getContext(), new ProgressSubscriber.SubscriberOnNextListener<BaseBean>() {
                @Override
                public void onNext(BaseBean baseBean) {
                    if (baseBean.code.equals("1")) {
                        iMatchView.changeMatch();
                    } else {
                        iMatchView.showError(baseBean.msg);
                    }
                }
            }, false));
        }
    }

    /**
     * Unlike the other requests, this one sends no customerId and makes no login check. A response
     * whose code is not "1" is ignored without any message to the user.
     */
    public void initCustomerMatch() {
        HashMap<String, String> map = new HashMap<>();
        if (!StringUtils.isEmpty(iMatchView.getMatchId())) {
            map.put("matchId", iMatchView.getMatchId());
        }
        if (!StringUtils.isEmpty(iMatchView.getDekaronMatchId())) {
            map.put("dekaronMatchId", iMatchView.getDekaronMatchId());
        }
        HttpMethods.getInstance().appCustomerMatchInfo(map, new ProgressSubscriber<CustomerMatch>(iMatchView.getContext(), new ProgressSubscriber.SubscriberOnNextListener<CustomerMatch>() {
            @Override
            public void onNext(CustomerMatch customerMatch) {
                if (customerMatch.code.equals("1")) {
                    iMatchView.CustomerMatch(customerMatch);
                }
            }
        }, false));
    }
}
