/*
 * Adds a cached set of client headers and a nonce to each OkHttp request, and adds a timestamp and
 * signature for every path that lacks one marker string. It then forwards the request and learns
 * the server clock offset from the response. The header map is built on the first call and reused,
 * so later changes to the token or device id are not picked up until commonHeaders is set back to
 * null. timeDelta is shared across calls: every response with a digits-only "timestamp" header
 * replaces it, and later request timestamps are local time plus that offset. A few paths also log
 * every outgoing header, with the token masked.
 */
package app.http;

import android.os.Build;
import android.support.v4.media.session.f_2;
import android.text.TextUtils;
import android.util.Log;

import androidx.core.util.Preconditions$zzc;

import app.locale.LocaleUtils;

import app.AppContext;

import com.chat.base.config.AppConfig;
import com.chat.base.config.ConfigStore;

import java.io.IOException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.util.HashMap;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.UUID;

import okhttp3.Headers;
import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public final class CommonHeaderInterceptor implements Interceptor {
    private static final SecureRandom NONCE_RANDOM = new SecureRandom();
    public HashMap commonHeaders;
    public int language;
    public Random random;
    // Offset between the server clock and the local clock, in milliseconds
    public long timeDelta;

    @Override
    public final Response intercept(Chain chain) throws IOException {
        Request original = chain.request();
        Request.Builder requestBuilder = original.newBuilder();
        // Built lazily and cached in the public field; entries whose value is null or empty are
        // skipped when the headers are added below.
        if (commonHeaders == null) {
            HashMap hashMap = new HashMap();
            hashMap.put("token", AppConfig.getToken());
            hashMap.put("model", Build.MODEL);
            hashMap.put("", "Android");
            hashMap.put("appversion", AppContext.appVersion.versionName);
            hashMap.put("deviceid", AppConfig.getDeviceId());
            hashMap.put("package", AppContext.appVersion.packageName);
            hashMap.put("lang", (language == 0 ? LocaleUtils.hasEmptyCountry() : language == 2) ? "" : "");
            commonHeaders = hashMap;
        }
        for (Map.Entry entry : (Set<Map.Entry>) commonHeaders.entrySet()) {
            if (!TextUtils.isEmpty((CharSequence) entry.getValue())) {
                requestBuilder.addHeader((String) entry.getKey(), (String) entry.getValue());
            }
        }
        // The nonce is the 32 hex characters of a random UUID with hyphens removed, followed by
        // the current millisecond time and a trailing "1".
        String nonce_str = UUID.randomUUID().toString().replace("-", "") + System.currentTimeMillis() + "1";
        requestBuilder.addHeader(Preconditions$zzc.b(""), nonce_str);
        HttpUrl url = original.url();
        String url_domain = f_2.B(url.scheme(), "://", url.host());
        // url_domain is removed from the configured base URL, and whatever remains is then removed
        // from the request path. If the remainder were "/api", then "/api/user/info" becomes
        // "/user/info"; an empty remainder leaves the path unchanged.
        String pathTemp = AppConfig.baseUrl.replace(url_domain, "");
        String path = url.encodedPath();
        if (!TextUtils.isEmpty(pathTemp)) {
            // String.replace removes every occurrence, not only a leading one.
            path = path.replace(pathTemp, "");
            Log.d("CommonInterceptor", Preconditions$zzc.b("") + AppConfig.baseUrl + Preconditions$zzc.b("") + path);
        }
        // Requests whose path contains this marker get neither a timestamp nor a signature.
        if (!path.contains(Preconditions$zzc.b(""))) {
            // If the local clock runs 5000 ms ahead of the server, timeDelta is -5000, so the
            // timestamp is local time minus 5000.
            long timestamp = System.currentTimeMillis() + timeDelta;
            Log.d("CommonInterceptor", String.format(Preconditions$zzc.b(""), timeDelta, timestamp));
            requestBuilder.addHeader("timestamp", String.valueOf(timestamp));
            String stringBuilder = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789";
            StringBuilder stringBuilder1 = new StringBuilder(8);
            // Eight characters drawn from the 62-character alphabet with SecureRandom.
            for (int i = 0; i < 8; ++i) {
                stringBuilder1.append(stringBuilder.charAt(NONCE_RANDOM.nextInt(stringBuilder.length())));
            }
            String randomStr = stringBuilder1.toString();
            String signPath = path;
            // Only the first slash is dropped: "/user/info" becomes "user/info".
            if (signPath.startsWith("/"))
                signPath = signPath.replaceFirst("/", "");
            // The signed message combines the adjusted timestamp, the path without its leading
            // slash, and the random string, so the server must rebuild it from the same parts.
            String msg = f_2.F(new StringBuilder().append(timestamp), signPath, randomStr);
            Log.d("CommonInterceptor", String.format(Preconditions$zzc.b(""), timestamp, path, randomStr, msg));
            String signature;
            // A null message leaves the signature null.
            if (msg == null) {
                Log.e("CommonInterceptor", Preconditions$zzc.b(""));
                signature = null;
            } else {
                MessageDigest messageDigest = null;
                try {
                    messageDigest = MessageDigest.getInstance("");
                    byte[] hash = messageDigest.digest(msg.getBytes());
                    StringBuilder hexString = new StringBuilder();
                    // Each digest byte is formatted and appended, and the result is lowercased.
                    for (byte b : hash) {
                        hexString.append(String.format(Preconditions$zzc.b(""), b));
                    }
                    signature = hexString.toString().toLowerCase();
                } catch (NoSuchAlgorithmException e) {
                    Log.e("CommonInterceptor", Preconditions$zzc.b(""), e);
                    signature = null;
                }
            }
            // The digest is wrapped between the two halves of the random string
            String nonceHeader = randomStr.substring(0, 4) + signature + randomStr.substring(4);
            requestBuilder.addHeader("signature", nonceHeader);
        }
        original = requestBuilder.build();
        // These paths get extra diagnostic logging of the built request, so the logged headers
        // include those added above.
        if (path.contains("user/online") || path.contains("friend/sync") || path.contains(Preconditions$zzc.b(""))) {
            Headers headers = original.headers();
            Set<String> headerNames = headers.names();
            Log.d("ResponseExceptionHandle", new StringBuilder(Preconditions$zzc.b("")).append(System.currentTimeMillis()).toString());
            long ntpMillis = System.currentTimeMillis() + timeDelta;
            Log.d("ResponseExceptionHandle", new StringBuilder(Preconditions$zzc.b("")).append(path).append(Preconditions$zzc.b("")).append(ntpMillis).append(Preconditions$zzc.b("")).append(original.method()).toString());
            Log.d("ResponseExceptionHandle", new StringBuilder(Preconditions$zzc.b("")).append(timeDelta).toString());
            for (String headerName : headerNames) {
                String headerValue = headers.get(headerName);
                // The token header is matched case-insensitively and its value replaced by "***"
                // before logging.
                if ("token".equalsIgnoreCase(headerName)) {
                    headerValue = "***";
                }
                Log.d("ResponseExceptionHandle", new StringBuilder(Preconditions$zzc.b("")).append(headerName).append(Preconditions$zzc.b("")).append(headerValue).toString());
            }
        }
        Response response = chain.proceed(original);
        String serverTime = response.header("timestamp");
        // Only a non-empty, all-digit header updates the offset: a server value of 1000500 with a
        // local time of 1000000 gives a timeDelta of 500.
        if (!TextUtils.isEmpty(serverTime) && TextUtils.isDigitsOnly(serverTime)) {
            timeDelta = Long.parseLong(response.header("timestamp")) - System.currentTimeMillis();
        }
        Log.d("CommonInterceptor", f_2.K(Preconditions$zzc.b(""), path, Preconditions$zzc.b("")).append(timeDelta).toString());
        // The offset from the app-config response is stored in ConfigStore under "timeDelta".
        if (path.contains("common/appconfig")) {
            ConfigStore.getInstance().putLong(timeDelta, "timeDelta");
        }
        return response;
    }
}
