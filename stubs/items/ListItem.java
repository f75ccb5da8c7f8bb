package items;

/** Stand-in for a library list item made by an item provider (R8-renamed; plain). */
public class ListItem {
}
