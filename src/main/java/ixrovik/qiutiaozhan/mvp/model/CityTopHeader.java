/*
 * Header row holding only a title string, set through the constructor.
 */
package ixrovik.qiutiaozhan.mvp.model;

public class CityTopHeader {

    public String txt;//标题

    public CityTopHeader(String txt) {
        this.txt = txt;
    }

}
