package bundleutil;

import android.os.Bundle;

import com.google.android.exoplayer2.e;

import java.util.ArrayList;
import java.util.List;

/** Stand-in for ExoPlayer's BundleableUtil.fromBundleList (R8-renamed). */
public final class BundleLists {
    private BundleLists() {
    }

    @SuppressWarnings("unchecked")
    public static <T> List<T> fromBundleList(Object creator, List<Bundle> bundles) {
        List<T> list = new ArrayList<>();
        for (Bundle bundle : bundles) {
            // A creator that is not an e adds null here, while ExoPlayer calls the creator's
            // fromBundle.
            list.add(creator instanceof e ? (T) ((e) creator).c(bundle) : null);
        }
        return list;
    }
}
