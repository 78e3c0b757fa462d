/*
 * Holds only a course id, ceId, as a string.
 */
package ixrovik.qiutiaozhan.mvp.model;

public class CourseJsp {
    public String ceId;

}
