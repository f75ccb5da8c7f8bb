package probe;

import com.chat.base.racing.models.OssInfo;

import java.util.concurrent.Callable;

import okhttp3.Request;
import okhttp3.Response;

/**
 * Checks whether an HTTP API node of the boot path answers.
 *
 * <p>It sends {@code GET <node ip>} (an ip without scheme gets {@code http://}); any HTTP answer below 500 counts as
 * answering, and the node's url (ending in "/", as a retrofit base url must) is returned as the API base url. No
 * answer, or a 5xx answer, returns null.
 */
public final class EndpointProbe implements Callable<String> {

    public OssInfo.EndpointsDTO.NodeInfo node;

    /** The url of an HTTP node, with a scheme and a trailing slash; null when the node has no ip. */
    public static String nodeUrl(OssInfo.EndpointsDTO.NodeInfo node) {
        if (node == null || node.getIp() == null) {
            return null;
        }
        String ip = node.getIp().trim();
        if (ip.isEmpty()) {
            return null;
        }
        String url = ip.contains("://") ? ip : "http://" + ip;
        return url.endsWith("/") ? url : url + "/";
    }

    @Override
    public String call() {
        String url = nodeUrl(node);
        if (url == null) {
            return null;
        }
        try {
            Request request = new Request.Builder().url(url).get().build();
            try (Response response = ServerIdProbe.CLIENT.newCall(request).execute()) {
                return response.code() < 500 ? url : null;
            }
        } catch (Exception e) {
            return null;
        }
    }
}
