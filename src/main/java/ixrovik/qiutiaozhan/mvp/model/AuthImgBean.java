package ixrovik.qiutiaozhan.mvp.model;

import java.util.List;

/**
 * 用户认证信息：the user's real name, ID number, honours and the list of certifications.
 */
public class AuthImgBean {
    public String code;
    public String msg;
    public Info info;

    /**
     * Info and Auth are inner, not static, classes, so each instance holds a reference to an
     * enclosing AuthImgBean.
     */
    public class Info {
        public String customerRealName;
        public String customerIdentityNum;
        public String honorMessage;
        public List<Auth> list;
    }

    public class Auth {
        public String authType;
        public String authStatus;
    }
}
