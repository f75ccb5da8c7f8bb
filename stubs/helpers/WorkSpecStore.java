package helpers;

/** Stand-in for WorkManager's WorkSpecDao (R8-renamed; plain). */
public interface WorkSpecStore {
    WorkSpecEntry getSpec(String id);
}
