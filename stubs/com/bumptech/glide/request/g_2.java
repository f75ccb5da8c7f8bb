package com.bumptech.glide.request;

/** Stand-in for Glide's RequestOptions (obfuscated name as the app calls it). */
public class g_2 extends a_2<g_2> {
}
