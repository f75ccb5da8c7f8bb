package app.media;

import android.util.Patterns;

import java.util.ArrayList;
import java.util.regex.Matcher;

/** Finds web links in a text (not the domains of its mail addresses). */
public final class LinkUtils {
    private LinkUtils() {
    }

    /** The links of the text, in order, each once. */
    public static ArrayList<String> findUrls(String text) {
        ArrayList<String> urls = new ArrayList<>();
        if (text == null || text.isEmpty()) {
            return urls;
        }
        // a mail address's domain is no web link
        String plain = Patterns.EMAIL_ADDRESS.matcher(text).replaceAll(m -> " ".repeat(m.group().length()));
        Matcher matcher = Patterns.WEB_URL.matcher(plain);
        while (matcher.find()) {
            String url = matcher.group();
            if (!urls.contains(url)) {
                urls.add(url);
            }
        }
        return urls;
    }
}
