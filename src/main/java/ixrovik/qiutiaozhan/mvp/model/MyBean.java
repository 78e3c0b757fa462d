/*
 * Pairs a code with a list of Personal.info entries.
 */
package ixrovik.qiutiaozhan.mvp.model;

import java.util.List;

public class MyBean {
    public String code;
    public List<Personal.info> myList;
}
