package listener;

import android.app.Activity;
import android.view.View;

/** R8-merged click listener of a screen; kind 17 is a back button: it closes the activity. */
public final class ActivityClickListener implements View.OnClickListener {
    public final Object target;
    public final int kind;

    public ActivityClickListener(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onClick(View v) {
        if (kind == 17) {
            ((Activity) target).finish();
        }
    }
}
