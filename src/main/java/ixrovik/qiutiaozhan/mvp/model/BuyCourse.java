/*
 * Response listing courses the user bought. Each BuCourseList entry ties a course id and
 * buy-record id to an order number, address, times, total money, purchase count, status and
 * comment flag.
 */
package ixrovik.qiutiaozhan.mvp.model;

import java.util.List;

/**课程*/
public class BuyCourse {
    public String code;
    public String msg;
    public List<BuCourseList> list;


    /**
     * Static nested class, so entries can be created without a BuyCourse instance.
     */
    public static class BuCourseList{
        public String ceId;
        public String ceBuyInfoId;
        public String orderNum;
        public String ceAddress;
        public String ceEndTime;
        public String reCustomerId;
        public String coursePic;
        public String buyNum;
        public String ceTime;
        public String courseName;
        public String totalMoney;
        public String ceStsrtTime;
        public String status;
        public String isComm;
    }
}
