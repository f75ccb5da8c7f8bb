package app.emoticon;

import androidx.constraintlayout.motion.widget.g0;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.regex.Pattern;

/**
 * The app's emoticon catalog. Its fields (as the catalog class names them): paint = entries by tag, target = the
 * ordered entries of the default catalog, state = bitmap cache, drawable = pattern source, host = compiled pattern.
 */
public final class EmoticonRegistry {
    public static final g0 catalog = newCatalog();

    private EmoticonRegistry() {
    }

    private static g0 newCatalog() {
        g0 catalog = new g0();
        catalog.paint = new HashMap<Object, Object>();
        catalog.target = new ArrayList<AssetEntry>();
        catalog.state = new BitmapCache(1024);
        // Matches nothing until the catalog is loaded at start-up
        catalog.host = Pattern.compile("(?!)");
        return catalog;
    }
}
