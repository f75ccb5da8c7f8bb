package androidx.emoji2.text;

import java.util.List;

/** Stand-in for an obfuscated joiner (name as the app calls it): b joins the parts with the separator. */
public class r {
    private final String separator;

    public r(String separator) {
        this.separator = separator;
    }

    public String b(List<?> parts) {
        StringBuilder builder = new StringBuilder();
        for (int i = 0; i < parts.size(); i++) {
            if (i > 0) {
                builder.append(separator);
            }
            builder.append(parts.get(i));
        }
        return builder.toString();
    }
}
