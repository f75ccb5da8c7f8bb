package app.pool;

/** Makes a new object for a pool when it has none to hand out (Glide's FactoryPools.Factory). */
public interface ObjectFactory {
    Object createEngineResource();
}
