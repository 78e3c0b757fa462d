/*
 * One chat message as a plain bean, with getters and setters only and no checks, so any value set
 * is returned unchanged.
 */
package ixrovik.qiutiaozhan.mvp.model;

/**
 * 一条聊天消息：type 1 text, 2 picture, 3 voice; isComing 1 sent by me; isReaded "1" unread.
 */
public class Msg {
    /**
     * An int, so it reads 0 until setMsgId is called.
     */
    private int msgId;
    private String fromUser;
    private String toUser;
    private String type;
    private String content;
    /**
     * An int flag, unlike type and isReaded, which are kept as strings.
     */
    private int isComing;
    private String date;
    /**
     * Compared as a string, so callers must store "1" rather than a number.
     */
    private String isReaded;
    /**
     * Picture width and height are kept as strings; a caller that sizes a picture bubble must
     * parse them and handle null for text or voice messages.
     */
    private String imgWidth;
    private String imgHeight;
    /**
     * Voice length as a string, filled in only when the caller sets it.
     */
    private String voiceSeconds;
    /**
     * A display flag with no logic here; it defaults to false, and whoever builds the list decides
     * when a time header shows above this message.
     */
    private boolean showTime;

    public int getMsgId() {
        return msgId;
    }

    public void setMsgId(int msgId) {
        this.msgId = msgId;
    }

    public String getFromUser() {
        return fromUser;
    }

    public void setFromUser(String fromUser) {
        this.fromUser = fromUser;
    }

    public String getToUser() {
        return toUser;
    }

    public void setToUser(String toUser) {
        this.toUser = toUser;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public int getIsComing() {
        return isComing;
    }

    public void setIsComing(int isComing) {
        this.isComing = isComing;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getIsReaded() {
        return isReaded;
    }

    public void setIsReaded(String isReaded) {
        this.isReaded = isReaded;
    }

    public String getImgWidth() {
        return imgWidth;
    }

    public void setImgWidth(String imgWidth) {
        this.imgWidth = imgWidth;
    }

    public String getImgHeight() {
        return imgHeight;
    }

    public void setImgHeight(String imgHeight) {
        this.imgHeight = imgHeight;
    }

    public String getVoiceSeconds() {
        return voiceSeconds;
    }

    public void setVoiceSeconds(String voiceSeconds) {
        this.voiceSeconds = voiceSeconds;
    }

    public boolean isShowTime() {
        return showTime;
    }

    public void setShowTime(boolean showTime) {
        this.showTime = showTime;
    }
}
