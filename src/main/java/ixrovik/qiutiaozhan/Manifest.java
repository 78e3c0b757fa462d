/*
 * Holds the app's custom JPush message permission name as a string constant.
 */
package ixrovik.qiutiaozhan;

public final class Manifest {

    public static final class permission {
        public static final java.lang.String JPUSH_MESSAGE = "ixrovik.qiutiaozhan.permission.JPUSH_MESSAGE";
    }
}
