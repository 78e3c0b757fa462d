/*
 * Loads a circle feed from the server and shows it in a list through one adapter that is built on
 * the first successful response and then reused. initFeed sends the query, fills mData and hands
 * the adapter and list to the view. Each row's delete button opens a confirmation dialog whose
 * confirm calls Delete, which removes the row from mData on success and dismisses that dialog,
 * kept in a field. initShareUrl is a separate call that fetches a share address for the view's
 * circle id. All results go back through IMyFeedView, which also supplies the context and ids.
 */
package ixrovik.qiutiaozhan.mvp.presenter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.google.gson.JsonObject;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

import rx.Subscriber;

import ixrovik.qiutiaozhan.R;
import ixrovik.qiutiaozhan.entity.PhotoInfo;
import ixrovik.qiutiaozhan.http.HttpMethods;
import ixrovik.qiutiaozhan.mvp.model.BaseBean;
import ixrovik.qiutiaozhan.mvp.model.CircleNews;
import ixrovik.qiutiaozhan.mvp.view.IMyFeedView;
import ixrovik.qiutiaozhan.utils.InfoUtils;
import ixrovik.qiutiaozhan.utils.UIHelper;
import ixrovik.qiutiaozhan.widget.ExpandTextView;
import ixrovik.qiutiaozhan.widget.MultiImageView;
import ixrovik.tools.http.ProgressSubscriber;
import ixrovik.tools.utils.DateUtils;
import ixrovik.tools.utils.GlideUtils;
import ixrovik.tools.utils.StringUtils;
import ixrovik.tools.utils.ToastUtils;

public class MyFeedPresenter {
    /**
     * After the first load this is the same list object the adapter was built with, so later loads
     * and deletes change it in place instead of replacing it.
     */
    private ArrayList<CircleNews.CircleNew> mData = new ArrayList<>();
    private CommonAdapter<CircleNews.CircleNew> commonAdapter;
    private IMyFeedView iMyFeedView;
    /**
     * Holds the dialog from the latest delete tap, so that Delete's success callback can dismiss
     * it.
     */
    private SweetAlertDialog sweetAlertDialog;

    public MyFeedPresenter(IMyFeedView iMyFeedView) {
        this.iMyFeedView = iMyFeedView;
    }

