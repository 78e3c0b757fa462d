/*
 * Response whose info carries one customer's login phone. info.toString prints only that phone
 * field.
 */
package ixrovik.qiutiaozhan.mvp.model;

public class GetPhone {

    public String code;
    public String msg;
    public info info;

    public class info {

        public String loginPhone;//该客户的电话号码

        @Override
        public String toString() {
            return "info{" +
                    "loginPhone='" + loginPhone + '\'' +
                    '}';
        }
    }
}
