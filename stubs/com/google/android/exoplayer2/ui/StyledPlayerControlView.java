/** Stand-in for ExoPlayer's StyledPlayerControlView. */
package com.google.android.exoplayer2.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.PopupWindow;

public class StyledPlayerControlView extends FrameLayout {
    /** The settings popup window. */
    public PopupWindow k;

    public StyledPlayerControlView(Context context) {
        super(context);
    }

    public StyledPlayerControlView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** updateProgress (plain: there is no player to read). */
    public void o() {
    }
}
