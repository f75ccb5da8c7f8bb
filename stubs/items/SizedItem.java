package items;

/** Stand-in for a library list item with a size (R8-renamed). */
public class SizedItem extends ListItem {
    public double size;

    public void setSize(double size) {
        this.size = size;
    }
}
