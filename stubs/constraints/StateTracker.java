package constraints;

/** Stand-in for WorkManager's ConstraintTracker (R8-renamed): its current state. */
public class StateTracker {
    public Object currentState;
}
