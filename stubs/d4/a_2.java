package d4;

/** Stand-in for Glide's FactoryPools.Factory (obfuscated name as the app calls it): b() creates a pooled object. */
public interface a_2 {
    Object b();
}
