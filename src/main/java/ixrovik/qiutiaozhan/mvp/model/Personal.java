/*
 * Holds one user's profile in info, with msg and code alongside; info carries counts, money
 * values, experience figures and two lists of honor and Labels entries. Each nested class is
 * non-static, so an instance can only be made through an enclosing object, as in personal.new
 * info().
 */
package ixrovik.qiutiaozhan.mvp.model;

import java.util.List;

public class Personal {
    public info info;
    public String msg;
    public String code;

    /**
     * Counts and money values here are strings, so totals such as customerTotalVictoryNum out of
     * customerTotalNum need parsing before any rate is worked out.
     */
    public class info{
        public String customerName;  //	用户名
        public String customerHeadimg; //	头像
        public String customerAge; //	年龄
        public String customerSex; //	性别
        public String customerRemark;
        public String customerLevel; //	实力
        public String customerFansNum; //	粉丝数
        public String customerFollowNum;  //	关注数
        public String customerType; //用户类型（也就是）	权重值
        public String customerTypeId; //	类型id
        public String typeName; //类型名称
        public String customerDeposit;  //	押金
        public String customerModel; //邀约状态
        public String customerTotalNum; //总次数	总比赛次数
        public String customerTotalVictoryNum; //胜利数  胜利次数
        public String customerBalance; //	余额
        public String customerWorth; //客户价值	
        public String openId;   //	openid
        public String labelId; // 个人标签
        public String experience; //历练值 个人经验
        /**
         * Stored separately from experience; nothing in this class derives one from the other.
         */
        public String lackExperience; // 单级升级差距  升级还差历练值
        public List<Labels> labelList; //	标签列表 (有labelName)
        public List<honor> honorList; //荣誉列表  (该对象有honorName个人荣誉)
        public String matchProcessRecordNum; //用户参与比赛数量
        public String dekaronMatchProcessRecordNum;; //用户参与大神邀约比赛数量
        public String realNameAuthStatus; //是否实名认证

        /**
         * Builds the text by string concatenation, so a null field prints as the word null, e.g.
         * customerAge='null'; customerRemark, realNameAuthStatus, labelList and honorList are left
         * out of the output.
         */
        @Override
        public String toString() {
            return "info{" +
                    "customerSex='" + customerSex + "'" +
                    "lackExperience='" + lackExperience + "'" +
                    "experience='" + experience + "'" +
                    "ustomerName='" + customerName + '\'' +
                    ", customerHeadimg='" + customerHeadimg + '\'' +
                    ", customerAge='" + customerAge + '\'' +
                    ", customerLevel='" + customerLevel + '\'' +
                    ", customerFansNum='" + customerFansNum + '\'' +
                    ", customerFollowNum='" + customerFollowNum + '\'' +
                    ", customerType='" + customerType + '\'' +
                    ", customerTypeId='" + customerTypeId + '\'' +
                    ", typeName='" + typeName + '\'' +
                    ", customerDeposit='" + customerDeposit + '\'' +
                    ", customerModel='" + customerModel + '\'' +
                    ", customerTotalNum='" + customerTotalNum + '\'' +
                    ", customerTotalVictoryNum='" + customerTotalVictoryNum + '\'' +
                    ", customerBalance='" + customerBalance + '\'' +
                    ", customerWorth='" + customerWorth + '\'' +
                    ", openId='" + openId + '\'' +
                    ", labelId='" + labelId + '\'' +
                    ", matchProcessRecordNum='" + matchProcessRecordNum + '\'' +
                    ", dekaronMatchProcessRecordNum='" + dekaronMatchProcessRecordNum + '\'' +
                    '}';
        }

    }

    /**
     * Element type of honorList; each entry holds only a name.
     */
    public class honor{
        public String honorName;
    }

    /**
     * Element type of labelList; each entry holds only a name.
     */
    public  class Labels{
        public String labelName;
    }
}
