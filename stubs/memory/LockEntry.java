package memory;

/** Stand-in for Glide's DiskCacheWriteLocker.WriteLock as the write locker names it (a pooled item). */
public class LockEntry extends PoolItem {
}
