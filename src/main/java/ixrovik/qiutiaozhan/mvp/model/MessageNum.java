/*
 * Holds four counts as strings with msg and code; parse before arithmetic.
 */
package ixrovik.qiutiaozhan.mvp.model;

public class MessageNum {
    public String invitedMatchNum;
    public String dekaronMatchNum;
    public String msg;
    public String sysMessageNum;
    public String code;
    public String relatedNum;
}
