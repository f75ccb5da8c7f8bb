package app.theme;

import android.content.Context;
import android.content.res.Configuration;

import com.chat.base.config.ConfigStore;

/** Theme state: dark when the theme setting chose it ("wk_dark_theme") or the configuration is in night mode. */
public final class PaintHolder {
    private PaintHolder() {
    }

    public static boolean isDarkMode(Context context) {
        int night = context.getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK;
        return night == Configuration.UI_MODE_NIGHT_YES || ConfigStore.getInstance().getBoolean("wk_dark_theme");
    }
}
