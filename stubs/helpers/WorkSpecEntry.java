package helpers;

/** Stand-in for WorkManager's WorkSpec (R8-renamed; plain). */
public class WorkSpecEntry {
    public String id;
}
