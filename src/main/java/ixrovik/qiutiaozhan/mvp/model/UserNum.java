/*
 * Holds a User.info list with boy, girl and people counts as strings.
 */
package ixrovik.qiutiaozhan.mvp.model;

import java.util.List;

public class UserNum {
  public List<User.info> list;
  public String totalBoyNum;
  public String totalGirlNum;
  public String buJoinPeopleNum;
  public String buPeopleNum;
}
