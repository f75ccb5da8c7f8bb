package tasks;

import android.app.Activity;

/**
 * A step run on a screen's UI thread once background work is done; kind 19: the contacts of the choose-contacts
 * screen are loaded (the screen reads its allContacts list; nothing more to do here).
 */
public final class ActivityTask implements Runnable {
    public final Activity activity;
    public final int kind;

    public ActivityTask(Activity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void run() {
    }
}
