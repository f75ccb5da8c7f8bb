package views;

import com.google.common.collect.ImmutableListMultimap;

import java.util.List;

import rtsp.HeaderMap;

/** Stand-in for ExoPlayer's RtspHeaders.Builder (obfuscated name as the app calls it). */
public final class DescriptorHelper {
    public final ImmutableListMultimap.Builder<String, String> values = ImmutableListMultimap.builder();
    public final int kind;

    public DescriptorHelper(int kind) {
        this.kind = kind;
    }

    public DescriptorHelper(Object session, int kind) {
        this.kind = kind;
    }

    public DescriptorHelper(String userAgent, String sessionId, int cSeq) {
        this.kind = 0;
        values.put(HeaderMap.normalize("CSeq"), String.valueOf(cSeq));
        // A null user agent is skipped here, whereas ExoPlayer's builder always adds User-Agent.
        if (userAgent != null) {
            values.put(HeaderMap.normalize("User-Agent"), userAgent);
        }
        if (sessionId != null) {
            values.put(HeaderMap.normalize("Session"), sessionId);
        }
    }

    public void addLines(List<String> lines) {
        for (String line : lines) {
            int colon = line.indexOf(':');
            if (colon > 0) {
                values.put(HeaderMap.normalize(line.substring(0, colon).trim()), line.substring(colon + 1).trim());
            }
        }
    }

    public HeaderMap build() {
        return new HeaderMap(this);
    }
}
