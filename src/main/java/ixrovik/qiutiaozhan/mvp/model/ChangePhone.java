/*
 * Server reply to a phone change; code "1" marks success, otherwise msg is shown.
 */
package ixrovik.qiutiaozhan.mvp.model;

/**
 * 修改手机号的返回
 */
public class ChangePhone {
    public String code;
    public String msg;
}
