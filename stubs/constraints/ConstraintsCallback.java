package constraints;

import java.util.ArrayList;
import java.util.List;

/** Stand-in for WorkManager's WorkConstraintsCallback (R8-renamed). */
public interface ConstraintsCallback {
    void onConstraintsMet(List workSpecs);

    void stopWorkFor(ArrayList workSpecIds);
}
