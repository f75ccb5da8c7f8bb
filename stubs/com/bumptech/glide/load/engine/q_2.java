/*
 * Only holds its parts; unlike Glide's EngineJob, it runs no job and calls no listener.
 */
package com.bumptech.glide.load.engine;

/** Stand-in for Glide's EngineJob (obfuscated name as the app calls it; plain). */
public class q_2 {
    /** The default resource factory. */
    public static final Object w = new Object();

    public final Object diskCacheExecutor;
    public final Object sourceExecutor;
    public final Object sourceUnlimitedExecutor;
    public final Object animationExecutor;
    public final m_2 jobListener;
    public final m_2 resourceListener;
    public final Object pool;

    public q_2(Object diskCacheExecutor, Object sourceExecutor, Object sourceUnlimitedExecutor,
               Object animationExecutor, m_2 jobListener, m_2 resourceListener, Object pool) {
        this.diskCacheExecutor = diskCacheExecutor;
        this.sourceExecutor = sourceExecutor;
        this.sourceUnlimitedExecutor = sourceUnlimitedExecutor;
        this.animationExecutor = animationExecutor;
        this.jobListener = jobListener;
        this.resourceListener = resourceListener;
        this.pool = pool;
    }
}
