/*
 * Presenter for a one-to-one chat screen that keeps the message list shown by a RecyclerView
 * adapter. Each send method builds a Msg, appends it to that list, stores it and a session summary
 * through the two DAOs, sends it with the Hyphenate chat client and reports to the view. Received
 * or loaded messages enter through setMsg and the two list setters, which drop entries lacking
 * content or date and decide which rows show a timestamp. initAdapter must run before checkData or
 * setMsg, because they notify the adapter field it sets.
 */
package ixrovik.qiutiaozhan.mvp.presenter;

import android.graphics.BitmapFactory;

import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMMessage;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;

import java.util.ArrayList;

import ixrovik.qiutiaozhan.adapter.MsgComingItemDelagate;
import ixrovik.qiutiaozhan.adapter.MsgToItemDelagate;
import ixrovik.qiutiaozhan.db.ChatMsgDao;
import ixrovik.qiutiaozhan.db.SessionDao;
import ixrovik.qiutiaozhan.mvp.model.Chat;
import ixrovik.qiutiaozhan.mvp.model.Msg;
import ixrovik.qiutiaozhan.mvp.view.IMsgView;
import ixrovik.qiutiaozhan.utils.InfoUtils;
import ixrovik.tools.utils.DateUtils;
import ixrovik.tools.utils.StringUtils;

public class MsgPresenter {

    private IMsgView iMsgView;

    /**
     * Backing list handed to the adapter itself, so changes here appear once the adapter is
     * notified.
     */
    private ArrayList<Msg> mData = new ArrayList<>();

    private MultiItemTypeAdapter<Msg> msgMultiItemTypeAdapter;

    private final ChatMsgDao chatMsgDao;
    private final SessionDao sessionDao;

    /**
     * Registers both delegates on one adapter, so each row is drawn by whichever delegate accepts
     * its Msg.
     */
    public MultiItemTypeAdapter<Msg> initAdapter() {
        msgMultiItemTypeAdapter = new MultiItemTypeAdapter<Msg>(iMsgView.getContext(), mData);
        MsgComingItemDelagate msgComingItemDelagate = new MsgComingItemDelagate(iMsgView.getContext(), iMsgView.getHeaderImg(), iMsgView);
        MsgToItemDelagate msgToItemDelagate = new MsgToItemDelagate(iMsgView.getContext(), iMsgView);
        msgMultiItemTypeAdapter.addItemViewDelegate(msgComingItemDelagate);
        msgMultiItemTypeAdapter.addItemViewDelegate(msgToItemDelagate);
        return msgMultiItemTypeAdapter;
    }

    public MsgPresenter(IMsgView iMsgView) {
        this.iMsgView = iMsgView;
        chatMsgDao = new ChatMsgDao(iMsgView.getContext());
        sessionDao = new SessionDao(iMsgView.getContext());
    }

    public void sendText() {
        // Empty text only shows an error; nothing is stored or sent.
        if (StringUtils.isEmpty(iMsgView.getContent())) {
            iMsgView.showError("聊天内容不能为空");
        } else {
            Msg msg = new Msg();
            msg.setToUser(iMsgView.getUserName());
            msg.setContent(iMsgView.getContent());
            msg.setFromUser(InfoUtils.getID());
            msg.setIsComing(1);
            // Type "1" is text here, "2" image and "3" voice, used alike for Msg, Chat and the
            // code passed to sendMessageSuccess.
            msg.setType("1");
            msg.setIsReaded("0");
            msg.setDate(DateUtils.getCurrentTimeMillis() + "");
            mData.add(msg);
            chatMsgDao.insert(msg);
            Chat chat = new Chat();
            chat.from = InfoUtils.getID();
            chat.to = iMsgView.getUserName();
            chat.type = "1";
            chat.isReaded = "0";
            // The clock is read again, so the session date can differ from the Msg date by a few
            // milliseconds.
            chat.date = DateUtils.getCurrentTimeMillis() + "";
            chat.content = iMsgView.getContent();
            chat.nickName = iMsgView.getNickName();
            chat.headerImg = iMsgView.getHeaderImg();
            sessionDao.insert(chat);

            EMMessage message = EMMessage.createTxtSendMessage(iMsgView.getContent(), iMsgView.getUserName());
            // The sender's own name and avatar travel as message attributes under the keys
            // nickName and headerImg.
            message.setAttribute("nickName", InfoUtils.getcustomerName());
            message.setAttribute("headerImg", InfoUtils.getcustomerHeadimg());
            EMClient.getInstance().chatManager().sendMessage(message);

            iMsgView.sendMessageSuccess("1", chat);
        }
    }

