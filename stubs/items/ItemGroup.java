package items;

/** Stand-in for a library's item group (R8-renamed). */
public class ItemGroup {

    /** An entry of the group. */
    public static class Entry {
        public static int compare(Entry a, Entry b) {
            return 0;
        }
    }
}
