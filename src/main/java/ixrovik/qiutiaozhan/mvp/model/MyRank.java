/*
 * Holds a list of entries, each an integral message with its creation time, plus code and msg.
 */
package ixrovik.qiutiaozhan.mvp.model;

import java.io.Serializable;
import java.util.List;

public class MyRank implements Serializable {
    public String code;
    public String msg;
    public List<ListBean> list;

    public static class ListBean {

        public String integralMsg;
        public String createTime;
    }
}
