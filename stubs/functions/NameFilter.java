package functions;

/** Stand-in for kotlin-reflect's name filter of a member scope (a Function1 from name to Boolean; R8-renamed). */
public interface NameFilter {
    boolean accepts(Object name);
}
