package groups;

/** Stand-in for a library's ranked group (R8-renamed). */
public class RankedGroup {
    public int priority;
    public String name;
}
