/*
 * Renders one circle-feed post for each CircleNew whose isCircleNews flag is set. The post is
 * either an empty-state placeholder or a full post with author, attestation badge, topic-prefixed
 * text, like and comment counts, an image grid and an optional match card. Taps on the avatar,
 * links, topic, like, comment, share and match card go to the ICircleNewsView supplied at
 * construction, while image taps open a photo viewer through UIHelper. convert runs on every bind
 * of a recycled view, so each branch sets the visibility of the views it controls rather than
 * relying on layout defaults.
 */
package ixrovik.qiutiaozhan.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.zhy.adapter.recyclerview.base.ItemViewDelegate;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.ArrayList;

import ixrovik.qiutiaozhan.R;
import ixrovik.qiutiaozhan.entity.PhotoInfo;
import ixrovik.qiutiaozhan.mvp.model.CircleNews;
import ixrovik.qiutiaozhan.mvp.view.ICircleNewsView;
import ixrovik.qiutiaozhan.utils.UIHelper;
import ixrovik.qiutiaozhan.widget.ExpandTextView;
import ixrovik.qiutiaozhan.widget.MultiImageView;
import ixrovik.tools.utils.DateUtils;
import ixrovik.tools.utils.GlideUtils;
import ixrovik.tools.utils.StringUtils;

public class CircleNewsDelegates implements ItemViewDelegate<CircleNews.CircleNew> {

    private ICircleNewsView iCircleNewsView;
    private Context context;

    public CircleNewsDelegates(Context context, ICircleNewsView iCircleNewsView) {
        this.context = context;
        this.iCircleNewsView = iCircleNewsView;
    }

    @Override
    public int getItemViewLayoutId() {
        return R.layout.circle_list_item;
    }

    @Override
    public boolean isForViewType(CircleNews.CircleNew item, int position) {
        return item.isCircleNews;
    }

