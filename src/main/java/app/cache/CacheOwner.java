package app.cache;

/** Owns a cache of values (the holder's map of cached entries). */
public interface CacheOwner {
}
