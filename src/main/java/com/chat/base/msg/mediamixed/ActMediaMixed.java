package com.chat.base.msg.mediamixed;

import com.chat.base.base.SimpleScreenActivity;

/**
 * Compose screen of a mixed-media message ("medias" extra: the picked files).
 */
public class ActMediaMixed extends SimpleScreenActivity {
    @Override
    protected CharSequence screenTitle() {
        return "";
    }
}
