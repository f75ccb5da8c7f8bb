package app.callback2;

import androidx.work.WorkInfo;

import java.util.LinkedHashSet;
import java.util.Set;

/** A scheduled work item: id, generation, state, next run time and constraints. */
public class Params {
    public String id;
    /** The work id as the generational id names it. */
    public String url;
    /** The work's generation. */
    public int userInfo;
    public WorkInfo.State state;
    public long nextRunAt;
    public Constraints constraints = new Constraints();

    public Params() {
    }

    public Params(String id) {
        this.id = id;
        this.url = id;
    }

    public long nextRunTime() {
        return nextRunAt;
    }

    public boolean hasConstraints() {
        return constraints.requiresIdle || !constraints.uriTriggers.isEmpty();
    }

    /** Conditions the work waits for. */
    public static class Constraints {
        public boolean requiresIdle;
        public Set<Object> uriTriggers = new LinkedHashSet<>();
    }
}
