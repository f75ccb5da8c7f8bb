/*
 * Converts API bodies for Retrofit: Gson parses answers into the declared type, and request values
 * are turned into JSON text sent with a UTF-8 JSON media type.
 */
package com.chat.base.net;

import com.chat.base.net.entity.CommonResponse;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;

import java.io.IOException;
import java.lang.annotation.Annotation;
import java.lang.reflect.Type;
import java.util.Collection;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;
import retrofit2.Converter;
import retrofit2.Retrofit;

/**
 * Plain JSON for the API: request bodies (maps, JSON objects, beans) written as JSON, answers read with Gson.
 */
public final class JsonConverterFactory extends Converter.Factory {
    private static final MediaType JSON = MediaType.get("application/json; charset=UTF-8");
    private final Gson gson;

    public JsonConverterFactory(Gson gson) {
        this.gson = gson;
    }

    @Override
    public Converter<ResponseBody, ?> responseBodyConverter(Type type, Annotation[] annotations, Retrofit retrofit) {
        if (type == String.class) {
            // A String return type gets the raw body text, unparsed.
            return ResponseBody::string;
        }
        TypeAdapter<?> adapter = gson.getAdapter(TypeToken.get(type));
        return body -> {
            try {
                String text = body.string();
                if (text.trim().isEmpty()) {
                    // An empty or blank body parses to null, except that a CommonResponse caller
                    // gets a success result with code 200 and an empty message.
                    return type == CommonResponse.class ? new CommonResponse(200, "") : null;
                }
                return adapter.fromJson(text);
            } finally {
                // The body is closed even when parsing throws.
                body.close();
            }
        };
    }

    @Override
    public Converter<?, RequestBody> requestBodyConverter(Type type, Annotation[] parameterAnnotations,
                                                          Annotation[] methodAnnotations, Retrofit retrofit) {
        return value -> RequestBody.create(toJson(value), JSON);
    }

    String toJson(Object value) throws IOException {
        if (value == null) {
            // A null value is sent as the JSON literal null.
            return "null";
        }
        if (value instanceof String) {
            // Strings are sent unchanged, so they must already be JSON text.
            return (String) value;
        }
        if (value instanceof Map || value instanceof Collection) {
            return gson.toJson(value);
        }
        String name = value.getClass().getName();
        if (name.startsWith("com.alibaba.fastjson.") || name.startsWith("org.json.")) {
            // Other fastjson and org.json values are sent as their toString text rather than
            // through Gson's view of their fields.
            return value.toString();
        }
        return gson.toJson(value);
    }
}
