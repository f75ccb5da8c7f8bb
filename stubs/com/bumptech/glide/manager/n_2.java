package com.bumptech.glide.manager;

/** Stand-in for Glide's RequestManagerTreeNode (obfuscated name as the app calls it). */
public interface n_2 {
}
