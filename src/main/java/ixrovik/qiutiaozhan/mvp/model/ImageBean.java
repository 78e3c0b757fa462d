/*
 * Image record with an id, a name and an image URL. HomeBean lists these as its rolling images.
 */
package ixrovik.qiutiaozhan.mvp.model;

public class ImageBean {

    public String id;
    public String name;
    public String imgUrl;
}
