package app.emoticon;

/** An emoticon offered as a suggestion: name, id and asset path. */
public class NamedItem {
    public final String name;
    public final String id;
    public final String path;

    public NamedItem(String name, String id, String path) {
        this.name = name;
        this.id = id;
        this.path = path;
    }
}
