package com.tencent.qcloud.tuikit.tuicallkit.view.component.videolayout;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

import com.tencent.qcloud.tuikit.tuicallkit.state.UserState;

/** Stand-in for TUICallKit's group-call video layout (plain: the call screen is not here). */
public class MultiCallVideoLayout extends FrameLayout {
    public MultiCallVideoLayout(Context context) {
        super(context);
    }

    /** Click on a user's video view. */
    public static void g(MultiCallVideoLayout layout, UserState.User user, View view) {
    }
}
