package ixrovik.qiutiaozhan.mvp.model;

import java.util.List;

/**
 * Course detail response. Basic course data sits in infoVo, and sign-ups sit in its list.
 */
public class MyCourseDt {
    public String code;
    public String msg;
    public infoVo infoVo;

    /**
     * Static nested class, so it can be created without an outer MyCourseDt.
     */
    public static class infoVo{ //课程基本信息
        public String ceStsrtTime;//开始时间
        public String courseName;//课程名称
         public String ceTotalMoney; //总金额，元
        public String createTime; //添加时间
        public String ceStatus;  //	状态
        /**
         * The value is in milliseconds, as a String. Parse it to a long before any timer maths,
         * for example "60000" is one minute.
         */
        public String countDownTime;//报名截止时长（毫秒）
        public String ceJoinPeopleNum;//已参与人数
       public String coursePrice; //	价格
        public String ceTime; //报名截止时间
        public List<Apply> list;
        public String ceAddress; //	地址
        public String ceId; //	id

    }

    /**
     * Non-static inner class. Creating one in code requires an existing MyCourseDt instance, as in
     * outer.new Apply().
     */
    public class Apply{  //报名信息列表
        public String buyPhone; //	手机
        public String customerSex; //	性别
        public String customerId; //	客户id
        public String buyName;  //	名字
        public String buyNum; //购买数量
        public String status;  //	状态
        public String customerName; //用户名称	这个是上课人名称
        public String totalMoney;//订单金额
        public String customerHeadimg;//头像
        public String idCard; //	身份证
        public String ceId;//	课程id
    }



}
