package com.bumptech.glide;

/** Stand-in for Glide's Registry as the app's Glide module receives it (plain: nothing is registered). */
public class Registry {
}
