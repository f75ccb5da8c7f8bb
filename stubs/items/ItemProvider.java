package items;

/** Stand-in for a library's item factory (R8-renamed). */
public interface ItemProvider {
    ListItem createItem(int index);
}
