/*
 * Wraps a single order number string.
 */
package ixrovik.qiutiaozhan.mvp.model;

public class OrderNum {
    public String orderNum;
}
