/*
 * Response carrying one purchased course's detail in infoVo, made of course, buyer and order
 * fields, a countdown with its type, and a list of Type entries, each pairing a type string with
 * its creation time.
 */
package ixrovik.qiutiaozhan.mvp.model;

import java.util.List;

/**
 * 我购买的课程详情
 */

public class BuyCourseDt {


    public String code;
    public String msg;
    public infoVo infoVo;

    /**
     * The field and this class share the name infoVo. It is a non-static inner class, so each
     * instance references an enclosing BuyCourseDt.
     */
    public class infoVo {
        public String ceId;
        public String orderNum;
        public String coursePrice;
        public String customerHeadimg;
        public String customerName;
        public String ceBuyInfoId;
        public String ceAddress;
        public String customerId;
        public String ceComment;
        public String status;
        public String countDownTime;
        public String ceTime;
        public String ceConsultPhone;
        public String customerHeadImg;
        public String coursePic;
        public String buyNum;
        public String ceEndTime;
        public String courseName;
        public String ceStsrtTime;
        public String totalMoney;
        public String countDownTimeType;
        public String isComm;
        public  List<Type>  list;

        /**
         * Nested inside infoVo, so each Type instance is bound to an infoVo instance.
         */
        public class Type{
            public String type;
            public String createTime;
        }
    }


}
