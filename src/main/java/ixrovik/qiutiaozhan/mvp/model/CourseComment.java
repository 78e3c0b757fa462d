/*
 * Serializable comment on a course, with its author, the course name, the replied-to person's id
 * and name, the text, and the commenter's id.
 */
package ixrovik.qiutiaozhan.mvp.model;

import java.io.Serializable;

public class CourseComment implements Serializable {
    
    public String createTime;
    public String customerHeadimg;
    public String customerName;
    public String customerSex;
    public String courseName;
    public String replayId;
    public String replayName;
    public String ceComment;
    public String ceId;
    public String commCustomerId;
}
