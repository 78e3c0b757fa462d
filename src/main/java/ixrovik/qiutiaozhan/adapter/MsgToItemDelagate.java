/*
 * Binds a chat message sent by the current user into the chat_to_msg row layout, as one delegate
 * of a multi-type RecyclerView adapter. isForViewType claims rows whose getIsComing() is 1, and
 * convert fills the row. convert shows or hides the timestamp and loads the user's own avatar. It
 * then, by the message type string, makes only one of the text, image or voice views visible and
 * wires that view's click. The screen size read once in the constructor bounds the on-screen size
 * of image messages.
 */
package ixrovik.qiutiaozhan.adapter;

import android.app.Activity;
import android.content.Context;
import android.media.MediaPlayer;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.zhy.adapter.recyclerview.base.ItemViewDelegate;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.ArrayList;

import ixrovik.qiutiaozhan.R;
import ixrovik.qiutiaozhan.mvp.model.Msg;
import ixrovik.qiutiaozhan.mvp.view.IMsgView;
import ixrovik.qiutiaozhan.utils.InfoUtils;
import ixrovik.qiutiaozhan.utils.UIHelper;
import ixrovik.qiutiaozhan.widget.ExpandTextView;
import ixrovik.tools.utils.DateUtils;
import ixrovik.tools.utils.GlideUtils;
import ixrovik.tools.utils.MediaManager;

/**
 * 自己发送的消息item模板
 */

public class MsgToItemDelagate implements ItemViewDelegate<Msg> {
    private Context context;
    private clickListener listener;
    private IMsgView iMsgView;
    /**
     * Screen pixel size, read once at construction; image messages are fitted into a box of a
     * third of this width and a quarter of this height.
     */
    protected int width;// 屏幕宽度
    protected int height;// 屏幕高度
    public boolean isCanClick = true;

    /**
     * context must be an Activity, because it is cast to one to read the display metrics; any
     * other Context throws ClassCastException here.
     */
    public MsgToItemDelagate(Context context, IMsgView iMsgView) {
        this.context = context;
        this.iMsgView = iMsgView;
        //获取屏幕的宽高
        DisplayMetrics dm = new DisplayMetrics();
        ((Activity) context).getWindowManager().getDefaultDisplay().getMetrics(dm);
        width = dm.widthPixels;
        height = dm.heightPixels;
    }

    @Override
    public int getItemViewLayoutId() {
        return R.layout.chat_to_msg;
    }

    @Override
    public boolean isForViewType(Msg item, int position) {
        // Only messages whose getIsComing() equals 1 are drawn with this outgoing-message layout.
        return 1 == item.getIsComing();
    }

    @Override
    public void convert(final ViewHolder holder, final Msg msg, final int position) {

        if (msg.isShowTime()) {
            // getDate() must hold text that parses as a long; an empty or non-numeric date throws
            // NumberFormatException.
            String date = DateUtils.getMsgTime(Long.valueOf(Long.parseLong(msg.getDate())));
            holder.setText(R.id.chat_time, date).setVisible(R.id.chat_time, true);
        } else {
            // Hidden explicitly because a recycled holder may still show the time of the row it
            // was bound to before.
            holder.setVisible(R.id.chat_time, false);
        }

        //自己
        ImageView ivHeader = holder.getView(R.id.chatfrom_icon);
        GlideUtils.getInstance().initCircleImage(context, InfoUtils.getcustomerHeadimg(), ivHeader);
        // Tapping the own avatar reports to the view with clickHeader(true).
        holder.setOnClickListener(R.id.chatfrom_icon, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                iMsgView.clickHeader(true);
            }
        });

        // Each branch sets the visibility of all four content views so that a recycled row shows
        // only the current kind of content; an unknown type leaves the row's previous visibility
        // as it was.
        switch (msg.getType()) {
            case "1":

                // 是文字消息
                holder.setVisible(R.id.tv_content, true).setVisible(R.id.iv_content, false)
                        .setVisible(R.id.iv_bg, false).setVisible(R.id.fl_voice, false);

                ExpandTextView expandTextView = (ExpandTextView) holder.getView(R.id.tv_content);
                expandTextView.setText(msg.getContent());
                break;
            case "2":

                // The photo viewer is given a one-element list holding the image address, opened
                // at index 0.
                final ArrayList<String> strings = new ArrayList<>();
                strings.add(msg.getContent());

                ImageView ivContent = (ImageView) holder.getView(R.id.iv_content);

                holder.setVisible(R.id.tv_content, false).setVisible(R.id.iv_content, true)
                        .setVisible(R.id.iv_bg, false).setVisible(R.id.fl_voice, false);

                RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) ivContent.getLayoutParams();

                // Both image dimensions arrive as strings and must parse as numbers; empty or
                // non-numeric values throw NumberFormatException.
                double width1 = Double.parseDouble(msg.getImgWidth());
                double height1 = Double.parseDouble(msg.getImgHeight());

                int widthC = width / 3;
                int heightC = height / 4;

                // On a 1080x1920 screen the box is 360x480: a square image becomes 360x360, an
                // 800x400 image 360x180 (width fixed at 360), and a 400x800 image 240x480 (height
                // fixed at 480).
                if (width1 == height1) {
                    params.height = widthC;
                    params.width = widthC;
                } else if (width1 > height1) {
                    params.width = widthC;
                    params.height = (int) (widthC * height1 / width1);
                } else {
                    params.width = (int) (heightC * width1 / height1);
                    params.height = heightC;
                }

                // The new size is applied before the image load starts, so the loaded bitmap is
                // fitted into the computed box.
                ivContent.setLayoutParams(params);
                GlideUtils.getInstance().initRadiusImage(context, msg.getContent(), ivContent, 15);

                holder.setOnClickListener(R.id.iv_content, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        UIHelper.showPicInPhotoView(context, strings, 0);
                    }
                });


                break;
            case "3":
                // 是语音消息
                final ImageView ivVoice = (ImageView) holder.getView(R.id.iv_voice);
                holder.setVisible(R.id.tv_content, false).setVisible(R.id.iv_content, false)
                        .setVisible(R.id.iv_bg, false).setVisible(R.id.fl_voice, true)
                        .setText(R.id.tv_voice_time, msg.getVoiceSeconds())
                        .setOnClickListener(R.id.fl_voice, new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                // 点击语音事件
                                holder.setImageResource(R.id.iv_voice, R.mipmap.voice_stop);
                                // The icon switches to voice_stop before playback starts, and the
                                // completion callback switches it back to voice_play once the
                                // sound finishes.
                                MediaManager.playSound(context, msg.getContent(), true, new MediaPlayer.OnCompletionListener() {
                                    @Override
                                    public void onCompletion(MediaPlayer mediaPlayer) {
                                        //播放完成后重置为播放状态
                                        holder.setImageResource(R.id.iv_voice, R.mipmap.voice_play);
                                    }
                                }, ivVoice, false);
                            }
                        });
                break;
            default:
                break;
        }

    }

    public void setListener(clickListener listener) {
        this.listener = listener;
    }

    public interface clickListener {
        void click();
    }
}
