/*
 * Describes a match between two sides, each with its own id, name, head image and two evaluation
 * fields, prefixed left and right.
 */
package ixrovik.qiutiaozhan.mvp.model;

import java.io.Serializable;

/**
 * Serializable with the JVM-derived version id, so field changes alter the serialized form.
 */
public class MatchInfo implements Serializable {
  public String leftCustomerHeadimg;
  public String matchId;
  public String rightCustomerName;
  public String rightEvaluateTwo;
  public String leftEvaluateTwo;
  public String leftCustomerName;
  public String matchTime;
  public String matchType;
  public String rightEvaluateOne;
  public String rightCustomerId;
  public String leftEvaluateOne;
  public String rightCustomerHeadimg;
  public String leftCustomerId;
}
