package com.chat.uikit.setting;

import com.chat.base.base.SimpleScreenActivity;

/**
 * Screen lock timeout setting.
 */
public class LockSettingActivity extends SimpleScreenActivity {
    /** State of the lock setting (0: not set). */
    public static int lockState;
    /** Minutes before the screen locks. */
    public int lockSetting;
    /** The lock password being set (kept with the user once the server took it). */
    public String pwd = "";

    @Override
    protected CharSequence screenTitle() {
        return "";
    }
}
