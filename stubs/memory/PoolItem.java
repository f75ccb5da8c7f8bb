package memory;

import java.util.concurrent.locks.ReentrantLock;

/** Stand-in for Glide's DiskCacheWriteLocker.WriteLock (pooled by ResourcePool): a lock and its hold count. */
public class PoolItem {
    public final ReentrantLock lock = new ReentrantLock();
    public int holdCount;
}
