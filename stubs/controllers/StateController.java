package controllers;

import constraints.ConstraintsCallback;

/** Stand-in for WorkManager's ConstraintController (R8-renamed). */
public class StateController {
    public Object currentValue;
    public ConstraintsCallback callback;

    /**
     * Empty here; WorkManager's version tells the callback whether the tracked work's constraints
     * are met.
     */
    public void updateCallback(ConstraintsCallback callback, Object currentValue) {
    }
}
