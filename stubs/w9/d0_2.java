package w9;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** Stand-in for ExoPlayer's RTSP SessionDescription (obfuscated name as the app calls it): a attributes, b media descriptions. */
public final class d0_2 {
    public final Map<String, String> a = new HashMap<>();
    public final List<Object> b = new ArrayList<>();
}
