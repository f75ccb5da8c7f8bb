package androidx.work.impl;

/** Stand-in for androidx.work.impl.WorkDatabase_Impl (nothing stored). */
public final class WorkDatabase_Impl extends WorkDatabase {
}
