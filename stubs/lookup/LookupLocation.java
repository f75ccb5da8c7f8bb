package lookup;

/** Stand-in for kotlin-reflect's LookupLocation (R8-renamed). */
public interface LookupLocation {
}
