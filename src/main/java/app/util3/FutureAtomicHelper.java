package app.util3;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import app.redenvelope.PendingDismissAction;

import com.chat.velmetix.model.EnvelopeDetail;
import com.chat.velmetix.model.VelmeTixContent;
import com.chat.velmetix.pop.RedEnvelopePop;

import java.util.ArrayList;
import java.util.List;

/**
 * Boot lookup settings and small helpers.
 *
 * <p>The server-id lookup urls are a setting: the system property {@value #PRIMARY_HOSTS_PROPERTY} holds the
 * primary list and {@value #URLS_PROPERTY} the fallback list, each a comma-separated list of url templates in which
 * {@code %s} stands for the server id. Without the fallback property the lookup service of this machine
 * ({@value #DEFAULT_URL}) is used.
 */
public final class FutureAtomicHelper {
    public static final String PRIMARY_HOSTS_PROPERTY = "app.serverid.hosts";
    public static final String URLS_PROPERTY = "app.serverid.urls";
    public static final String DEFAULT_URL = "http://127.0.0.1:18080/serverid/%s";

    private FutureAtomicHelper() {
    }

    /** The primary lookup url templates (empty when none are set). */
    public static List<String> loadHostList() {
        return split(System.getProperty(PRIMARY_HOSTS_PROPERTY));
    }

    /** The fallback lookup url templates. */
    public static List<String> getUrlList() {
        List<String> urls = split(System.getProperty(URLS_PROPERTY));
        if (urls.isEmpty()) {
            urls.add(DEFAULT_URL);
        }
        return urls;
    }

    private static List<String> split(String value) {
        ArrayList<String> list = new ArrayList<>();
        if (!TextUtils.isEmpty(value)) {
            for (String part : value.split(",")) {
                String url = part.trim();
                if (!url.isEmpty()) {
                    list.add(url);
                }
            }
        }
        return list;
    }

    /** Logs a line of the request cache. */
    public static void printLog(String message) {
        Log.d("RequestCache", message);
    }

    /** Reads an annotation's arguments into a metadata visitor (no Kotlin metadata is read here). */
    public static void readAnnotation(Object visitor, Object annotation, Object annotationClass) {
    }

    /**
     * Shows the envelope popup for a chat envelope: the popup shows sender and greeting and lets the user open the
     * envelope; when it closes, {@code onDismiss} gets the (possibly updated) detail.
     */
    public static RedEnvelopePop showRedEnvelope(Context context, String clientMsgNo, VelmeTixContent content,
                                                 EnvelopeDetail detail, PendingDismissAction onDismiss) {
        RedEnvelopePop pop = new RedEnvelopePop(context);
        pop.content = content;
        pop.detail = detail;
        pop.channelId = clientMsgNo;
        pop.pendingAction = onDismiss;
        pop.show();
        return pop;
    }
}
