/*
 * Tries a fixed list of date patterns in order against the trimmed text and stores the first match
 * as a Calendar in calendar. A null text becomes empty, which no pattern matches. Each pattern
 * gets a fresh non-lenient SimpleDateFormat in the default time zone, so an out-of-range field
 * such as month 13 fails instead of rolling over.
 */
package app.parser.state;

import java.text.ParsePosition;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

/** Scans a date text (ISO-8601 and common date / date-time forms) into {@link #calendar}. */
public class JsonStateParser {
    /**
     * Longer forms come before their prefixes, so with strict false a text that has a time is read
     * by a time pattern rather than by its date part alone.
     */
    private static final String[] PATTERNS = {
            "yyyy-MM-dd'T'HH:mm:ss.SSSXXX",
            "yyyy-MM-dd'T'HH:mm:ssXXX",
            "yyyy-MM-dd'T'HH:mm:ss.SSS",
            "yyyy-MM-dd'T'HH:mm:ss",
            "yyyy-MM-dd HH:mm:ss.SSS",
            "yyyy-MM-dd HH:mm:ss",
            "yyyy-MM-dd HH:mm",
            "yyyy/MM/dd HH:mm:ss",
            "yyyy-MM-dd",
            "yyyy/MM/dd",
            "yyyyMMddHHmmss",
            "yyyyMMdd",
    };

    public final String text;
    public Calendar calendar;

    public JsonStateParser(String text) {
        this.text = text == null ? "" : text.trim();
    }

    /** Parses the text; {@code strict} also requires the whole text to be used. Sets {@link #calendar}. */
    public boolean scanDate(boolean strict) {
        // A trailing Z becomes +00:00 so the XXX offset patterns read it as UTC.
        String value = text.endsWith("Z") ? text.substring(0, text.length() - 1) + "+00:00" : text;
        for (String pattern : PATTERNS) {
            SimpleDateFormat format = new SimpleDateFormat(pattern, Locale.ROOT);
            format.setLenient(false);
            format.setTimeZone(TimeZone.getDefault());
            ParsePosition position = new ParsePosition(0);
            Date date = format.parse(value, position);
            if (date != null && (!strict || position.getIndex() == value.length())) {
                Calendar result = Calendar.getInstance();
                result.setTime(date);
                calendar = result;
                return true;
            }
        }
        return false;
    }
}
