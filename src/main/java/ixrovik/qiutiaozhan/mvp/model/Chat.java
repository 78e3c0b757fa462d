/*
 * Chat list item that holds either a user message or a system entry, told apart by isMsg.
 */
package ixrovik.qiutiaozhan.mvp.model;

//聊天实体
public class Chat {

    public String nickName;
    public String type;//消息类型分为:challengeMsg挑战通知消息，noticeMsg系统推送消息，challengeResult挑战赛果通知消息
    public boolean isMsg;//标志类型 true 代表消息 false 代表系统
    public String headerImg;//头像
    public String from;
    public String to;
    public String content;
    public String isReaded;//0:未读,1:已读,2:已失效
    public String date;
    public int systemImg;

    public Chat() {

    }

    /**
     * Fills only isMsg, systemImg and content. The sender, receiver, read state and date stay null
     * until they are assigned directly.
     */
    public Chat(boolean isMsg, int systemImg, String content) {
        this.isMsg = isMsg;
        this.systemImg = systemImg;
        this.content = content;
    }
}
