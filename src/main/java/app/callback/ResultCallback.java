package app.callback;

import android.app.Activity;
import android.text.TextUtils;
import android.widget.Toast;

/** Result of a screen's request; kind 25 (quit the PC login): the screen closes on success, else shows the message. */
public final class ResultCallback implements app.net.ResultCallback {
    public final Object target;
    public final int kind;

    public ResultCallback(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onResult(int code, String msg) {
        if (!(target instanceof Activity)) {
            return;
        }
        Activity activity = (Activity) target;
        if (code == 200) {
            activity.finish();
        } else if (!TextUtils.isEmpty(msg)) {
            Toast.makeText(activity, msg, Toast.LENGTH_SHORT).show();
        }
    }
}
