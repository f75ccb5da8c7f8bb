package rtsp;

import com.google.common.collect.ImmutableListMultimap;

import java.util.List;
import java.util.Locale;

import views.DescriptorHelper;

/** Stand-in for ExoPlayer's RtspHeaders. */
public final class HeaderMap {
    public final ImmutableListMultimap<String, String> headerMap;

    public HeaderMap(DescriptorHelper builder) {
        this.headerMap = builder.values.build();
    }

    /**
     * This lower-cases the name, while RtspHeaders maps known names to their standard spelling,
     * such as CSeq.
     */
    public static String normalize(String name) {
        return name == null ? "" : name.toLowerCase(Locale.US);
    }

    public String value(String name) {
        List<String> values = headerMap.get(normalize(name));
        return values.isEmpty() ? null : values.get(values.size() - 1);
    }

    public ImmutableListMultimap<String, String> asMultimap() {
        return headerMap;
    }
}
