/*
 * Response wrapping a single CircleNews.CircleNew post in info, together with a code and a
 * message.
 */
package ixrovik.qiutiaozhan.mvp.model;

public class CircleNewInfo {
    public String code;
    public String msg;
    public CircleNews.CircleNew info;
}
