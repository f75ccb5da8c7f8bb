package kotlin.reflect.jvm.internal.impl.load.java.lazy.descriptors;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Stand-in for an R8-merged class under kotlin-reflect's lazy descriptors package that the app uses as a camera
 * request monitor: b holds the requests still in flight.
 */
public class a0_2 {
    public final List<Object> b = Collections.synchronizedList(new ArrayList<>());
}
