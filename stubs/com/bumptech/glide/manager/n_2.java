package com.bumptech.glide.manager;

/** Stand-in for Glide's RequestManagerTreeNode (obfuscated name as the app calls it). */
public interface n_2 {
    /** The node's one callback (obfuscated name as the app's implementer overrides it). */
    void a();
}
