package app.media;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/** Holder of the app's shared time formatter (list rows show their times through it). */
public final class AnalyticsHolder {
    public static final TimeFormatter timeFormatter = new TimeFormatter();

    private AnalyticsHolder() {
    }

    /** Formats epoch milliseconds as a local date and time (year-month-day hour:minute). */
    public static final class TimeFormatter {
        public String formatDateTime(long millis) {
            if (millis <= 0L) {
                return "";
            }
            return new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.getDefault()).format(new Date(millis));
        }
    }
}
