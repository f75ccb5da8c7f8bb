package kit;

import com.alibaba.fastjson.JSONObject;

/** JSON bodies of API requests. */
public final class JsonBuilder {
    private JsonBuilder() {
    }

    /** A JSON object with one entry. */
    public static JSONObject create(String key, Object value) {
        JSONObject object = new JSONObject();
        object.put(key, value);
        return object;
    }
}
