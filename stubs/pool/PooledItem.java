package pool;

/** Stand-in for a pooled library object (plain). */
public class PooledItem {
}
