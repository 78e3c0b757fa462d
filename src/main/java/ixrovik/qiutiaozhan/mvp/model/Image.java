/*
 * Image entry holding an int resource, a type flag, a remote id and a path.
 */
package ixrovik.qiutiaozhan.mvp.model;

public class Image {

    public int res;
    public int type;//0代表本地图片, 1代表网络图片
    public String id;//如果是网络图片,则代表的是网络图片的id
    public String path;

}
