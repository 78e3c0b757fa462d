/*
 * Holds a payment order number in info, with msg and code.
 */
package ixrovik.qiutiaozhan.mvp.model;

public class TrainPay {
    public info info;
    public String msg;
    public String code;

    public class info{
        public String orderNum;  //支付单号
    }
}
