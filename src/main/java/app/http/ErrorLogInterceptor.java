/*
 * Logs warnings for slow, unsuccessful or throwing HTTP calls and passes each request and response
 * on unchanged. intercept times the call and logs any that take longer than 2000 ms. It calls
 * logRequestError for responses that are not successful, and for exceptions, which it then
 * rethrows. logRequestError writes the request body into a buffer, renders it according to its
 * content type, and logs it with the URL, method, one header value and any exception message.
 */
package app.http;

import android.support.v4.media.session.f_2;

import androidx.core.util.Preconditions$zzc;
import androidx.viewpager.widget.e;

import app.animation2.Logger;

import java.io.IOException;
import java.net.URLDecoder;
import java.util.Iterator;

import okhttp3.Headers;
import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import okio.Buffer;

public final class ErrorLogInterceptor implements Interceptor {
    /**
     * Returns the value of the first header whose name matches case-insensitively, or "" when no
     * header matches.
     */
    public static String findHeaderValue(Request request) {
        Headers headers = request.headers();
        Iterator<String> it = headers.names().iterator();
        while (it.hasNext()) {
            String headerName = it.next();
            if (Preconditions$zzc.b("").equalsIgnoreCase(headerName)) {
                return headers.get(headerName);
            }
        }
        return "";
    }

    public static void logRequestError(Request request, Exception exception) {
        String bodyStr;
        HttpUrl url = request.url();
        String method = request.method();
        RequestBody requestBody = request.body();
        String utf8 = Preconditions$zzc.b("");
        StringBuilder sb = new StringBuilder();
        // A missing body, or a body without a content type, is logged as an empty string.
        if (requestBody == null || requestBody.contentType() == null) {
            bodyStr = "";
        } else {
            MediaType mediaType = requestBody.contentType();
            String subtype = mediaType.toString();
            try {
                Buffer buffer = new Buffer();
                // Writing the body into a fresh Buffer lets it be read here; an IOException is
                // added to the log text instead of being thrown.
                requestBody.writeTo(buffer);
                if (subtype.contains(Preconditions$zzc.b(""))) {
                    // Form-style bodies are split into pairs and each pair into key and value, and
                    // both parts are URL-decoded.
                    String[] pairsSplit = buffer.readUtf8().split("");
                    int pairsLen = pairsSplit.length;
                    for (int i = 0; i < pairsLen; ++i) {
                        String pair = pairsSplit[i];
                        String[] kv = pair.split("");
                        sb.append("").append(URLDecoder.decode(kv[0], utf8)).append("");
                        // A pair with no value contributes only its decoded key.
                        if (kv.length > 1) {
                            sb.append(URLDecoder.decode(kv[1], utf8));
                        }
                        sb.append("");
                        // The separator goes only between pairs, not after the last one.
                        if (i < pairsLen - 1) {
                            sb.append("");
                        }
                    }
                } else if (subtype.contains(Preconditions$zzc.b(""))) {
                    // This content type is logged as fixed text instead of its bytes.
                    sb.append(Preconditions$zzc.b(""));
                } else if (subtype.contains("")) {
                    sb.append(buffer.readUtf8());
                } else {
                    sb.append(buffer.readUtf8());
                }
            } catch (IOException e) {
                sb.append(Preconditions$zzc.b("")).append(e.getMessage());
            }
            bodyStr = sb.toString();
        }
        String headerValue = findHeaderValue(request);
        // A null exception, from an unsuccessful response, adds nothing to the log line.
        String exStr = exception != null ? Preconditions$zzc.b("") + exception.getMessage() : "";
        StringBuilder logBuilder = f_2.L(Preconditions$zzc.b(""), url.toString(), Preconditions$zzc.b(""), method, Preconditions$zzc.b(""));
        e.z(logBuilder, bodyStr, Preconditions$zzc.b(""), headerValue, Preconditions$zzc.b(""));
        Logger.w(logBuilder.append(exStr).toString());
    }

    @Override
    public final Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        try {
            long startTime = System.currentTimeMillis();
            Response response = chain.proceed(request);
            long endTime = System.currentTimeMillis();
            long duration = endTime - startTime;
            // The check is strictly greater than 2000 ms, so a call that takes exactly 2000 ms is
            // not logged.
            if (duration > 2000) {
                HttpUrl url = request.url();
                String headerValue = findHeaderValue(request);
                Logger.w(Preconditions$zzc.b("") + duration + Preconditions$zzc.b("") + url + Preconditions$zzc.b("") + headerValue);
            }
            // isSuccessful covers codes 200 to 299, so a 404 or a 500 response is logged here
            // without an exception.
            if (!response.isSuccessful()) {
                logRequestError(request, null);
            }
            return response;
        } catch (Exception e) {
            logRequestError(request, e);
            throw e;
        }
    }
}
