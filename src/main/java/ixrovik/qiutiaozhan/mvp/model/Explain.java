/*
 * Response whose info holds explanation text together with customer model, customer worth and
 * system worth strings.
 */
package ixrovik.qiutiaozhan.mvp.model;

public class Explain {
    public String code;
    public String msg;
    public ExplainNews info;

    public class ExplainNews {
        public String customerModel;
        public String customerWorth;
        public String sysWorth;
        public String explainNews;
    }
}
