/*
 * Response listing courses with the same field set as CourseList.Course but in its own static
 * Courses type. The two list types cannot be assigned to each other.
 */
package ixrovik.qiutiaozhan.mvp.model;

import java.util.List;

//课程教程列表
public class CourseLists {
    public String code;
    public String msg;
    public List<Courses> list;

    public static class Courses {
        public String ceId;
        public String courseName;
        public String ceTime;
        public String coursePrice;
        public String ceAddress;
        public String ceEndTime;//结束时间
        public String ceStsrtTime;//开始时间
        public String ceStatus;
        public String coursePic;
    }
}