    public void sendImg() {
        if (StringUtils.isEmpty(iMsgView.getImgPath())) {
            iMsgView.showError("图片路径不正确、请重试");
        } else {
            // only read the image bounds to get its width and height
            final BitmapFactory.Options options = new BitmapFactory.Options();
            // With inJustDecodeBounds set, decodeFile returns no bitmap and only fills outWidth
            // and outHeight; if decoding fails both stay -1 and are stored as "-1".
            options.inJustDecodeBounds = true;
            BitmapFactory.decodeFile(iMsgView.getImgPath(), options);

            Msg msg = new Msg();
            msg.setToUser(iMsgView.getUserName());
            msg.setContent(iMsgView.getImgPath());
            msg.setFromUser(InfoUtils.getID());
            msg.setIsComing(1);
            msg.setIsReaded("0");
            msg.setType("2");
            msg.setDate(DateUtils.getCurrentTimeMillis() + "");
            msg.setImgWidth(options.outWidth + "");
            msg.setImgHeight(options.outHeight + "");
            mData.add(msg);
            chatMsgDao.insert(msg);

            Chat chat = new Chat();
            chat.from = InfoUtils.getID();
            chat.to = iMsgView.getUserName();
            chat.type = "2";
            chat.isReaded = "0";
            chat.date = DateUtils.getCurrentTimeMillis() + "";
            // The session preview stores placeholder text, not the file path.
            chat.content = "[图片]";
            chat.nickName = iMsgView.getNickName();
            chat.headerImg = iMsgView.getHeaderImg();
            sessionDao.insert(chat);

            // The false argument asks Hyphenate not to send the original, full-size image.
            EMMessage message = EMMessage.createImageSendMessage(iMsgView.getImgPath(), false, iMsgView.getUserName());
            message.setAttribute("nickName", InfoUtils.getcustomerName());
            message.setAttribute("headerImg", InfoUtils.getcustomerHeadimg());
            EMClient.getInstance().chatManager().sendMessage(message);

            iMsgView.sendMessageSuccess("2", chat);

        }
    }

    /**
     * There is no empty check here; the voice path and length come straight from the view.
     */
    public void sendVoice() {
        Msg msg = new Msg();
        msg.setToUser(iMsgView.getUserName());
        msg.setContent(iMsgView.getVoice());
        msg.setFromUser(InfoUtils.getID());
        msg.setIsComing(1);
        msg.setType("3");
        msg.setIsReaded("0");
        msg.setDate(DateUtils.getCurrentTimeMillis() + "");
        msg.setVoiceSeconds(iMsgView.getVoiceSeconds());
        mData.add(msg);
        chatMsgDao.insert(msg);

        Chat chat = new Chat();
        chat.from = InfoUtils.getID();
        chat.to = iMsgView.getUserName();
        chat.type = "3";
        chat.date = DateUtils.getCurrentTimeMillis() + "";
        chat.content = "[语音消息]";
        chat.nickName = iMsgView.getNickName();
        chat.headerImg = iMsgView.getHeaderImg();
        chat.isReaded = "0";
        sessionDao.insert(chat);

        // getVoiceSeconds must be a decimal integer string, otherwise parseInt throws after the
        // Msg and Chat are already stored.
        EMMessage message = EMMessage.createVoiceSendMessage(iMsgView.getVoice(), Integer.parseInt(iMsgView.getVoiceSeconds()), iMsgView.getUserName());
        message.setAttribute("nickName", InfoUtils.getcustomerName());
        message.setAttribute("headerImg", InfoUtils.getcustomerHeadimg());
        EMClient.getInstance().chatManager().sendMessage(message);

        iMsgView.sendMessageSuccess("3", chat);
    }

