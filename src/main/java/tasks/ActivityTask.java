package tasks;

import android.app.Activity;

import com.chat.uikit.contacts.ChooseContactsActivity;

/**
 * A step run on a screen's UI thread once background work is done; kind 19: the contacts of the choose-contacts
 * screen are loaded (its allContacts list), the screen shows them.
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
        if (kind == 19) {
            ((ChooseContactsActivity) activity).showContacts();
        }
    }
}
