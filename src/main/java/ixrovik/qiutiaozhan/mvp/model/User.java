/*
 * Holds one user in info with msg and code; info gathers coach, match, player and team fields in
 * one Serializable type, and UserList and UserNum reuse it as their list element. Its lists use
 * CoachInfo and CoachComment types, Theme, and this file's CustomerPic, TypeName, Label and honor.
 * All four of those helper classes are non-static and Serializable, so each is created through a
 * User instance.
 */
package ixrovik.qiutiaozhan.mvp.model;

import java.io.Serializable;
import java.util.List;

public class User {
    public info info;
    public String msg;
    public String code;

    /**
     * Non-static inner class, so every instance keeps a reference to its enclosing User and is
     * made with user.new info(); each field starts null until set.
     */
    public class info implements Serializable{
        /*教练部分*/
        public String type;
        /**
         * id and customerId are separate fields; nothing here keeps them equal.
         */
        public String id;		//用户id
        public String consultName;		//教练名
        public String consultHeadimg;		//教练头像
        public String consultId;
        public String customerId;		//用户ID
        public String customerName;		//用户nick
        public String customerSex;		//性别
        public String customerCity;		//省市
        public String status;		//用户状态
        public String createTime;		//创建时间
        public String customerRealName;		//真实姓名	
        public String customerRemark;		//客户描述
        public String customerAge;		//用户年龄
        public String customerType;		//用户类型（也就是）	权重值
        public String customerTypeId;	//	类型id
        public String typeName;		//类型名称
        public String boyNum;		//男生队员数量
        public String girlNum;		//女生队员数量
        public String buNum;		//球队数量		
        public String consultLevel;		//	消息等级	
        public String consultAge;		//教练年龄
        public String consultSex;		//用户性别	
        public String consultWorth;		//客户价值	
        public String explainNews;
        /**
         * Flags such as isFollow and realNameAuthStatus are strings, not booleans, so they need
         * comparing or parsing before use as conditions.
         */
        public String isFollow;		//是否关注
        public String realNameAuthStatus;		//是否实名认证
        public List<CoachInfo.Arena> arenaList; //线下地址
        public String agreeRate;   //邀约同意率
        public String average; //平均评价
        /*公共部分*/
        public String customerFansNum;		//粉丝数
        /**
         * Balance, deposit and worth are held as strings with no unit or range enforced here.
         */
        public String customerBalance;		//余额
        public String customerWorth;		//客户价值	
        public String customerFollowNum;
        public String customerDeposit;		//押金
        public String customerModel;		//模式
        public String customerTotalNum;		//总次数	总比赛次数
        public String customerTotalVictoryNum;		//胜利数
        public String customerLevel;
        public String customerHeadimg;
        public String isRegist;		//是否已注册		
        public String isPerfectInfo;		//是否已完善	
        public String loginPhone;



        /**
         * The voice explanation and its length are held as two separate strings.
         */
        public String coSoundsExplain; //语音类型以及对应出现语音对应文件路径
        public String coSoundsExplainLength;//语音时长


        public List<CoachComment> evaluateList;

        //比赛部分
        public String totalConsultNum;   //邀请次数
        public String totalOrderNum;   //接单比赛
        public String serviceName;	//客服微信名称
        public String serviceSex;	//客服性别	
        public String serviceCity;	//客服所在城市
        public String serviceAge;	//客服年龄
        public String servicePhone;	//客服手机号
        public String serviceRemark;	//客服描述
        public String serviceHeading;	//客服头像	
        public String coExplain;		/*邀约说明*/
        public List<CoachInfo.BackImg> backimgList;		//背景图列表	
        public List<CustomerPic> customerPicList;  //照片墙

        //球友部分
        public String totalApplyNum;   //报名总次数	
        public String totalAgreeNum;   //邀约总次数	

        public List<honor> honorList;
        public List<Label> labelList;  //球友标签

        //球队部分
        public List<TypeName> typeList; //球队分类  typeName：分类名称
        /**
         * Totals such as totalMoney, totalOrderNum and totalApplyNum are text and need parsing
         * before arithmetic.
         */
        public String totalMoney;  //球队开支	
        public List<Theme> themeList;

        /**
         * Prints the customer fields plus isRegist and isPerfectInfo only; coach, service and list
         * fields are left out. A null field prints as null, e.g. customerAge='null'.
         */
        @Override
        public String toString() {
            return "info{" +
                    "customerId='" + customerId + '\'' +
                    ", customerHeadimg='" + customerHeadimg + '\'' +
                    ", customerName='" + customerName + '\'' +
                    ", customerSex='" + customerSex + '\'' +
                    ", customerCity='" + customerCity + '\'' +
                    ", customerRemark='" + customerRemark + '\'' +
                    ", customerAge='" + customerAge + '\'' +
                    ", customerType='" + customerType + '\'' +
                    ", customerTypeId='" + customerTypeId + '\'' +
                    ", typeName='" + typeName + '\'' +
                    ", customerLevel='" + customerLevel + '\'' +
                    ", customerFansNum='" + customerFansNum + '\'' +
                    ", customerFollowNum='" + customerFollowNum + '\'' +
                    ", customerBalance='" + customerBalance + '\'' +
                    ", customerDeposit='" + customerDeposit + '\'' +
                    ", customerWorth='" + customerWorth + '\'' +
                    ", customerModel='" + customerModel + '\'' +
                    ", customerTotalNum='" + customerTotalNum + '\'' +
                    ", customerTotalVictoryNum='" + customerTotalVictoryNum + '\'' +
                    ", isRegist='" + isRegist + '\'' +
                    ", isPerfectInfo='" + isPerfectInfo + '\'' +
                    '}';
        }
    }

    /**
     * Photo wall entry holding one picture value.
     */
    public class CustomerPic implements Serializable{
        public String customerPic;

    }

    public class TypeName implements Serializable{
        public String typeName;
    }

    /**
     * Label and honor each carry only a name; like the other helpers, they need an enclosing User.
     */
    public class Label implements Serializable{
        public String labelName;
    }

    public class honor implements Serializable{
        public String honorName;
    }
}
