/*
 * Response listing courses. Each static Course holds an id, name, time, price, picture, address,
 * start and end times, and status as strings. HomeBean reuses Course for its course list.
 */
package ixrovik.qiutiaozhan.mvp.model;

import java.util.List;

//课程教程列表
public class CourseList {
    public String code;
    public String msg;
    public List<Course> list;

    public static class Course {
        public String ceId;
        public String courseName;
        public String ceTime;
        public String coursePrice;
        public String coursePic;
        public String ceAddress;
        public String ceEndTime;//结束时间
        public String ceStsrtTime;//开始时间
        public String ceStatus;
    }
}
