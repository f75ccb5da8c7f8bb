package app.animation2;

import android.content.Context;
import android.util.Log;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import app.AppContext;

/**
 * The app's log: tagged lines to logcat, and named events (e.g. a boot error) as info lines; the warnings of
 * {@link #w} (failed or slow calls) are also kept in the app's files, where the error logs screen reads them.
 */
public final class Logger {
    private Logger() {
    }

    public static void debug(String tag, String message) {
        Log.d(tag, String.valueOf(message));
    }

    public static void log(String tag, String message) {
        Log.d(tag, String.valueOf(message));
    }

    /** A warning line under the app's tag, kept in the error logs. */
    public static synchronized void w(String message) {
        Log.w("Logger", String.valueOf(message));
        if (AppContext.instance.application != null) {
            try (FileWriter out = new FileWriter(errorLogFile(AppContext.instance.application), true)) {
                out.write(message + "\n");
            } catch (IOException e) {
                Log.e("Logger", String.valueOf(e));
            }
        }
    }

    /** The kept warnings, newest first. */
    public static synchronized List<String> errorLogs(Context context) {
        List<String> lines = new ArrayList<>();
        try {
            if (errorLogFile(context).exists()) {
                lines.addAll(Files.readAllLines(errorLogFile(context).toPath()));
            }
        } catch (IOException e) {
            Log.e("Logger", String.valueOf(e));
        }
        Collections.reverse(lines);
        return lines;
    }

    private static File errorLogFile(Context context) {
        return new File(context.getFilesDir(), "error_logs.txt");
    }

    public static void info(String tag, String message) {
        Log.i(tag, String.valueOf(message));
    }

    public static void warn(String tag, String message) {
        Log.w(tag, String.valueOf(message));
    }

    public static void error(String tag, String message) {
        Log.e(tag, String.valueOf(message));
    }

    /** Records an app event (its class name is the event's name). */
    public static void logEvent(Object event) {
        if (event != null) {
            Log.i("Event", event.getClass().getSimpleName());
        }
    }
}
