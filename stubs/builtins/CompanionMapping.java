package builtins;

import java.util.Collections;
import java.util.Set;

/** Stand-in for kotlin-reflect's CompanionObjectMapping (R8-renamed); plain. */
public final class CompanionMapping {
    public static final Set<Object> classIds = Collections.emptySet();

    private CompanionMapping() {
    }
}
