package sorting;

/** Stand-in for a library record sorted by weight or frequency, then name and detail (plain). */
public class SortableRecord {
    public int weight;
    public int frequency;
    public String name = "";
    public String detail = "";
}
