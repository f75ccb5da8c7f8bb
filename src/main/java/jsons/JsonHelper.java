package jsons;

import com.alibaba.fastjson.JSONObject;

/** JSON bodies of API requests. */
public final class JsonHelper {
    private JsonHelper() {
    }

    /** A JSON object with one entry. */
    public static JSONObject single(String key, Object value) {
        JSONObject object = new JSONObject();
        object.put(key, value);
        return object;
    }

    /** A JSON object with one entry (the same as {@link #single}). */
    public static JSONObject newObject(String key, Object value) {
        return single(key, value);
    }
}