    /**
     * Walks mData in place, removing entries whose content or date is empty and setting showTime:
     * the first kept entry always shows it, later ones only after a gap over five minutes. For
     * dates 0, 200000 and 600000 the flags come out true, false and true, since 200000 is under
     * 300000 but 400000 is over.
     */
    public void checkData(boolean isAutoRefresh) {
        for (int i = 0; i < mData.size(); i++) {
            Msg msg = mData.get(i);
            if (i == 0) {
                // Index 0 is taken out first; if invalid, i-- makes the next pass look at index 0
                // again, now holding the following entry.
                mData.remove(i);
                if (!StringUtils.isEmpty(msg.getContent()) && !StringUtils.isEmpty(msg.getDate())) {
                    mData.add(i, msg);
                    msg.setShowTime(true);
                } else {
                    i--;
                }
            } else {
                if (StringUtils.isEmpty(msg.getContent()) || StringUtils.isEmpty(msg.getDate())) {
                    mData.remove(i);
                    i--;
                } else {
                    // Dates must be numeric millisecond strings; parseLong throws otherwise.
                    long Millis = Long.parseLong(msg.getDate());
                    long LastMillis = Long.parseLong(mData.get(i - 1).getDate());
                    long step = Millis - LastMillis;
                    // show the time when more than five minutes passed since the previous message
                    if (step > 5 * 60 * 1000) {
                        msg.setShowTime(true);
                    } else {
                        msg.setShowTime(false);
                    }
                    // Removing and re-adding at the same index keeps the order unchanged.
                    mData.remove(i);
                    mData.add(i, msg);
                }
            }
        }
        msgMultiItemTypeAdapter.notifyDataSetChanged();
        // With an empty list this scrolls to position -1.
        if (isAutoRefresh)
            iMsgView.getRecycler().scrollToPosition(mData.size() - 1);
    }

    /**
     * Appends one message, comparing its date only with the current last entry; an invalid message
     * is dropped, yet the adapter is still notified and the list scrolled to the end.
     */
    public void setMsg(Msg msg) {
        if (mData.size() == 0) {
            if (!StringUtils.isEmpty(msg.getContent()) && !StringUtils.isEmpty(msg.getDate())) {
                mData.add(msg);
                msg.setShowTime(true);
            }
        } else {
            if (!StringUtils.isEmpty(msg.getContent()) && !StringUtils.isEmpty(msg.getDate())) {
                long Millis = Long.parseLong(msg.getDate());
                long LastMillis = Long.parseLong(mData.get(mData.size() - 1).getDate());
                long step = Millis - LastMillis;
                if (step > 5 * 60 * 1000) {
                    msg.setShowTime(true);
                } else {
                    msg.setShowTime(false);
                }
                mData.add(msg);
            }
        }
        msgMultiItemTypeAdapter.notifyDataSetChanged();
        iMsgView.getRecycler().scrollToPosition(mData.size() - 1);
    }

    /**
     * New messages go to the end, and then every timestamp flag is recomputed.
     */
    public void setImageList(ArrayList<Msg> msgList, boolean isAutoRefresh) {
        mData.addAll(msgList);
        checkData(isAutoRefresh);
    }

    /**
     * Older messages are put in front, so checkData gives the new first entry its time and
     * recomputes the flag where the old list begins.
     */
    public void setImageListForRefresh(ArrayList<Msg> msgList, boolean isAutoRefresh) {
        mData.addAll(0, msgList);
        checkData(isAutoRefresh);
    }

}
