package weights;

/** Stand-in for a library item sorted by its order or ratio (plain). */
public class WeightedItem {
    public int order;
    public float ratio;
}
