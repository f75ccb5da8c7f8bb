package resolution;

/** Stand-in for kotlin-reflect's JavaResolverComponents (plain). */
public class ResolverComponents {
}
