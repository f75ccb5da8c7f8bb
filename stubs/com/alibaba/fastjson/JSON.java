package com.alibaba.fastjson;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;

import java.lang.reflect.Array;
import java.lang.reflect.Type;
import java.util.Collection;
import java.util.Iterator;
import java.util.Map;

/**
 * Stand-in for fastjson's JSON: writes maps, lists, arrays, strings, numbers and booleans as JSON text itself and
 * other objects through Gson; parses text into JSONObject / JSONArray trees or, for a target type, through Gson.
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
        return new JsonReader(text).readDocument();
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

    /** A small recursive-descent JSON reader producing JSONObject, JSONArray, String, Integer/Long/BigDecimal, Boolean. */
    static final class JsonReader {
        private final String text;
        private int pos;

        JsonReader(String text) {
            this.text = text;
        }

        Object readDocument() {
            skipSpace();
            if (pos >= text.length()) {
                return null;
            }
            Object value = readValue();
            skipSpace();
            if (pos < text.length()) {
                throw error("unexpected text");
            }
            return value;
        }

        private JSONException error(String message) {
            return new JSONException(message + " at " + pos);
        }

        private void skipSpace() {
            while (pos < text.length() && Character.isWhitespace(text.charAt(pos))) {
                pos++;
            }
        }

        private Object readValue() {
            skipSpace();
            if (pos >= text.length()) {
                throw error("unexpected end");
            }
            char c = text.charAt(pos);
            if (c == '{') {
                return readObject();
            }
            if (c == '[') {
                return readArray();
            }
            if (c == '"' || c == '\'') {
                return readString();
            }
            if (text.startsWith("true", pos)) {
                pos += 4;
                return Boolean.TRUE;
            }
            if (text.startsWith("false", pos)) {
                pos += 5;
                return Boolean.FALSE;
            }
            if (text.startsWith("null", pos)) {
                pos += 4;
                return null;
            }
            return readNumber();
        }

        private JSONObject readObject() {
            JSONObject object = new JSONObject();
            pos++;
            skipSpace();
            if (pos < text.length() && text.charAt(pos) == '}') {
                pos++;
                return object;
            }
            while (true) {
                skipSpace();
                String key = readString();
                skipSpace();
                if (pos >= text.length() || text.charAt(pos) != ':') {
                    throw error("':' expected");
                }
                pos++;
                object.put(key, readValue());
                skipSpace();
                if (pos >= text.length()) {
                    throw error("unexpected end");
                }
                char c = text.charAt(pos++);
                if (c == '}') {
                    return object;
                }
                if (c != ',') {
                    throw error("',' or '}' expected");
                }
            }
        }

        private JSONArray readArray() {
            JSONArray array = new JSONArray();
            pos++;
            skipSpace();
            if (pos < text.length() && text.charAt(pos) == ']') {
                pos++;
                return array;
            }
            while (true) {
                array.add(readValue());
                skipSpace();
                if (pos >= text.length()) {
                    throw error("unexpected end");
                }
                char c = text.charAt(pos++);
                if (c == ']') {
                    return array;
                }
                if (c != ',') {
                    throw error("',' or ']' expected");
                }
            }
        }

        private String readString() {
            if (pos >= text.length()) {
                throw error("string expected");
            }
            char quote = text.charAt(pos);
            if (quote != '"' && quote != '\'') {
                throw error("string expected");
            }
            pos++;
            StringBuilder out = new StringBuilder();
            while (pos < text.length()) {
                char c = text.charAt(pos++);
                if (c == quote) {
                    return out.toString();
                }
                if (c == '\\') {
                    if (pos >= text.length()) {
                        break;
                    }
                    char e = text.charAt(pos++);
                    switch (e) {
                        case 'n':
                            out.append('\n');
                            break;
                        case 'r':
                            out.append('\r');
                            break;
                        case 't':
                            out.append('\t');
                            break;
                        case 'b':
                            out.append('\b');
                            break;
                        case 'f':
                            out.append('\f');
                            break;
                        case 'u':
                            if (pos + 4 > text.length()) {
                                throw error("bad escape");
                            }
                            out.append((char) Integer.parseInt(text.substring(pos, pos + 4), 16));
                            pos += 4;
                            break;
                        default:
                            out.append(e);
                    }
                } else {
                    out.append(c);
                }
            }
            throw error("unterminated string");
        }

        private Object readNumber() {
            int start = pos;
            while (pos < text.length() && "+-0123456789.eE".indexOf(text.charAt(pos)) >= 0) {
                pos++;
            }
            String number = text.substring(start, pos);
            if (number.isEmpty()) {
                throw error("value expected");
            }
            try {
                if (number.indexOf('.') < 0 && number.indexOf('e') < 0 && number.indexOf('E') < 0) {
                    long value = Long.parseLong(number);
                    if (value >= Integer.MIN_VALUE && value <= Integer.MAX_VALUE) {
                        return (int) value;
                    }
                    return value;
                }
                return new java.math.BigDecimal(number);
            } catch (NumberFormatException e) {
                throw error("bad number " + number);
            }
        }
    }
}
