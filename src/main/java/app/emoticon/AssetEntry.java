package app.emoticon;

/** One emoticon of a catalog: its tag, name, id and asset path. */
public class AssetEntry {
    public String tag;
    public String name;
    public String id;
    public String path;

    /** The entry's key in the catalog (its tag). */
    public String getKey() {
        return tag;
    }
}
