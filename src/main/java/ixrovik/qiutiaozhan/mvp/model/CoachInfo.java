package ixrovik.qiutiaozhan.mvp.model;

import java.io.Serializable;
import java.util.List;

//教练的所有信息
public class CoachInfo implements Serializable{

    //教练基本信息
    public String average;//评论等级 1好 2中 3差
    /**
     * One bean serves both as a response envelope, through code and msg, and as coach data.
     */
    public String code;
    public String customerHeadimg;
    public String customerId;
    public String customerName;
    public String customerRealName;
    public String customerType;
    public String ranLabel;
    /**
     * Used by home search, while themeList is used elsewhere. Both hold the same type.
     */
    public List<Theme> list;//首页收索的时候
    public String msg;
    public String minCoMoney;//教练最低费用
    public String coModel;
    public String coSoundsExplain;
    public String coExplain;//教练个人说说
    public List<Arena> arenaList;//所有场馆信息
    /**
     * The recording length is stored as text and must be parsed before use.
     */
    public String coSoundsExplainLength;//教练个人说说的录音长度
    public String customerPic;
    /**
     * Expected to hold two images. Tell them apart by BackImg.isFirst, not by their position in
     * the list.
     */
    public List<BackImg> backimgList;//教练图像，有两个，一个头像 一个背景
    //1是实名，2是教练，3为认证通过俱乐部
    public String realNameAuthStatus;//根据认证状态来判断是否为教练
    public String customerSex;//1 男 2 女
    /**
     * Separate from list even though both hold Theme.
     */
    public List<Theme> themeList;

    //信息返回实体类
    /**
     * 教练获取场馆信息
     */
    public class Arena implements Serializable {
        public String id;//场馆ID
        public String coArena;//场馆地址（详细）
        public String arenaLat;//场馆纬度
        public String arenaLng;//场馆经度
    }

    /**
     * 教练获取图像信息
     */
    public class BackImg implements Serializable{

        //1代表是头像,0代表背景
        public String isFirst;
        public String customerPic;//图像地址
        public String id;
    }

}
