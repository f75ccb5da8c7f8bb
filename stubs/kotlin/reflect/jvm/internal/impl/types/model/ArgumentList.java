package kotlin.reflect.jvm.internal.impl.types.model;

import java.util.ArrayList;

/** Stand-in for kotlin-reflect's ArgumentList: a list of type arguments. */
public class ArgumentList extends ArrayList<Object> implements wg.e {
    public ArgumentList(int initialSize) {
        super(initialSize);
    }
}
