package ixrovik.tools.utils;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;

import java.util.Map;

/**
 * Gson json解析
 */
public class GsonUtils {

    private static Gson gson = new Gson();

    public static <T> T json2Bean(String json, Class<T> clazz) {
        // Returns null on malformed JSON rather than throwing; other runtime exceptions still
        // propagate.
        T t = null;
        try {
            t = gson.fromJson(json, clazz);
        } catch (JsonSyntaxException e) {
            MyLog.e(e.toString());
        }
        return t;
    }


    /**
     * Returns null if serialisation throws.
     */
    public static String bean2Json(Object o) {
        String mJson = null;
        try {
            mJson = gson.toJson(o);

        } catch (Exception e) {
            e.printStackTrace();
            MyLog.e(e.toString());
        }


        return mJson;
    }

    public static <T> String mapToJson(Map<String, T> map) {
        return gson.toJson(map);
    }


}
