package offline;

import java.util.List;

/** Stand-in for ExoPlayer's FilterableManifest. */
public interface FilterableManifest {
    /** A copy that keeps only the given stream keys. */
    Object a(List<?> streamKeys);
}
