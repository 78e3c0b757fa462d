/*
 * Stores a package name, count and price exactly as given, with no parsing or checks.
 */
package ixrovik.qiutiaozhan.mvp.model;

public class MealBean {
  public String packageName;
  public String packageNum;
  public String packagePrice;

  public MealBean(String name, String num, String price) {
    packageName = name;
    packageNum = num;
    packagePrice = price;
  }
}
