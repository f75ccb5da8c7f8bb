package app.chat.callback2;

/** Locale helper state of the app's settings. */
public class AppConfig {
}
