package ixrovik.qiutiaozhan.mvp.model;

/**
 * 账户信息：balance, deposit and the bound WeChat openid.
 */
public class BalanceBean {
    public String code;
    public String msg;
    public String status;
    /**
     * Balance and deposit arrive as strings, so parse them before any arithmetic.
     */
    public String customerBalance;
    public String customerDeposit;
    public String customerOpenid;
}
