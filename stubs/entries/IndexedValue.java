package entries;

/** Stand-in for a library's indexed entry (sorted by its key's index; R8-renamed). */
public class IndexedValue {
    public Key key;

    /** The entry's key. */
    public static class Key {
        public int index;
    }
}
