/*
 * Serializable theme record; isTheme and isCheck are primitives that start false, while every
 * String field starts null.
 */
package ixrovik.qiutiaozhan.mvp.model;

import java.io.Serializable;

public class Theme implements Serializable {
  public String id;
  public String themeMsg;
  public String coPeople;
  public String name;
  public String coTime;
  public String themeName;
  public String coMoney;
  public boolean isTheme;
  public boolean isCheck;
  public String totalOrderNum;
}
