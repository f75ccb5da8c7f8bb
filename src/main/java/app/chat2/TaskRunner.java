package app.chat2;

import android.content.Context;

/** Holds the application context a floating window's actions run in. */
public class TaskRunner {
    public final Context context;

    public TaskRunner(Context context) {
        this.context = context;
    }
}
