/*
 * Mutable session summary whose toString renders its text fields, the timestamp as a formatted
 * date and then each non-null ReportItem in list order. items is a CopyOnWriteArrayList, so the
 * loop in toString walks a snapshot and does not throw if the list changes during rendering.
 */
package report;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.util.Preconditions$zzc;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.TimeZone;
import java.util.concurrent.CopyOnWriteArrayList;

public final class SessionReport
{
    public String label;

    public String title;

    public String description;

    public String category;

    public String source;

    public long timestamp;

    public float rating;

    public int count;

    @Nullable
    public CopyOnWriteArrayList<ReportItem> items;

    public NotificationChannelHelper detail;

    @NonNull
    @Override
    public String toString()
    {
        String str = "";
        str += Preconditions$zzc.b("") + label + "\n";
        str += Preconditions$zzc.b("") + title + "\n";
        str += Preconditions$zzc.b("") + description + "\n";
        str += Preconditions$zzc.b("") + category + "\n";
        str += Preconditions$zzc.b("") + source + "\n";
        str += Preconditions$zzc.b("");
        str += Preconditions$zzc.b("");
        str += Preconditions$zzc.b("");
        str += Preconditions$zzc.b("");
        // timestamp is read as milliseconds since the epoch. The zone is looked up by the short
        // daylight-time display name of the default zone, and TimeZone.getTimeZone falls back to
        // GMT for a name it does not recognise.
        DateFormat format = new SimpleDateFormat(Preconditions$zzc.b(""));
        format.setTimeZone(TimeZone.getTimeZone(TimeZone.getDefault().getDisplayName(true, TimeZone.SHORT)));
        String date = format.format(new Date(timestamp)) + "\n";
        str += date;
        CopyOnWriteArrayList<ReportItem> items = this.items;
        // A null or empty list adds no item lines, and null entries inside the list are skipped.
        if (null != items && 0 < items.size()) {
            for (ReportItem item : items) {
                if (null == item) continue;
                str += Preconditions$zzc.b("") + item.toString();
            }
        }
        str += Preconditions$zzc.b("");

        return str;
    }
}
