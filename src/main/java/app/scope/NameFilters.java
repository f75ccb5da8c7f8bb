package app.scope;

import kotlin.jvm.functions.Function1;

/** Name filters for scope lookups. */
public final class NameFilters {
    public static final Function1<Object, Boolean> ACCEPT_ALL = name -> Boolean.TRUE;

    private NameFilters() {
    }
}
