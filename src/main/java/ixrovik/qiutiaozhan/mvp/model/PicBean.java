/*
 * Holds a list of picture entries, each with an image value and id, plus msg and code.
 */
package ixrovik.qiutiaozhan.mvp.model;

import java.util.List;

public class PicBean {
    public List<Pic> list;
    public String msg;
    public String code;


    public class Pic{
        public String customerPic; //照片
        public String id;
    }
}
