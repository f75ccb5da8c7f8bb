package pool;

import java.util.List;

/** Stand-in for an R8-merged library pool role (names as the app calls them). */
public interface ItemPool {
    PoolItem obtain(int size);

    void recycle(PoolItem item);

    void remove(int index);

    List f();
}
