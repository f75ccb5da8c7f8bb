package com.bumptech.glide.load.resource.bitmap;

/** Stand-in for Glide's CenterCrop transformation (obfuscated name as the app calls it). */
public class h_2 {
}
