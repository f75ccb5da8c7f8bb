package androidx.work.impl;

/** Stand-in for WorkManager's StartStopToken (obfuscated name as the app calls it): a is the work id. */
public final class m_2 {
    public final Object a;

    public m_2(Object id) {
        this.a = id;
    }
}
