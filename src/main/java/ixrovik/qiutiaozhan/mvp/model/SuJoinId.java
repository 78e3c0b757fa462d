/*
 * Wraps a single suJoinInfoId string.
 */
package ixrovik.qiutiaozhan.mvp.model;

public class SuJoinId {
    public String suJoinInfoId;
}
