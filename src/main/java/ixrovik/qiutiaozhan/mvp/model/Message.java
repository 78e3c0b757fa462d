/*
 * Holds a customer id and a title, both plain strings.
 */
package ixrovik.qiutiaozhan.mvp.model;

public class Message {
    public String customerId;
    public String title;
}
