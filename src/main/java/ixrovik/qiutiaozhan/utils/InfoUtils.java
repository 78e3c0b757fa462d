/*
 * Keeps the signed-in user's details through SharedPreferencesUtil under fixed file and key names.
 * Each save method writes the same key in USER_FILE that its matching get method reads back, so
 * renaming a key on one side breaks the pair. Only the guide flag lives in GUIDE_FILE. Both flags
 * are stored as booleans; every other value is stored as a string.
 */
package ixrovik.qiutiaozhan.utils;

/**
 * The signed-in user, kept through SharedPreferencesUtil in its own file, which logging out
 * clears; whether the first-run screens were seen is kept apart, so it outlives a logout.
 */
public class InfoUtils {
    /**
     * Package-private, so other classes in utils can name the same file.
     */
    static final String USER_FILE = "user_info";
    private static final String GUIDE_FILE = "guide";

    public static void saveLoginSuccess() {
        // Read back by isLogin under the same "isLogin" key.
        SharedPreferencesUtil.commenLogin(USER_FILE, "isLogin", true);
    }

    public static boolean isLogin() {
        return SharedPreferencesUtil.getBooleanValueFromKey(USER_FILE, "isLogin");
    }

    public static void saveId(String id) {
        // The stored "customerId" is what getID returns, and requests such as appSuStart send it
        // as customerId.
        SharedPreferencesUtil.commenLogin(USER_FILE, "customerId", id);
    }

    public static String getID() {
        return SharedPreferencesUtil.getValueFromKey(USER_FILE, "customerId");
    }

    public static void savecustomerName(String name) {
        SharedPreferencesUtil.commenLogin(USER_FILE, "customerName", name);
    }

    public static String getcustomerName() {
        return SharedPreferencesUtil.getValueFromKey(USER_FILE, "customerName");
    }

    public static void savecustomerHeadimg(String headimg) {
        SharedPreferencesUtil.commenLogin(USER_FILE, "customerHeadimg", headimg);
    }

    public static String getcustomerHeadimg() {
        return SharedPreferencesUtil.getValueFromKey(USER_FILE, "customerHeadimg");
    }

    public static void savecustomerType(String type) {
        SharedPreferencesUtil.commenLogin(USER_FILE, "customerType", type);
    }

    public static String getcustomerType() {
        return SharedPreferencesUtil.getValueFromKey(USER_FILE, "customerType");
    }

    public static void saveUserPhone(String phone) {
        SharedPreferencesUtil.commenLogin(USER_FILE, "userPhone", phone);
    }

    public static String getUserPhone() {
        return SharedPreferencesUtil.getValueFromKey(USER_FILE, "userPhone");
    }

    public static void saveRealNameAuthStatus(String status) {
        SharedPreferencesUtil.commenLogin(USER_FILE, "realNameAuthStatus", status);
    }

    public static String getRealNameAuthStatus() {
        return SharedPreferencesUtil.getValueFromKey(USER_FILE, "realNameAuthStatus");
    }

    public static String getArea() {
        // Read from USER_FILE under "area"; this class never writes that key.
        return SharedPreferencesUtil.getValueFromKey(USER_FILE, "area");
    }

    /**
     * 首次启动的引导页已看过
     */
    public static void saveDown() {
        // Written to GUIDE_FILE, not USER_FILE, and read back by isDown.
        SharedPreferencesUtil.commenLogin(GUIDE_FILE, "isDown", true);
    }

    public static boolean isDown() {
        return SharedPreferencesUtil.getBooleanValueFromKey(GUIDE_FILE, "isDown");
    }
}
