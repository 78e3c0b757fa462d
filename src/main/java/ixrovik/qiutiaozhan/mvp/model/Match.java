/*
 * Carries one match as public String fields, including times, money amounts, arena coordinates and
 * yes/no flags, so any numeric or boolean use needs parsing by the caller.
 */
package ixrovik.qiutiaozhan.mvp.model;

import java.io.Serializable;

/**
 * Implements Serializable without declaring serialVersionUID, so the JVM derives one from the
 * class shape; adding, removing or renaming a field changes it and stops older written instances
 * from being read back.
 */
public class Match implements Serializable {
    public String matchMsg;
    public String matchTime;
    public String customerType;
    public String id;
    public String matchType;
    public String matchStatus;
    public String customerResult;
    public String matchCity;
    public String matchArena;
    public String isSureResult;
    public String countDownTime;
    public String isEvaluate;
    public String evaluateTwo;
    public String matchId;
    public String isYourMatch;
    public String evaluateOne;
    public String customerEvaluateOne;
    public String customerHeadimg;
    public String matchMoney;
    /**
     * Latitude is held as text alongside matchArenaLng; both must be parsed before they can be
     * used as coordinates.
     */
    public String matchArenaLat;
    public String customerEvaluateTwo;
    public String customerId;
    public String isYouStart;
    public String reMatchMsg;
    public String countDownTimeType;
    public String joinCustomerType;
    public String isYouSureResult;
    public String matchArenaLng;
    public String joinCustomerId;
    public String customerName;
    public String joinCustomerEvaluateOne;
    public String joinCustomerEvaluateTwo;
    public String joinCustomerHeadimg;
    public String joinEvaluateOne;
    public String joinEvaluateTwo;
    public String joinCustomerName;
    public String matchSiteFee;
    public String siteFeeType;
}
