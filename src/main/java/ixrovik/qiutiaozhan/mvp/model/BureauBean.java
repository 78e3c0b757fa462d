/*
 * Response holding a list of Bureau summaries. Each Bureau has an id, title, start and end times,
 * joined and total people counts, status and total money, all as strings.
 */
package ixrovik.qiutiaozhan.mvp.model;

import java.util.List;

public class BureauBean {
    public String code;
    public String msg;
    public List<Bureau> list;

    public static class Bureau {
        public String buId;
        public String buTitle;
        public String buEndTime;
        public String buStartTime;
        public String buJoinPeopleNum;
        public String buStatus;//1进行中,2已结束
        public String buTotalMoney;
        public String buPeopleNum;
    }
}
