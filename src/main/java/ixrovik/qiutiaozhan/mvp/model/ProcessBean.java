/*
 * Stores an image, a name and a suJoinInfoId exactly as passed to its only constructor.
 */
package ixrovik.qiutiaozhan.mvp.model;

public class ProcessBean {
  public String img, name,suJoinInfoId;
  public ProcessBean(String img, String name,String suJoinInfoId) {
    this.img = img;
    this.name = name;
    this.suJoinInfoId=suJoinInfoId;
  }
}
