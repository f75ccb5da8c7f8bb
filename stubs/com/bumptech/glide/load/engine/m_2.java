package com.bumptech.glide.load.engine;

/** Stand-in for Glide's Engine (obfuscated name as the app calls it): e_3 recycles released resources. */
public class m_2 {
    /** The resource recycler. */
    public final ResourceRecycler e_3 = new ResourceRecycler();

    /** Stand-in for Glide's ResourceRecycler: recycle(resource, forceNextFrame). */
    public static class ResourceRecycler {
        public void f(x_2 resource, boolean forceNextFrame) {
        }
    }
}
