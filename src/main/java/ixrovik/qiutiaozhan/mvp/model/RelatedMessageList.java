/*
 * Holds a list of related messages, each tying a customer's name, head image and sex to a circle
 * id, comment, picture and related type.
 */
package ixrovik.qiutiaozhan.mvp.model;

import java.util.List;

public class RelatedMessageList {
  public List<RelatedMessage> list;
  public String msg;
  public String code;

  /**
   * Non-static, so each element needs an enclosing RelatedMessageList.
   */
  public class RelatedMessage{
    public String customerId;
    public String createTime;
    public String id;
    public String circleId;
    public String customerHeadimg;
    public String circleComment;
    public String customerName;
    public String customerSex;
    public String releaseNews;
    public String circlePic;
    public String customerType;
    public String realNameAuthStatus;
    public String relatedType;
  }
}
