/*
 * Holds a list of User.info with msg and code.
 */
package ixrovik.qiutiaozhan.mvp.model;

import java.util.List;

public class UserList {

    public String msg;
    public List<User.info> list;
    public String code;

    /**
     * Prints the list through List.toString, which calls User.info.toString on each element.
     */
    @Override
    public String toString() {
        return "UserList{" +
                "code='" + code + '\'' +
                ", msg='" + msg + '\'' +
                ", list=" + list +
                '}';
    }
}
