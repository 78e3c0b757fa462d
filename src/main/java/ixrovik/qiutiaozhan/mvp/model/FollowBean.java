/*
 * Response listing followed users. Each Follow has an id, avatar, name, member type and auth
 * status.
 */
package ixrovik.qiutiaozhan.mvp.model;

import java.io.Serializable;
import java.util.List;

public class FollowBean implements Serializable {
    public String code;
    public String msg;


    public List<Follow> list;

    public class Follow implements Serializable {
        public String customerId;
        public String customerHeadimg;
        public String customerName;
        public String customerType;//1普通会员  2实名会员 3教练客户
        public String realNameAuthStatus;

        /**
         * Prints id, avatar and name only, with no separator between the fields.
         */
        @Override
        public String toString() {
            return "List{" +
                    "customerId='" + customerId + '\'' +
                    "customerHeadimg='" + customerHeadimg + '\'' +
                    "customerName='" + customerName + '\'' +
                    '}';
        }
    }
}
