package kotlin.reflect.jvm.internal.impl.storage;

/** Stand-in for kotlin-reflect's SimpleLock (obfuscated name as the app calls it). */
public interface m_2 {
    void lock();

    void unlock();
}
