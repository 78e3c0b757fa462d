/*
 * Result of placing an order: a status code, a message and the order number.
 */
package ixrovik.qiutiaozhan.mvp.model;

public class BuyOrder {
    public String code;
    public String msg;
    public String orderNum;
}
