package com.chat.uikit.chat;

import com.chat.base.base.SimpleScreenActivity;

/**
 * Preview of an edited image before it is sent; returns the saved file as the "path" result.
 */
public class PreviewNewImgActivity extends SimpleScreenActivity {
    @Override
    protected CharSequence screenTitle() {
        return "";
    }
}
