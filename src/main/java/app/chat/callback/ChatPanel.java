package app.chat.callback;

import android.app.Activity;
import android.net.Uri;

/** A panel of the chat screen that picks content (a file or image uri) for its host screen. */
public class ChatPanel {
    public final Host host;
    /** A pick is in progress. */
    public boolean busy;
    /** The last picked uri. */
    public Uri uri;

    public ChatPanel(Activity activity) {
        this.host = new Host(activity);
    }

    public void handleUri(Uri uri) {
        this.uri = uri;
    }

    /** The screen hosting the panel. */
    public static final class Host {
        public final Activity activity;

        public Host(Activity activity) {
            this.activity = activity;
        }
    }
}