    @Override
    public void convert(final ViewHolder holder, final CircleNews.CircleNew circleNew, final int position) {
        //没有数据
        if (circleNew.isEmpty) {
            holder.setVisible(R.id.rl_main, true)
                    .setVisible(R.id.rl_empty, true)
                    .setVisible(R.id.ll_main, false)
                    .setText(R.id.tv, "该用户暂时没有动态")
                    .setImageResource(R.id.iv, R.mipmap.iv_empty_circle);
        } else {
            holder.setVisible(R.id.rl_main, false)
                    .setVisible(R.id.ll_main, true);
            //认证
            if (circleNew.customerType.equals("2")) {  //教练认证
                holder.setImageResource(R.id.iv_attestation, R.mipmap.iv_coach_attestation_bg)
                        .setVisible(R.id.iv_attestation, true);
            } else if (circleNew.realNameAuthStatus.equals("2")) {  //实名认证
                holder.setImageResource(R.id.iv_attestation, R.mipmap.iv_name_attestation_bg)
                        .setVisible(R.id.iv_attestation, true);
            } else {
                holder.setVisible(R.id.iv_attestation, false);
            }
            final ImageView ivHeader = (ImageView) holder.getView(R.id.iv_header);
            GlideUtils.getInstance().initCircleImage(context, circleNew.customerHeadimg, ivHeader);
            // The last two characters of createTime are cut off before friendlyTime parses it, so
            // createTime must be at least two characters long. The profession tag is hidden when
            // typeName is empty.
            holder.setText(R.id.tv_nick, circleNew.customerName)
                    .setText(R.id.tv_time_top, DateUtils.friendlyTime(circleNew.createTime.substring(0, circleNew.createTime.length() - 2)))
                    .setText(R.id.tv_professional, StringUtils.isEmpty(circleNew.typeName) ? "" : circleNew.typeName)
                    .setVisible(R.id.tv_professional, !StringUtils.isEmpty(circleNew.typeName))
                    .setOnClickListener(R.id.iv_header, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            iCircleNewsView.clickHeader(circleNew.customerId);
                        }
                    });
            ExpandTextView expandTextView = holder.getView(R.id.expandTextView);
            MultiImageView multiImageView = holder.getView(R.id.multiImageView);
            //话题
            if (!StringUtils.isEmpty(circleNew.topicTitle)) {
                expandTextView.setText("#" + circleNew.topicTitle + "#" + circleNew.releaseNews);
            } else {
                expandTextView.setText(circleNew.releaseNews);
            }
            expandTextView.setListener(new ExpandTextView.ClickString() {
                @Override
                public void clickUser(String userName) {

                }

                @Override
                public void clickNet(String url) {
                    iCircleNewsView.clickUrl(url);
                }

                @Override
                public void clickTopic(String topic) {
                    // The topic text reported by the view is forwarded together with this post's
                    // topicId, not with an id looked up from the text.
                    iCircleNewsView.clickTopic(circleNew.topicId, topic);
                }
            });
            // Only the exact value "Y" for isLike shows the checked like icon.
            holder.setText(R.id.tv_zan, circleNew.likesNum)
                    .setText(R.id.tv_comment, circleNew.commentNum)
                    .setImageResource(R.id.iv_zan, circleNew.isLike.equals("Y") ? R.mipmap.iv_zan_check : R.mipmap.iv_zan);
            holder.setOnClickListener(R.id.rl_zan, new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The index sent with a like is one lower when isUserDetail() is true; for
                    // example, bound position 3 is passed as 2. The position is the one captured
                    // when the row was bound.
                    if (iCircleNewsView.isUserDetail()) {
                        iCircleNewsView.clickZan(circleNew.circleId, position - 1);
                    } else {
                        iCircleNewsView.clickZan(circleNew.circleId, position);
                    }
                }
            }).setOnClickListener(R.id.rl_comment, new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    iCircleNewsView.clickComment(circleNew);
                }
            }).setOnClickListener(R.id.rl_share, new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    iCircleNewsView.clickShare(circleNew);
                }
            });
            // trendsPhotos feeds the grid and photos holds the same URLs in the same order, so the
            // index reported by a grid tap picks the matching URL in the viewer. A null or empty
            // picList hides the grid.
            if (circleNew.picList != null) {
                ArrayList<PhotoInfo> trendsPhotos = new ArrayList<PhotoInfo>();
                final ArrayList<String> photos = new ArrayList<String>();
                if (circleNew.picList.size() > 0) {
                    // A single picture carries only its URL. With two or more, height and width
                    // are parsed when present and non-empty, and then must be integer strings or
                    // parseInt throws.
                    if (circleNew.picList.size() == 1) {
                        PhotoInfo photoInfo = new PhotoInfo();
                        photoInfo.url = circleNew.picList.get(0).circlePic;
                        trendsPhotos.add(photoInfo);
                        photos.add(circleNew.picList.get(0).circlePic);
                    } else {
                        for (final CircleNews.PicList photo : circleNew.picList) {
                            PhotoInfo photoInfo = new PhotoInfo();
                            photoInfo.url = photo.circlePic;
                            if (photo.height != null && photo.height.length() != 0) {
                                photoInfo.h = Integer.parseInt(photo.height);
                            }
                            if (photo.width != null && photo.width.length() != 0) {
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
                            // Here position is the tapped image's index within the grid, which
                            // shadows the row position.
                            UIHelper.showPicInPhotoView(iCircleNewsView.getContext(), photos, position);
                        }
                    });
                } else {
                    multiImageView.setVisibility(View.GONE);
                }
            } else {
                multiImageView.setVisibility(View.GONE);
            }
            // The time label is hidden first and shown again only when a match time exists, so a
            // recycled row never keeps an earlier post's time.
            holder.setVisible(R.id.tv_time, false);
            // The card's click listener is attached for every post; whether the card is visible is
            // decided below.
            holder.setOnClickListener(R.id.rl_matchInfo_bg, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    iCircleNewsView.onItemClickCircleMatch(circleNew);
                }
            });
            // A regular match needs both matchInfo and a non-empty matchId, and it takes
            // precedence over a challenge match. When neither pair is complete, the card is
            // hidden.
            if (circleNew.matchInfo != null && !StringUtils.isEmpty(circleNew.matchId)) {
                if (!StringUtils.isEmpty(circleNew.matchInfo.matchTime)) {
                    String formatTime = DateUtils.formatTime(circleNew.matchInfo.matchTime);
                    holder.setText(R.id.tv_time, formatTime)
                            .setVisible(R.id.tv_time, true);
                }
                holder.setVisible(R.id.rl_matchInfo_bg, true);
                // matchType "0", "1" and "2" each select a background; any other value leaves the
                // background as it was.
                switch (circleNew.matchInfo.matchType) {
                    case "0":
                        holder.setBackgroundRes(R.id.rl_matchInfo_bg, R.mipmap.iv_0);
                        break;
                    case "1":
                        holder.setBackgroundRes(R.id.rl_matchInfo_bg, R.mipmap.iv_1);
                        break;
                    case "2":
                        holder.setBackgroundRes(R.id.rl_matchInfo_bg, R.mipmap.iv_2);
                        break;
                }
                holder.setText(R.id.tv_left_nick, circleNew.matchInfo.leftCustomerName)
                        .setText(R.id.tv_right_nick, circleNew.matchInfo.rightCustomerName);
                final ImageView ivHeaderLeft = (ImageView) holder.getView(R.id.iv_header_left);
                final ImageView ivHeaderRight = (ImageView) holder.getView(R.id.iv_header_right);
                GlideUtils.getInstance().initCircleImage(iCircleNewsView.getContext(), circleNew.matchInfo.leftCustomerHeadimg, ivHeaderLeft);
                GlideUtils.getInstance().initCircleImage(iCircleNewsView.getContext(), circleNew.matchInfo.rightCustomerHeadimg, ivHeaderRight);
            } else if (circleNew.dekaronMatchInfo != null && !StringUtils.isEmpty(circleNew.dekaronMatchId)) {
                if (circleNew.dekaronMatchInfo.matchTime != null && !StringUtils.isEmpty(circleNew.dekaronMatchInfo.matchTime)) {
                    String formatTime = DateUtils.formatTime(circleNew.dekaronMatchInfo.matchTime);
                    holder.setText(R.id.tv_time, formatTime)
                            .setVisible(R.id.tv_time, true);
                }
                holder.setVisible(R.id.rl_matchInfo_bg, true);
                switch (circleNew.dekaronMatchInfo.matchType) {
                    case "0":
                        holder.setBackgroundRes(R.id.rl_matchInfo_bg, R.mipmap.iv_0);
                        break;
                    case "1":
                        holder.setBackgroundRes(R.id.rl_matchInfo_bg, R.mipmap.iv_1);
                        break;
                    case "2":
                        holder.setBackgroundRes(R.id.rl_matchInfo_bg, R.mipmap.iv_2);
                        break;
                }
                holder.setText(R.id.tv_left_nick, circleNew.dekaronMatchInfo.leftCustomerName)
                        .setText(R.id.tv_right_nick, circleNew.dekaronMatchInfo.rightCustomerName);
                final ImageView ivHeaderLeft = (ImageView) holder.getView(R.id.iv_header_left);
                final ImageView ivHeaderRight = (ImageView) holder.getView(R.id.iv_header_right);
                GlideUtils.getInstance().initCircleImage(iCircleNewsView.getContext(), circleNew.dekaronMatchInfo.leftCustomerHeadimg, ivHeaderLeft);
                GlideUtils.getInstance().initCircleImage(iCircleNewsView.getContext(), circleNew.dekaronMatchInfo.rightCustomerHeadimg, ivHeaderRight);
            } else {
                holder.setVisible(R.id.rl_matchInfo_bg, false);
            }


        }

    }


}
