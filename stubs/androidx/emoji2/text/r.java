package androidx.emoji2.text;

import java.util.List;

/**
 * Stand-in for an R8-merged class under this obfuscated name: a joiner (b joins the parts with the separator), also
 * made from a text and a kind.
 */
public class r {
    private final String separator;
    public final int kind;

    public r(String separator) {
        this(separator, 0);
    }

    public r(String text, int kind) {
        this.separator = text;
        this.kind = kind;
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
