package probe;

import com.chat.base.racing.models.OssInfo;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.Callable;
import java.util.concurrent.TimeUnit;

import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * Asks the server-id lookup service for the endpoints of one server id.
 *
 * <p>Request format (plain HTTP, no signing):
 * <pre>
 *   GET &lt;url&gt;?id=&lt;uuid&gt;
 * </pre>
 * {@code url} is one entry of the lookup url list after {@code ServerIdManager.formatUrls}; when the template already
 * put the id into the url (a {@code %s} in the template) the url is requested as it is, otherwise {@code id=<uuid>} is
 * appended as a query parameter.
 *
 * <p>Answer: HTTP 200 with the {@link OssInfo} JSON, field names as in the class:
 * <pre>
 *   {"appKey":"...","ban":false,"idExist":true,"interval":60,"merge":false,"url":"...","version":"1",
 *    "endpoints":{"http":[{"ip":"http://127.0.0.1:8090/","sort":1}],"tcp":[{"ip":"127.0.0.1:5100","sort":1}],"ws":[]}}
 * </pre>
 * An unknown id is answered with {@code "idExist":false}. An answer wrapped as {@code {"data":{...}}} is unwrapped.
 * Any other HTTP status makes {@link #call()} throw an {@link IOException}.
 */
public final class ServerIdProbe implements Callable<OssInfo> {

    static final OkHttpClient CLIENT = new OkHttpClient.Builder()
            .connectTimeout(5, TimeUnit.SECONDS)
            .readTimeout(5, TimeUnit.SECONDS)
            .writeTimeout(5, TimeUnit.SECONDS)
            .build();

    public final String uuid;
    public final String url;

    public ServerIdProbe(String uuid, String url) {
        this.uuid = uuid;
        this.url = url;
    }

    /** The url that is requested for this id (see the class comment). */
    public String requestUrl() {
        String base = url == null ? "" : url.trim();
        if (!base.contains("://")) {
            base = "http://" + base;
        }
        if (uuid == null || uuid.isEmpty() || base.contains(uuid)
                || base.contains(URLEncoder.encode(uuid, StandardCharsets.UTF_8))) {
            return base;
        }
        HttpUrl parsed = HttpUrl.parse(base);
        if (parsed != null) {
            return parsed.newBuilder().addQueryParameter("id", uuid).build().toString();
        }
        return base + (base.indexOf('?') >= 0 ? "&" : "?") + "id=" + URLEncoder.encode(uuid, StandardCharsets.UTF_8);
    }

    @Override
    public OssInfo call() throws Exception {
        Request request = new Request.Builder().url(requestUrl()).get().build();
        try (Response response = CLIENT.newCall(request).execute()) {
            if (!response.isSuccessful()) {
                throw new IOException("server id lookup answered HTTP " + response.code());
            }
            ResponseBody body = response.body();
            String text = body == null ? "" : body.string();
            return parse(text);
        }
    }

    /** Reads the lookup answer into an {@link OssInfo}; null for an empty answer. */
    public static OssInfo parse(String json) throws IOException {
        if (json == null || json.trim().isEmpty()) {
            return null;
        }
        try {
            JsonElement root = JsonParser.parseString(json);
            if (!root.isJsonObject()) {
                throw new IOException("server id lookup answer is not a JSON object");
            }
            JsonObject object = root.getAsJsonObject();
            if (!object.has("endpoints") && !object.has("idExist") && object.has("data")
                    && object.get("data").isJsonObject()) {
                object = object.getAsJsonObject("data");
            }
            return new Gson().fromJson(object, OssInfo.class);
        } catch (RuntimeException e) {
            throw new IOException("server id lookup answer cannot be read: " + e.getMessage(), e);
        }
    }
}
