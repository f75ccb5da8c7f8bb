package error;

import kotlin.reflect.jvm.internal.impl.descriptors.j_2;
import kotlin.reflect.jvm.internal.impl.name.Name;

/** Stand-in for kotlin-reflect's ErrorClassDescriptor: the class of an error type (plain). */
public class ErrorClassDescriptor implements j_2 {
    public final Name name;

    public ErrorClassDescriptor(Name name) {
        this.name = name;
    }
}
