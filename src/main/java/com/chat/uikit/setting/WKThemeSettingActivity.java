package com.chat.uikit.setting;

import androidx.appcompat.app.AppCompatDelegate;

import com.chat.base.base.SimpleScreenActivity;
import com.chat.base.config.ConfigStore;
import com.chat.base.ui.components.SwitchView;
import com.chat.uikit.R;

import app.chat.MultiCallback;

/**
 * Theme setting screen: the dark-mode switch (through MultiCallback's onCheckedChanged) is kept and puts the app in
 * night mode.
 */
public class WKThemeSettingActivity extends SimpleScreenActivity {
    public SwitchView darkSwitch;

    public static void onSwitchChanged(WKThemeSettingActivity activity, boolean isChecked) {
        ConfigStore.getInstance().putBoolean("wk_dark_theme", isChecked);
        applyTheme();
    }

    /** The kept choice as the app's night mode (dark, else the device's): the screens open are recreated in it. */
    public static void applyTheme() {
        AppCompatDelegate.setDefaultNightMode(ConfigStore.getInstance().getBoolean("wk_dark_theme")
                ? AppCompatDelegate.MODE_NIGHT_YES : AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM);
    }

    @Override
    protected CharSequence screenTitle() {
        return getString(R.string.me_theme);
    }

    @Override
    public void initView() {
        darkSwitch = new SwitchView(this);
        darkSwitch.setText(R.string.me_dark_theme);
        darkSwitch.setChecked(ConfigStore.getInstance().getBoolean("wk_dark_theme"));
        // onCheckedChanged takes no kind
        MultiCallback callback = new MultiCallback(this, 0);
        darkSwitch.setOnCheckedChangeListener((button, isChecked) -> callback.onCheckedChanged(darkSwitch, isChecked));
        content.addView(darkSwitch);
    }
}
