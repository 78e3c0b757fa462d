/*
 * Holds content, a share URL and a title in info, with msg and code.
 */
package ixrovik.qiutiaozhan.mvp.model;

public class ShapeTrain {
    public String msg;
    public String code;
    public info info;

    public class info{
        public String content;
        public String shareUrl;
        public String title;
    }
}
