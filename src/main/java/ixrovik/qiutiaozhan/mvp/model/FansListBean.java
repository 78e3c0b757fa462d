/*
 * Response listing fans. Each static, Serializable Fans entry has an id, avatar, name, follow
 * flag, member type and auth status.
 */
package ixrovik.qiutiaozhan.mvp.model;

import java.io.Serializable;
import java.util.List;

public class FansListBean implements Serializable {
    public String code;
    public String msg;

    public List<Fans> list;

    public static class Fans implements Serializable {
        public String customerId;
        public String customerHeadimg;
        public String customerName;
        public String isFollow;
        public String customerType;//1普通会员  2实名会员 3教练客户
        public String realNameAuthStatus;

        /**
         * Covers four fields and joins them without commas, so an id of 7 and name Tom print as
         * List{customerId='7'customerHeadimg='...'customerName='Tom'isFollow='...'}.
         */
        @Override
        public String toString() {
            return "List{" +
                    "customerId='" + customerId + '\'' +
                    "customerHeadimg='" + customerHeadimg + '\'' +
                    "customerName='" + customerName + '\'' +
                    "isFollow='" + isFollow + '\'' +
                    '}';
        }
    }


}
