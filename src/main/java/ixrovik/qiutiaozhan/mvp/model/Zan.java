/*
 * Holds a customer id, head image and name.
 */
package ixrovik.qiutiaozhan.mvp.model;

public class Zan {
    public String customerId;
    public String customerHeadimg;
    public String customerName;
}
