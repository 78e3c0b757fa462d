/*
 * Pairs a msg and code string with one Match held in info.
 */
package ixrovik.qiutiaozhan.mvp.model;

public class MatchDetail{
    public String msg;
    public String code;
    public Match info;

}
