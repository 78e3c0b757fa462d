/*
 * Response for one course's detail. info holds the course, coach, venue, time, price and contact
 * fields, plus its assistant list and comment list. AssisTan and Comments are declared on
 * CourseDtBean rather than inside info, so both are referenced as CourseDtBean.AssisTan and
 * CourseDtBean.Comments.
 */
package ixrovik.qiutiaozhan.mvp.model;

import java.io.Serializable;
import java.util.List;

public class CourseDtBean {
    public String code;
    public String msg;
    public info info;

    /**
     * Lower-case class name shared with the field above. Latitude and longitude arrive as two
     * separate strings, ceArenaLat and ceArenaLng.
     */
    public class info {
        public String ceId;
        public String ceStatus;
        public String coursePrice;
        public String customerHeadImg;
        public String customerId;
        public String customerName;
        public String customerRealName;
        public String loginPhone;
        public String ceArena;
        public String ceAddress;
        public String ceArenaLat;
        public String ceTime;
        public String coursePic;
        public String ceConsultPhone;
        public String ceJoinPeopleNum;
        public String courseName;
        public String createTime;
        public String courseDescribe;
        public String ceStsrtTime;
        public String ceEndTime;
        public String countDownTime;
        public String courseCycle;
        public String ceArenaLng;
        public List<AssisTan> assistantlist;//助教
       public List<Comments> list;//评论

    }

    /**
     * Serializable inner class, so each assistant instance keeps a reference to its enclosing
     * CourseDtBean.
     */
    public class AssisTan implements Serializable {
        public String customerId;
        public String customerHeadimg;
        public String customerName;
    }

    public class Comments implements Serializable {
        public String replayId;//回复学员id
        public String replayName;//回复学员
        public String customerHeadimg;
        public String customerName;
        public String customerSex;
        public String createTime;
        public String id;
        public String ceId;
        public String ceComment;//课程评论内容
        public String commCustomerId;
    }

}
