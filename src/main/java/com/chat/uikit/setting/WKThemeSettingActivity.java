package com.chat.uikit.setting;

import com.chat.base.base.SimpleScreenActivity;
import com.chat.base.config.ConfigStore;

/** Theme setting screen: the dark-mode switch is kept. */
public class WKThemeSettingActivity extends SimpleScreenActivity {
    public static void onSwitchChanged(WKThemeSettingActivity activity, boolean isChecked) {
        ConfigStore.getInstance().putBoolean("wk_dark_theme", isChecked);
    }

    @Override
    protected CharSequence screenTitle() {
        return "Theme";
    }
}
