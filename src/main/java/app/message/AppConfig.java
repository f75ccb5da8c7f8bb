package app.message;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import com.chat.uikit.user.UserDetailActivity;

/**
 * Opens a group member's info screen; as {@link ConfigHolder#defaultConfig} it also keeps the app's foreground state
 * and the task that runs again when the app comes back to the foreground.
 */
public class AppConfig {
    /** The task run on resume (a Runnable when it is one). */
    public Object task;
    public boolean scheduled;
    public boolean running;
    public boolean foreground;

    public static void showMemberInfo(AppConfig handler, String uid, String groupCode, Activity activity) {
        Intent intent = new Intent(activity, UserDetailActivity.class);
        intent.putExtra("uid", uid);
        intent.putExtra("groupID", groupCode);
        activity.startActivity(intent);
    }

    /** Runs the task once on the main thread unless it is already scheduled. */
    public void resume() {
        if (scheduled || !(task instanceof Runnable)) {
            return;
        }
        scheduled = true;
        Runnable runnable = (Runnable) task;
        new Handler(Looper.getMainLooper()).post(() -> {
            scheduled = false;
            running = true;
            try {
                runnable.run();
            } finally {
                running = false;
            }
        });
    }
}
