/*
 * Serializable location record with an address text, an id, and latitude and longitude stored as
 * strings.
 */
package ixrovik.qiutiaozhan.mvp.model;

import java.io.Serializable;

public class Address implements Serializable {
    public String address;
    public String id;
    public String lat;
    public String lng;
}
