package ixrovik.qiutiaozhan.utils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.util.ArrayList;

import ixrovik.qiutiaozhan.mvp.model.Province;

/**
 * Reads the province list (the SZArea asset): a JSON array of
 * {"state": "...", "cities": [{"city": "...", "areas": ["...", ...]}, ...]}.
 */
public class ProvinceUtils {

    /**
     * Parses the stream and closes it.
     */
    public static ArrayList<Province> getProvince(InputStream in) throws IOException {
        // Explicit UTF-8 so the Chinese names don't depend on the platform charset.
        Reader reader = new InputStreamReader(in, "UTF-8");
        try {
            ArrayList<Province> provinces = new Gson().fromJson(reader, new TypeToken<ArrayList<Province>>() {
            }.getType());
            // Gson gives null for an empty stream, so callers always get a list.
            return provinces == null ? new ArrayList<Province>() : provinces;
        } finally {
            // Closing the reader also closes the stream.
            reader.close();
        }
    }
}
