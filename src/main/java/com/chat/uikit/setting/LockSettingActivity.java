package com.chat.uikit.setting;

import com.chat.base.base.SimpleScreenActivity;

/**
 * Screen lock timeout setting.
 */
public class LockSettingActivity extends SimpleScreenActivity {
    /** Minutes before the screen locks. */
    public int lockSetting;

    @Override
    protected CharSequence screenTitle() {
        return "";
    }
}
