package com.scwang.smart.refresh.layout;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/** Stand-in for SmartRefreshLayout: a plain container; {@code r(enable)} switches load-more on or off. */
public class SmartRefreshLayout extends FrameLayout {
    public boolean loadMoreEnabled = true;

    public SmartRefreshLayout(Context context) {
        super(context);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SmartRefreshLayout r(boolean enabled) {
        loadMoreEnabled = enabled;
        return this;
    }
}
