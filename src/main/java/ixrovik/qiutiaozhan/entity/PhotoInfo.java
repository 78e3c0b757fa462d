/*
 * Plain holder of a url string and two public int fields, w and h.
 */
package ixrovik.qiutiaozhan.entity;

public class PhotoInfo {
    public String url;
    public int w;
    public int h;

}
