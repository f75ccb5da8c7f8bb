/*
 * Checks whether the app context's current locale has an empty country code.
 */
package app.locale;

import app.chat.callback2.AppConfig;

public abstract class LocaleUtils {
    public static final AppConfig helper = new AppConfig();

    public static boolean hasEmptyCountry() {
        return app.AppContext.instance.getContext().getResources().getConfiguration().locale.getCountry().equals("");
    }
}
