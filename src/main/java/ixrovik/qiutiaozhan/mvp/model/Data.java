/*
 * Response holding a status code, a message and a token string. toString prints all three fields
 * quoted.
 */
package ixrovik.qiutiaozhan.mvp.model;

public class Data {
    public String code;
    public String msg;
    public String token;

    @Override
    public String toString() {
        return "Data{" +
                "code='" + code + '\'' +
                ", msg='" + msg + '\'' +
                ", token='" + token + '\'' +
                '}';
    }
}
