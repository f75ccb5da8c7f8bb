package app.media;

import java.util.ArrayList;
import java.util.HashMap;

/** A pool of reusable items with use counts (plain). */
public final class TaskQueue {
    public final int kind;
    public int pendingCount;
    public final Object refCounts = new HashMap<Object, Integer>();
    public final ArrayList<Object> inUse = new ArrayList<>();
    public final ArrayList<Object> available = new ArrayList<>();

    public TaskQueue(int kind) {
        this.kind = kind;
    }
}
