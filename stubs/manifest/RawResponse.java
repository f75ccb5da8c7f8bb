package manifest;

import java.util.ArrayList;
import java.util.List;

/** Stand-in for ExoPlayer's DASH Representation (base urls and cache key). */
public class RawResponse {
    public final List<Object> headers = new ArrayList<>();

    public String cacheKey() {
        return null;
    }
}
