/*
 * Holds a text with a start offset and an end count measured back from its end, and renders the
 * range between them with surrounding context.
 */
package app.text;

import app.util.EmoticonCodeUtil;

public final class TextExcerpt {
    public int end;
    public int start;
    public String text;

    // Brackets the selected range of the given string and adds up to 20 characters of context from text on each side
    public String buildExcerpt(String text) {
        String excerpt = android.support.v4.media.session.f_2.F(new StringBuilder("["),
                text.substring(this.start, text.length() - this.end + 1), "]");
        boolean hasOverlap = this.start > 0;
        if (hasOverlap) {
            // Context begins at most 20 characters before start, with '...' only when more lies
            // beyond; start 25 takes characters 5 to 24 with the prefix.
            String leftText = (this.start > 20 ? "..." : "") + this.text.substring(Math.max(0, this.start - 20), this.start);
            excerpt = leftText + excerpt;
        }
        if (this.end > 0) {
            int hasTruncatedEnd = this.text.length();
            // With length 50 and end 10, the right context is characters 41 to 49, and since 41 is
            // not below 30 no '...' follows.
            String rightText = this.text.substring(hasTruncatedEnd - this.end + 1, Math.min(hasTruncatedEnd - this.end + 21, hasTruncatedEnd));
            excerpt = EmoticonCodeUtil.newBuilder(excerpt) + rightText + ((hasTruncatedEnd - this.end) + 1 < hasTruncatedEnd - 20 ? "..." : "");
        }
        return excerpt;
    }
}
