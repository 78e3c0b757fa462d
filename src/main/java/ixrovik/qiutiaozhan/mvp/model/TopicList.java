/*
 * Holds two Topic lists of the same type, hotlist and newlist, with msg and code.
 */
package ixrovik.qiutiaozhan.mvp.model;

import java.util.List;

public class TopicList {
  public List<Topic> hotlist;
  public String msg;
  public String code;
  public List<Topic> newlist;

  public class Topic {
    public String type;
    public String topicTitle;
    public String id;
  }
}
