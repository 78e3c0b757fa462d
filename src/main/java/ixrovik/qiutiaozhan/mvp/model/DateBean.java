/*
 * Serializable date option with a check flag and separate start and end date and time strings.
 */
package ixrovik.qiutiaozhan.mvp.model;

import java.io.Serializable;

public class DateBean implements Serializable {
    public String describe;//消息截止时间
    public String date;
    public boolean isCheck;
    public String startDate;
    public String startTime;
    public String endDate;
    public String endTime;
}
