package app.util;

import com.alibaba.fastjson.JSONObject;

/** Small shared helpers the app's code calls: string builders, hash steps and one-entry JSON objects. */
public final class EmoticonCodeUtil {
    private EmoticonCodeUtil() {
    }

    /** A builder that starts with the emoticon's code. */
    public static StringBuilder buildCode(String code) {
        StringBuilder sb = new StringBuilder();
        sb.append(code);
        return sb;
    }

    public static StringBuilder newBuilder(String s) {
        StringBuilder sb = new StringBuilder();
        sb.append(s);
        return sb;
    }

    public static StringBuilder builderOf(String s) {
        return newBuilder(s);
    }

    /** One step of a hash: (seed + hash of s) * multiplier. */
    public static int combineHash(int seed, int multiplier, String s) {
        return (seed + (s == null ? 0 : s.hashCode())) * multiplier;
    }

    public static JSONObject createObject(String key, Object value) {
        JSONObject object = new JSONObject();
        object.put(key, value);
        return object;
    }

    public static JSONObject jsonOf(String key, Object value) {
        return createObject(key, value);
    }

    public static JSONObject toJson(String key, Object value) {
        return createObject(key, value);
    }
}
