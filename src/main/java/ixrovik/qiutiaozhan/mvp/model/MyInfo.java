/*
 * Holds one profile in info, whose list carries picture entries, alongside msg and code.
 */
package ixrovik.qiutiaozhan.mvp.model;

import java.util.List;

public class MyInfo {
    public info info;
    public String msg;
    public String code;

    /**
     * Static, so it can be built on its own, while its Pic elements are inner to MyInfo and each
     * needs an enclosing MyInfo instance.
     */
    public static class info{
        public String customerSex; //性别
        public String customerAge;
        public String customerCity;  //省市
        public String customerName; //昵称
        public String status;
        public String customerRemark; //描述
        public String customerOpenid;
        public String customerHeadimg; //头像
        public List<Pic> list;

    }

    public class Pic{
        public String customerPic; //	照片
        public String id; //	id
        public String picId;
    }
}