    /**
     * 初始化数据
     */
    public void initFeed() {
        // Query parameters: customerId is the id from InfoUtils.getID(), topicId is sent only when
        // the view has a non-empty one, and friendId is the view's customer id.
        HashMap<String, String> map = new HashMap<>();
        map.put("customerId", InfoUtils.getID());
        if (!StringUtils.isEmpty(iMyFeedView.getTopicId()))
            map.put("topicId", iMyFeedView.getTopicId());
        map.put("friendId", iMyFeedView.getCustomerId());

        HashMap<String, String> maps = new HashMap<>();
        maps.put("customerId", InfoUtils.getID());
        maps.put("circleId", iMyFeedView.getCircleId());
        HttpMethods.getInstance().appCircleNewsList(
                map
                , new ProgressSubscriber<CircleNews>(iMyFeedView.getContext(), new ProgressSubscriber.SubscriberOnNextListener<CircleNews>() {
                    @Override
                    public void onNext(CircleNews news) {
                        // Any code other than "1" is ignored, so the list and adapter stay as they
                        // were and nothing is shown.
                        if (news.code.equals("1")) {
                            // The adapter is built once, on the first successful load. Later loads
                            // replace the contents of mData with the new news.list and then call
                            // notifyDataSetChanged, so the adapter shows the new rows.
                            if (commonAdapter == null) {
                                // The cast needs news.list to be an ArrayList at run time, and
                                // from here on mData and the adapter share this one list.
                                mData = (ArrayList<CircleNews.CircleNew>) news.list;
                                commonAdapter = new CommonAdapter<CircleNews.CircleNew>(iMyFeedView.getContext(), R.layout.myfeed_list_item, news.list) {
                                    @Override
                                    protected void convert(ViewHolder holder, final CircleNews.CircleNew schedule, final int position) {
                                        ImageView imageView = (ImageView) holder.getView(R.id.iv_header);
                                        GlideUtils.getInstance().initCircleImage(iMyFeedView.getContext(), schedule.customerHeadimg, imageView);
                                        // The last two characters of createTime are dropped before
                                        // it becomes relative time text, so createTime needs at
                                        // least two characters; for a 21-character value, the
                                        // first 19 go to friendlyTime.
                                        holder.setText(R.id.tv_time, DateUtils.friendlyTime(schedule.createTime.substring(0, schedule.createTime.length() - 2)));
                                        // Coach status wins over real-name status, so a
                                        // customerType of "2" shows the coach badge even when
                                        // realNameAuthStatus is also "2". The else branch hides
                                        // the badge, which matters because RecyclerView reuses row
                                        // views and a reused row would otherwise keep the previous
                                        // row's badge.
                                        if (schedule.customerType.equals("2"))
                                            holder.setImageResource(R.id.iv_coach, R.mipmap.iv_coach_attestation_bg).setVisible(R.id.iv_coach, true);
                                        else if (schedule.realNameAuthStatus.equals("2"))
                                            holder.setImageResource(R.id.iv_coach, R.mipmap.iv_name_attestation_bg).setVisible(R.id.iv_coach, true);
                                        else holder.setVisible(R.id.iv_coach, false);
                                        ExpandTextView expandTextView = (ExpandTextView) holder.getView(R.id.expandTextView);
                                        MultiImageView multiImageView = (MultiImageView) holder.getView(R.id.multiImageView);
                                        // With topicTitle "run" and releaseNews "hi" the text
                                        // becomes "#run#hi".
                                        if (!StringUtils.isEmpty(schedule.topicTitle)) {//显示话题部分
                                            expandTextView.setText("#" + schedule.topicTitle + "#" + schedule.releaseNews);
                                        } else expandTextView.setText(schedule.releaseNews);//显示动态（有可能是null）部分
                                        // Link taps go to the view as they are, topic taps carry
                                        // this row's topicId along with the tapped text, and user
                                        // taps are ignored.
                                        expandTextView.setListener(new ExpandTextView.ClickString() {
                                            @Override
                                            public void clickNet(String string) {
                                                iMyFeedView.clickUrl(string);
                                            }

                                            @Override
                                            public void clickTopic(String string) {
                                                iMyFeedView.clickTopic(schedule.topicId, string);
                                            }

                                            @Override
                                            public void clickUser(String string) {
                                            }
                                        });
                                        holder.setOnClickListener(R.id.ll_feed_fenxiang, new View.OnClickListener() {
                                            @Override
                                            public void onClick(View view) {
                                                iMyFeedView.clickShare(schedule);
                                            }
                                        });
                                        holder.setOnClickListener(R.id.ll_feed_delete, new View.OnClickListener() {
                                            @Override
                                            public void onClick(View view) {
                                                // Each tap makes a new dialog and replaces the
                                                // field, and confirming passes the position this row
                                                // was bound at, so Delete removes by that index.
                                                sweetAlertDialog = new SweetAlertDialog(iMyFeedView.getContext(), SweetAlertDialog.WARNING_TYPE);
                                                sweetAlertDialog.setTitleText("提示")
                                                        .setContentText("删除此条动态")
                                                        .setCancelText("取消")
                                                        .setConfirmText("确定")
                                                        .showCancelButton(true)
                                                        .setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                                                            @Override
                                                            public void onClick(SweetAlertDialog sweetAlertDialog) {
                                                                // The dialog is dismissed only after the server
                                                                // confirms the delete, so on a failed delete it
                                                                // stays open.
                                                                Delete(schedule.circleId, position);
                                                            }
                                                        }).show();
                                            }
                                        });
                                        if (schedule.picList != null) {
                                            //是非有图片
                                            ArrayList<PhotoInfo> trendsPhotos = new ArrayList<PhotoInfo>();
                                            // photos holds the same URLs in the same order as
                                            // trendsPhotos, so the index of a tapped picture picks
                                            // the matching URL in the photo viewer.
                                            final ArrayList<String> photos = new ArrayList<String>();
                                            if (schedule.picList.size() > 0) {
                                                // A single picture gets only its URL. When there are
                                                // several pictures, each one also gets a width and
                                                // height when the server sends them;
                                                // Integer.parseInt throws NumberFormatException on a
                                                // non-numeric value, so those fields must be digits
                                                // or empty.
                                                if (schedule.picList.size() == 1) {
                                                    PhotoInfo photoInfo = new PhotoInfo();
                                                    photoInfo.url = schedule.picList.get(0).circlePic;
                                                    trendsPhotos.add(photoInfo);
                                                    photos.add(schedule.picList.get(0).circlePic);
                                                } else {
                                                    for (CircleNews.PicList josnimage : schedule.picList) {
                                                        PhotoInfo photoInfo = new PhotoInfo();
                                                        photoInfo.url = josnimage.circlePic;
                                                        if (josnimage.height != null && josnimage.height.length() != 0)
                                                            photoInfo.h = Integer.parseInt(josnimage.height);
                                                        if (josnimage.width != null && josnimage.width.length() != 0)
                                                            photoInfo.w = Integer.parseInt(josnimage.width);
                                                        trendsPhotos.add(photoInfo);
                                                        photos.add(josnimage.circlePic);
                                                    }
                                                }
                                                // Visibility is set on every path, with or without
                                                // pictures, for the same row-reuse reason as the
                                                // badge.
                                                multiImageView.setVisibility(View.VISIBLE);
                                                multiImageView.setList(trendsPhotos);
                                                multiImageView.setOnItemClickListener(new MultiImageView.OnItemClickListener() {
                                                    @Override
                                                    public void onItemClick(View view, int position) {
                                                        // Here position is the tapped picture's index within
                                                        // this post, not the row position.
                                                        UIHelper.showPicInPhotoView(iMyFeedView.getContext(), photos, position);
                                                    }
                                                });
                                            } else {
                                                //没有图片
                                                multiImageView.setVisibility(View.GONE);
                                            }
                                        } else {
                                            //没有图片
                                            multiImageView.setVisibility(View.GONE);
                                        }
                                    }
                                };
                                // The view gets the adapter and the shared list once; later loads
                                // reach it only through notifyDataSetChanged.
                                iMyFeedView.setAdapter(commonAdapter, mData);
                            } else {
                                mData.clear();
                                mData.addAll(news.list);
                            }
                            commonAdapter.notifyDataSetChanged();
                            // The click listener is set again on every successful load. It reads
                            // the row from mData at click time, so it sees the current contents.
                            commonAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
                                @Override
                                public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                                    CircleNews.CircleNew data = mData.get(position);
                                    iMyFeedView.onItemClick(data);
                                }

                                @Override
                                public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                                    return false;
                                }
                            });
                        }
                    }
                }, false));
    }

    //删除动态
    public void Delete(String circleId, final int position) {
        // Deletes the post on the server. On code "1" the row at position is removed from mData
        // and the adapter is redrawn, so position must still point at the same post. For example,
        // deleting position 2 of five rows leaves four, and the rows that were at 3 and 4 move to
        // 2 and 3. Other codes change nothing.
        HttpMethods.getInstance().appDelCircle(InfoUtils.getID(), circleId, new ProgressSubscriber<BaseBean>(iMyFeedView.getContext(), new ProgressSubscriber.SubscriberOnNextListener<BaseBean>() {
            @Override
            public void onNext(BaseBean baseBean) {
                if (baseBean.code.equals("1")) {
                    CircleNews.CircleNew data = mData.get(position);
                    mData.remove(position);
                    commonAdapter.notifyDataSetChanged();
                    // When Delete is reached from a row's confirm button, this field holds that
                    // row's dialog.
                    sweetAlertDialog.dismiss();
                    ToastUtils.show(iMyFeedView.getContext(), "删除成功");
                }
            }
        }, false));
    }

    /**
     * Requests a share address for the view's circle id. It uses a plain Subscriber instead of
     * ProgressSubscriber and handles errors itself.
     */
    public void initShareUrl() {
        HashMap<String, String> map = new HashMap<>();
        map.put("customerId", InfoUtils.getID());
        map.put("circleId", iMyFeedView.getCircleId());
        HttpMethods.getInstance().appCuCircleShare(map, new Subscriber<JsonObject>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                iMyFeedView.showError("网络异常、请稍后再试");
            }

            @Override
            public void onNext(JsonObject jsonObject) {
                try {
                    // The Gson JsonObject is turned back into text and parsed with org.json.
                    // getString throws JSONException when "code" or "shareAddress" is missing;
                    // that case is only printed, so the view gets neither a success nor an error.
                    JSONObject object = new JSONObject(jsonObject.toString());
                    if (object.getString("code").equals("1")) {
                        iMyFeedView.shareUrlSuccess(object.getString("shareAddress"));
                    } else {
                        iMyFeedView.showError("未获取链接、请重试");
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }
}
