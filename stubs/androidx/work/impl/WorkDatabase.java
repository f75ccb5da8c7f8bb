package androidx.work.impl;

import androidx.room.r;

/** Stand-in for androidx.work.impl.WorkDatabase. */
public abstract class WorkDatabase extends r {
}
