/*
 * Generic response wrapper in which T types both the info and list fields. toString reports only
 * code, msg and info.
 */
package ixrovik.qiutiaozhan.mvp.model;

public class BaseBean<T> {
    public String code;
    public String msg;
    public T info;
    public T list;
    public String dekaronMatchId;//迪卡龙比赛id
    public String matchId;
    public String mp3;

    @Override
    public String toString() {
        return "BaseBean{" +
                "code='" + code + '\'' +
                ", msg='" + msg + '\'' +
                ", info=" + info +
                '}';
    }
}
