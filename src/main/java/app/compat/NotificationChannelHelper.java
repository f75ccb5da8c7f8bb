package app.compat;

import android.view.View;

/** Holds the view a recording's level updates are drawn into (the voice wave). */
public class NotificationChannelHelper {
    public View view;

    public NotificationChannelHelper(View view) {
        this.view = view;
    }
}
