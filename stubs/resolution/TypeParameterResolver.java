package resolution;

/** Stand-in for kotlin-reflect's TypeParameterResolver (plain). */
public interface TypeParameterResolver {
}
