package widget;

import android.view.View;

/** A progress indicator drawn inside a parent view: an animator sets its progress and redraws the parent. */
public class ProgressIndicator {
    public float progress;
    public View parentView;
}
