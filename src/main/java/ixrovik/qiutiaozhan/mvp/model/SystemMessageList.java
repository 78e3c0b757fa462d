/*
 * Holds a list of system messages, each with id, time, text, account name, head image and a type,
 * plus msg and code.
 */
package ixrovik.qiutiaozhan.mvp.model;

import java.util.List;

public class SystemMessageList {
  public List<SystemMessage> list;
  public String msg;
  public String code;

  public class SystemMessage{
    public String sysMessageId;
    public String createTime;
    public String sysMessage;
    public String accountHeadimg;
    public String accountName;
    public String messageType;
  }
}
