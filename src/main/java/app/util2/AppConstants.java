/*
 * Holds one shared CallbackDispatcher, built with argument 26, for app-wide use.
 */
package app.util2;

import app.chat.callback2.CallbackDispatcher;

public abstract class AppConstants {
    public static final CallbackDispatcher sharedWorker = new CallbackDispatcher(26);
}
