package top.zibin.luban.io;

import memory.ResourcePool;

/**
 * Stand-in for Glide's LruArrayPool.Key, R8-repackaged under Luban's io package as the app calls it: b the array size,
 * c the array class; a() hands the key back to its pool.
 */
public final class e {
    private final ResourcePool pool;
    public int b;
    public Class<?> c;

    public e(ResourcePool pool) {
        this.pool = pool;
    }

    /** offer(): returns the key to its pool (at most 20 keys are kept). */
    @SuppressWarnings("unchecked")
    public void a() {
        synchronized (pool.pool) {
            if (pool.pool.size() < 20) {
                pool.pool.offer(this);
            }
        }
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof e && ((e) o).b == b && ((e) o).c == c;
    }

    @Override
    public int hashCode() {
        return b * 31 + (c != null ? c.hashCode() : 0);
    }

    @Override
    public String toString() {
        return "Key{size=" + b + "array=" + c + '}';
    }
}
