package accessibility;

import android.view.View;

/** Stand-in for androidx's accessibility delegate (R8-renamed): sends an accessibility event for a view. */
public class EventAccessibilityDelegate {
    public void sendAccessibilityEvent(View host, int eventType) {
        if (host != null) {
            host.sendAccessibilityEvent(eventType);
        }
    }
}
