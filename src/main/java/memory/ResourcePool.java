package memory;

import holder.RecyclableHolder;
import util.CharData;

import java.util.ArrayDeque;

public final class ResourcePool {
  public final ArrayDeque pool;

  public ResourcePool(final int mode) {
    switch (mode) {
      case 1:
        this.pool = new ArrayDeque<>(20);
        return;
      case 2:
        {
          // reading the field initializes its class
          char[] chars = CharData.chars;
          this.pool = new ArrayDeque<>(0);
          return;
        }
      default:
        this.pool = new ArrayDeque<>();
        return;
    }
  }

  /**
   * Get an entry from the pool. If none is found, then create a new entry.
   *
   * @param index The index stored on the entry.
   * @param type  The class stored on the entry.
   * @return The entry.
   */
  public top.zibin.luban.io.e obtainEntry(final int index, final Class<?> type) {
    top.zibin.luban.io.e entry = (top.zibin.luban.io.e) pool.poll();
    if (entry == null) {
      entry = new top.zibin.luban.io.e(this);
    }
    entry.b = index;
    entry.c = type;
    return entry;
  }

  /**
   * Get an item from the pool. If none is found, then create a new one.
   *
   * @return The item.
   */
  public PoolItem obtainPoolItem() {
    PoolItem item;
    synchronized (pool) {
      item = (PoolItem) pool.poll();
    }
    return item == null ? new PoolItem() : item;
  }

  /**
   * Return an item to the pool; at most 10 items are kept.
   *
   * @param item The item to recycle.
   */
  public void recyclePoolItem(final PoolItem item) {
    synchronized (pool) {
      if (pool.size() < 10) {
        pool.offer(item);
      }
    }
  }

  public void recycleInterpolator(final PoolItem item) {
    recyclePoolItem(item);
  }

  /**
   * Clear the holder and return it to the pool.
   *
   * @param sample The holder to recycle.
   */
  public synchronized void recycleEntry(final RecyclableHolder sample) {
    sample.content = null;
    sample.extra = null;
    pool.offer(sample);
  }
}
