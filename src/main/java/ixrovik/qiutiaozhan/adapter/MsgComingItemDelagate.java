/*
 * Binds one chat message row for messages whose isComing value is not 1, showing the avatar passed
 * in at construction. convert shows a time header when the message asks for one, then shows
 * exactly one of text, image or voice for type "1", "2" or "3". Image messages are sized against
 * the screen size read in the constructor, and voice messages play through MediaManager with the
 * icon swapped during playback.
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
import ixrovik.qiutiaozhan.utils.UIHelper;
import ixrovik.qiutiaozhan.widget.ExpandTextView;
import ixrovik.tools.utils.DateUtils;
import ixrovik.tools.utils.GlideUtils;
import ixrovik.tools.utils.MediaManager;

public class MsgComingItemDelagate implements ItemViewDelegate<Msg> {

    private Context context;
    private Long time=-1L;
    /**
     * Avatar URL loaded into each row's icon; every row bound by this delegate shows the same one.
     */
    public  String headImg;
    private IMsgView iMsgView;
    public boolean isCanClick=true;

    protected int width;
    protected int height;

    /**
     * The Context must be an Activity, since it is cast to read the display metrics; any other
     * Context throws ClassCastException.
     */
    public MsgComingItemDelagate(Context mContext, String headerImg, IMsgView iMsgView) {
        this.context=mContext;
        this.headImg=headerImg;
        this.iMsgView=iMsgView;

        /**
         * 获得屏幕的高度和宽度
         */
        DisplayMetrics dm = new DisplayMetrics();
        ((Activity)mContext).getWindowManager().getDefaultDisplay()
                .getMetrics(dm);
        width = dm.widthPixels;
        height = dm.heightPixels;
    }

    @Override
    public int getItemViewLayoutId() {
        return R.layout.chat_from_msg;
    }

    @Override
    public boolean isForViewType(Msg item, int position) {
        // Matches every message whose isComing is not 1, e.g. 0 or 2.
        return 1!=item.getIsComing();
    }

    @Override
    public void convert(final ViewHolder holder, final Msg msg, int position) {
        if(msg.isShowTime()){
            // getDate must hold a whole-number string, or Long.parseLong throws
            // NumberFormatException.
            String msgTime= DateUtils.getMsgTime(Long.valueOf(Long.parseLong(msg.getDate())));
            holder.setText(R.id.chat_time,msgTime).setVisible(R.id.chat_time,true);
        }else {
            holder.setVisible(R.id.chat_time,false);
        }
        ImageView ivHeader= holder.getView(R.id.chatfrom_icon);
        GlideUtils.getInstance().initCircleImage(context,headImg,ivHeader);
        holder.setOnClickListener(R.id.chatfrom_icon, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                iMsgView.clickHeader(false);
            }
        });
        // A type other than "1", "2" or "3" changes no visibility, so the recycled row keeps its
        // previous content view.
        switch (msg.getType()) {
            case "1":
                holder.setVisible(R.id.tv_content,true)
                        .setVisible(R.id.iv_content,false)
                        .setVisible(R.id.fl_voice,false);

                ExpandTextView expandTextView = holder.getView(R.id.tv_content);
                expandTextView.setText(msg.getContent());
                break;
            case "2":
                // The list holds only this message's image URL, so the photo viewer opens at index
                // 0 with just that picture.
                final ArrayList<String> strings=new ArrayList<>();
                strings.add(msg.getContent());
                ImageView ivContent = holder.getView(R.id.iv_content);
                holder.setVisible(R.id.iv_content, true)
                        .setVisible(R.id.fl_voice,false)
                        .setVisible(R.id.tv_content,false);
                RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) ivContent.getLayoutParams();
                // The box is a third of screen width for square and wide images and a quarter of
                // screen height for tall ones, keeping the aspect ratio. On a 1080x1920 screen
                // w=360 and h=480: an 800x400 image gives 360x180, 300x600 gives 240x480, and a
                // square gives 360x360. Both sizes must parse as numbers.
                double imgWidth = Double.parseDouble(msg.getImgWidth());
                double imgHeight = Double.parseDouble(msg.getImgHeight());
                int w=width/3;
                int h=height/4;
                if (imgWidth == imgHeight) {
                    params.height = w;
                    params.width = w;
                } else if (imgWidth > imgHeight) {
                    params.width = w;
                    params.height = (int) (w * imgHeight / imgWidth);
                } else {
                    params.width = (int) (h * imgWidth / imgHeight);
                    params.height = h;
                }
                ivContent.setLayoutParams(params);
                GlideUtils.getInstance().initRadiusImage(context,msg.getContent(), ivContent,15);
                holder.setOnClickListener(R.id.iv_content, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        UIHelper.showPicInPhotoView(context, strings, 0);
                    }
                });
                break;
            case "3":

                final ImageView ivVoice = holder.getView(R.id.iv_voice);
                holder.setVisible(R.id.iv_content,false)
                        .setVisible(R.id.tv_content,false)
                        .setVisible(R.id.fl_voice,true)
                        .setText(R.id.tv_voice_time,msg.getVoiceSeconds())
                        .setOnClickListener(R.id.fl_voice, new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                // The icon switches to the stop image as playback starts and back
                                // to the play image in the completion callback.
                                holder.setImageResource(R.id.iv_voice, R.mipmap.voice_come_stop);
                                MediaManager.playSound(context, msg.getContent(), true, new MediaPlayer.OnCompletionListener() {
                                    @Override
                                    public void onCompletion(MediaPlayer mediaPlayer) {
                                        holder.setImageResource(R.id.iv_voice, R.mipmap.voice_come_play);
                                    }
                                },ivVoice,true);
                            }
                        });
                break;
        }
    }
}
