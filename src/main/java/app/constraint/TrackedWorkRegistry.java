package app.constraint;

import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import app.callback2.Params;

/** Work items tracked for their constraints (a WorkManager internal with no app job). */
public class TrackedWorkRegistry {
    public final Object lock = new Object();
    public final Database database = new Database();
    public final Map<Object, Params> specsById = new HashMap<>();
    public final Set<Params> trackedSpecs = new HashSet<>();
    public final ConstraintTracker constraintTracker = new ConstraintTracker();

    /** The work database as the registry reads it. */
    public static class Database {
        public final SpecDao specDao = new SpecDao();
    }

    /** Reads work items by id. */
    public static class SpecDao {
        public Params find(String id) {
            return null;
        }
    }

    /** Watches the constraints of the tracked work items. */
    public static class ConstraintTracker {
        public void replace(Collection<Params> specs) {
        }
    }
}
