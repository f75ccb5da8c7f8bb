package com.alibaba.fastjson;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

import java.lang.reflect.Array;
import java.lang.reflect.Type;
import java.util.Collection;
import java.util.Iterator;
import java.util.Map;

/**
 * Stand-in for fastjson's JSON: writes maps, lists, arrays, strings, numbers and booleans as JSON text itself and
 * other objects through Gson; parses text through Gson, into JSONObject / JSONArray trees or a target type.
 */
public abstract class JSON {
    /** The key of a value's type name. */
    public static final String DEFAULT_TYPE_KEY = "@type";

    private static final Gson GSON = new Gson();

    public static String toJSONString(Object object) {
        StringBuilder out = new StringBuilder();
        write(out, object);
        return out.toString();
    }

    public static Object parse(String text) {
        if (text == null) {
            return null;
        }
        try {
            return fromTree(JsonParser.parseString(text));
        } catch (JsonParseException e) {
            throw new JSONException(e.getMessage(), e);
        }
    }

    /** Gson's tree as JSONObject, JSONArray, String, Integer / Long / BigDecimal, Boolean or null. */
    private static Object fromTree(JsonElement element) {
        if (element.isJsonObject()) {
            JSONObject object = new JSONObject();
            for (Map.Entry<String, JsonElement> entry : element.getAsJsonObject().entrySet()) {
                object.put(entry.getKey(), fromTree(entry.getValue()));
            }
            return object;
        }
        if (element.isJsonArray()) {
            JSONArray array = new JSONArray();
            for (JsonElement item : element.getAsJsonArray()) {
                array.add(fromTree(item));
            }
            return array;
        }
        if (element.isJsonNull()) {
            return null;
        }
        JsonPrimitive primitive = element.getAsJsonPrimitive();
        if (!primitive.isNumber()) {
            return primitive.isBoolean() ? (Object) primitive.getAsBoolean() : primitive.getAsString();
        }
        String number = primitive.getAsString();
        try {
            long value = Long.parseLong(number);
            return value == (int) value ? (Object) (int) value : (Object) value;
        } catch (NumberFormatException e) {
            return primitive.getAsBigDecimal();
        }
    }

    public static JSONObject parseObject(String text) {
        Object value = parse(text);
        if (value == null || value instanceof JSONObject) {
            return (JSONObject) value;
        }
        throw new JSONException("not a JSON object: " + text);
    }

    public static JSONArray parseArray(String text) {
        Object value = parse(text);
        if (value == null || value instanceof JSONArray) {
            return (JSONArray) value;
        }
        throw new JSONException("not a JSON array: " + text);
    }

    /** parseArray(text, clazz): the JSON array's elements as objects of the class (null for null text). */
    public static <T> java.util.List<T> parseArray(String text, Class<T> clazz) {
        if (text == null) {
            return null;
        }
        return parseObject(text, com.google.gson.reflect.TypeToken.getParameterized(java.util.List.class, clazz).getType());
    }

    @SuppressWarnings("unchecked")
    public static <T> T parseObject(String text, Type type) {
        if (text == null) {
            return null;
        }
        if (type == JSONObject.class) {
            return (T) parseObject(text);
        }
        if (type == JSONArray.class) {
            return (T) parseArray(text);
        }
        try {
            return GSON.fromJson(text, type);
        } catch (JsonParseException e) {
            throw new JSONException(e.getMessage(), e);
        }
    }

    public static <T> T parseObject(String text, Class<T> clazz) {
        return parseObject(text, (Type) clazz);
    }

    public String toJSONString() {
        return toJSONString(this);
    }

    @Override
    public String toString() {
        return toJSONString();
    }

    static void write(StringBuilder out, Object value) {
        if (value == null) {
            out.append("null");
        } else if (value instanceof CharSequence || value instanceof Character) {
            quote(out, value.toString());
        } else if (value instanceof Number) {
            double d = ((Number) value).doubleValue();
            if (Double.isNaN(d) || Double.isInfinite(d)) {
                out.append("null");
            } else {
                out.append(value);
            }
        } else if (value instanceof Boolean) {
            out.append(value);
        } else if (value instanceof Map) {
            out.append('{');
            boolean first = true;
            for (Map.Entry<?, ?> entry : ((Map<?, ?>) value).entrySet()) {
                if (!first) {
                    out.append(',');
                }
                first = false;
                quote(out, String.valueOf(entry.getKey()));
                out.append(':');
                write(out, entry.getValue());
            }
            out.append('}');
        } else if (value instanceof Collection) {
            out.append('[');
            Iterator<?> it = ((Collection<?>) value).iterator();
            while (it.hasNext()) {
                write(out, it.next());
                if (it.hasNext()) {
                    out.append(',');
                }
            }
            out.append(']');
        } else if (value.getClass().isArray()) {
            out.append('[');
            int length = Array.getLength(value);
            for (int i = 0; i < length; i++) {
                if (i > 0) {
                    out.append(',');
                }
                write(out, Array.get(value, i));
            }
            out.append(']');
        } else if (value instanceof org.json.JSONObject || value instanceof org.json.JSONArray) {
            out.append(value);
        } else if (value instanceof Enum) {
            quote(out, ((Enum<?>) value).name());
        } else {
            // Gson writes these objects from their fields, while fastjson writes beans through
            // their getters.
            out.append(GSON.toJson(value));
        }
    }

    static void quote(StringBuilder out, String text) {
        out.append('"');
        for (int i = 0; i < text.length(); i++) {
            char c = text.charAt(i);
            switch (c) {
                case '"':
                    out.append("\\\"");
                    break;
                case '\\':
                    out.append("\\\\");
                    break;
                case '\n':
                    out.append("\\n");
                    break;
                case '\r':
                    out.append("\\r");
                    break;
                case '\t':
                    out.append("\\t");
                    break;
                case '\b':
                    out.append("\\b");
                    break;
                case '\f':
                    out.append("\\f");
                    break;
                default:
                    if (c < 0x20) {
                        out.append(String.format("\\u%04x", (int) c));
                    } else {
                        out.append(c);
                    }
            }
        }
        out.append('"');
    }
}
