/*
 * Response with a customer's level, experience and the experience still lacking. toString labels
 * itself info, leaves out code and msg, and runs the fields together without separators.
 */
package ixrovik.qiutiaozhan.mvp.model;

public class LevelBean {

    public String code;
    public String msg;
    public String id;
    public String customerLevel;
    public String experience;
    public String lackExperience;

    @Override
    public String toString() {
        return "info{" +
                "id='" + id + '\'' +
                "customerLevel='" + customerLevel + '\'' +
                "experience='" + experience + '\'' +
                "lackExperience='" + lackExperience + '\'' +
                '}';
    }
}
