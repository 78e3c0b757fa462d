/*
 * Groups a list of Match with two lists of CircleNews.CircleNew, plus msg and code strings.
 */
package ixrovik.qiutiaozhan.mvp.model;

import java.util.List;

public class MatchList {
    public String msg;
    public List<Match> list;
    public String code;
    public List<CircleNews.CircleNew> completeMatchList;
    public List<CircleNews.CircleNew> completeDekaronMatchList;


}
