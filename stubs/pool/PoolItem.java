package pool;

/** Stand-in for a pooled library item (plain). */
public class PoolItem {
}
