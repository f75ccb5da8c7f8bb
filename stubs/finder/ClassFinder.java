package finder;

import java.util.ArrayList;
import java.util.List;

/** Stand-in for kotlin-reflect's package fragment provider (R8-renamed; plain: finds nothing). */
public class ClassFinder {
    public List<Object> findPackageFragments(Object fqName) {
        return new ArrayList<>();
    }
}
